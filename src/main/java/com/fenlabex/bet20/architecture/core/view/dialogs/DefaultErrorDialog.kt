/*
 * Shows a bottom-centred error dialog with one try-again button. onCreateView styles the window
 * and wires the button, and onStart then stretches the window to full width.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil

class DefaultErrorDialog: DialogFragment() {

    /**
     * Read only once, in onCreateView, so set it before the dialog is shown. When null, the button
     * simply dismisses the dialog.
     */
    var customListener: View.OnClickListener? = null
    private lateinit var tryAgainButton: Button

    private fun updateView() {
        dialog?.window?.run {
            // A fresh LayoutParams replaces the window's current one, so only the gravity and the
            // later animation differ from the defaults.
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
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)
        updateView()

        val view = inflater.inflate(R.layout.dialog_login_error, container, false)

        tryAgainButton = view.findViewById(R.id.tryAgainButton)!!
        tryAgainButton.setOnTouchListener(ListenersUtil.onTouch())

        if (customListener == null) {
            tryAgainButton.setOnClickListener { dialog?.dismiss() }
        } else {
            tryAgainButton.setOnClickListener(customListener)
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Assumes the fragment is showing as a dialog. A missing dialog throws here.
        val dialog = dialog!!
        // Full screen width, with height following the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
