/*
 * Route paths naming the mine bridge, login and main home screens.
 */
package cn.dorlatec.uniportal.common.router

object Router {
    /**
     * mine module
     */
    const val MINE_BRIDGE_ACTIVITY = "/mine/bridge"

    const val MAIN_HOME = "/app/main"

    const val MINE_LOGIN_ACTIVITY = "/mine/login"

}
