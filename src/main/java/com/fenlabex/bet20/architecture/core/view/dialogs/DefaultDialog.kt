/*
 * Builds a bottom-anchored dialog whose title, description, optional animation and two buttons all
 * come from a DefaultDialogModel. onViewCreated first closes a restored instance, then styles the
 * window and hands the model to init. init fills the views and wires the buttons. onStart widens
 * the window to full width once it is shown. Each button runs its model callback and then
 * dismisses the dialog.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.DefaultDialogLayoutBinding

import java.util.Locale

/**
 * Base bottom sheet-style dialog whose content comes entirely from the model; subclasses only
 * supply the model. Subclasses default it to null so the fragment manager can rebuild them after a
 * rotation or process restore; the rebuilt dialog has lost its model and callbacks, and closes.
 */
abstract class DefaultDialog(val dialogModel: DefaultDialogModel?) :
    DialogFragment(R.layout.default_dialog_layout ) {

    /**
     * Bound lazily to the fragment view inflated from default_dialog_layout, so it can only be
     * used from onViewCreated onward.
     */
    private val binding by viewBinding(DefaultDialogLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips styling and binding, so a restored dialog never shows model content
        // before it closes.
        if (savedInstanceState != null) return dismiss()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)
        updateView()
        // With a null model the window is still styled, but the views keep their layout defaults
        // and the buttons get no listeners.
        init(dialogModel ?: return)
    }

    private fun updateView() {
        dialog?.window?.let { window ->
            window.attributes = WindowManager.LayoutParams().apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            window.attributes.windowAnimations = R.style.DefaultDialogAnimation
        }
    }

    /**
     * Fills every view from the model. Each button label is either fully uppercased in the default
     * locale or has only its first letter capitalized; for example, a name of "cancel" becomes
     * "CANCEL" or "Cancel".
     */
    private fun init(data: DefaultDialogModel) {
        // A missing animation hides the whole holder rather than leaving an empty image.
        if(data.animationResource == null) {
            binding.animationHolder.visibility = View.GONE
        }
        else {
            binding.animationImage.setAnimation(data.animationResource!!)
        }

        binding.titleDialog.text = getString(data.mainTextResource)

        // The description is either a string resource ID, resolved here, or a ready-made string
        // that is used as is.
        when(val description = data.descriptionTextResource) {
            is DescriptionText.DescriptionTextResource -> {
                binding.descriptionDialog.text = getString(description.descriptionText)
            }
            is DescriptionText.DescriptionTextString -> {
                binding.descriptionDialog.text = description.descriptionText
            }
        }


        if(data.cancelButton.isUpperCaseTextFormat)
            binding.noButton.text = getString(data.cancelButton.nameResource).uppercase(Locale.getDefault())
        else
            binding.noButton.text = getString(data.cancelButton.nameResource).capitalFirst()

        if(data.confirmButton.isUpperCaseTextFormat)
            binding.yesButton.text = getString(data.confirmButton.nameResource).uppercase(Locale.getDefault())
        else
            binding.yesButton.text = getString(data.confirmButton.nameResource).capitalFirst()

        binding.noButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.noButton.setOnClickListener {
            // The model callback runs before the dialog closes; a null callback just closes it.
            data.cancelButton.onClick?.invoke()
            dialog?.dismiss()
        }

        binding.yesButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.yesButton.setOnClickListener {
            data.confirmButton.onClick?.invoke()
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
}
