/*
 * Runs a password recovery screen with three views: a restore form that requests a recovery link
 * by email or phone, a confirmation view shown after the link is sent, and a new-password form
 * reached through a recovery token passed in the arguments. onViewCreated registers the view model
 * observers and shows the progress bar. When the login configuration arrives, checkTokenExistence
 * picks either the restore form or a token check. After that, sendStatus, tokenStatus and
 * resetStatus switch views or navigate, and errorMessageFlow maps fixed error texts to dialogs or
 * navigation. Input rules live in the view model; this fragment only toggles buttons and label
 * colors from their results.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultErrorDialog
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.setColorToText
import com.fenlabex.bet20.architecture.core.view.utils.setTextInputLayoutHintColor
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.configuration.map.initPhonePrefix
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.databinding.FragmentForgotBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.LoginType
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot) {
    private val viewModel: PasswordRecoveryViewModel by viewModel()
    private val binding by viewBinding(FragmentForgotBinding::bind)

    // Navigation is resolved against the hosting parent fragment
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    /**
     * Used only to choose the back target in the action bar: PIN when authenticated, login
     * otherwise.
     */
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()
    /**
     * authType is read as a number and compared with LoginType ids to choose the email or the
     * phone restore form.
     */
    private val appPrefs: AppPrefs by inject()

    private fun initializeActionBar() {
        updateActionBarTitle(R.string.forgot_title)
    }

    /**
     * Re-initializes the whole action bar on every title change, so the cross icon, the back
     * handler and the status bar offset are rebuilt each time, not only the text.
     */
    private fun updateActionBarTitle(title: Int) {
        binding.actionBar.init(
            iconAsCross = true, resources.getText(title).toString(),
            onBackClicked = {
                if (userAlreadyLoggedInManager.isAuth())
                    navigationUtil.navigateToPin()
                else
                    navigationUtil.navigateToLogin()
            },
            statusBarHeight = getStatusBarHeight()
        )
    }

    /**
     * Shown when tokenStatus emits. Reset starts disabled, and the two watchers below re-enable it
     * only while validatePassword accepts both fields. The click sends only the repeat field's
     * text.
     */
    private fun setUpPasswordView() {
        updateActionBarTitle(R.string.resetYourPassword)
        binding.restoreView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.passwordView.visibility = View.VISIBLE
        binding.resetBtn.setText(R.string.reset)
        binding.resetBtn.setDisabled()
        binding.resetBtn.setClickListener {
            binding.resetBtn.startAnimation()
            viewModel.resetPassword(
                binding.repeatPasswordEditText.getText().toString()
            )
        }
        binding.repeatPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each watcher reads the other field's current text, so the button state reflects
                // both fields whichever one is edited.
                setResetBtnStateForPassword(binding.newPasswordEditText.getText().toString(), s.toString())
                // Only the repeat rule (fourthMust) depends on both fields, so it is rechecked
                // here; the three new-password rules are rechecked in the other watcher.
                checkRepeat(binding.newPasswordEditText.getText().toString(), s.toString())
                // The hint turns white while the field is empty and gray once it has text; the
                // new-password field below uses the same rule.
                binding.repeatPasswordInputContainer.setTextInputLayoutHintColor(
                    if (s?.isEmpty() == true) R.color.dtWhite else R.color.dtGrayFont
                )
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setResetBtnStateForPassword(s.toString(), binding.repeatPasswordEditText.getText().toString())

                checkNew(s.toString())

                binding.newPasswordInputContainer.setTextInputLayoutHintColor(
                    if (s?.isEmpty() == true) R.color.dtWhite else R.color.dtGrayFont
                )
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun setResetBtnStateForPassword(newPassword: String, repeatPassword: String) {
        if (viewModel.validatePassword(newPassword, repeatPassword)) {
            binding.resetBtn.setEnabled()
        } else {
            binding.resetBtn.setDisabled()
        }
    }

    /**
     * With isEmail true, input must pass emailValid and be non-empty. With isEmail false (the
     * phone field), it must pass minLengthValid with minimum 1 and be non-empty. A null input
     * becomes "" for the length check. For example, "" disables the button in both modes.
     */
    private fun setRestoreBtnStateForEmail(input: String?, isEmail: Boolean) {
        if(isEmail){
        if (viewModel.validations().emailValid(input) is ValidationResult.Success && !input.isNullOrEmpty()) {
            binding.restoreBtn.setEnabled()
        } else {
            binding.restoreBtn.setDisabled()
        }
    }
        else if(!isEmail){
        if (viewModel.validations().minLengthValid(input?:"",1)is ValidationResult.Success && !input.isNullOrEmpty()) {
        binding.restoreBtn.setEnabled()
        } else {
        binding.restoreBtn.setDisabled()
        }
    }

    }



    /**
     * Observers are registered before anything can emit. The progress bar stays visible until the
     * login configuration succeeds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initializeActionBar()
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * fourthMust is white when repeatValidationPasswordChange accepts the pair, and gray
     * otherwise.
     */
    private fun checkRepeat(newPassword: String, currentPassword: String) {
        if (!viewModel.repeatValidationPasswordChange(newPassword, currentPassword)) {
            binding.fourthMust.setColorToText(R.color.dtGrayFont)
        } else {
            binding.fourthMust.setColorToText(R.color.dtWhite)
        }
    }

    /**
     * Each requirement label follows the same mapping: white when its rule passes, gray when it
     * fails. The third check is written in positive form but gives the same result.
     */
    private fun checkNew(newPassword: String) {
        if (!viewModel.firstValidationPasswordChange(newPassword)) {
            binding.firstMust.setColorToText(R.color.dtGrayFont)
        } else {
            binding.firstMust.setColorToText(R.color.dtWhite)
        }
        if (!viewModel.secondValidationPasswordChange(newPassword)) {
            binding.secondMust.setColorToText(R.color.dtGrayFont)
        } else {
            binding.secondMust.setColorToText(R.color.dtWhite)
        }
        if (viewModel.thirdValidationPasswordChange(newPassword)) {
            binding.thirdMust.setColorToText(R.color.dtWhite)
        } else {
            binding.thirdMust.setColorToText(R.color.dtGrayFont)
        }

    }

    @SuppressLint("SyntheticAccessor")
    private fun initObservers() {
        // On success, null data is replaced by a default LoginConfigurationModel before routing.
        // On error, the dialog's custom listener retries getOrLoadLoginConfig. Other states are
        // ignored.
        viewModel.loginConfigLiveData.observe(viewLifecycleOwner) { operationStatus ->
            when (operationStatus) {
                is OperationStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    checkTokenExistence(operationStatus.data ?: LoginConfigurationModel())
                }
                is OperationStatus.Error -> {
                    val dialog = DefaultErrorDialog()
                    dialog.customListener = View.OnClickListener {
                        viewModel.getOrLoadLoginConfig()
                    }
                    dialog.show(requireFragmentManager(), "DefaultErrorDialog")
                }
                else -> {}
            }
        }
        // Events are matched on their exact text. Unmatched texts show nothing, but every event,
        // matched or not, ends the animations of both buttons.
        viewModel.errorMessageFlow.onEach { errorEvent ->
            when (errorEvent.getText()) {
                "token error" -> {
                    // A remembered user whose token is rejected goes to the PIN screen. Anyone
                    // else sees the expired-link placeholder built from the view model's stored
                    // configuration.
                    if (viewModel.isUserRemembered())
                        navigationUtil.navigateToPin()
                    else
                        showLinkExpired(viewModel.getLoginConfigurationModel())
                }
                "recover error" -> {
                    binding.resetBtn.endAnimation()
                    val dialog = DefaultErrorDialog()
                    dialog.customListener = View.OnClickListener {
                        // The retry repeats the reset with the repeat field's current text, the
                        // same value the reset button sends.
                        viewModel.resetPassword(
                            binding.repeatPasswordEditText.getText().toString(),
                        )
                    }
                    dialog.show(requireFragmentManager(), "DefaultErrorDialog")

                }
                "send error" -> {
                    DefaultErrorDialog().show(requireFragmentManager(), "DefaultErrorDialog")
                }
            }
            binding.restoreBtn.endAnimation()
            binding.resetBtn.endAnimation()
        }.repeatOnLifecycle(viewLifecycleOwner)
        // The emitted value is not inspected; any emission means the link was sent. A missing
        // configuration falls back to a default model.
        viewModel.sendStatus.observe(viewLifecycleOwner) {
            binding.restoreBtn.endAnimation()
            setUpConfirmationSent(loginConfigurationModel = viewModel.getLoginConfigurationModel() ?: LoginConfigurationModel())
        }
        // Any emission is treated as an accepted token and opens the new-password form.
        viewModel.tokenStatus.observe(viewLifecycleOwner) {
            setUpPasswordView()
        }
        viewModel.resetStatus.observe(viewLifecycleOwner) {
            // After a successful reset, login receives the new password together with the mail and
            // phone held by the view model.
            navigationUtil.navigateToLogin(viewModel.password, viewModel.getMail(), viewModel.getPhone())
        }
    }

    /**
     * The token is read from the "recovery token" argument. A null or empty token opens the
     * restore form; otherwise the token is verified first.
     */
    private fun checkTokenExistence(loginConfigurationModel: LoginConfigurationModel) {
        val recoveryToken: String? = arguments?.getString("recovery token")
        // The token is consumed only once
        arguments?.clear()
        if (recoveryToken.isNullOrEmpty()) {
            setUpRestoreView(loginConfigurationModel)
        } else {
            checkIfTokenValid(recoveryToken)
        }
    }

    /**
     * All three content views are hidden behind the progress bar until the view model answers,
     * through tokenStatus or a "token error" event.
     */
    private fun checkIfTokenValid(recoveryToken: String) {
        binding.restoreView.visibility = View.GONE
        binding.messageSentView.visibility = View.GONE
        binding.passwordView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        viewModel.checkToken(recoveryToken)
    }

    /**
     * The Try Again action hides the placeholder and reopens the restore form only when a
     * configuration is present. With null, the placeholder just disappears and no form is shown.
     */
    private fun showLinkExpired(loginConfigurationModel: LoginConfigurationModel?) {
        updateActionBarTitle(R.string.forgot_title)
        binding.linkExpiredView.setData(
            PlaceHolderModel(PlaceHoldersUIData.LINK_EXPIRED_PLACEHOLDER, actionText = R.string.tryAgain, action = {
                binding.linkExpiredView.visibility = View.GONE
                loginConfigurationModel?.let { loginConfig ->
                    setUpRestoreView(loginConfig)
                }
            })
        )
        binding.progressBar.visibility = View.GONE
        binding.linkExpiredView.visibility = View.VISIBLE
    }

    /**
     * The email case is tested first, so a configuration listing both email and phone login types
     * gets the email text. The entered email is embedded in an HTML string and shown in a white
     * font.
     */
    private fun setUpConfirmationSent(loginConfigurationModel: LoginConfigurationModel) {
        updateActionBarTitle(R.string.forgot_title)
        binding.restoreView.visibility = View.GONE
        binding.messageSentView.visibility = View.VISIBLE
        when {
            loginConfigurationModel.loginTypes?.contains(LoginType.TYPE_EMAIL.loginTypeId) == true -> {
                val emailMessage = getString(R.string.ifProvidedEmail) + " <font color='#FFFFFF'>" + viewModel.email + "</font> " + getString(R.string.isRegisteredInDB)
                binding.confirmationDescription.text = HtmlCompat.fromHtml(emailMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.changeBtn.text = getString(R.string.changeMail)
            }
            loginConfigurationModel.loginTypes?.contains(LoginType.TYPE_PHONE.loginTypeId) == true -> {
                binding.confirmationDescription.text = getString(R.string.ifSpecifiedPhone)
                binding.changeBtn.text = getString(R.string.changePhone)
            }
            else -> {}
        }
        // The title is split over two lines with the platform line separator.
        binding.confirmationTitle.text = getString(R.string.confirmationMessage) + System.getProperty("line.separator") + getString(R.string.wasSent)
        binding.changeBtn.setOnTouchListener(ListenersUtil.onTouch())
        // Change returns to the restore form. It only swaps visibility and leaves the earlier
        // input in place.
        binding.changeBtn.setOnClickListener {
            binding.restoreView.visibility = View.VISIBLE
            binding.messageSentView.visibility = View.GONE
        }
    }

    /**
     * Called from checkTokenExistence and from the expired-link retry. If authType matches neither
     * the email nor the phone id, only the visibility and button text are set and the restore
     * button gets no click handler.
     */
    private fun setUpRestoreView(loginConfigurationModel: LoginConfigurationModel) {
        updateActionBarTitle(R.string.forgot_title)
        binding.restoreView.visibility = View.VISIBLE
        binding.messageSentView.visibility = View.GONE
        binding.restoreBtn.setText(R.string.restore)
        if (appPrefs.authType.get().toInt() == LoginType.TYPE_EMAIL.loginTypeId) {
            binding.restoreBtn.setDisabled()
            // The watcher sets the button state after each change, using the email rules in
            // setRestoreBtnStateForEmail.
            binding.emailView.inputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setRestoreBtnStateForEmail(s.toString(), true)
                }
            })
            binding.phoneSection.visibility = View.GONE
            binding.emailView.visibility = View.VISIBLE
            binding.emailView.allowValidation = true
            binding.emailView.setUp(
                "email",
                1,
                getString(R.string.email),
                100,
                true,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                allowSpecialCharacters = true
            )
            // The click validates the email view again before sending, so the enabled state alone
            // is not enough to send a request.
            binding.restoreBtn.setClickListener {
                if (binding.emailView.validate(1)) {
                    binding.restoreBtn.startAnimation()
                    viewModel.sendRecoverLink(
                        binding.emailView.getText(), loginConfigurationModel = loginConfigurationModel
                    )
                    hideKeyboard()
                }
            }
        } else if (appPrefs.authType.get().toInt() == LoginType.TYPE_PHONE.loginTypeId) {
            binding.emailView.visibility = View.GONE
            binding.phoneSection.visibility = View.VISIBLE
            // The phone branch does not disable the restore button up front; its state changes
            // only after the first edit, through the non-email rule.
            binding.phoneSection.phoneView.inputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setRestoreBtnStateForEmail(s.toString(), false)
                }
            })
            // The country prefix UI is filled from the login configuration before any click can
            // read the phone.
            loginConfigurationModel.initPhonePrefix(binding.phoneSection)
            binding.restoreBtn.setClickListener {
                val phone: String = binding.phoneSection.phone
                // An empty phone shows the validator's error on the phone section. A non-empty
                // phone is sent only when the configuration has a non-empty prefix; otherwise the
                // click does nothing.
                val phoneValidation = viewModel.validations().notEmptyValid(phone)
                if (phoneValidation is ValidationResult.Success) {
                    if (loginConfigurationModel.phoneData?.prefix?.isNotEmpty() == true) {
                        binding.restoreBtn.startAnimation()
                        viewModel.sendRecoverLink(
                            phone = phone, loginConfigurationModel = loginConfigurationModel
                        )
                        hideKeyboard()
                    }
                } else if (phoneValidation is ValidationResult.Error) {
                    binding.phoneSection.setPhoneError(phoneValidation.error)
                }
            }
        }
    }
}
