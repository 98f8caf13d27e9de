/*
 * Shows a column of up to 15 LoaderView placeholders while a list loads. init chooses how many of
 * them take part and sets their height. showLoaders fades the whole column in or out and starts or
 * stops the spin on the chosen loaders. Until init runs, loadersCount is 0, so showLoaders drives
 * only the first loader.
 */
package com.fenlabex.bet20.architecture.core.view.customViews.animated

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenlabex.bet20.architecture.core.view.utils.fadeInAnimation
import com.fenlabex.bet20.architecture.core.view.utils.fadeOutAnimation
import com.fenlabex.bet20.databinding.ViewLoaderForListBinding

class LoaderForListView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val binding = ViewLoaderForListBinding.inflate(LayoutInflater.from(context), this, true)

    private val loaders: List<LoaderView>
    // index of the last loader in use
    private var loadersCount = 0

    init {
        loaders = listOf(
            binding.loaderView, binding.loaderView2, binding.loaderView3, binding.loaderView4, binding.loaderView5,
            binding.loaderView6, binding.loaderView7, binding.loaderView8, binding.loaderView9, binding.loaderView10,
            binding.loaderView11, binding.loaderView12, binding.loaderView13, binding.loaderView14, binding.loaderView15,
        )
    }

    fun init(count: Int, itemHeight: Int){
        // The count is capped at the 15 loaders, then turned into a last index. For example, count
        // 20 gives 14, which covers all loaders, and count 4 gives 3. Count 0 gives -1, which
        // makes both loops empty.
        loadersCount = if (count > loaders.size) {
            loaders.size
        } else {
            count
        } - 1

        // Loaders past the last index are not touched here, so they keep whatever state they had
        // before.
        for (i in 0..loadersCount) {
            fadeInAnimation(loaders[i])
            loaders[i].layoutParams.height = itemHeight
        }
    }

    // The duration applies only to the fade of the whole column, with a default of 500 ms.
    fun showLoaders(show: Boolean, duration: Long = 500) {
        if(show)
            fadeInAnimation(this, duration)
        else
            fadeOutAnimation(this, duration)

        for (i in 0..loadersCount) {
            if(show)
                loaders[i].playAnimation()
            else
                loaders[i].cancelAnimation()
        }
    }
}
