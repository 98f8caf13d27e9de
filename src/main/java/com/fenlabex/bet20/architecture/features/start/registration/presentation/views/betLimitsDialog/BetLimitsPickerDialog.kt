/*
 * Shows a full-width dialog at the bottom of the screen where the user picks a bet limit, drawn
 * with Compose inside the fragment. It reads the allowed limits and the current choice from a
 * RegistrationViewModel shared with the host activity. It writes the picked limit back to that
 * view model's LiveData and then dismisses itself.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.views.betLimitsDialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.presentation.RegistrationViewModel
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BetLimitsPickerDialog : DialogFragment() {
    /**
     * Shared with the host activity, so other screens observing currentBetLimitLiveData get the
     * choice made here.
     */
    private val viewModel by sharedViewModel<RegistrationViewModel>()
    private val resourceProvider by inject<ResourceProvider>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.apply {
            // A window feature must be requested before the dialog's content view is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return requireContext().let { context ->
            ComposeView(context).apply {
                this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // If the presentation model or its defaultBetLimit is null, setContent is never
                // called and the dialog stays blank.
                viewModel.registrationPresentationModel?.defaultBetLimit?.let { defaultBetLimit ->
                    setContent {
                        SoftLabTheme {
                            // The LiveData is read, not observed. It falls back to the default
                            // until a limit has been picked.
                            val currentBetLimit = viewModel.currentBetLimitLiveData.value ?: defaultBetLimit
                            val betLimits = viewModel.registrationPresentationModel?.allAllowedBetLimits ?: emptyList()
                            // onClick posts the new limit to the LiveData, which is delivered
                            // asynchronously, and then dismisses the dialog.
                            BetLimitsPicker(
                                betLimits = betLimits,
                                currentBetLimit = currentBetLimit,
                                provider = resourceProvider,
                                onClick = { newBetLimit ->
                                    viewModel.currentBetLimitLiveData.postValue(newBetLimit)
                                    dialog?.dismiss()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is styled here because the dialog's window exists by this point.
        dialog?.apply {
            window?.apply {
                val width = WindowManager.LayoutParams.MATCH_PARENT
                val height = WindowManager.LayoutParams.WRAP_CONTENT
                setLayout(width, height)
                setBackgroundDrawableResource(R.drawable.bg_dialog_invalid_inset)

                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER
                }

                attributes.windowAnimations = R.style.DefaultDialogAnimation
            }
        }
    }
}
