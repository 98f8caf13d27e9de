/*
 * Shows a bottom-anchored dialog with six radio-style rows for choosing a bet status filter.
 * onCreateDialog reads the starting status from the "myBetsStatus" argument, builds an AlertDialog
 * around the inflated binding, and wires each row's click to set betStatus and redraw every row
 * through refreshRadioButtons. The confirm button asks the parent MyBetsFragment to reload bets
 * only when the chosen status differs from the one the dialog opened with, then closes the dialog.
 * The dialog has to be shown as a child of MyBetsFragment, because the confirm handler casts
 * parentFragment to that type.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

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
import com.fenlabex.bet20.databinding.DialogMybetsFilterBinding
import com.fenlabex.bet20.databinding.DialogMybetsFilterItemBinding
import com.fenlabex.bet20.model.bet.BetStatus

class MyBetsFilterDialog : DialogFragment() {

    /**
     * Holds the currently chosen status code. onCreateDialog overwrites it from the arguments, and
     * each row click overwrites it again.
     */
    private var betStatus: Int = BetStatus.ALL.value
    private lateinit var binding: DialogMybetsFilterBinding
    /**
     * Holds the rows in display order. refreshRadioButtons clears every row in this list before
     * marking one, so the list must be filled before the first refresh.
     */
    private lateinit var radioButtonList: List<DialogMybetsFilterItemBinding>
    var listener: OnStatusDoneListener? = null


    private fun updateView() {

        val window = dialog!!.window!!

        // A fresh LayoutParams replaces the window's attributes as a whole instead of editing the
        // existing ones.
        val wlp = WindowManager.LayoutParams()

        wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        window.attributes = wlp

        window.attributes.windowAnimations = R.style.DefaultDialogAnimation

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments the status becomes 0. refreshRadioButtons then shows the All row,
        // unless 0 equals one of the specific status values.
        betStatus = arguments?.getInt("myBetsStatus") ?: 0

        binding = DialogMybetsFilterBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireActivity())
        val dialog: Dialog = builder.setView(binding.root).create()

        // Snapshot of the opening status. The confirm lambda captures it so it can tell whether
        // the user changed anything.
        val storedBetStatus = betStatus
        radioButtonList = listOf(
            binding.itemAll,
            binding.itemPending,
            binding.itemWon,
            binding.itemLost,
            binding.itemReturned,
            binding.itemCashouted
        )

        binding.itemAll.higherTextView.setText(R.string.betStatusAll)
        binding.itemPending.higherTextView.setText(R.string.betStatusPending)
        binding.itemWon.higherTextView.setText(R.string.betStatusWon)
        binding.itemLost.higherTextView.setText(R.string.betStatusLose)
        binding.itemReturned.higherTextView.setText(R.string.betStatusReturn)
        binding.itemCashouted.higherTextView.setText(R.string.betStatusCashouted)

        radioButtonList.forEach { radioItem ->
            radioItem.radioRoot.setOnTouchListener(ListenersUtil.onTouch())

            radioItem.radioRoot.setOnClickListener { view ->
                betStatus = when (view.id) {
                    R.id.itemPending -> BetStatus.NOT_CALC.value
                    R.id.itemWon -> BetStatus.WIN.value
                    R.id.itemLost -> BetStatus.LOSE.value
                    R.id.itemReturned -> BetStatus.RETURN.value
                    R.id.itemCashouted -> BetStatus.CASHOUTED.value
                    else -> BetStatus.ALL.value
                }

                // Redraws all rows so that only the newly chosen one stays checked and green.
                refreshRadioButtons()
            }
        }
        binding.noButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.noButton.setOnClickListener { dismiss() }
        binding.yesButton.setText(R.string.confirm)

        binding.yesButton.setClickListener {
            // Example: the dialog opens with WIN. If the user taps Won again, nothing reloads. If
            // the user taps Lost, loadBets(LOSE.value) runs before dismiss.
            if (storedBetStatus != betStatus)
                (parentFragment as MyBetsFragment).loadBets(betStatus)
            dismiss()
        }
        // Initial draw, so the row for the incoming status already shows as selected when the
        // dialog appears.
        refreshRadioButtons()

        return dialog
    }

    /**
     * Clears all six rows and then checks exactly one. Status codes that match no case fall
     * through to the All row.
     */
    private fun refreshRadioButtons() {
        radioButtonList.forEach { unselect(it) }
        select(
            when (betStatus) {
                BetStatus.WIN.value -> {
                    binding.itemWon
                }

                BetStatus.NOT_CALC.value -> {
                    binding.itemPending
                }

                BetStatus.LOSE.value -> {
                    binding.itemLost
                }

                BetStatus.RETURN.value -> {
                    binding.itemReturned
                }

                BetStatus.CASHOUTED.value -> {
                    binding.itemCashouted
                }

                else -> {
                    binding.itemAll
                }
            }
        )
    }

    private fun select(item: DialogMybetsFilterItemBinding) {
        item.radioButton.isChecked = true
        item.higherTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
    }

    private fun unselect(item: DialogMybetsFilterItemBinding) {
        item.radioButton.isChecked = false
        item.higherTextView.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.dtGrayFont)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates the dialog before onCreateView runs, so the dialog is already
        // available here for styling its window.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)

        updateView()

        return inflater.inflate(R.layout.dialog_coefficients_change, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Sizing is applied in onStart, once the dialog window is in place. It stretches the
        // window to full width and lets the height follow the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface OnStatusDoneListener {
        fun onDone(settingType: Int)
        fun onClose()
    }
}
