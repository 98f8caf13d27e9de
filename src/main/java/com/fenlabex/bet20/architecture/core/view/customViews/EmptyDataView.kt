/*
 * Shows an error state made of an animation, a title, a description and an optional action button.
 * showError fills every part in one call. Button clicks go to whatever actionButtonClickListener
 * holds at click time, so the listener may be assigned before or after showError.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.ViewEmptyDataBinding

open class EmptyDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val binding: ViewEmptyDataBinding = ViewEmptyDataBinding.inflate(LayoutInflater.from(context), this, true)

    var actionButtonClickListener : ActionButtonClickListener? = null

    init {
        binding.actionButton.setOnTouchListener(ListenersUtil.onTouch());
    }

    fun showError(
        animRes: Int = R.raw.went_wrong_anim,
        error : Int = R.string.wrongData1,
        errorDescriptionId: Int = R.string.wrongData2,
        errorDescriptionText: String? = null,
        @StringRes actionText: Int? = null
    ) {
        binding.errorImage.setAnimation(animRes)
        binding.errorImage.playAnimation()
        binding.errorText.setText(error)
        // A non-empty errorDescriptionText wins over errorDescriptionId; null or empty text falls
        // back to the resource.
        binding.errorDescription.text = if (errorDescriptionText.isNullOrEmpty()) {
            resources.getString(errorDescriptionId)
        } else {
            errorDescriptionText
        }

        // Without actionText the button is hidden, so a call without it also hides a button shown
        // by an earlier call.
        if(actionText == null){
            binding.actionButton.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setText(actionText)
            // Each call replaces the previous click listener.
            binding.actionButton.setOnClickListener {
                actionButtonClickListener?.onClick()
            }
        }
    }

    fun hideActionButton(){
        binding.actionButton.visibility = View.GONE
    }

    interface ActionButtonClickListener {
        fun onClick()
    }
}
