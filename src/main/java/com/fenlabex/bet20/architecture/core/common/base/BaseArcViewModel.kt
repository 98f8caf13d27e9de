/*
 * Base ViewModel that takes its language, resource and network dependencies from Koin, registers a
 * network receiver when constructed, and reports coroutine failures through errorMessageFlow. The
 * root scope's handler and defaultExceptionHandler both send Message(throwable.toString()) to that
 * flow. Each language getter asks the manager again on every read, and onCleared closes the root
 * scope before the framework clean-up.
 */
package com.fenlabex.bet20.architecture.core.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.NetworkChangeReceiverRegistering
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.data.models.ApplicationLocaleData
import com.fenlabex.core.dispatchers.AppDispatchers
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber

abstract class BaseArcViewModel(dispatchers: AppDispatchers? = null) :
    ViewModel(),
    KoinComponent {

    /****************************
    ** Function for a response getErrorResponse
     ***************************/
    fun <T : Any> getErrorResponse(throwable: Throwable, responseType: KClass<T>): T? {
        // Only HttpException bodies are parsed; any other throwable returns null straight away.
        if (throwable is HttpException) {
            // OkHttp response bodies can be read only once, so a second call on the same exception
            // gets no body. A malformed body throws inside fromJson, the empty catch swallows it,
            // and the method returns null.
            try {
                val gson = Gson()
                return gson.fromJson(
                    throwable.response()?.errorBody()?.string(),
                    responseType.java
                )
            } catch (e: Exception) {
            }
        }
        return null
    }


    /**
     * With replay 0, a message emitted while nothing collects is lost. With one extra slot and
     * DROP_OLDEST, tryEmit never fails: if three errors arrive before a slow collector resumes,
     * only the last one is kept.
     */
    val errorMessageFlow: MutableSharedFlow<ErrorMessageResourceType> = MutableSharedFlow(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /****************************
     ** Injects
     ***************************/
    val networkChangeReceiver: NetworkChangeReceiverRegistering by inject()

    /**
     * This getter and the ones below call the manager on each read, so they follow a language
     * change with no caching.
     */
    val language: String
        get() = appLanguageManager.getCurrentAppLanguageSynchronously().lang

    val languageUrl: String
        get() = appLanguageManager.getCurrentAppLanguageSynchronously().url

    val languageLocale: Locale
        get() = appLanguageManager.getCurrentAppLocaleSynchronously()

    val languageLocaleString: String
        get() = appLanguageManager.getCurrentAppLanguageSynchronously().localeData.locale

    val applicationLanguageData: ApplicationLanguageData
        get() = appLanguageManager.getCurrentAppLanguageSynchronously()

    val applicationLocaleData: ApplicationLocaleData
        get() = appLanguageManager.getCurrentAppLanguageSynchronously().localeData

    private val appLanguageManager: AppLanguageManager by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val appTranslationsManager: AppTranslationsManager by inject()

    /************************************
     * Global Resources
     ***********************************/

    /**
     * Localized strings
     */
    val connectionError = resourceProvider.getString(R.string.connectionError)

    /**
     * Reading networkChangeReceiver here resolves the lazy inject, so Koin must already bind it
     * when any subclass is built.
     */
    init {
        networkChangeReceiver.registerReceiver()
    }

    /****************************
     ** Global
     ***************************/
    protected val coroutineScope = RootCoroutineScope(
        name = "BaseArcViewModel",
        dispatcher = dispatchers,
    ) {
        // The throwable is logged first, then turned into a Message for the UI.
        Timber.tag("CoroutineScopeException").i(it, it.stackTraceToString())
        errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(it.toString()))
    }

    /**
     * Only coroutines launched with this handler report through it; ones started with io below do
     * not use it.
     */
    protected val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(throwable.toString()))
    }


    fun ViewModel.io(
        dispatchers: CoroutineDispatcher? = null,
        block: suspend () -> Unit
    ): Job {
        // The job runs in the receiver's viewModelScope, so it is cancelled when that ViewModel is
        // cleared. A null dispatcher falls back to Dispatchers.IO.
        return viewModelScope.launch(dispatchers ?: Dispatchers.IO) {
            block()
        }
    }

    override fun onCleared() {
        // Closes the separate root scope; viewModelScope is cancelled by the framework in
        // super.onCleared().
        coroutineScope.close()
        super.onCleared()
    }
}
