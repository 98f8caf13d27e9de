/*
 * Runs a registration form. loadData fetches currencies, IP data, bet-limit periods, locale and
 * provinces in parallel, stops if the country is blocked, and otherwise turns each registration
 * configuration from the cache into a form model posted through registrationStateLiveData. The
 * screen writes input back with save and updateLiveData, which change that same model and persist
 * values through registrationPreferences. The validation helpers write errors into a shared map
 * keyed by field id. preRegistration picks a path by the stored auth type, and register reads the
 * current model and bet limit, then stores credentials, token and currency on success before
 * posting the result.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitPeriodsUseCase
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCase
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.Credentials
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCase
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationConfigurationCache
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitRegistrationModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.ErrorData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCaseImpl
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.RegistrationPreferences
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationState
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.orEuro
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.request.registration.RegistrationRequestBody
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.response.bet_limits.BetLimitItem
import com.fenlabex.network.model.response.common.Currency
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse
import com.fenlabex.network.model.response.registration.Province
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.DateData
import com.fenlabex.preferences.data.LoginType
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Several collaborators are internal rather than private, so code in the same module outside this
 * class can reach them.
 */
class RegistrationViewModel(

    internal val registrationUseCase: RegistrationUseCase,
    private val registrationPreferences: RegistrationPreferences,
    private val settingsUseCase: SettingsUseCase,
    private val resourceProvider: ResourceProvider,
    internal val validationsProvider: ValidationsProvider,
    internal val registrationIpDataManager: RegistrationIpDataManager,
    internal val loadCurrenciesUseCase: LoadCurrenciesUseCase,
    internal val loadBetLimitPeriodsUseCase: LoadBetLimitPeriodsUseCase,
    private val eparakstsIdentityUseCase: LoadEparakstsIdentityUseCase,
    internal val getRegistrationConfigurationUseCase: GetRegistrationConfigurationUseCase,
    private val appPrefs: AppPrefs,
    private val registrationConfigurationCache: RegistrationConfigurationCache,

    private val updateRegistrationFieldsUseCase: UpdateRegistrationFieldsUseCase,
    private val userTokenManager: UserTokenManager,
    internal val appTranslationsManager: AppTranslationsManager,
    internal val appLanguageManager: AppLanguageManager,
    private val dispatcher: AppDispatchers,
    private val userCurrencyCodeManager: UserCurrencyCodeManager

) : BaseArcViewModel() {

    /**
     * Starts as Loading, so registrationPresentationModel stays null, and register does nothing,
     * until loadData posts a Success.
     */
    val registrationStateLiveData: MutableLiveData<OperationStatus<RegistrationPresentationModel>> by lazy { MutableLiveData<OperationStatus<RegistrationPresentationModel>>(OperationStatus.Loading) }
    /**
     * Only ever posted true, and only by preRegistration for the Smart-ID login type.
     */
    val smartIdTriggerLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives every result of register, success or failure; on success the credentials, token and
     * currency are already stored by the time it is posted.
     */
    val registrationLiveData: MutableLiveData<RegistrationState> by lazy { MutableLiveData() }
    /**
     * Posted with whatever status the eParaksts identity load returns, including failures.
     */
    val eparakstsIdentityLiveData: MutableLiveData<OperationStatus<EparakstsIdentityResponse>> by lazy { MutableLiveData() }
    /**
     * Reset to the model's defaultBetLimit each time loadData builds a form; register reads its
     * current value, which is null if nothing has been posted yet.
     */
    val currentBetLimitLiveData: MutableLiveData<BetLimitRegistrationModel> by lazy { MutableLiveData() }

    /**
     * Empty until the currencies job in loadData finishes; the loaded list is then passed to
     * getModelWithLoadedData.
     */
    var currencies: List<Currency> = emptyList()
    /**
     * Filtered by getProvincesForCurrentCountry, which returns an empty list while this is still
     * empty.
     */
    var allProvinces: List<Province> = emptyList()

    var countryBlocked = false

    /**
     * Read from appPrefs and converted with toInt on every access, so a change to the stored auth
     * type affects the next call to preRegistration, register or loadRegistrationConfiguration.
     */
    val authRegistrationTypeId: Int
        get() = appPrefs.authType.get().toInt()

    /**
     * Delegates to the use case and returns its field map keyed by field id; the model passed in
     * is not posted anywhere here.
     */
    fun updateFieldsForCountry(
        countryCode: String?,
        registrationPresentationModel: RegistrationPresentationModel
    ): HashMap<String, RegistrationFieldModel> {
        return updateRegistrationFieldsUseCase.updateRegistrationFields(
            countryCode = countryCode,
            registrationPresentationModel = registrationPresentationModel
        )
    }

    /**
     * The launched coroutine keeps running after its first form: it collects configuration updates
     * until the view model scope is cancelled.
     */
    fun loadData() {
        coroutineScope.launch {
            var registrationIpData: RegistrationIpData? = null
            var locale: String? = null
            var betLimitPeriods: HashMap<String, List<BetLimitItem>>? = null

            // Each job writes its result into a field or a local variable instead of returning it,
            // so those values may only be read after awaitAll below.
            val currenciesJob = async { currencies = loadCurrenciesUseCase.execute(Unit) }
            val ipDataJob = async { registrationIpData = registrationIpDataManager.getRegistrationIpData() }
            val betLimitsJob = async { betLimitPeriods = loadBetLimitPeriodsUseCase.execute(Unit) }
            val localeJob = async { locale = appLanguageManager.getAppLocale() }

            // awaitAll waits for all five loads; if any one throws, the launch fails and no form
            // is posted.
            listOf(
                currenciesJob,
                ipDataJob,
                betLimitsJob,
                localeJob,
                async { loadProvinces() }
            ).awaitAll()

            // Null IP data counts as not blocked. When blocked, the error is emitted and the form
            // is never built, so registrationStateLiveData stays Loading.
            if (registrationIpData?.countryOrProvinceBlocked == true) {
                errorMessageFlow.emit(ErrorMessageResourceType.Message("default_._platform_._your country is blocked"))
                return@launch
            }

            // stateIn(this) waits for the first value and keeps the flow alive in this launch's
            // scope; null configurations are skipped by return@collect.
            val registrationConfigurationFlow = registrationConfigurationCache.getCurrentRegistrationConfigFlow().stateIn(this)
            registrationConfigurationFlow.collect {
                val registrationConfiguration = it ?: return@collect

                // For every login type except email, saved registration preferences are cleared
                // each time a configuration arrives, while email keeps what the user entered
                // before.
                if (authRegistrationTypeId != LoginType.TYPE_EMAIL.loginTypeId) registrationPreferences.clearCache()

                // The model is built from the values gathered above; registrationIpData and
                // betLimitPeriods may still be null here if their loaders returned null.
                val model = registrationUseCase.getModelWithLoadedData(currencies, registrationConfiguration, registrationIpData, betLimitPeriods)

                // A new form model replaces the old one, so values typed into the previous fields
                // are not carried over. The form goes first: the bet-limit observer reads its
                // allowed limits from registrationPresentationModel.
                registrationStateLiveData.postValue(OperationStatus.Success(model))
                currentBetLimitLiveData.postValue(model.defaultBetLimit)
            }
        }
    }

    /**
     * Runs through io and returns its Job. Any exception from the use case is logged and
     * swallowed, so the Job completes normally even when loading fails.
     */
    fun loadRegistrationConfiguration(
        fromGooglePlay: Boolean
    ): Job = io {
        kotlin.runCatching {
            getRegistrationConfigurationUseCase.execute(
                input = GetRegistrationConfigurationUseCaseImpl.RegConfigParams(
                    type = authRegistrationTypeId,
                    fromGooglePlay = fromGooglePlay
                )
            )
        }.onFailure { Timber.e(it) }
    }

    /**
     * Email and phone register at once. Smart-ID and eParaksts only start their identity step
     * here, and any other type id does nothing.
     */
    internal fun preRegistration() {
        when (authRegistrationTypeId) {
            LoginType.TYPE_EMAIL.loginTypeId -> register()
            LoginType.TYPE_PHONE.loginTypeId -> register()
            LoginType.TYPE_SMART_ID.loginTypeId -> smartIdTriggerLiveData.postValue(true)
            LoginType.TYPE_EPARAKST.loginTypeId -> {
                coroutineScope.launch {
                    eparakstsIdentityLiveData.postValue(eparakstsIdentityUseCase.execute(Unit))
                }
            }
        }
    }

    /**
     * Reads the LiveData's current value, so a Success posted with postValue that has not been
     * dispatched yet is not visible here.
     */
    val registrationPresentationModel: RegistrationPresentationModel?
        get() = (registrationStateLiveData.value as? OperationStatus.Success<RegistrationPresentationModel>)?.data

    /**
     * The request body is built synchronously before launch, so it captures the model and bet
     * limit as they are at call time; only the network call and the storing steps run in the
     * coroutine.
     */
    fun register(smartIdRegisterRequest: GetSmartIdDataRequestBody? = null, requestEParakstsRegister: EparakstsAuthRequest? = null) {
        val params = registrationPresentationModel ?: return
        val currentBetLimits = currentBetLimitLiveData.value

        val registrationRequestBody = registrationUseCase.generateRequestBody(
            params,
            requestEParakstsRegister,
            smartIdRegisterRequest,
            authRegistrationTypeId,
            currentBetLimits
        )

        coroutineScope.launch {
            val result = registrationUseCase.registerAndReceiveToken(
                registrationRequestBody,
                params
            )

            // Only a Success result stores anything; other results are just posted.
            if (result is RegistrationState.Success) {
                // Credentials are taken from the request body that was sent, not from the model,
                // together with the current auth type id.
                val credentials = registrationRequestBody.run {
                    Credentials(
                        email,
                        password,
                        phone,
                        prefix,
                        this@RegistrationViewModel.authRegistrationTypeId
                    )
                }

                settingsUseCase.saveCredentials(credentials)
                registrationPreferences.clearCache()
                userTokenManager.saveToken(result.data.token)
                // The currency from the request is passed through orEuro before it is saved.
                userCurrencyCodeManager.save(registrationRequestBody.currency.orEuro())
            }

            registrationLiveData.postValue(result)
        }
    }

    /**
     * Launched on dispatcher.io and returns at once; the callbacks are handed on unchanged to
     * sendConfirmationCodeRequest.
     */
    fun sendConfirmationCode(
        requestType: Int,
        registrationPresentationModel: RegistrationPresentationModel,
        fromGooglePlay: Boolean,
        onSuccessEmailSend: ((Boolean) -> Unit)? = null,
        onSuccessPhoneSend: ((Boolean) -> Unit)? = null
    ) {
        coroutineScope.launch(dispatcher.io) {
            sendConfirmationCodeRequest(
                registrationPresentationModel,
                requestType,
                fromGooglePlay,
                onSuccessEmailSend,
                onSuccessPhoneSend
            )
        }
    }

    /**
     * Returns the PhoneData produced by the use case for the new prefix and configuration.
     */
    fun updatePhonePrefix(
        prefix: String,
        phoneData: PhoneData,
        registrationConfiguration: InternalRegistrationConfiguration
    ): PhoneData {
        return registrationUseCase.updatePhonePrefix(
            configuration = registrationConfiguration,
            prefix = prefix,
            phoneData = phoneData
        )
    }

    /**
     * Exact match on the model's countryCode: for countryCode "LV", only provinces whose
     * countryAlpha2Code equals "LV" are kept.
     */
    fun getProvincesForCurrentCountry(registrationPresentationModel: RegistrationPresentationModel): List<Province> {
        val countryCode = registrationPresentationModel.countryCode
        return allProvinces.filter { it.countryAlpha2Code == countryCode }
    }

    fun validate(
        registrationPresentationModel: RegistrationPresentationModel,
        fromGooglePlay: Boolean,
        onError: (HashMap<String, String>) -> Unit
    ) {
        // Validation starts on the main dispatcher; errors are reported through onError.
        coroutineScope.launch(dispatcher.main) {
            validateRegistration(registrationPresentationModel, fromGooglePlay, onError)
        }
    }

    /**
     * Both email checks run. If the address is empty and also fails the format check, the format
     * error is written last, so it replaces the empty-field error under the same "email" key.
     */
    internal fun emailValidation(
        errorList: HashMap<String, String>,
        registrationPresentationModel: RegistrationPresentationModel
    ) {
        val emailData = registrationPresentationModel.emailData

        if (emailData.isEmailEnabled) {
            val notEmptyResult = validationsProvider.notEmptyValid(emailData.email)
            val emailValidResult = validationsProvider.emailValid(emailData.email)

            when (notEmptyResult) {
                is ValidationResult.Error -> errorList["email"] = notEmptyResult.error
                else -> {}
            }
            when (emailValidResult) {
                is ValidationResult.Error -> errorList["email"] = emailValidResult.error
                else -> {}
            }
        }

        // The email code is checked on its own flag, whether or not the email field itself is
        // enabled.
        if (emailData.isEmailCodeEnabled) {
            val emailCodeValid = validationsProvider.notEmptyValid(emailData.emailCode)
            when (emailCodeValid) {
                is ValidationResult.Error -> errorList["emailCode"] = emailCodeValid.error
                else -> {}
            }
        }
    }

    internal fun phoneValidation(
        errorList: HashMap<String, String>,
        registrationPresentationModel: RegistrationPresentationModel
    ) {
        val phoneData = registrationPresentationModel.phoneData

        if (phoneData.phoneFieldEnabled) {
            val phoneEmptyValid = validationsProvider.notEmptyValid(phoneData.phone)
            when (phoneEmptyValid) {
                is ValidationResult.Error -> errorList["phone"] = phoneEmptyValid.error
                else -> {}
            }

            // The SMS code is checked only when the phone field is also enabled, so a form with
            // only smsFieldEnabled yields no smsCode error.
            if (phoneData.smsFieldEnabled) {
                val smsCodeValidationState = validationsProvider.notEmptyValid(phoneData.smsCode)
                when (smsCodeValidationState) {
                    is ValidationResult.Error -> errorList["smsCode"] = smsCodeValidationState.error
                    else -> {}
                }
            }
        }
    }

    internal fun passwordValidation(
        errorList: HashMap<String, String>,
        registrationPresentationModel: RegistrationPresentationModel,
    ) {
        val passwordData = registrationPresentationModel.passwordData

        if (passwordData.passwordEnabled) {
            // A null newPassword is passed as an empty string, while repeatPassword is passed as
            // it is; any mismatch or rule failure is reported under the single "password" key.
            val passwordValidationState = validationsProvider.validatePasswords(
                passwordData.newPassword ?: "",
                passwordData.repeatPassword
            )

            when (passwordValidationState) {
                is ValidationResult.Error -> errorList["password"] = passwordValidationState.error
                else -> {}
            }
        }
    }

    private fun checkValidationErrors(
        errorList: HashMap<String, String>,
        registrationPresentationModel: RegistrationPresentationModel,
        onError: (HashMap<String, String>) -> Unit
    ) {
        coroutineScope.launch(dispatcher.main) {
            passwordValidation(errorList, registrationPresentationModel)
            emailValidation(errorList, registrationPresentationModel)
            phoneValidation(errorList, registrationPresentationModel)


            if (errorList.isNotEmpty()) {
                onError(errorList)
            }
        }
    }

    /**
     * The limit comes from registrationPreferences using the form's requiredAge.
     */
    fun getMaxDate(registrationPresentationModel: RegistrationPresentationModel): Long {
        return registrationPreferences.getMaxDate(registrationPresentationModel.requiredAge)
    }

    /**
     * Despite its name, this posts nothing: it only sets text on fields that already exist for
     * each key, and unknown keys are ignored.
     */
    fun updateLiveData(
        values: HashMap<String, String>,
        registrationPresentationModel: RegistrationPresentationModel
    ) {
        values.forEach {  entry ->
            val key = entry.key
            val value = entry.value

            registrationPresentationModel.fields[key]?.text = value
        }
    }

    /**
     * Every value is persisted first and then copied into the model according to its runtime type.
     * Only the gender and dob branches post a new Success; the other branches change the model in
     * place without notifying observers, and types outside these four are only persisted.
     */
    fun save(
        id: String,
        data: Any,
        registrationPresentationModel: RegistrationPresentationModel
    ) {
        registrationPreferences.save(id, data)
        /** Für Handle von Switch-Elemente (nationality und promotion) */
        if (data is Boolean) {
            when (id) {
                "promotion" -> registrationPresentationModel.promotionSwitchSelected = data
                "nationalitySwitch" -> registrationPresentationModel.nationalitySwitchSelected = data
                else -> {}
            }
        }

        /** Für Gender und BonusType */
        else if (data is Int) {
            when (id) {
                "gender" -> {
                    val map = registrationPresentationModel.fields
                    // Choosing a gender clears any error shown on that field.
                    map["gender"]?.errorData = ErrorData()
                    map["gender"]?.genderId = data
                    map["gender"]?.text = getGenderText(data)
                    // copy receives the same fields map instance, so the posted model and the one
                    // passed in share their field objects; the new wrapper is what makes observers
                    // fire.
                    registrationStateLiveData.postValue(
                        OperationStatus.Success(
                            registrationPresentationModel.copy(fields = map)
                        )
                    )
                }

                "bonusType" -> {
                    // Stored as the raw Int id, with no check against the bonuses on offer.
                    registrationPresentationModel.selectedBonus = data
                }
            
                else -> {}
            }
        }

        /** Für Text-Elemente */
        else if (data is String) {
            when (id) {
                "email" -> registrationPresentationModel.emailData.email = data
                "emailCode" -> registrationPresentationModel.emailData.emailCode = data
                "phone" -> registrationPresentationModel.phoneData.phone = data
                "smsCode" -> registrationPresentationModel.phoneData.smsCode = data
                else -> {
                    // Any other text id updates the matching field and clears its error; an id
                    // with no field entry is persisted but changes nothing in the model.
                    val map = registrationPresentationModel.fields
                    map[id]?.errorData = ErrorData()
                    map[id]?.text = data
                }
            }
        }

        /** Für Date-Elemente */
        else if (data is DateData) {
            val map = registrationPresentationModel.fields
            val errorData = ErrorData()
            map["dob"]?.errorData = errorData
            // The display string is rebuilt from the picker's year, month and day, and the
            // incoming stringDate is replaced.
            val stringDate = getStringDateFromDataPicker(
                year = data.year,
                month = data.month,
                day = data.day
            )
            val dataValue = DateData(
                day = data.day,
                month = data.month,
                year = data.year,
                stringDate = stringDate
            )
            map["dob"]?.dateData = dataValue
            map["dob"]?.text = stringDate
            registrationStateLiveData.postValue(
                OperationStatus.Success(
                    registrationPresentationModel.copy(fields = map)
                )
            )
        }
    }

    /**
     * 1 maps to the male string and 2 to the female string; any other id, including null, gives an
     * empty string.
     */
    fun getGenderText(genderId: Int?) = when (genderId) {
        1 -> resourceProvider.getString(R.string.male)
        2 -> resourceProvider.getString(R.string.female)
        else -> ""
    }

    /**
     * Formatting is done by DateUtil, with applicationLanguageData passed along with the picker
     * values.
     */
    fun getStringDateFromDataPicker(year: Int, month: Int, day: Int) = DateUtil.getStringDateFromDataPicker(year, month, day, applicationLanguageData)
}
