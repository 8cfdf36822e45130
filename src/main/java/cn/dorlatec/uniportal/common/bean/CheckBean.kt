/*
 * Mutable checked and visibility flags, both false by default, on a data-binding BaseObservable
 * base.
 */
package cn.dorlatec.uniportal.common.bean

import androidx.databinding.BaseObservable

data class CheckBean(var checked: Boolean = false, var visibility: Boolean = false) :
    BaseObservable() {
}
