package cn.com.dorlatec.base.common

import com.blankj.utilcode.util.SPUtils
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties stored in SharedPreferences, one key per property name. clearData() wipes them all but
 * those declared with keep = true.
 */
open class LocalCache {

    private val sp by lazy { SPUtils.getInstance(javaClass.simpleName) }
    private val keptKeys = mutableSetOf<String>()

    protected fun boolean(default: Boolean = false, keep: Boolean = false) =
        delegate(keep, { sp.getBoolean(it, default) }, { k, v -> sp.put(k, v) })

    /** isJson: the value is a JSON document, so nothing stored reads as an empty object */
    protected fun string(isJson: Boolean = false, keep: Boolean = false) =
        delegate(keep, { sp.getString(it, if (isJson) "{}" else "") }, { k, v: String -> sp.put(k, v) })

    protected fun int(default: Int = 0, keep: Boolean = false) =
        delegate(keep, { sp.getInt(it, default) }, { k, v -> sp.put(k, v) })

    fun clearData() {
        sp.all.keys.filter { it !in keptKeys }.forEach { sp.remove(it) }
    }

    private fun <V> delegate(keep: Boolean, get: (String) -> V, set: (String, V) -> Unit) =
        PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, V>> { _, declared ->
            if (keep) keptKeys.add(declared.name)
            object : ReadWriteProperty<Any?, V> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): V = get(property.name)

                override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) = set(property.name, value)
            }
        }
}
