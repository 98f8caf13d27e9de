package com.fenlabex.bet20.architecture.core.view.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.fenlabex.bet20.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

abstract class ViewBindingKotlinModel<T : ViewBinding>(
    @LayoutRes private val layoutRes: Int
) : EpoxyModel<View>() {

    /**
     * Resolved from the runtime subclass once per model instance, on first bind rather than on
     * every bind.
     */
    private val bindingMethod by lazy {
        getBindMethodFrom(javaClass)
    }

    @SuppressLint("ResourceType")
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View) {
        // Reuse the binding cached in the view's tag; create it once via the generated bind method
        var binding = view.getTag(R.id.epoxy_viewbinding) as? ViewBinding
        if (binding == null) {
            // Invoked with a null receiver, so the resolved method must be static.
            binding = bindingMethod.invoke(null, view) as ViewBinding
            view.setTag(R.id.epoxy_viewbinding, binding)
        }
        (binding as T).bind()
    }

    abstract fun T.bind()

    override fun getDefaultLayout() = layoutRes

}

private val bindingMethodByClass = ConcurrentHashMap<Class<*>, Method>()

/**
 * The static bind(View) of the ViewBinding class that the model's subclass names as its type
 * argument, looked up once per model class.
 */
private fun getBindMethodFrom(javaClass: Class<*>): Method =
    bindingMethodByClass.getOrPut(javaClass) {
        val viewBindingClass = getSuperclassParameterizedType(javaClass).actualTypeArguments[0] as Class<*>
        viewBindingClass.getDeclaredMethod("bind", View::class.java)
    }

private fun getSuperclassParameterizedType(klass: Class<*>): ParameterizedType =
    klass.genericSuperclass as? ParameterizedType ?: getSuperclassParameterizedType(klass.superclass)
