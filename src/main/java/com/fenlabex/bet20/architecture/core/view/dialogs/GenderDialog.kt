/*
 * Lets the user choose between two genders, coded 1 and 2, and reports the code through
 * OnGenderDoneListener when done is tapped. onCreateDialog inflates the binding, shows the preset
 * gender, wires the clicks and wraps the root in an AlertDialog. selectMale and selectFemale keep
 * the radio buttons and label colours in step. The binding lives from onCreateDialog until
 * onDestroy clears it.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.DialogGenderBinding

class GenderDialog : DialogFragment() {

    private var _binding: DialogGenderBinding? = null
    private val binding get() = _binding

    var listener: OnGenderDoneListener? = null

    /**
     * Set before showing to preselect an option. A value of 1 selects male and 2 selects female;
     * any other value leaves the layout's initial state until a tap.
     */
    var gender: Int = 1

    private fun updateView() {
        dialog?.window?.run {
            setAttributes(WindowManager.LayoutParams().apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            })
            attributes.windowAnimations = R.style.DefaultDialogAnimation
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogGenderBinding.inflate(LayoutInflater.from(context))

        // Runs after inflation, because selectMale and selectFemale write through the binding.
        when (gender) {
            1 -> selectMale()
            2 -> selectFemale()
        }

        binding?.apply {
            maleLayout.setOnTouchListener(ListenersUtil.onTouch())
            maleLayout.setOnClickListener {
                // The code is stored before the view updates, so done reports the latest tap.
                gender = 1
                selectMale()
            }

            femaleLayout.setOnTouchListener(ListenersUtil.onTouch())
            femaleLayout.setOnClickListener {
                gender = 2
                selectFemale()
            }

            noButton.setOnTouchListener(ListenersUtil.onTouch())
            binding?.noButton?.setOnClickListener { dismiss() }
            yesButton.setText(R.string.done)
            yesButton.setClickListener {
                // Passes the current code: 1, 2, or an untouched preset value.
                listener?.onDone(gender)
                dismiss()
            }
        }

        return AlertDialog.Builder(requireActivity()).setView(binding?.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Styles the window of the dialog built in onCreateDialog.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)
        updateView()

        val view = inflater.inflate(R.layout.dialog_gender, container, false)

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun selectMale() {
        binding?.apply {
            maleRadioButton.isChecked = true
            femaleRadioButton.isChecked = false

            // The chosen label turns dtGreen and the other dtGrayFont. requireContext needs the
            // fragment attached.
            maleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
            femaleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
        }
    }

    private fun selectFemale() {
        binding?.apply {
            femaleRadioButton.isChecked = true
            maleRadioButton.isChecked = false

            femaleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
            maleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so any later binding?. call does nothing.
        _binding = null
    }

    interface OnGenderDoneListener {

        fun onDone(gender: Int)

    }

}
