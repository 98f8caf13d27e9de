package com.fenlabex.bet20.architecture.core.view.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil

/**
 * isDismiss runs from onDestroy, so it fires on any teardown, including a configuration change,
 * not only a user dismiss. It defaults to nothing so the fragment manager can rebuild the dialog
 * after a rotation or process restore; the rebuilt one has lost its listener, and closes.
 */
class DeleteBetDialog(
    private val isDismiss: () -> Unit = {},
) : DialogFragment() {

    private lateinit var noButton: TextView
    private lateinit var yesButton: Button

    var listener: OnDeleteDialogActionListener? = null

    private fun updateView() {
        dialog?.window?.run {
            setAttributes(WindowManager.LayoutParams().apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            })
            attributes.windowAnimations = R.style.DefaultDialogAnimation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) dismiss()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_delete_bet_inset)
        updateView()

        val view = inflater.inflate(R.layout.dialog_delete_bet, container, false)

        noButton = view.findViewById(R.id.noButton)!!
        noButton.setOnTouchListener(ListenersUtil.onTouch())
        noButton.setOnClickListener { dismiss() }

        yesButton = view.findViewById(R.id.yesButton)!!
        yesButton.setOnTouchListener(ListenersUtil.onTouch())
        // The listener is notified before dismiss, so it runs while the fragment is still
        // attached.
        yesButton.setOnClickListener {
            listener?.onDelete()
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Skips sizing when the fragment is used without a dialog.
        val dialog = dialog ?: return
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        // Called before super so the callback runs while the fragment state is still intact.
        isDismiss()
        super.onDestroy()
    }

    interface OnDeleteDialogActionListener {

        fun onDelete()

    }

}
