/*
 * Shows a dialog docked to the bottom of the screen where the user types a short code and asks for
 * it to be verified, and reports the result as a balloon message on the host activity.
 * onCreateView builds a Compose tree that wraps ShareCodeInputScreen in a vertical
 * swipe-to-dismiss container, and onViewCreated then sizes and places the dialog window.
 * ShareCodeInputScreen connects a view model obtained through Koin: typing and verify actions
 * become events, and the model's effect stream drives error or success handling.
 * ShareCodeInputContent draws only from the state it is passed and sends input to the listener.
 * The dialog is non-cancelable from a verify action until an Error effect makes it cancelable
 * again.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.share_code

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.core_ui.presentation.components.bottom_sheet.TopSheetDivider
import com.fenlabex.core_ui.presentation.components.button.ActionStateButton
import com.fenlabex.core_ui.presentation.components.effect.EffectObserver
import com.fenlabex.core_ui.presentation.components.input.ClearableTextField
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.eventColor
import com.fenlabex.core_ui.presentation.ui.theme.color.salmon
import org.koin.androidx.compose.koinViewModel
import presentation.components.containers.SwipeToDismissVertical

class ShareCodeInputDialog : DialogFragment() {

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view, not to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SoftLabTheme {
                    // Keyed on the fragment instance so the callback stays stable across
                    // recompositions. It returns true for every value, so every swipe state change
                    // is accepted, but only DismissedToEnd closes the dialog.
                    val confirmValueChange = remember(this@ShareCodeInputDialog) {
                        { value: DismissValue ->
                            if (value == DismissValue.DismissedToEnd)
                                // The dialog is null-checked because the callback only needs to
                                // act when a dialog is showing.
                                dialog?.dismiss()

                            true
                        }
                    }

                    val dismissState = rememberDismissState(
                        confirmStateChange = confirmValueChange
                    )

                    // Only StartToEnd is allowed, so one swipe direction can dismiss.
                    // FractionalThreshold(0.2f) settles as dismissed once the swipe passes 20% of
                    // the distance between the anchors, and the empty background leaves nothing
                    // drawn behind the sliding content.
                    SwipeToDismissVertical(
                        dismissState = dismissState,
                        directions = setOf(DismissDirection.StartToEnd),
                        dismissThresholds = { FractionalThreshold(0.2f) },
                        background = {},
                        dismissContent = {
                            ShareCodeInputScreen()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists at this point, so its size and position can be set. Full width with
        // wrap-content height, bottom gravity and a transparent background make the rounded-top
        // Compose sheet sit flush on the bottom edge.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(R.drawable.bg_transparent_dialog_zero_inset)
            // The attributes are read, changed and assigned back, because the assignment applies
            // the new gravity to the window.
            val windowParams = attributes
            windowParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attributes = windowParams
            attributes.windowAnimations = R.style.DefaultDialogAnimation
        }
    }

    @Composable
    fun ShareCodeInputScreen(model: CouponByShareCodeViewModel = koinViewModel()) {
        // On Error, a blank message (for example "" or "  ") falls back to R.string.wrongData1,
        // and cancelling is allowed again so the user can close the dialog after a failure. On
        // Success, the balloon is posted to the activity before the dialog is dismissed.
        EffectObserver(effect = model.effect) {
            when (it) {
                is CouponByShareCodeContract.Effect.Error -> {
                    showError(it.message.ifBlank { getString(R.string.wrongData1) })
                    isCancelable = true
                }
                CouponByShareCodeContract.Effect.Success -> {
                    showSuccess()
                    dialog?.dismiss()
                }
            }
        }

        // The listener object is rebuilt on each recomposition. It turns callbacks into view-model
        // events and holds no state of its own.
        ShareCodeInputContent(
            state = model.viewState.value,
            listener = object : CouponByShareCodeContract.Listener {
                override fun onCodeTextChanged(text: String) = model.setEvent(CouponByShareCodeContract.Event.ChangeCodeText(text))
                override fun onVerifyClicked() {
                    model.setEvent(CouponByShareCodeContract.Event.VerifyClicked)
                    // Blocks back-press and outside-tap dismissal while verification is pending.
                    // Only the Error branch above sets it back to true.
                    isCancelable = false
                }
            }
        )
    }

    /**
     * Does nothing if the host activity is not a BaseActivity. The text is resolved through the
     * fragment, and the balloon is posted with runOnUiThread so it runs on the main thread.
     */
    private fun showSuccess() {
        (requireActivity() as? BaseActivity)?.apply {
            runOnUiThread {
                val messageText = this@ShareCodeInputDialog.getString(R.string.outcomes_added)
                this.showSuccessBalloonSnack(
                    BalloonSnack.MessageResourceType.Message(messageText),
                    duration = BalloonSnack.LengthOfBalloonSnack.LONG,
                    icon = BalloonSnack.BalloonIcon.SUCCESS
                )
            }
        }
    }

    /**
     * Same path as showSuccess, but the caller has already resolved the message, including the
     * blank fallback.
     */
    private fun showError(message: String) {
        (requireActivity() as? BaseActivity)?.apply {
            runOnUiThread {
                this.showErrorBalloonSnack(
                    BalloonSnack.MessageResourceType.Message(message),
                    duration = BalloonSnack.LengthOfBalloonSnack.LONG,
                    BalloonSnack.BalloonIcon.ERROR
                )
            }
        }
    }

    @Composable
    fun ShareCodeInputContent(state: CouponByShareCodeContract.State, listener: CouponByShareCodeContract.Listener?) {
        // The field uses the shared button height so it lines up with the verify button in the
        // same row.
        val fieldHeight = Dimensions.buttonHeight

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(eventColor)
                .padding(top = 8.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val textFieldFocusRequester = remember { FocusRequester() }
            // Keyed on Unit, so focus is requested once when the content enters composition.
            // Effects run after composition, so the requester is already attached to the field.
            // Nothing needs undoing on dispose.
            DisposableEffect(Unit) {
                textFieldFocusRequester.requestFocus()
                onDispose { }
            }

            TopSheetDivider()

            Text(
                text = stringResource(id = R.string.enter_code),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )

            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is disabled while a request is in progress, and input is capped at 6
                // characters. Pressing the keyboard's done action triggers the same verify path as
                // the button.
                ClearableTextField(
                    modifier = Modifier
                        .weight(1f)
                        .height(fieldHeight)
                        .focusRequester(focusRequester = textFieldFocusRequester),
                    enabled = !state.isProgress,
                    maxCharacters = 6,
                    onTextChanged = { listener?.onCodeTextChanged(it) },
                    onDone = { listener?.onVerifyClicked() },
                    isError = state.isError,
                )
                // The button has a fixed width of 129dp, and the field's weight(1f) takes the rest
                // of the row.
                ActionStateButton(
                    text = stringResource(R.string.verify),
                    modifier = Modifier
                        .width(129.dp)
                        .padding(start = 8.dp),
                    state = state.buttonState,
                    onActionClick = { listener?.onVerifyClicked() }
                )
            }

            // When isError is true, a non-blank serverError is shown, otherwise code_is_not_valid;
            // for example, serverError " " falls back to that string. When isError is false, an
            // empty string is shown, so the text row keeps its place in the layout.
            Text(
                text = (if (state.isError) state.serverError.takeIf { !it.isNullOrBlank() } ?: stringResource(R.string.code_is_not_valid) else "").orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = MaterialTheme.colors.salmon,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
