/*
 * A bottom-anchored dialog shows a Compose picker listing every odds format, marking the one held
 * in the shared home view model's settings. Picking a format sets the button to progress and
 * blocks cancelling, then asks the view model to save the choice. On success it records the change
 * through amplitudeUtils and dismisses; on error it restores the button, shows an error balloon on
 * the host activity and allows cancelling again. The callbacks write buttonState, a Compose state,
 * so the picker recomposes after each change. The window's size, background, gravity and animation
 * are set in onViewCreated.
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core_ui.presentation.components.button.ButtonState
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OddsFormatPickerDialog : DialogFragment() {

    /**
     * sharedViewModel scopes this to the host activity, so the settings read here and the save
     * call reach the activity's instance.
     */
    private val homeModel: HomeViewModel by sharedViewModel()
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Held as Compose snapshot state so that writes from handleCLick and its callbacks recompose
     * the picker's button.
     */
    private var buttonState by mutableStateOf(ButtonState.DEFAULT)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requested before the compose view is returned, since a window feature must be set before
        // the dialog's content is.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment view's lifecycle rather than to view detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SoftLabTheme {
                    // selectedOddFormat is null while settings hold no value.
                    OddFormatPicker(
                        oddsList = OddsFormatType.values(),
                        selectedOddFormat = homeModel.settings.value?.oddsFormat,
                        buttonState = buttonState,
                        resourceProvider = resourceProvider,
                        onOddFormatSelected = { handleCLick(it) }
                    )
                }
            }
        }
    }

    /**
     * Called from the picker with the tapped format.
     */
    private fun handleCLick(oddsFormatType: OddsFormatType) {
        buttonState = ButtonState.PROGRESS
        // Keeps the user from dismissing the dialog while the save is in progress.
        dialog?.setCancelable(false)

        // Only the error path resets the button and cancelability; success dismisses the dialog,
        // so nothing is reset.
        homeModel.saveUserOddFormat(
            oddsFormatType = oddsFormatType,
            onSuccess = {
                amplitudeUtils.changeOddsFormatEvent(oddsFormatType)
                dialog?.dismiss()
            },
            onError = {
                buttonState = ButtonState.DEFAULT
                setError(it.message.orEmpty())
                dialog?.setCancelable(true)
            }
        )
    }

    /**
     * Shows nothing when the host is not a BaseActivity; runOnUiThread posts to the main thread
     * whatever thread onError arrives on.
     */
    private fun setError(message: String) {
        requireActivity().let {
            if (it is BaseActivity) {
                it.runOnUiThread {
                    it.showErrorBalloonSnack(
                        BalloonSnack.MessageResourceType.Message(message),
                        BalloonSnack.LengthOfBalloonSnack.LONG,
                        BalloonSnack.BalloonIcon.ERROR
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped if the dialog or its window is null.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)
            val windowParams: WindowManager.LayoutParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // Reassigning attributes applies the gravity change to the window.
            window.attributes = windowParams

            window.attributes.windowAnimations = R.style.DefaultDialogAnimation
        }
    }
}
