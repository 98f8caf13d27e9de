/*
 * Runs a two-step Smart-ID flow on the IO dispatcher. First it starts a session from a personal
 * code, then it fetches the person's name and surname with that session. Results go to LiveData
 * through postValue. Any API error is translated and emitted on errorMessageFlow. requestBody and
 * allowSmartIdJob link the steps: the first holds the last session's id, token and personal code,
 * and the second lets continueSmartIdJob repeat the fetch until one succeeds.
 */
package com.fenlabex.bet20.architecture.features.smart_id.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdData
import com.fenlabex.bet20.architecture.features.smart_id.domain.GetSmartIdDataUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.StartSmartIdSessionUseCase
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.request.smartId.SmartIdSessionRequestBody
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartIdViewModel(
    private val startSmartIdSessionUseCase: StartSmartIdSessionUseCase,
    private val getSmartIdDataUseCase: GetSmartIdDataUseCase,
    private val appTranslationsManager: AppTranslationsManager
) : BaseArcViewModel() {

    /**
     * Both LiveData fields are written from IO coroutines, so they use postValue rather than
     * setValue.
     */
    val sessionCode : MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val smartIdData : MutableLiveData<SmartIdData> by lazy {
        MutableLiveData()
    }

    /**
     * Set only after a successful session start and kept after data arrives. A failed start leaves
     * the previous session's body here.
     */
    var requestBody: GetSmartIdDataRequestBody? = null

    private var allowSmartIdJob = false

    /**
     * A null personal code starts nothing and emits nothing. With shouldLaunchSmartIdJob false,
     * only the session and code are stored: no data request runs, and continueSmartIdJob does not
     * start one either (registration sends the stored session with its own request).
     */
    fun startSmartIdSession(personalCode: String?, shouldLaunchSmartIdJob: Boolean = true) {
        if (personalCode == null) return

        viewModelScope.launch(Dispatchers.IO) {
            startSmartIdSessionUseCase.execute(SmartIdSessionRequestBody(personalCode)).run {
                if (this is ApiResult.Error) {
                    errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(appTranslationsManager.translate(message)))
                } else if (this is ApiResult.Success) {
                    val smartIdSession = value
                    // The personal code goes into the data request together with the new session
                    // id and token.
                    val newRequestBody = GetSmartIdDataRequestBody(smartIdSession.sessionId, smartIdSession.token, personalCode)
                    requestBody = newRequestBody
                    sessionCode.postValue(smartIdSession.code)
                    if (shouldLaunchSmartIdJob) {
                        // The flag is raised before the fetch is launched. If the fetch fails,
                        // continueSmartIdJob can retry with the same body.
                        allowSmartIdJob = true
                        launchSmartIdJob(newRequestBody)
                    }
                }
            }
        }
    }

    /**
     * Each call launches a new fetch coroutine. It does nothing until a session with the data job
     * exists, or once a fetch has succeeded.
     */
    fun continueSmartIdJob() {
        requestBody?.let {
            if (allowSmartIdJob) launchSmartIdJob(it)
        }
    }

    private fun launchSmartIdJob(requestBody: GetSmartIdDataRequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            getSmartIdDataUseCase.execute(requestBody).run {
                if (this is ApiResult.Error) {
                    // On error the flag stays true, so a later continueSmartIdJob call tries
                    // again.
                    errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(appTranslationsManager.translate(message)))
                } else if (this is ApiResult.Success) {
                    val smartIdDataResponse = value
                    // Clearing the flag makes further continueSmartIdJob calls do nothing for this
                    // session.
                    allowSmartIdJob = false
                    // The session id and token come from the request body, not the response, so
                    // observers receive the credentials that were used.
                    smartIdData.postValue( SmartIdData(smartIdDataResponse.surname, smartIdDataResponse.name, requestBody.sessionId, requestBody.idToken))
                }
            }
        }
    }

}
