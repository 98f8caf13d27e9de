package com.fenlabex.bet20.architecture.core.view.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.fenlabex.bet20.R
import java.lang.reflect.Method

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
