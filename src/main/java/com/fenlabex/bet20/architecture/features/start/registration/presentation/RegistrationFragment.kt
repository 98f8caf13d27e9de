/*
 * Collects registration data either on one page or across two steps, driven by a
 * RegistrationPresentationModel that the shared RegistrationViewModel publishes. When
 * registrationStateLiveData reports Success, the fragment attaches callbacks to the model's
 * fields, bonuses, phone, email and password parts so that each edit goes through model.save. It
 * then builds the views and applies step visibility. Pressing register pushes the free-text inputs
 * into the view model and validates, and field errors come back through errorsForFields.
 * Registration can also go through a Smart-ID session or an eParaksts web flow, whose code and
 * state arrive as the eparakstsCallback fragment result; a Success result navigates to PIN with
 * the returned token.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.AuthEparakstsRequest
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.GenderDialog
import com.fenlabex.bet20.architecture.core.view.utils.fadeOutAnimation
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdViewModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.EmailData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PasswordData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationBonus
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationState
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_COUNTRY
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_CURRENCY
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_PHONE
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_PROVINCE
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.FieldModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.views.RegistrationBonusAdapter
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentRegistrationBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.core.utils.isGooglePlayInstaller
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.preferences.data.DateData
import com.fenlabex.preferences.data.LoginType
import java.util.Calendar
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.HashMap

/**
 * Suppresses deprecation warnings such as those from the systemUiVisibility flags used below API
 * 30 in initFitSystemWindow.
 */
@Suppress("DEPRECATION")
class RegistrationFragment : BaseFragment(R.layout.fragment_registration) {

    private val binding by viewBinding(FragmentRegistrationBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so its LiveData outlives this
     * fragment's view; onStop clears the sticky values for that reason.
     */
    internal val model by sharedViewModel<RegistrationViewModel>()

    /**
     * Scoped to this fragment, unlike model, so a Smart-ID session's code and request body live
     * only as long as this fragment.
     */
    private val smartIdViewModel by viewModel<SmartIdViewModel>()

    /**
     * Held so that clearDialog can dismiss an open dialog when the fragment stops; each open
     * replaces the reference with a new instance.
     */
    private var genderDialog: GenderDialog? = null
    private var dataPickerDialog: DatePickerDialog? = null

    /**
     * A getter, so the installer check runs again on every read rather than being cached.
     */
    private val fromGooglePlay get() = isGooglePlayInstaller(requireContext())

    /**
     * Resolved lazily on first use with the parent fragment as parameter; requireParentFragment
     * throws if this fragment is not nested in another fragment at that moment.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }
    private val amplitudeUtils by inject<AmplitudeUtils>()

    /**
     * Filled in onViewCreated and read by field setup, error display and the Smart-ID trigger, so
     * none of those may run before the view exists.
     */
    private lateinit var layoutFields: HashMap<String, FieldModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBarColor(R.color.dtEvent)
        initFitSystemWindow()
        initializeActionBar()
        // Keys are the ids used in the presentation model's fields map and in validation error
        // maps. A view whose key is missing from the configuration, or disabled there, is hidden
        // by initializeFields.
        layoutFields = hashMapOf(
            "country" to binding.countryField,
            "provinceId" to binding.regionField,
            "city" to binding.cityField,
            "street" to binding.streetField,
            "postcode" to binding.postcodeField,
            "name" to binding.nameField,
            "surname" to binding.surnameField,
            "dob" to binding.birthField,
            "gender" to binding.genderField,
            "currency" to binding.currencyField,
            "personalCode" to binding.idNumberField,
            "promoCode" to binding.promoCodeField,
            "latvianPersonalID" to binding.latvianPersonalId,
            "iban" to binding.iban
        )
        // Both observers use viewLifecycleOwner, so they are dropped with the view and registered
        // again if the view is recreated.
        observeRegistrationPresentationModel()
        observeCurrentBetLimit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment itself as owner, so these
        // observers survive view recreation and receive values only while the fragment is at least
        // started, which is after onViewCreated has filled layoutFields and binding.
        observe(this)
    }

