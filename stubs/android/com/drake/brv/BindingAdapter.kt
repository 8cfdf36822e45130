// Stands in for BRV's BindingAdapter (com.drake.brv): a RecyclerView adapter that picks each row's layout by model
// type and binds the row's data binding (variable BRV.modelId) after onBind.
package com.drake.brv

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.BRV

@Suppress("UNCHECKED_CAST")
@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout of its rows. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(position: Int) -> Int>()
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** The rows; `models` sets it (as a mutable ArrayList) and refreshes the list. */
    var _data: List<Any?>? = null

    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = value?.let { it as? ArrayList<Any?> ?: ArrayList(it) }
            notifyDataSetChanged()
        }

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.javaObjectType] = { block(this as M, it) }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickBlocks[it] = block }
    }

    /** Appends rows (or sets them when there are none yet). */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val current = _data
        if (current == null) {
            this.models = models
            return
        }
        val list = current as? ArrayList<Any?> ?: ArrayList(current).also { _data = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    override fun getItemCount() = _data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _data!![position]!!
        val type = typePool[model.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = holder.bind(_data!![position])

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: BindingAdapter = this@BindingAdapter
        private var mModel: Any? = null
        private val mBinding: ViewDataBinding? =
            try { DataBindingUtil.bind<ViewDataBinding>(itemView) } catch (e: Exception) { null }

        init {
            clickBlocks.forEach { (id, block) -> itemView.findViewById<View>(id)?.setOnClickListener { block(this, id) } }
        }

        fun <M> getModel(): M = mModel as M

        fun <B : ViewDataBinding> getBinding(): B = mBinding as B

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        // Unlike BRV, this stub runs no ItemBind or ItemPosition hooks on the model before onBind,
        // so only the onBind block and the modelId variable are applied.
        internal fun bind(model: Any?) {
            mModel = model
            bindBlock?.invoke(this)
            try {
                mBinding?.run {
                    setVariable(BRV.modelId, model)
                    executePendingBindings()
                }
            } catch (e: Exception) {
                Log.e("BRV", "binding row $absoluteAdapterPosition failed", e)
            }
        }
    }
}
