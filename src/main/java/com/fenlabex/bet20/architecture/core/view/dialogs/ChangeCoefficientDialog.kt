/*
 * Shows three coefficient-change settings as a bottom-anchored dialog and passes a changed choice
 * to the listener. The caller sets settingType and listener before the dialog is created.
 * onCreateDialog reads settingType once as the starting point; after that, each row tap updates
 * settingType and repaints the three rows through the select helpers. Done compares the current
 * setting with that starting value: only a change reaches onDone, and otherwise the dialog just
 * closes. Window placement is applied in onCreateView and full width in onStart.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.DialogCoefficientsChangeBinding

/**
 * Bottom-anchored dialog for picking how coefficient changes are handled; the constructor callback
 * runs from onDestroy, so it fires however the dialog goes away, including on recreation. It
 * defaults to nothing so the fragment manager can rebuild the dialog after a rotation or process
 * restore; the rebuilt one has lost its listener and setting, and closes.
 */
class ChangeCoefficientDialog(private val isDismiss: () -> Unit = {}) : DialogFragment() {

    // Inflated in onCreateDialog and used by every select helper, so those helpers must not run
    // before onCreateDialog has assigned it.
    private lateinit var binding: DialogCoefficientsChangeBinding

    // Current choice, one of the SETTING_TYPE constants. It must be set before the dialog is
    // created, because onCreateDialog reads it to pick the starting row; row taps then overwrite
    // it.
    var settingType: Int = SETTING_TYPE_NEVER
    // Receives the chosen setting from the Done button; while it is null, a changed choice is
    // dropped without effect.
    var listener: OnCoefficientDoneListener? = null

    // Setting codes passed in through settingType and out through onDone. Any other starting value
    // leaves every row unselected.
    companion object {
        const val SETTING_TYPE_NEVER = 1
        const val SETTING_TYPE_HIGHER = 2
        const val SETTING_TYPE_ALWAYS = 3
    }

    interface OnCoefficientDoneListener {
        fun onDone(settingType: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCoefficientsChangeBinding.inflate(LayoutInflater.from(context))

        // Setting selected when the dialog was opened
        val initialSettingType = settingType
        // The select helpers exclude each other: each one checks its own radio button and paints
        // its label green, and unchecks and grays the other two.
        when (initialSettingType) {
            SETTING_TYPE_NEVER -> selectNever()
            SETTING_TYPE_HIGHER -> selectHigher()
            SETTING_TYPE_ALWAYS -> selectAlways()
        }

        binding.alwaysLayout.setOnTouchListener(ListenersUtil.onTouch())
        binding.alwaysLayout.setOnClickListener {
            settingType = SETTING_TYPE_ALWAYS
            selectAlways()
        }

        binding.neverLayout.setOnTouchListener(ListenersUtil.onTouch())
        binding.neverLayout.setOnClickListener {
            settingType = SETTING_TYPE_NEVER
            selectNever()
        }

        binding.higherLayout.setOnTouchListener(ListenersUtil.onTouch())
        binding.higherLayout.setOnClickListener {
            settingType = SETTING_TYPE_HIGHER
            selectHigher()
        }

        binding.noButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.noButton.setOnClickListener { dismiss() }

        binding.yesButton.setText(R.string.done)
        binding.yesButton.setClickListener {
            // Example: the dialog opens with HIGHER (2), and the user taps Always, then Higher
            // again. settingType is back to 2, so Done only dismisses and no callback fires. The
            // changed branch starts the button animation and notifies the listener, but it does
            // not dismiss the dialog.
            if (initialSettingType != settingType) {
                binding.yesButton.startAnimation()
                listener?.onDone(settingType)
            } else {
                dismiss()
            }
        }

        // The dialog's content view is the binding built above, so the row and button listeners
        // set in this method belong to the views the user sees.
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) dismiss()
        // The dialog window already exists here because onCreateDialog runs before onCreateView,
        // so the background and placement can be applied to it.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)
        updateView()
        return inflater.inflate(
            R.layout.dialog_coefficients_change,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs once the window is set up and makes it span the screen width, while its height
        // follows the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    // Replaces the window attributes with fresh ones anchored bottom-centre, then sets the enter
    // and exit animation style on the window's current attributes.
    private fun updateView() {
        dialog?.window?.let { window ->
            window.attributes = WindowManager.LayoutParams().apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            window.attributes.windowAnimations = R.style.DefaultDialogAnimation
        }
    }

    private fun selectHigher() {
        binding.higherRadioButton.isChecked = true
        binding.neverRadioButton.isChecked = false
        binding.alwaysRadioButton.isChecked = false
        binding.higherTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
        binding.neverTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
        binding.alwaysTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
    }

    private fun selectAlways() {
        binding.alwaysRadioButton.isChecked = true
        binding.higherRadioButton.isChecked = false
        binding.neverRadioButton.isChecked = false
        binding.alwaysTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
        binding.higherTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
        binding.neverTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
    }

    private fun selectNever() {
        binding.neverRadioButton.isChecked = true
        binding.alwaysRadioButton.isChecked = false
        binding.higherRadioButton.isChecked = false
        binding.neverTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
        binding.alwaysTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
        binding.higherTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
    }

    override fun onDestroy() {
        // The callback is invoked before the superclass teardown, so it runs on every destruction,
        // whether it comes from dismiss, the No button or recreation.
        isDismiss()
        super.onDestroy()
    }

}