    override fun onResume() {
        super.onResume()
        // Resumes any pending Smart-ID work and reloads the registration configuration on every
        // resume, including a return from the detail screens or the eParaksts web view.
        smartIdViewModel.continueSmartIdJob()
        model.loadRegistrationConfiguration(fromGooglePlay)
        // Registering again for the same key replaces the earlier listener. A missing code or
        // state becomes an empty string via orEmpty rather than null.
        setFragmentResultListener("eparakstsCallback") { _, args ->
            model.register(
                requestEParakstsRegister = EparakstsAuthRequest(
                    code = args.getString(AuthEparakstsRequest.ARG_CODE.value).orEmpty(),
                    state = args.getString(AuthEparakstsRequest.ARG_STATE.value).orEmpty()
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        initFitSystemWindowOnStop()
        // LiveData redelivers its last value to an observer that becomes active again. Clearing it
        // stops a stale eParaksts Success from reopening the web view, and a stale registration
        // Success from navigating to PIN again, after a restart. Both observers ignore null.
        model.eparakstsIdentityLiveData.value = null
        model.registrationLiveData.value = null
        // Dismisses and forgets any open gender or date dialog so none stays attached across the
        // stop.
        clearDialog()
    }


    private fun clearDialog() {
        genderDialog?.dismiss()
        genderDialog = null
        dataPickerDialog?.dismiss()
        dataPickerDialog = null
    }

    /**
     * Wires the two links in the registration info block to in-app web views, titled with the
     * localized policy and terms strings.
     */
    private fun setUpInfoButtons(privatePolicy: String, termsCondition: String) {
        with(binding.registrationInfo) {
            buttonPrivatePolicy.setOnClickListener { navigationUtil.openWebView(privatePolicy, getString(R.string.policyAbout)) }
            buttonTermsCondition.setOnClickListener { navigationUtil.openWebView(termsCondition, getString(R.string.terms)) }
        }
    }

    /**
     * The registration type id comes from the view model, not from the token's source, so
     * Smart-ID, eParaksts and form registration all take the same path.
     */
    private fun completeRegistration(token: String) {
        navigationUtil.navigateToPin(registrationType = model.authRegistrationTypeId, token = token)
    }

    private fun observeCurrentBetLimit() {
        model.currentBetLimitLiveData.observe(viewLifecycleOwner) { betLimitModel ->
            if (betLimitModel == null) return@observe
            // Falls back to 0 when the presentation model or its allowed limits are null, so the
            // type selector is then disabled and has no click handler. For example, 3 allowed
            // limits gives an enabled selector that opens the dialog, while 1 limit disables it.
            val betLimitsCount = model.registrationPresentationModel?.allAllowedBetLimits?.size ?: 0
            binding.limitsSection.setData(
                currentBetLimit = betLimitModel,
                doAfterTextChanged = { position ->
                    model.registrationPresentationModel?.let { presentationModel ->
                        model.save("betLimits", position, presentationModel)
                    }
                },
                // A single allowed limit leaves nothing to choose, so no dialog is offered
                onClickToTypeView = if (betLimitsCount < 2) null else {
                    { navigationUtil.openAllowedBedLimitDialog() }
                },
                needToDisableTypeSection = betLimitsCount < 2
            )
        }
    }

    private fun observeRegistrationPresentationModel() {
        // Only Success and Loading are handled; other states leave the screen as it is.
        model.registrationStateLiveData.observe(viewLifecycleOwner) { status ->
            if (status is OperationStatus.Success) {
                // The button validates the model exactly as delivered in this Success state. Focus
                // moves to the holder first so that a focused input loses focus before validation
                // reads the values.
                binding.registrationButton.setClickListener {
                    binding.registrationButton.startAnimation()
                    hideKeyboard()
                    binding.holder.requestFocus()
                    validate(status.data)
                }
                // Order matters: building the UI runs initializeFields, which sets a provisional
                // visibility, and initSteps then overrides it by the current screen step.
                initLiveDataAfterSuccessfulLoad(status.data)
                initSteps(status.data)
                fadeOutAnimation(binding.loader)
            } else if (status is OperationStatus.Loading) {
                binding.loader.visibility = View.VISIBLE
                // The load itself is started from the Loading state, so the view model must
                // publish Loading before any data can arrive.
                model.loadData()
            }
        }
    }

    /**
     * Mutates the caller's map: keys with a dedicated section are removed once shown, and the
     * remainder decides the snack. Example: {name: "A", email: "B"} puts A on the name field and B
     * on the email field, removes email and shows A, because layoutFields entries are never
     * removed. If only dedicated keys such as email or smsCode were present, the map ends empty
     * and the generic wrongData1 message is shown.
     */
    private fun errorsForFields(errors: HashMap<String, String>) {
        binding.registrationButton.endAnimation()
        binding.loader.isVisible = false
        binding.smartIdLoader.isVisible = false

        // Each matching field shows its error and starts its own scroll animation, so with several
        // errors the last one processed decides where the view ends up.
        errors.forEach {
            val view = layoutFields[it.key] ?: return@forEach
            view.setError(it.value)
            scrollTo(view.bottom)
        }

        // The password section takes no message, only an error state. The key is removed so its
        // text never reaches the snack.
        if (errors.containsKey("password")) {
            binding.passwordFields.setError()
            errors.remove("password")
        }

        errors["email"]?.let {
            binding.emailField.setEmailError(it)
            errors.remove("email")
        }

        val phoneError = errors["phone"]
        // An empty phone message is neither applied nor removed, so it stays in the map and counts
        // toward the non-empty branch below.
        if (!phoneError.isNullOrEmpty()) {
            binding.phoneSection.setPhoneError(phoneError)
            showErrorBalloonSnack(phoneError)
            errors.remove("phone")
        }

        errors["smsCode"]?.let {
            binding.phoneSection.setSmsError(it)
            errors.remove("smsCode")
        }

        errors["emailCode"]?.let {
            binding.emailField.setEmailCodeError(it)
            errors.remove("emailCode")
        }

        errors["estonianPersonalCode"]?.let {
            binding.nationalitySwitch.setError(it)
            errors.remove("estonianPersonalCode")
        }

        // personalCode was already set on the general id field by the loop above. It also goes to
        // the Latvian personal ID view only when that view exists and reports enabled; otherwise
        // the key stays and may surface in the snack.
        val ipnView = layoutFields["latvianPersonalID"]
        errors["personalCode"]?.let {
            if (ipnView != null && ipnView.isEnabled) {
                ipnView.setError(it)
                errors.remove("personalCode")
            }
        }

        errors["betLimits"]?.let {
            binding.limitsSection.setError(it)
            errors.remove("betLimits")
        }

        if (errors.isNotEmpty()) {
            // Hash map order is not defined, so with several leftover errors the snack shows
            // whichever value iterates first, while the whole map is logged.
            showErrorBalloonSnack(errors.values.first())
            amplitudeUtils.regFail(errors.toString())
        } else {
            showErrorBalloonSnack(R.string.wrongData1)
            amplitudeUtils.regFail(getString(R.string.wrongData1))
        }
    }

    private fun observe(owner: LifecycleOwner) {
        observeEparaksts(owner)
        model.smartIdTriggerLiveData.observe(owner) {
            // Passes the Latvian personal ID input as the session identifier; it is null when that
            // view is absent from layoutFields.
            smartIdViewModel.startSmartIdSession(layoutFields["latvianPersonalID"]?.input, false)
        }
        smartIdViewModel.sessionCode.observe(owner) { code ->
            binding.smartIdLoader.isVisible = true
            // Shows the session code in the Smart-ID loader, then submits registration with the
            // request body held by the Smart-ID view model.
            binding.smartIdLoader.showCode(code!!)
            model.register(smartIdRegisterRequest = smartIdViewModel.requestBody)
        }
        smartIdViewModel.errorMessageFlow
            .onEach { errorMessage ->
                binding.registrationButton.endAnimation()
                binding.smartIdLoader.isVisible = false
                showErrorBalloonSnack(errorMessage.getText())
            }
            .repeatOnLifecycle(owner)
        // The null set in onStop matches none of the branches and is ignored.
        model.registrationLiveData.observe(owner) {
            if (it is RegistrationState.Success) {
                amplitudeUtils.regSuccess()
                completeRegistration(it.data.token)
            } else if (it is RegistrationState.BaseError) {
                binding.registrationButton.endAnimation()
                binding.smartIdLoader.isVisible = false
                showErrorBalloonSnack(it.error)
            } else if (it is RegistrationState.FieldsError) {
                errorsForFields(it.errorData)
            }
        }
        model.errorMessageFlow
            .onEach { errorMessage ->
                binding.registrationButton.endAnimation()
                binding.smartIdLoader.isVisible = false
                // Errors are matched on their exact text. The blocked-country text sets a flag on
                // the view model and leaves the screen. serverError is replaced by the generic
                // wrongData1 message, and any other text is shown and logged unchanged.
                when(errorMessage.getText()) {
                    "default_._platform_._your country is blocked" -> {
                        model.countryBlocked = true
                        amplitudeUtils.regFail(getString(R.string.yourCountryIsBlocked))
                        navigationUtil.navigateToCountryBlocked()
                    }
                    "serverError" -> {
                        showErrorBalloonSnack(R.string.wrongData1)
                        amplitudeUtils.regFail(getString(R.string.wrongData1))
                    }
                    else -> {
                        showErrorBalloonSnack(errorMessage.getText())
                        amplitudeUtils.regFail(errorMessage.getText())
                    }
                }
            }
            .repeatOnLifecycle(owner)
    }

    private fun initializeUI(mainData: RegistrationPresentationModel) {

        // Tapping the step view saves screenSteps as 1, returning the flow to the first step.
        binding.stepView.initialize {
            model.save("screenSteps", 1, mainData)
        }

        initializeBonuses(mainData)
        initializeFields(mainData)
        initializeNationalitySwitch(mainData)

        binding.passwordFields.setData(mainData.passwordData)

        binding.continueButton.setText(R.string.continueR)
        binding.continueButton.setAllCapsToFalse()
        // Validates the copy that carries the wired callbacks, unlike the registration button,
        // which validates the model as delivered in the Success state.
        binding.continueButton.setClickListener {
            validate(mainData)
        }

        binding.emailField.setData(mainData.emailData)

        // The phone data was given its callbacks before this copy was made, so the section
        // receives an object already wired to model.save.
        binding.phoneSection.data = mainData.phoneData

        initializePromotionSwitch(mainData)
        setUpInfoButtons(mainData.privatePolicyLinkText, mainData.termsConditionLinkText)

        binding.registrationButton.setText(R.string.registration)
        binding.registrationButton.setAllCapsToFalse()
    }

    /**
     * Loading and null are ignored, so a stale or in-progress state neither shows nor hides
     * anything.
     */
    private fun observeEparaksts(owner: LifecycleOwner) {
        model.eparakstsIdentityLiveData.observe(owner) {
            when (it) {
                is OperationStatus.Error -> {
                    binding.registrationButton.endAnimation()
                    fadeOutAnimation(binding.loader)
                    val errorMessage = it.errorMessage
                    showErrorBalloonSnack(errorMessage)
                }

                is OperationStatus.Loading, null -> { }

                is OperationStatus.Success -> {
                    // Opens the returned redirect URI in an in-app web view marked as eParaksts
                    // content.
                    navigationUtil.openWebView(
                        url = it.data.redirectUri,
                        title = getString(R.string.eParakst),
                        webContentType = WebContentType.EPARAKSTS
                    )
                }
            }
        }
    }

    private fun initializeBonuses(mainData: RegistrationPresentationModel) {
        // The adapter starts with the stored selection; a bonus click reaches the view model
        // through onBonusClick, set in setListenersToBonuses.
        val adapter = RegistrationBonusAdapter(mainData.bonuses)
        adapter.selectedBonus = mainData.selectedBonus
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.bonusesView.layoutManager = layoutManager
        binding.bonusesView.adapter = adapter
    }

    private fun initializeFields(mainData: RegistrationPresentationModel) {
        layoutFields.forEach {
            val field = mainData.fields[it.key]
            // A field that the configuration leaves out, or that it marks disabled, is hidden and
            // gets no data.
            if (field == null || field.enabled.not()) {
                it.value.visibility = View.GONE
                return@forEach
            }

            if (field.id == "gender") {
                // The gender field holds only an id, so its display text is looked up from the
                // view model before the view is filled.
                field.text = model.getGenderText(field.genderId)
            }
            it.value.updateData(field)

            // Provisional: fields on steps 0 and 1 are shown and the rest hidden until initSteps
            // applies the actual current step.
            when (field.step) {
                0 -> it.value.visibility = View.VISIBLE
                1 -> it.value.visibility = View.VISIBLE
                else -> it.value.visibility = View.GONE
            }
        }
    }

    private fun initializeNationalitySwitch(mainData: RegistrationPresentationModel) {
        val idField = mainData.fields["estonianPersonalCode"]
        // The switch needs both the estonianPersonalCode field in the configuration and the
        // nationality flag; either one missing hides it.
        if (idField == null || !mainData.nationalitySwitchEnabled) {
            binding.nationalitySwitch.visibility = View.GONE
        } else {
            binding.nationalitySwitch.visibility = View.VISIBLE

            binding.nationalitySwitch.setData(idField)
            binding.nationalitySwitch.setAction(mainData.onNationalityClick)
            binding.nationalitySwitch.setChecked(mainData.nationalitySwitchSelected)
        }
    }

    private fun initializePromotionSwitch(mainData: RegistrationPresentationModel) {
        // When shown, toggling the switch saves the promotion value straight to the view model.
        if (mainData.promotionsEnabled) {
            binding.promotionSwitch.visibility = View.VISIBLE
            binding.promotionSwitch.initialize(mainData.promotionSwitchSelected) {
                model.save("promotion", it, mainData)
            }
        } else {
            binding.promotionSwitch.visibility = View.GONE
        }
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = resources.getText(R.string.registration).toString(),
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight()
        )
    }

    private fun initFitSystemWindowOnStop() {
        // Restores decor fitting on API 30 and above when leaving. The older flags were set on the
        // holder view only, so they need no reset.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    /**
     * API 30 and above lets content draw behind the system bars while keeping both bars shown;
     * older versions use layout flags on the holder to the same end.
     */
    private fun initFitSystemWindow() {
        if (SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(false)
            val controller = requireActivity().window.insetsController
            controller?.show(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
        } else {
            binding.holder.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    private fun initLiveDataAfterSuccessfulLoad(registrationPresentationModel: RegistrationPresentationModel) {
        // The setListeners helpers change the original model's objects in place and return the
        // same references, so the copy shares them. Every callback captures the original model,
        // and saves are made against it.
        initializeUI(
            registrationPresentationModel.copy(
                fields = setListenersToFields(registrationPresentationModel),
                bonuses = setListenersToBonuses(registrationPresentationModel),
                phoneData = setListenersToPhoneSection(registrationPresentationModel),
                emailData = setListenerToEmailSection(registrationPresentationModel),
                onNationalityClick = { model.save("nationalitySwitch", it, registrationPresentationModel) },
                passwordData = PasswordData(
                    passwordEnabled = registrationPresentationModel.passwordData.passwordEnabled,
                    onPasswordChange = { password, repeatPassword ->
                        registrationPresentationModel.passwordData.passwordChanged(password, repeatPassword)
                    }
                )
            )
        )
    }

    /**
     * The inputs must be pushed first, because only these text fields are not saved through
     * callbacks as the user types; validation would otherwise see stale values.
     */
    internal fun validate(registrationPresentationModel: RegistrationPresentationModel) {
        updateLiveData(registrationPresentationModel)
        model.validate(registrationPresentationModel, fromGooglePlay, ::errorsForFields)
    }

    private fun updateLiveData(registrationPresentationModel: RegistrationPresentationModel) {
        // Only the plain text inputs are collected here; pickers, switches, phone, email and
        // password save their values through callbacks.
        val map = hashMapOf(
            "city" to binding.cityField.input,
            "street" to binding.streetField.input,
            "postcode" to binding.postcodeField.input,
            "name" to binding.nameField.input,
            "surname" to binding.surnameField.input,
            "personalCode" to binding.idNumberField.input,
            "promoCode" to binding.promoCodeField.input
        )
        model.updateLiveData(map, registrationPresentationModel)
    }

    /**
     * Changes the model's phone data in place and returns that same object for the copy.
     */
    private fun setListenersToPhoneSection(registrationPresentationModel: RegistrationPresentationModel): PhoneData {
        // The phone detail type opens the phone prefix list. The country, currency and province
        // types below open those lists.
        registrationPresentationModel.phoneData.onPrefixClick = { openDetailsWithType(REG_DETAIL_TYPE_PHONE) }
        registrationPresentationModel.phoneData.onPhoneChanged = { model.save("phone", it, registrationPresentationModel) }
        registrationPresentationModel.phoneData.onSmsCodeChanged = { model.save("smsCode", it, registrationPresentationModel) }
        // Asks the view model to send a confirmation code by phone; the email section below uses
        // the email login type in the same way.
        registrationPresentationModel.phoneData.onSendButtonClick = {
            model.sendConfirmationCode(
                requestType = LoginType.TYPE_PHONE.loginTypeId,
                registrationPresentationModel = registrationPresentationModel,
                fromGooglePlay = fromGooglePlay
            )
        }
        return registrationPresentationModel.phoneData
    }

    private fun setListenerToEmailSection(registrationPresentationModel: RegistrationPresentationModel): EmailData {
        registrationPresentationModel.emailData.onEmailChanged = { model.save("email", it, registrationPresentationModel) }
        registrationPresentationModel.emailData.emailCodeChanged = { model.save("emailCode", it, registrationPresentationModel) }
        registrationPresentationModel.emailData.onSendButtonClick = {
            model.sendConfirmationCode(
                requestType = LoginType.TYPE_EMAIL.loginTypeId,
                registrationPresentationModel = registrationPresentationModel,
                fromGooglePlay = fromGooglePlay
            )
        }
        return registrationPresentationModel.emailData
    }

    private fun setListenersToBonuses(registrationPresentationModel: RegistrationPresentationModel): List<RegistrationBonus> {
        // Each bonus gets its own click callback that saves its id under bonusType.
        registrationPresentationModel.bonuses.forEach {
            it.onBonusClick = {
                model.save("bonusType", it.id, registrationPresentationModel)
            }
        }
        return registrationPresentationModel.bonuses
    }

    /**
     * Runs after initializeFields, so the date of birth view is refilled with a field that now
     * carries this click handler. A disabled field gets none.
     */
    private fun onRequiredAgeChange(model: RegistrationPresentationModel) {
        model.fields["dob"]?.let { dobField ->
            if (dobField.enabled) {
                dobField.onClick = {
                    hideKeyboard()
                    openDateDialog(model.requiredAge, model)
                }
                this.layoutFields["dob"]?.updateData(dobField)
            }
        }
    }

    private fun setListenersToFields(registrationPresentationModel: RegistrationPresentationModel): HashMap<String, RegistrationFieldModel> {
        // Picker fields open the matching details list instead of taking typed input.
        registrationPresentationModel.fields["country"]?.onClick = {
            openDetailsWithType(REG_DETAIL_TYPE_COUNTRY)
        }

        registrationPresentationModel.fields["currency"]?.onClick = {
            openDetailsWithType(REG_DETAIL_TYPE_CURRENCY)
        }

        registrationPresentationModel.fields["provinceId"]?.onClick = {
            openDetailsWithType(REG_DETAIL_TYPE_PROVINCE)
        }

        registrationPresentationModel.fields["gender"]?.onClick = {
            openGenderDialog(registrationPresentationModel)
        }

        // Every configured field, pickers included, forwards its own key and value to model.save
        // through onSave.
        registrationPresentationModel.fields.forEach { map ->
            map.value.onSave = { key, value ->
                model.save(key, value, registrationPresentationModel)
            }
        }
        return registrationPresentationModel.fields
    }

    private fun openGenderDialog(registrationPresentationModel: RegistrationPresentationModel) {
        // A new dialog is created on each open and kept so clearDialog can dismiss it.
        genderDialog = GenderDialog()
        genderDialog?.listener = (object : GenderDialog.OnGenderDoneListener {
            override fun onDone(gender: Int) {
                binding.genderField.onNoError()
                // Clears the field's error before saving, so a stale validation message does not
                // remain after a choice.
                model.save("gender", gender, registrationPresentationModel)
            }
        })
        genderDialog?.show(requireActivity().supportFragmentManager, ::GenderDialog.javaClass.simpleName)
    }

    /**
     * The parameter named model is the presentation model; this.model is the view model, which
     * does the saving and date formatting.
     */
    private fun openDateDialog(requiredAge: Int, model: RegistrationPresentationModel) {
        val data = model.fields["dob"]?.dateData
        // With no saved date, the picker opens on today's date moved back by requiredAge years;
        // for example, with requiredAge 18 it starts exactly 18 years before today.
        val currentDate: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -(requiredAge)) }
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentMonth = currentDate.get(Calendar.MONTH)
        val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)
        dataPickerDialog =
            DatePickerDialog(
                requireContext(),
                R.style.DataPickerDialog,
                { _, year, month, dayOfMonth ->
                    binding.birthField.onNoError()
                    // The picker's month is zero-based and is stored as given, alongside the
                    // string that the view model formats from the same three values.
                    this.model.save(
                        "dob",
                        DateData(
                            day = dayOfMonth,
                            month = month,
                            year = year,
                            stringDate = this.model.getStringDateFromDataPicker(year, month, dayOfMonth)
                        ),
                        model
                    )
                },
                data?.year ?: currentYear,
                data?.month ?: currentMonth,
                data?.day ?: currentDay
            )
        // The upper bound comes from the view model, computed from the presentation model.
        dataPickerDialog?.datePicker?.maxDate = this.model.getMaxDate(model)
        dataPickerDialog?.show()
    }

    /**
     * Hides the keyboard before leaving for the details list so it does not stay open over that
     * screen.
     */
    private fun openDetailsWithType(type: Int) {
        hideKeyboard()
        navigationUtil.navigateToRegistrationDetails(type)
    }

    private fun scrollTo(value: Int) {
        // Gated by isClickAllowed, so some error passes show their field error without moving the
        // scroll position. The target sits a fixed 70 pixels above the given offset.
        if (isClickAllowed()) {
            ObjectAnimator
                .ofInt(binding.scrollView, "scrollY", value - 70)
                .setDuration(1000)
                .start()
        }
    }

    private fun initSteps(model: RegistrationPresentationModel) {
        hideKeyboard()
        // Any registration type other than 2 gets the single-page layout; type 2 uses the step
        // view and the saved step.
        if (model.registrationConfiguration.registrationType != 2) {
            defaultRegistrationState(model)
        } else {
            binding.stepView.isVisible = true
            // Only steps 1 and 2 change the section layout; any other value leaves the sections as
            // they were.
            when (model.screenSteps) {
                1 -> firstStepRegistrationState(model)

                2 -> secondStepRegistrationState(model)
            }
        }
        onRequiredAgeChange(model)
        // The loop runs for both layouts. Missing or disabled fields are skipped because
        // initializeFields has already hidden them.
        model.fields.let { fields ->
            layoutFields.forEach {
                val field = fields[it.key] ?: return@forEach
                if (field.enabled.not()) return@forEach
                // Example: with screenSteps 2, fields on step 0 and step 2 are shown and fields on
                // step 1 are hidden. In the single-page layout, a field with a nonzero step shows
                // only when it matches screenSteps.
                when (field.step) {
                    0 -> {
                        it.value.visibility = View.VISIBLE
                    }

                    model.screenSteps -> {
                        it.value.visibility = View.VISIBLE
                    }

                    else -> {
                        it.value.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The first step shows only the step fields, the recommendation text, the continue button and
     * optional bonuses; every account, contact and consent section is hidden.
     */
    private fun firstStepRegistrationState(model: RegistrationPresentationModel) {
        binding.stepView.selectFirstStep()
        binding.recommendText.isVisible = true
        binding.continueButton.isVisible = true
        binding.registrationButton.isVisible = false
        binding.registrationInfo.isVisible = false
        binding.passwordFields.isVisible = false
        binding.bonusesView.isVisible = model.bonusesEnabled
        binding.phoneSection.isVisible = false
        binding.promotionSwitch.isVisible = false
        binding.nationalitySwitch.isVisible = false
        binding.limitsSection.isVisible = false
        binding.emailField.isVisible = false
    }

    /**
     * The second step swaps the continue button for the registration button and shows each account
     * section only when its own flag enables it.
     */
    private fun secondStepRegistrationState(model: RegistrationPresentationModel) {
        binding.stepView.selectSecondStep()
        binding.emailField.isVisible = model.emailData.isEmailEnabled
        binding.continueButton.isVisible = false
        binding.recommendText.isVisible = false
        binding.registrationButton.isVisible = true
        binding.registrationInfo.isVisible = true
        binding.passwordFields.isVisible = model.passwordData.passwordEnabled
        binding.bonusesView.isVisible = false
        binding.phoneSection.isVisible = model.phoneData.phoneFieldEnabled
        binding.promotionSwitch.isVisible = model.promotionsEnabled
        binding.nationalitySwitch.isVisible = model.nationalitySwitchEnabled
        // Needs both a default bet limit and an allowed list; either null hides the section.
        binding.limitsSection.isVisible =
            model.defaultBetLimit != null &&
                model.allAllowedBetLimits != null
    }

    /**
     * The single-page layout shows every enabled section at once, with no step view and no
     * continue button.
     */
    private fun defaultRegistrationState(model: RegistrationPresentationModel) {
        binding.recommendText.isVisible = true
        binding.stepView.isVisible = false
        binding.continueButton.isVisible = false
        binding.bonusesView.isVisible = model.bonusesEnabled
        binding.emailField.isVisible = model.emailData.isEmailEnabled
        binding.passwordFields.isVisible = model.passwordData.passwordEnabled
        binding.phoneSection.isVisible = model.phoneData.phoneFieldEnabled
        binding.promotionSwitch.isVisible = model.promotionsEnabled
        binding.nationalitySwitch.isVisible = model.nationalitySwitchEnabled
        binding.stepView.isVisible = false
        binding.continueButton.isVisible = false
        binding.registrationButton.isVisible = true
        // Same rule as in the second step: both bet limit values must be present for the section
        // to appear.
        binding.limitsSection.isVisible =
            model.defaultBetLimit != null &&
                    model.allAllowedBetLimits != null
        binding.registrationInfo.isVisible = true
    }

}
