/*
 * Feeds a user-info form screen by turning flows and manager data into LiveData that the view
 * observes. The init block subscribes to three use-case flows and starts the login-configuration
 * load. Field models come from the use case and are merged with stored preferences, country,
 * contact and currency data into one FieldsPresentationModel. Later edits change those field
 * objects in place. Saving builds a request body, sends it on the IO dispatcher, and passes parsed
 * errors back to the use case, whose saveUserInfoFlow then reaches saveUserInfoStateLiveData.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCase
import com.fenlabex.bet20.architecture.features.userInfo.data.model.SaveUserInfoError
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldModel
import com.fenlabex.bet20.architecture.features.userInfo.domain.SaveUserInfoState
import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase
import com.fenlabex.bet20.architecture.features.userInfo.domain.WithdrawalFieldsState
import com.fenlabex.bet20.architecture.features.userInfo.utils.UserInfoPreferences
import com.fenlabex.bet20.architecture.features.userInfo.utils.generateSaveUserInfoRequestBody
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.request.user.SaveRequestBody
import com.fenlabex.network.model.response.common.Currency
import com.fenlabex.preferences.data.DateData
import com.fenlabex.preferences.data.LoginType
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userCountryData.UserCountryDataManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class UserInfoViewModel (
    private val userInfoUseCase: UserInfoUseCase,
    private val loginConfigurationManager: LoginConfigurationManager,
    private val resourceProvider: ResourceProvider,
    private val userInfoPreferences: UserInfoPreferences,
    private val loadUserInfoUseCase: LoadUserInfoUseCase,
    private val userCountryDataManager: UserCountryDataManager,
    private val userContactDataManager: UserContactDataManager,
    private val userCurrencyCodeManager: UserCurrencyCodeManager,
    private val userIdManager: UserIdManager,
    private val loadCurrenciesUseCase: LoadCurrenciesUseCase,
) : BaseArcViewModel() {

    /**
     * Starts at Loading, so an observer sees that state before the use case emits anything.
     */
    val withdrawalFieldsLiveData by lazy { MutableLiveData<WithdrawalFieldsState>(WithdrawalFieldsState.Loading) }
    val birthdayLiveData by lazy { MutableLiveData<UserInfoFieldModel.UsualField>() }
    val currenciesLiveData by lazy { MutableLiveData<List<Currency>>() }
    val fieldsLiveData by lazy { MutableLiveData<FieldsPresentationModel?>() }
    val loginConfigurationLiveData by lazy { MutableLiveData<OperationStatus<LoginConfigurationModel>?>() }
    val saveUserInfoStateLiveData by lazy { MutableLiveData<SaveUserInfoState?>() }

    init {
        userInfoUseCase.withdrawalFieldsFlow.onEach {
            withdrawalFieldsLiveData.postValue(it)
        }.launchIn(coroutineScope)

        // The init block runs before the sendUserInfoExceptionHandler property below is
        // initialised, so nothing started here may call sendUserInfo.
        getOrLoadLoginConfig()

        userInfoUseCase.userInfoFields.onEach {
            // Null emissions are skipped, so the last posted fields stay in place; first()
            // suspends until the contact flow emits.
            if (it != null) {
                fieldsLiveData.postValue(mapToPresentation(it, resourceProvider, userInfoPreferences.restore(), userCountryDataManager.getUserCountryData(), userContactDataManager.userContactDataFlow.first(), userCurrencyCodeManager.getUserCurrencyCode()))
            }
        }.launchIn(coroutineScope)

        userInfoUseCase.saveUserInfoFlow.onEach {
            saveUserInfoStateLiveData.postValue(it)
        }.launchIn(coroutineScope)
    }

    private fun getOrLoadLoginConfig() {
        coroutineScope.launch {
            // stateIn makes a StateFlow in the launched coroutine, so equal consecutive statuses
            // are posted once, and the collection never completes while the scope is active.
            loginConfigurationManager.tryToLoadLoginConfiguration().stateIn(this).collect {
                loginConfigurationLiveData.postValue(it)
            }
        }
    }

    var wasSuccessfulSend = false

    /**
     * Waits for the load to finish, then maps whatever userInfoFields holds at that moment. Unlike
     * the init collector, it posts even when that value is null.
     */
    fun refreshUserFields() {
        coroutineScope.launch {
            loadUserInfoUseCase.execute(Unit)
            fieldsLiveData.postValue(
                mapToPresentation(
                    userInfoUseCase.userInfoFields.value,
                    resourceProvider,
                    userInfoPreferences.restore(),
                    userCountryDataManager.getUserCountryData(),
                    userContactDataManager.userContactDataFlow.first(),
                    userCurrencyCodeManager.getUserCurrencyCode()
                )
            )
        }
    }

    fun clearUserInfoFlow() {
        // The init collector sees the reset and posts null, so saveUserInfoStateLiveData stops
        // holding the old save result.
        userInfoUseCase.saveUserInfoFlow.value = null
    }

    /**
     * Mutates the field objects already held in fieldsLiveData and posts nothing, so observers are
     * not notified. For example, {"birthday": DateData, "k": "x"} sets the birthday dateData and
     * text, and sets k's text to "x". A DateData under any other key, non-String values and null
     * values are all skipped.
     */
    fun updateFieldsLiveData(data: Map<String, Any?>) {
        val map = fieldsLiveData.value?.fields ?: return
        for ((key, value) in map) {
            val dataValue = data[key] ?: continue
            if (dataValue is DateData) {
                if (key == "birthday") {
                    (value as? UserInfoFieldModel.UsualField)?.dateData = dataValue
                    (value as? UserInfoFieldModel.UsualField)?.text = dataValue.stringDate
                }
                continue
            }
            if (dataValue is String) {
                (value as? UserInfoFieldModel.UsualField)?.text = dataValue
            }
        }
    }

    /**
     * Read from preferences on every access; nothing is cached here.
     */
    val maxDate: Long get() = userInfoPreferences.maxDate

    fun disableAllFields() {

        // Sets isEnabled on the existing objects, then rebuilds the map from the same key and
        // model pairs.
        val fields = fieldsLiveData.value?.fields?.let { fields ->
            fields.map {
                it.value.isEnabled = false
                it.key to it.value
            }.toMap()
        }

        // Keeps isAllSet from the current value. With no value loaded, it posts an empty map with
        // isAllSet false.
        fieldsLiveData.postValue(FieldsPresentationModel(fields ?: emptyMap(), fieldsLiveData.value?.isAllSet ?: false))
    }

    fun getCurrency() {
        coroutineScope.launch {
            currenciesLiveData.postValue(loadCurrenciesUseCase.execute(Unit))
        }
    }

    fun save(data: Map<String, Any?>) {
        // Clears the preferences cache before writing the new map.
        clearSavedData()
        userInfoPreferences.save(data)
    }

    fun updateDate(data: DateData) {
        // Returns without posting when there is no birthday field or that field is not a
        // UsualField. Otherwise it posts the same mutated object.
        val field = fieldsLiveData.value?.fields?.get("birthday") as? UserInfoFieldModel.UsualField ?: return
        field.text = data.stringDate
        field.dateData = data
        birthdayLiveData.postValue(field)
    }

    fun generateSaveRequestBody(
        fieldsData: Map<String, String>,
        loginConfigurationModel: LoginConfigurationModel
    ) {
        // With loginTypes null, or without the e-mail id, the phone id is used.
        coroutineScope.launch {
            // E-mail login when the configuration allows it, phone login otherwise
            val loginTypeId =
                loginConfigurationModel.loginTypes?.contains(LoginType.TYPE_EMAIL.loginTypeId)
                    ?.let { contains ->
                        if (contains) LoginType.TYPE_EMAIL else LoginType.TYPE_PHONE
                    }?.loginTypeId ?: LoginType.TYPE_PHONE.loginTypeId

            // User id, currency, contact and country are read at send time, and first() waits for
            // the first contact data.
            val body = generateSaveUserInfoRequestBody(
                loginTypeId,
                fieldsData,
                userIdManager.getUserId(),
                userCurrencyCodeManager.getUserCurrencyCode(),
                userContactDataManager.userContactDataFlow.first(),
                userCountryDataManager.getUserCountryData()
            )

            // Starts a second coroutine, so the handler below catches only failures from the save
            // call itself.
            sendUserInfo(body)
        }
    }

    fun restartLoading() {
        // New results come back through withdrawalFieldsFlow, which the init block already
        // collects.
        userInfoUseCase.getWithdrawalRequireFields()
    }

    /**
     * Formats the date with applicationLanguageData from the base class.
     */
    fun getStringDateFromDataPicker(year: Int, month: Int, day: Int): String =
        DateUtil.getStringDateFromDataPicker(year, month, day, applicationLanguageData)

    fun clearSavedData() {
        userInfoPreferences.clearCache()
    }

    private fun sendUserInfo(body: SaveRequestBody) {
        // The handler takes effect because launch is the root of this coroutine.
        coroutineScope.launch(Dispatchers.IO + sendUserInfoExceptionHandler) {
            userInfoUseCase.saveUserInfo(body)
        }
    }

    // Passes a parsed save error back to the use case; other failures are ignored
    private val sendUserInfoExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        userInfoUseCase.collectResponseFromSaveUser(
            getErrorResponse(throwable, SaveUserInfoError::class) ?: return@CoroutineExceptionHandler
        )
    }
}
