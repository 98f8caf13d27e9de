/*
 * Starts a mobile casino game session for one game identifier and publishes the resulting launch
 * URL for the UI to observe. startGameSession builds a request carrying deep-link return and
 * deposit URLs and runs the use case on the IO dispatcher. API errors and empty launch URLs become
 * messages on errorMessageFlow, while a usable URL is posted to gameUrlMobile. Exceptions thrown
 * inside that coroutine go to casinoExceptionHandler, which turns HTTP error bodies into a
 * displayable code.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlabex.bet20.CASINO_DEEP_LINK
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK_CASINO
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.casino.domain.CasinoCreateSessionUseCase
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.request.casino.CasinoSessionRequest
import com.fenlabex.network.model.request.casino.CasinoSessionRequestData
import com.fenlabex.network.model.response.casino.CasinoException
import com.fenlabex.network.model.response.casino.CasinoSessionResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CasinoGameViewModel(
    private val userTokenManager: UserTokenManager,
    private val createSessionUseCase: CasinoCreateSessionUseCase
) : BaseArcViewModel() {

    /**
     * Created on first access; it is updated with postValue because the value is produced on an IO
     * thread, not the main thread.
     */
    val gameUrlMobile by lazy { MutableLiveData<String>() }

    fun startGameSession(gameIdentifier: String?) {
        // A null or empty identifier sends no request and emits no error, so the call silently
        // does nothing.
        if (!gameIdentifier.isNullOrEmpty()) {
            val createSessionRequestData = CasinoSessionRequest(
                data = CasinoSessionRequestData(
                    gameIdentifier = gameIdentifier,
                    returnUrl = "https://$CASINO_DEEP_LINK",
                    depositUrl = "https://$DEPOSIT_DEEP_LINK_CASINO",
                    mobile = true
                )
            )

            // The handler property is initialized during construction, so it is set before any
            // call to this method can launch.
            coroutineScope.launch(Dispatchers.IO + casinoExceptionHandler) {
                when (val result = handleRequest { createSessionUseCase.execute(createSessionRequestData) }) {
                    is ApiResult.Error -> errorMessageFlow.emit(
                        ErrorMessageResourceType.Message(result.message)
                    )

                    is ApiResult.Success -> {
                        (result.value as CasinoSessionResponse).apply {
                            // A success with a null or empty URL is still shown as a "500" error,
                            // and return@launch ends the coroutine so nothing is posted.
                            if (gameLaunchUrl.isNullOrEmpty()) {
                                errorMessageFlow.emit(
                                    ErrorMessageResourceType.Message(
                                        "500"
                                    )
                                )
                                return@launch
                            }

                            gameUrlMobile.postValue(gameLaunchUrl)
                        }
                    }
                }
            }
        }
    }

    // A 403 response carries the disabled-account status code to show; anything else reports "500".
    @Suppress("BlockingMethodInNonBlockingContext")
    private val casinoExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is HttpException) {
            // The TypeToken supplies Gson with the reflected target type for parsing.
            val type: Type = object : TypeToken<CasinoException>() {}.type
            // Reading errorBody().string() is blocking I/O, which is why the suppression
            // annotation is present; a null body makes fromJson return null.
            val casinoException = Gson().fromJson<CasinoException>(
                throwable.response()?.errorBody()?.string(),
                type
            )
            // For example, a body with code 403 and disabledStatusCode 7 emits "7"; any other code
            // falls through to "500".
            if (casinoException != null && casinoException.code == 403) {
                // tryEmit is used because the handler is not a suspending context, so the message
                // is dropped if the flow cannot accept it at once.
                errorMessageFlow.tryEmit(
                    ErrorMessageResourceType.Message(
                        casinoException.disabledStatusCode.toString()
                    )
                )
            } else {
                errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("500"))
            }
        } else {
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("500"))
        }
    }
}
