/*
 * Runs the login screen: it waits for a login configuration from LoginViewModel, builds auth-type
 * tabs from it and switches the form between email, phone, Smart-ID and eParaksts input. Clicking
 * login validates the visible inputs and passes them to LoginViewModel or SmartIdViewModel.
 * Results come back through the LiveData and flows wired in observe(), which either navigate (PIN,
 * verification, web view) or restore the dimmed form and show a message. eParaksts login takes two
 * steps: an identity request opens a web view, and a fragment result under eparakstsCallback,
 * registered in onResume, supplies the code and state for the final auth. Intent extras and
 * fragment arguments are applied after the configuration loads, to show one-time messages and
 * prefill fields.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.AUTH_CONFIRMATION_CODE_EXPECTED
import com.fenlabex.bet20.AuthEparakstsRequest
import com.fenlabex.bet20.R
import com.fenlabex.bet20.SHOW_TOKEN_INVALID
import com.fenlabex.bet20.SHOW_TOKEN_VALID
import com.fenlabex.bet20.USER_BANNED_LOCAL_CODE
import com.fenlabex.bet20.WRONG_CREDENTIALS
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.base.TransitionType
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultErrorDialog
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.setInputBoxSelectorStyle
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.configuration.map.initPhonePrefix
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdViewModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentLoginBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.LoginType
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    private val binding by viewBinding(FragmentLoginBinding::bind)
    private val loginViewModel by viewModel<LoginViewModel>()
    private val smartIdViewModel by viewModel<SmartIdViewModel>()
    /**
     * The lambda asks for the parent fragment, so this fragment must be hosted inside another
     * fragment. The lazy delegate resolves it on first use, not at construction.
     */
    private val navigationUtil by inject<NavigationUtil>{ parametersOf(this.requireParentFragment()) }
    private val amplitudeUtils by inject<AmplitudeUtils>()
    private val appPrefs by inject<AppPrefs>()
    /**
     * Set from the activity intent in loginRequired and cleared in checkExtras once the message is
     * shown, so a config reload does not repeat it.
     */
    private var showSessionExpiredOnLogin = false
    private var showReLoginRequiredOnLogin = false
    private var continueAsGuest = false
    private var gpsAdid: String? = null

    /**
     * Order matters here: the intent flags are read before observe() registers the config
     * observer, because that observer ends in checkExtras, which consumes those flags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginRequired()
        activity?.setTheme(R.style.CustomAppTheme)
        initStatusBarColor(R.color.transparent)

        observe()

        binding.imgLogo.setOnClickListener {
            // The environment screen opens only when EnvironmentControl reports it available and
            // isClickAllowed also passes.
            if (EnvironmentControl.available && isClickAllowed()) {
                navigationUtil.navigateToEnvironment()
            }
        }

        binding.supportButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.supportButton.setOnClickListener {
            openSupportWindow()
        }

        binding.guestButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.forgotButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.registrationButton.setOnTouchListener(ListenersUtil.onTouch())

        binding.forgotButton.setOnClickListener { navigationUtil.navigateToForgotPassword() }

        // Guest entry logs the analytics event, then starts HomeActivity with isGuest set to true.
        binding.guestButton.setOnClickListener {
            amplitudeUtils.guestEntrance()
            val bundle = Bundle()
            bundle.putBoolean("isGuest", true)
            openActivity(HomeActivity::class.java, bundle, TransitionType.LEFT_RIGHT)
        }

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.passwordInputContainer.setInputBoxSelectorStyle(s)
                // The password error clears on its own once the text is longer than 7 characters.
                // For example, typing the 8th character hides it, while deleting back to 7 does
                // not show it again.
                if ((s?.length ?: 0) > 7 && binding.passwordError.isVisible) {
                    binding.passwordError.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    /**
     * A missing extra or a missing activity leaves both flags false.
     */
    private fun loginRequired() {
        showSessionExpiredOnLogin = this.activity?.intent?.extras?.getBoolean("sessionExpired") ?: false
        showReLoginRequiredOnLogin = this.activity?.intent?.extras?.getBoolean("reloginRequired") ?: false
    }

    private fun phoneSectionLogin(loginConfigurationModel: LoginConfigurationModel) {
        // This resolves to the phone type id if the configuration lists it, otherwise 0. With 0,
        // onLoginButtonClick matches no branch and a click does nothing.
        val loginType = loginConfigurationModel.loginTypes?.firstOrNull { it == LoginType.TYPE_PHONE.loginTypeId } ?: 0

        binding.loginButton.setClickListener { onLoginButtonClick(loginType, loginConfigurationModel) }
        binding.registrationButton.setOnClickListener {
            amplitudeUtils.regOpened()
            navigationUtil.navigateToRegistration()
        }
        // This sets the prefix callback on the configuration's own PhoneData. The same instance is
        // later passed to login, so both share the prefix and phone state. A null phoneData falls
        // back to a fresh PhoneData with no callback.
        binding.phoneSection.data = (loginConfigurationModel.phoneData?.apply {
            this.onPrefixClick = { navigationUtil.navigateToSelectPrefix() }
        } ?: PhoneData())
        binding.emailSection.isVisible = false
        binding.phoneSection.isVisible = true
        binding.passwordInputContainer.isVisible = true
        binding.personalIdField.isVisible = false
        binding.forgotButton.isVisible = true
        // The Smart-ID section uses 8 instead, because the personal ID field sits above the button
        // there.
        updateLoginButtonLayout(16)
    }

    /**
     * eParaksts shows no inputs at all. Login goes straight to createEparakstsIdentityStatus
     * without local validation.
     */
    private fun eparakstsSectionLogin(loginConfigurationModel: LoginConfigurationModel) {
        val loginType = loginConfigurationModel.loginTypes?.firstOrNull { it == LoginType.TYPE_EPARAKST.loginTypeId } ?: 0

        binding.loginButton.setText(R.string.logInEparakst)
        binding.registrationButton.setText(R.string.signUpEparakst)
        binding.loginButton.setClickListener { onLoginButtonClick(loginType, loginConfigurationModel) }
        binding.registrationButton.setOnClickListener {
            amplitudeUtils.regOpened()
            navigationUtil.navigateToRegistration()
        }

        binding.personalIdField.isVisible = false
        binding.emailSection.isVisible = false
        binding.phoneSection.isVisible = false
        binding.passwordInputContainer.isVisible = false
        binding.forgotButton.isVisible = false
        updateLoginButtonLayout(16)
    }

    /**
     * Switches the form to a single personal-ID field. Login then starts a Smart-ID session
     * instead of a password login.
     */
    private fun smartIdSectionLogin(loginConfigurationModel: LoginConfigurationModel) {
        val loginType = loginConfigurationModel.loginTypes?.firstOrNull { it == LoginType.TYPE_SMART_ID.loginTypeId } ?: 0

        binding.loginButton.setText(R.string.logInSmartId)
        binding.registrationButton.setText(R.string.signUpSmartId)
        binding.loginButton.setClickListener { onLoginButtonClick(loginType, loginConfigurationModel) }
        binding.registrationButton.setOnClickListener {
            amplitudeUtils.regOpened()
            navigationUtil.navigateToRegistration()
        }
        binding.emailSection.isVisible = false
        binding.phoneSection.isVisible = false
        binding.passwordInputContainer.isVisible = false
        binding.personalIdField.isVisible = true
        updateLoginButtonLayout(8)

        // The field is rebuilt on every selection of this tab. With isLoginField set it takes 2 to
        // 12 characters, and its text is later read through personalIdField.input.
        val data = RegistrationFieldModel(
            id = "latvianPersonalID",
            hint = getString(R.string.personalId),
            maxLength = 12,
            step = 0,
            minLength = 2,
            maxLines = 1,
            isLoginField = true
        )
        binding.personalIdField.updateData(data)
        binding.forgotButton.isVisible = false
    }

    /**
     * Each call to this method adds another TextWatcher to emailInput, on top of any added by
     * earlier selections of the tab.
     */
    private fun emailSectionLogin(loginConfigurationModel: LoginConfigurationModel) {
        val loginType = loginConfigurationModel.loginTypes?.firstOrNull { it == LoginType.TYPE_EMAIL.loginTypeId } ?: 0

        binding.loginButton.setText(R.string.login)
        binding.registrationButton.setText(R.string.signUp)
        binding.loginButton.setClickListener { onLoginButtonClick(loginType, loginConfigurationModel) }
        binding.registrationButton.setOnClickListener {
            amplitudeUtils.regOpened()
            navigationUtil.navigateToRegistration()
        }
        binding.phoneSection.isVisible = false
        binding.emailSection.isVisible = true
        binding.passwordInputContainer.isVisible = true
        binding.personalIdField.isVisible = false
        binding.forgotButton.isVisible = true

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.emailInputContainer.setInputBoxSelectorStyle(s)
                // The email error hides once the input has more than 2 characters, for example on
                // the 3rd typed character.
                if ((s?.length ?: 0) > 2 && binding.emailError.isVisible) {
                    binding.emailError.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        updateLoginButtonLayout(16)
    }

    /**
     * Reached on every successful config delivery. It fills the tabs, applies one-time extras,
     * shows the preferred section and then syncs the selected tab.
     */
    private fun initAuthTypes(loginConfigurationModel: LoginConfigurationModel) {
        binding.authTabLayout.setData(loginConfigurationModel)

        // Called before the section is chosen, so arguments such as username and password land in
        // fields that already exist in the binding, whichever section is shown.
        checkExtras(loginConfigurationModel.phoneData ?: PhoneData())

        val logInType = loginConfigurationModel.loginTypes
        // Prefer the last used auth type, otherwise the first configured one
        val lastAuthType = logInType?.firstOrNull { it == appPrefs.authType.get() } ?: logInType?.first()
        // Example: loginTypes holds the email and phone ids and the stored authType is phone, so
        // the phone section is shown. If the stored value is not listed, the first listed type is
        // shown. If loginTypes is null, email is used.
        loginAuthTabSelection(lastAuthType ?: LoginType.TYPE_EMAIL.loginTypeId, loginConfigurationModel)

        // The listener treats each tab's id as a login type id, so the ids set by setData must
        // match LoginType ids.
        binding.authTabLayout.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    loginAuthTabSelection(tab.id, loginConfigurationModel)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Selecting the stored type's tab fires onTabSelected only if it changes the selection,
        // and that runs loginAuthTabSelection again.
        logInType?.forEachIndexed { index, loginType ->
            if (lastAuthType != null && loginType == lastAuthType) {
                binding.authTabLayout.tabLayout.getTabAt(index)?.select()
            }
            // This is overwritten on each pass, so the last index decides: the tab bar is visible
            // only when more than one type is configured. An empty list runs no pass and leaves
            // the visibility unchanged.
            binding.authTabLayout.visibility = if (index > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The id is stored even when no branch matches. showPenalty and initAuthTypes later read it
     * back as the current or preferred type.
     */
    private fun loginAuthTabSelection(tabId: Int, loginConfigurationModel: LoginConfigurationModel) {
        when (tabId) {
            LoginType.TYPE_EMAIL.loginTypeId -> { emailSectionLogin(loginConfigurationModel) }
            LoginType.TYPE_PHONE.loginTypeId -> { phoneSectionLogin(loginConfigurationModel) }
            LoginType.TYPE_SMART_ID.loginTypeId -> { smartIdSectionLogin(loginConfigurationModel) }
            LoginType.TYPE_EPARAKST.loginTypeId -> { eparakstsSectionLogin(loginConfigurationModel) }
        }
        appPrefs.authType.set(tabId)
    }

    private fun observe() {
        // While the Smart-ID verification code is shown, the form is dimmed without the button
        // animation, and the guest button stays fully usable.
        smartIdViewModel.sessionCode.observe(viewLifecycleOwner) { code ->
            updateViewState(0.5f, false, isWithAnimation = false, withGuestButton = false)
            binding.smartIdLoader.isVisible = true
            binding.smartIdLoader.showCode(code)
        }

        // Once Smart-ID confirms, its data goes to LoginViewModel. A successful login then arrives
        // through authToken below, like the other login types.
        smartIdViewModel.smartIdData.observe(viewLifecycleOwner) { smartIdData ->
            loginViewModel.authBySmartId(smartIdData)
        }

        // A Smart-ID failure restores the form and hides the code loader before showing the
        // message.
        smartIdViewModel.errorMessageFlow.onEach { type ->
            updateViewState(1f, true)
            binding.smartIdLoader.isVisible = false
            showErrorBalloonSnack(type.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)

        loginViewModel.authToken.observe(viewLifecycleOwner) { token ->
            navigationUtil.navigateToPin(token = token)
        }

        loginViewModel.loginConfigStateLiveData.observe(viewLifecycleOwner) { loginConfigStateResourceProvider ->
            when (loginConfigStateResourceProvider) {
                is OperationStatus.Success -> {
                    // Clearing the phone here means only a phone fragment argument, applied by
                    // checkExtras inside initAuthTypes, can refill it.
                    loginConfigStateResourceProvider.data.phoneData?.phone = ""
                    successScreenState()
                    initAuthTypes(loginConfigurationModel = loginConfigStateResourceProvider.data)

                    if (binding.authTabLayout.tabLayout.id == LoginType.TYPE_PHONE.loginTypeId)
                        loginConfigStateResourceProvider.data.initPhonePrefix(binding.phoneSection)
                }

                is OperationStatus.Loading -> loadingScreenState()
                is OperationStatus.Error -> showSomethingWentWrong()
            }
        }

        // Every auth error first restores the form and hides the Smart-ID loader. Then the
        // response id picks a dialog, a message or a navigation.
        loginViewModel.authErrorFlow.onEach { response ->
            updateViewState(1F, true)
            binding.smartIdLoader.isVisible = false
            when (response.id) {
                USER_BANNED_LOCAL_CODE -> openBanDialog(response.id)
                WRONG_CREDENTIALS -> {
                    // Example: the first wrong attempt shows the generic message and the second
                    // warns that one attempt is left. Any other count replaces the form with the
                    // penalty placeholder for the stored auth type.
                    when (response.wrongAttempts) {
                        1 -> showErrorBalloonSnack(R.string.invalidLoginOrPass)
                        2 -> showErrorBalloonSnack(R.string.oneAttemptLeft)
                        else -> {
                            showPenalty(appPrefs.authType.get())
                        }
                    }
                }
                // The server wants a confirmation code before login completes, so the flow moves
                // to verification before the PIN screen, carrying the verification type (0 when
                // absent).
                AUTH_CONFIRMATION_CODE_EXPECTED -> {
                    navigationUtil.navigateToVerification(
                        beforeInputPin = true,
                        verificationAuthType = response.verificationAuthType.orZero()
                    )
                }
                else -> {
                    DefaultErrorDialog().show(childFragmentManager, "DefaultErrorDialog")
                }
            }
        }.repeatOnLifecycle(viewLifecycleOwner)

        loginViewModel.errorMessageFlow.onEach { type ->
            updateViewState(1f, true)
            showErrorBalloonSnack(type.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * These three state methods toggle progressBar, mainView and loginAlert so that exactly one of
     * them is visible. The guest button is shown only in the success state.
     */
    private fun loadingScreenState() {
        binding.progressBar.isVisible = true
        binding.mainView.isVisible = false
        binding.loginAlert.isVisible = false
        binding.guestButton.isVisible = false
    }

    private fun successScreenState() {
        binding.guestButton.isVisible = true
        binding.progressBar.isVisible = false
        binding.mainView.isVisible = true
        binding.loginAlert.isVisible = false
    }

    private fun errorScreenState() {
        binding.guestButton.isVisible = false
        binding.loginAlert.isVisible = true
        binding.progressBar.isVisible = false
        binding.mainView.isVisible = false
    }

    /**
     * The retry action reloads the configuration. Its result comes back through
     * loginConfigStateLiveData, which moves the screen to loading and then success or error again.
     */
    private fun showSomethingWentWrong() {
        this.errorScreenState()
        binding.loginAlert.setData(
            PlaceHolderModel(
                uiData = PlaceHoldersUIData.DEFAULT_ERROR_LOGIN_PLACEHOLDER,
                actionText = R.string.tryAgain,
                action = { loginViewModel.loadOrGetLoginConfig() }
            )
        )
    }

    /**
     * Applies one-time inputs. The custom message and the session and relogin flags come from the
     * activity intent, while the guest, update, token and prefill values come from fragment
     * arguments. Each message shows only when its value is present.
     */
    private fun checkExtras(phoneData: PhoneData) {
        val customMessage = this.activity?.intent?.extras?.getString("custom message")
        if (customMessage.isNullOrEmpty().not()) {
            showErrorBalloonSnack(message = customMessage)
        }

        if (showSessionExpiredOnLogin) {
            showSessionExpiredOnLogin = false
            showErrorBalloonSnack(R.string.sessionExpired)
        }

        if (showReLoginRequiredOnLogin) {
            showReLoginRequiredOnLogin = false
            showWarningBalloonSnack(message = R.string.reloginRequired, icon = BalloonSnack.BalloonIcon.ERROR)
        }

        // The flag only changes the guest button's label here. The click handler set in
        // onViewCreated is unchanged.
        if (this.arguments?.getBoolean("continueAsGuest") == true) {
            this.continueAsGuest = true
            binding.guestButton.setText(R.string.continueAsGuest)
        }

        if (this.arguments?.getBoolean("update failed") == true) {
            showWarningBalloonSnack(message = R.string.updateWasntComplete, icon = BalloonSnack.BalloonIcon.ALERT_TRIANGLE)
        }

        // A missing argument gives null or 0 here, which, unless one of the constants has that
        // value, matches neither branch.
        val tokenValid = this.arguments?.getInt("token valid")
        when (tokenValid) {
            SHOW_TOKEN_VALID -> showSuccessBalloonSnack(message = R.string.emailConfirmed, icon = BalloonSnack.BalloonIcon.EMAIL)
            SHOW_TOKEN_INVALID -> showErrorBalloonSnack(message = R.string.linkExpired)
        }

        val password = this.arguments?.getString("password")
        val username = this.arguments?.getString("username")
        val phone = this.arguments?.getString("phone")

        // A password argument fills the field and shows the "password changed" snack, so both
        // happen together.
        if (password.isNullOrEmpty().not()) {
            binding.passwordEditText.setText(password)
            showSuccessBalloonSnack(message = R.string.passwordChanged)
        }
        if (username.isNullOrEmpty().not()) {
            binding.emailInput.setText(username)
        }
        if (phone.isNullOrEmpty().not()) {
            // This writes into the PhoneData passed in, which is the configuration's own instance
            // when it is non-null.
            phoneData.phone = phone!!
        }
    }

    /**
     * Replaces the whole form with the penalty placeholder, which offers password reset or guest
     * entry. The logo is hidden as well, and nothing here restores it.
     */
    private fun showPenalty(type: Int) {
        binding.imgLogo.isVisible = false
        binding.loginAlert.isVisible = true
        binding.progressBar.isVisible = false
        binding.mainView.isVisible = false
        binding.guestButton.isVisible = false

        val account = buildString {
            append(getString(R.string.your))
            append(" <font color='#FFFFFF'>")
            // The email type shows the typed email, and any other type shows the phone section's
            // prefix and number. For example, a stored phone type gives the prefix, a space, then
            // the number.
            append(if (type == LoginType.TYPE_EMAIL.loginTypeId) "${binding.emailInput.text}" else "${binding.phoneSection.prefix} ${binding.phoneSection.phone}")
            append("</font> ")
            append(getString(R.string.accountIsTemporarilyBlocked))
        }
        binding.loginAlert.setData(
            PlaceHolderModel(
                uiData = PlaceHoldersUIData.PENALTY_PLACEHOLDER,
                errorDescription = HtmlCompat.fromHtml(account, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                actionText = R.string.resetPassword,
                action = { navigationUtil.navigateToForgotPassword() },
                secondaryActionText = R.string.enterAsGuest,
                secondaryAction = {
                    val bundle = Bundle()
                    bundle.putBoolean("isGuest", true)
                    openActivity(HomeActivity::class.java, bundle, TransitionType.LEFT_RIGHT)
                }
            )
        )
    }

    private fun onEmailError(error: String) {
        binding.emailError.visibility = View.VISIBLE
        binding.emailError.text = error
        binding.emailInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
    }

    private fun onPasswordError() {
        binding.passwordError.visibility = View.VISIBLE
        binding.passwordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
    }

    /**
     * The form is dimmed and disabled before the request starts. It is restored in observe() when
     * an auth or message error arrives.
     */
    private fun login(email: String? = null, phone: String? = null, password: String, loginType: Int, phoneData: PhoneData) {
        updateViewState(0.5f, false)
        loginViewModel.login(email, phone, password, loginType, phoneData)
    }

    /**
     * Only the branch for the given loginType runs, and within it only the first failing check
     * shows an error. Login starts only when all of that branch's checks pass.
     */
    private fun onLoginButtonClick(loginType: Int, loginConfigurationModel: LoginConfigurationModel) {
        val email = "${binding.emailInput.text}"
        val phone = binding.phoneSection.phone
        val password = "${binding.passwordEditText.text}"
        // The password check runs even for Smart-ID and eParaksts, which ignore its result.
        val isPasswordValid = loginViewModel.validations().minLengthValid(password, 7)

        when {
            loginType == LoginType.TYPE_EMAIL.loginTypeId -> {
                // The empty check comes first, so blank input gets the empty-field message rather
                // than the format message.
                val notEmptyValidResult = loginViewModel.validations().notEmptyValid(email)
                val emailValidResult = loginViewModel.validations().emailValid(email)
               when {
                    (notEmptyValidResult is ValidationResult.Error) -> onEmailError(notEmptyValidResult.error)
                    (emailValidResult is ValidationResult.Error) -> onEmailError(emailValidResult.error)
                    (isPasswordValid is ValidationResult.Error) -> onPasswordError()
                    else -> login(email = email, password = password, loginType = loginType, phoneData = loginConfigurationModel.phoneData ?: PhoneData())
                }
            }

            loginType == LoginType.TYPE_PHONE.loginTypeId -> {
                val isPhoneEmpty = loginViewModel.validations().notEmptyValid(phone)
                when {
                    (isPhoneEmpty is ValidationResult.Error) -> binding.phoneSection.setPhoneError(isPhoneEmpty.error)
                    (isPasswordValid is ValidationResult.Error) -> onPasswordError()
                    else -> login(phone = phone, password = password, loginType = loginType, phoneData = loginConfigurationModel.phoneData ?: PhoneData())
                }
            }

            // The personal code is checked by LoginViewModel. On success the keyboard is hidden
            // and focus moves to the tab layout before the form is dimmed and the session starts.
            loginType == LoginType.TYPE_SMART_ID.loginTypeId -> {
                val smartIdInputted = binding.personalIdField.input
                val validationStatus = loginViewModel.personalCodeValidation(smartIdInputted)
                if (validationStatus is ValidationResult.Error) binding.personalIdField.setError(validationStatus.error)
                else {
                    this.hideKeyboard()
                    binding.personalIdField.clearFocus()
                    binding.authTabLayout.requestFocus()
                    updateViewState(0.5f, false)
                    smartIdViewModel.startSmartIdSession(smartIdInputted)
                }
            }

            loginType == LoginType.TYPE_EPARAKST.loginTypeId -> {
                createEparakstsIdentityStatus()
            }
        }
    }

    /**
     * The Loading state is ignored. An error stops the login button animation and shows the
     * message, while success opens the returned redirectUri in a web view.
     */
    private fun createEparakstsIdentityStatus() {
        loginViewModel.authIdentityEparaksts { status ->
            when(status) {
                is OperationStatus.Success -> {
                    navigationUtil.openWebView(
                        url = status.data.redirectUri,
                        title = getString(R.string.eParakst),
                        webContentType = WebContentType.EPARAKSTS
                    )
                }
                is OperationStatus.Loading -> { }
                is OperationStatus.Error -> {
                    binding.loginButton.endAnimation()
                    showErrorBalloonSnack(status.errorMessage)
                }
            }
        }
    }

    /**
     * Completes eParaksts login with the code and state from the callback. On success the returned
     * atoken is saved through LoginViewModel.
     */
    private fun createEparakstsAuth(eparakstsAuthRequest: EparakstsAuthRequest) {
        loginViewModel.createEparakstsAuth(eparakstsAuthRequest) { status ->
            when(status) {
                is OperationStatus.Success -> {
                    loginViewModel.saveUserTokenAuth(status.data.atoken)
                }
                is OperationStatus.Loading -> { }
                is OperationStatus.Error -> {
                    binding.loginButton.endAnimation()
                    showErrorBalloonSnack(status.errorMessage)
                }
            }
        }
    }

    /**
     * Called with 0.5 and false while a request runs and with 1 and true to restore. Passing
     * isWithAnimation as false ends the button animation even while disabling, and withGuestButton
     * as false keeps the guest button at full alpha and enabled.
     */
    private fun updateViewState(alpha: Float, isEnabled: Boolean, isWithAnimation: Boolean = true, withGuestButton: Boolean = true) {
        binding.loginButton.setEnabled()
        binding.registrationButton.alpha = alpha
        binding.registrationButton.isEnabled = isEnabled
        binding.forgotButton.alpha = alpha
        binding.forgotButton.isEnabled = isEnabled
        binding.passwordInputContainer.alpha = alpha
        binding.passwordEditText.isEnabled = isEnabled
        binding.authTabLayout.isEnabled = isEnabled
        binding.authTabLayout.alpha = alpha
        if (!isEnabled && isWithAnimation) binding.loginButton.startAnimation() else binding.loginButton.endAnimation()
        binding.guestButton.alpha = if (withGuestButton) alpha else 1F
        binding.guestButton.isEnabled = if (withGuestButton) isEnabled else true

        when (binding.authTabLayout.tabLayout.id) {
            LoginType.TYPE_EMAIL.loginTypeId -> {
                binding.emailInputContainer.alpha = alpha
                binding.emailInput.isEnabled = isEnabled
            }
            LoginType.TYPE_PHONE.loginTypeId -> {
                binding.phoneSection.isEnabled = isEnabled
                binding.phoneSection.alpha = alpha
            }
            LoginType.TYPE_SMART_ID.loginTypeId -> {
                binding.personalIdField.isEnabled = isEnabled
                binding.personalIdField.alpha = alpha
            }
        }
    }

    private fun updateLoginButtonLayout(marginTop: Int) {
        // The cast requires the login button to sit in a LinearLayout, otherwise it throws
        // ClassCastException. The margin is converted with toPix before use.
        val loginRegistrationButtonParams = (binding.loginButton.layoutParams as LinearLayout.LayoutParams)
        loginRegistrationButtonParams.topMargin = marginTop.toPix()
        binding.loginButton.layoutParams = loginRegistrationButtonParams
    }

    override fun onResume() {
        super.onResume()
        // Lets SmartIdViewModel resume its session work when the screen returns to the foreground.
        smartIdViewModel.continueSmartIdJob()
        // The listener is registered on every resume under the same key, and it delivers the
        // eParaksts code and state. Missing values become empty strings before the auth request is
        // built.
        setFragmentResultListener("eparakstsCallback") { _, bundle ->
            val code = bundle.getString(AuthEparakstsRequest.ARG_CODE.value).orEmpty()
            val state = bundle.getString(AuthEparakstsRequest.ARG_STATE.value).orEmpty()

            val eparakstRequest = EparakstsAuthRequest(code = code, state = state)
            createEparakstsAuth(eparakstRequest)
        }
    }
}
