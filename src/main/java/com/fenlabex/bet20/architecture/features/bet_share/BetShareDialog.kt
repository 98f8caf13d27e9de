/*
 * Bottom sheet that offers share actions for a bet share config and carries out one-shot effects
 * from BetShareViewModel. The argument is read once in onCreate and handed to the view model as an
 * Init event. Each click logs an analytics event and then sends a contract event. The view model
 * answers on its effect flow, which onViewCreated collects to dismiss, open the code input dialog,
 * copy to the clipboard, open the system share chooser or show a toast. The content is drawn with
 * Compose inside a ComposeView and reads the view model's viewState.
 */
package com.fenlabex.bet20.architecture.features.bet_share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlabex.bet20.ARG_BET_SHARE_CONFIG
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.bet_share.domain.model.BetShareConfig
import com.fenlabex.core_ui.presentation.components.common.BottomSheetTopStick
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.eventColor
import com.fenlabex.core_ui.presentation.ui.theme.color.white
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Share sheet of a coupon or a placed bet (destination navigationBetShareDialog, argument
 * betShareConfig): copy the share code, share the link, or enter someone else's code.
 */
class BetShareDialog : BottomSheetDialogFragment(), BetShareContract.Listener {

    private val viewModel: BetShareViewModel by viewModel()
    private val amplitudeUtils: AmplitudeUtils by inject()
    /**
     * The parent fragment is passed as the injection parameter, so this resolves on first use.
     * requireParentFragment throws if the dialog has no parent fragment at that moment.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        (arguments?.getSerializable(ARG_BET_SHARE_CONFIG) as? BetShareConfig)?.let {
            viewModel.setEvent(BetShareContract.Event.Init(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestWindowFeature has to run before content is set on the window, so the title bar is
        // dropped here before the ComposeView is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than when the view detaches, so it lives exactly as long as the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SoftLabTheme {
                    BetShareContent(viewModel.viewState.value)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle scope. It stops when the view is destroyed,
        // and a recreated view starts a new collector. An Error effect with an empty message falls
        // back to the generic error string.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect { effect ->
                when (effect) {
                    BetShareContract.Effect.Close -> dismiss()
                    BetShareContract.Effect.EnterCode -> navigationUtil.navigateToShareCodeInputDialog()
                    is BetShareContract.Effect.CopyCode -> copyCode(effect.code)
                    is BetShareContract.Effect.ShareLink -> shareLink(effect.link)
                    is BetShareContract.Effect.Error -> Toast.makeText(
                        requireContext(),
                        effect.message.ifEmpty { getString(R.string.somethingWentWrong) },
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun copyCode(code: String) {
        // The code string resource is only the clip label; the copied text is the code itself. The
        // confirmation toast is shown after every copy.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.code), code))
        Toast.makeText(requireContext(), getString(R.string.promocodeCopied), Toast.LENGTH_SHORT).show()
    }

    private fun shareLink(link: String) {
        // ACTION_SEND with text/plain lets any app that accepts text receive the link.
        // createChooser shows the picker even when the user has a default app.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    /**
     * Close goes through the view model instead of dismissing directly. The sheet closes only when
     * the Close effect comes back.
     */
    override fun onCloseClicked() = viewModel.setEvent(BetShareContract.Event.Close)

    override fun onCopyCodeClicked() {
        // The analytics event is logged on every tap, before the view model receives the event and
        // whatever it then does.
        amplitudeUtils.betShareMenuCopyCodeChooseEvent()
        viewModel.setEvent(BetShareContract.Event.CopyCode)
    }

    override fun onShareLinkClicked() {
        amplitudeUtils.betShareMenuShareLinkChooseEvent()
        viewModel.setEvent(BetShareContract.Event.ShareLink)
    }

    override fun onEnterCodeClicked() {
        amplitudeUtils.betShareMenuEnterCodeChooseEvent()
        viewModel.setEvent(BetShareContract.Event.EnterCode)
    }

    @Composable
    private fun BetShareContent(state: BetShareContract.State) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(eventColor)
                .padding(vertical = 8.dp, horizontal = 16.dp)
        ) {
            BottomSheetTopStick()
            // The spinner is added above the actions, not in place of them, so the actions stay
            // clickable while isProgress is true.
            if (state.isProgress) CircularProgressIndicator(color = MaterialTheme.colors.white)
            // Passing references to the listener methods makes taps take the same analytics and
            // event path as the contract callbacks.
            ShareAction(R.string.code, ::onCopyCodeClicked)
            ShareAction(R.string.share, ::onShareLinkClicked)
            // Entering a code replaces the coupon, so it is offered only from the bet slip.
            if (state.betShareConfig !is BetShareConfig.MyBets) ShareAction(R.string.enter_code, ::onEnterCodeClicked)
            ShareAction(R.string.close, ::onCloseClicked)
        }
    }

    @Composable
    private fun ShareAction(text: Int, onClick: () -> Unit) {
        // clickable comes before padding, so the 14 dp above and below the text is inside the
        // touch area and the whole row width reacts.
        Text(
            text = stringResource(text),
            color = MaterialTheme.colors.white,
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 14.dp)
        )
    }
}
