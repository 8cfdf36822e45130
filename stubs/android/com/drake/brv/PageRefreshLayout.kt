// Stands in for BRV's PageRefreshLayout (com.drake.brv): a SmartRefreshLayout that pages the BindingAdapter of the
// RecyclerView inside it. autoRefresh()/autoLoadMore() run their blocks at once (no header/footer animation).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page to load next; 1 again whenever a refresh starts. */
    var index = 1
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var refreshing = false

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { refresh() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        setOnLoadMoreListener { loadMore() }
        return this
    }

    fun refresh() {
        index = 1
        refreshing = true
        refreshBlock?.invoke(this)
    }

    private fun loadMore() {
        refreshing = false
        loadMoreBlock?.invoke(this)
    }

    override fun autoRefresh(): Boolean {
        refresh()
        return true
    }

    override fun autoLoadMore(): Boolean {
        if (!mEnableLoadMore || mFooterNoMoreData) return false
        loadMore()
        return true
    }

    /**
     * Shows a loaded page: on a refresh (or index 1) it replaces the rows, otherwise appends them. hasMore is asked
     * before index moves on; without more, loading more stops.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView(this)?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout without a RecyclerView using BindingAdapter")
        if (refreshing || state == RefreshState.Refreshing || index == 1) {
            target.models = data
            if (isEmpty()) return finish(false)
        } else {
            target.addModels(data)
        }
        val more = target.hasMore(data)
        index += 1
        finish(more)
    }

    private fun finish(hasMore: Boolean) {
        refreshing = false
        when (state) {
            RefreshState.Refreshing -> finishRefresh(0, true, !hasMore)
            RefreshState.Loading -> finishLoadMore(0, true, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }

    private fun findRecyclerView(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecyclerView(g.getChildAt(it)) } }
}
