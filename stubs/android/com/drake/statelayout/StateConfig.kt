// Stands in for StateLayout's global StateConfig (com.drake.statelayout): keeps the default empty-state layout.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    var emptyLayoutId: Int = View.NO_ID
        private set

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayoutId = layout
    }
}
