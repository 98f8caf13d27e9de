/*
 * Runs the screen where the user types a six-character confirmation code sent to their email. On
 * its first view creation it asks the view model to send a code, and the resend button re-sends it
 * with the same auth type. A text watcher validates each edit and enables sign-in only at six
 * characters. Sign-in calls either auth or authBySign, depending on the beforeInputPin argument.
 * Observers tied to the view lifecycle then react: auth errors show inline or swap in a suspended
 * placeholder, a token navigates onward, the timer drives the resend button, and error messages
 * show inline plus in a dialog.
 */
package com.fenlabex.bet20.architecture.features.start.verification.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.AUTH_CONFIRMATION_CODE_EXPECTED
import com.fenlabex.bet20.AUTH_SUSPICIOUS_LOGIN_CODE_EXPIRED
import com.fenlabex.bet20.BANNED_SUSPENDED
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultErrorDialog
import com.fenlabex.bet20.architecture.core.view.utils.setTextInputLayoutHintColor
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.databinding.FragmentVerificationBinding
import com.fenlabex.core.extensions.orTrue
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerificationFragment : BaseFragment(R.layout.fragment_verification) {

    /**
     * Koin's inject is lazy, so requireParentFragment runs on first use in a click or observer,
     * not at construction; this fragment must be hosted inside a parent fragment by then.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val binding by viewBinding(FragmentVerificationBinding::bind)
    internal val verificationViewModel: VerificationViewModel by viewModel()
    private val amplitudeUtils: AmplitudeUtils by inject()

    /**
     * With the key absent, getBoolean's default true applies. This flag picks both the auth call
     * on sign-in and the destination after a token arrives.
     */
    private val beforeInputPin
        get() = arguments?.getBoolean("beforeInputPin", true).orTrue()
    /**
     * Passed to every sendConfirmationCode call, both the first request and each resend.
     */
    private val verificationAuthType
        get() = arguments?.getInt("verificationAuthType").orZero()
    /**
     * Lives on the fragment instance, not the view. When the view is rebuilt from the back stack
     * with a null savedInstanceState, this flag still blocks a second automatic code request.
     */
    private var codeRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fires on every view creation, including re-creation after rotation. The code request
        // below runs only on the first creation of this screen.
        amplitudeUtils.authFail(AUTH_CONFIRMATION_CODE_EXPECTED, "confirmationCodeExpected")
        if (savedInstanceState == null && !codeRequested) {
            codeRequested = true
            verificationViewModel.sendConfirmationCode(verificationAuthType)
        }
        initializeActionBar()
        initializeUI()
        observe()
    }

    private fun observe() {
        // Server auth error codes: 34 invalid code, 35 expired code, 4 account suspended
        verificationViewModel.authError.observe(viewLifecycleOwner) {
            // Any other error value has no branch and is ignored here.
            when(it) {
                AUTH_CONFIRMATION_CODE_EXPECTED -> onError(getString(R.string.invalidValidationCode))
                AUTH_SUSPICIOUS_LOGIN_CODE_EXPIRED -> onError(getString(R.string.codeExpired))
                BANNED_SUSPENDED -> onSuspended()
            }
        }
        verificationViewModel.authToken.observe(viewLifecycleOwner) {
            hideKeyboard()
            amplitudeUtils.authSuccess()
            // With the pin flow the token is handed on to the pin screen. Otherwise the home
            // activity opens and this host is finished, so back does not return to the code entry.
            if (beforeInputPin) navigationUtil.navigateToPin(token = it) else {
                openActivity(HomeActivity::class.java)
                finish()
            }
        }
        verificationViewModel.timerLiveData.observe(viewLifecycleOwner) {
            // A null timer value is treated as 0 seconds, and the resend listener is re-registered
            // on every emission with the same count.
            binding.resendButton.startWaiting(it ?: 0)
            binding.resendButton.setClickListener({ verificationViewModel.sendConfirmationCode(verificationAuthType) }, it ?: 0)
        }
        // Each error both marks the input inline and opens a dialog. Collection stops and restarts
        // with the view lifecycle.
        verificationViewModel.errorMessageFlow
            .onEach { error ->
                onError(error.getText())
                DefaultErrorDialog().show(requireFragmentManager(), "DefaultErrorDialog")
            }
            .repeatOnLifecycle(viewLifecycleOwner)
    }

    private fun initializeUI() {
        binding.resendButton.waitingSendBtnState()

        // The string is parsed as HTML in legacy mode (flag 0), so markup in the resource renders
        // around the inserted email.
        val code = getString(R.string.verificationCodeSend, verificationViewModel.credentials.email)
        binding.infoTextView.text = HtmlCompat.fromHtml(code, 0)

        binding.inputEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the setText inside validationError. Trimming the
                // text therefore re-enters this callback with the shorter string.
                when(val result = verificationViewModel.maxInputValidation(s.toString(), 6)) {
                    is ValidationResult.Error -> validationError(result.error, s.toString())
                    else -> validationSuccess()
                }
                binding.inputLayout.setTextInputLayoutHintColor(if (s.isNullOrEmpty()) R.color.dtWhite else R.color.dtGrayFont)
                // For example, "12345" keeps sign-in disabled, while "123456" enables it.
                if (s.toString().length < 6) binding.signInButton.setDisabled() else binding.signInButton.setEnabled()
            }
        })
        binding.signInButton.setText(R.string.signIn)
        // Starts disabled until six characters are typed.
        binding.signInButton.setDisabled()
        binding.signInButton.setClickListener {
            // The spinner is stopped by onError on failure; on success the screen navigates away
            // instead.
            binding.signInButton.startAnimation()
            val code = binding.inputEditText.text.toString()
            if (beforeInputPin) verificationViewModel.auth(code)
            else verificationViewModel.authBySign(code)
        }
    }

    private fun onError(error: String = "") {
        binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
        binding.inputError.visibility = View.VISIBLE
        binding.inputError.text = error
        binding.signInButton.endAnimation()
    }

    private fun validationError(error: String, input: String) {
        // Drop the last typed character that broke the validation
        binding.inputEditText.setText(input.substring(0, input.length - 1))
        // setText moves the cursor to the start, so it is put back at the end of the trimmed text.
        binding.inputEditText.setSelection(binding.inputEditText.length())
        binding.inputError.visibility = View.VISIBLE
        binding.inputError.text = error
        binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
    }

    private fun validationSuccess() {
        // Error styling is cleared only while the field has focus; edits made without focus leave
        // the previous error visible.
        if (binding.inputEditText.hasFocus()) {
            binding.inputError.visibility = View.GONE
            binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border)
        }
    }

    private fun onSuspended() {
        hideKeyboard()
        // The whole form is hidden and replaced by the suspended placeholder, whose only action
        // opens support.
        binding.verificationHolder.visibility = View.GONE
        val model = PlaceHolderModel(
            uiData = PlaceHoldersUIData.ACCOUNT_SUSPENDED_PLACEHOLDER,
            actionText = R.string.support,
            action = { openSupportWindow() }
        )
        binding.suspendedLayout.visibility = View.VISIBLE
        binding.suspendedLayout.setData(model)
    }

    private fun initializeActionBar() {
        // The cross icon goes back to login through navigationUtil rather than popping this
        // fragment.
        binding.actionBar.init(
            iconAsCross = true,
            title = resources.getText(R.string.verificationCode).toString(),
            onBackClicked = { navigationUtil.navigateToLogin() },
            statusBarHeight = getStatusBarHeight()
        )
    }
}
