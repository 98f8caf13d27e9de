/*
 * Drives the splash startup: on construction it starts an advertising-ID lookup, saves the
 * Firebase token and then fetches Firebase Remote Config, retrying while the device reports no
 * internet. A successful fetch switches environment URLs and runs the initial load, which waits
 * for the language change and the version check in parallel, starts the stories, IP data and
 * configuration loads, and posts true to successfulLoad. updateRequired, downloadAppUrl and
 * updatePackageRequired are written during this sequence. Errors from the splash use case and from
 * a failed fetch go to errorMessageFlow, and network state is mirrored into networkStateFlow.
 */
package com.fenlabex.bet20.architecture.features.start.splash.presentation

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.view.utils.NetworkUtil
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadConfigurationUseCase
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.splash.data.UpdateAppPackage
import com.fenlabex.bet20.architecture.features.start.splash.domain.SplashUseCase
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.ipData.domain.LoadIpDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.inject

class SplashViewModel(
    private var splashUseCase: SplashUseCase,
    private val appLanguageManager: AppLanguageManager,
    private val firebaseTokenUseCase: FirebaseTokenUseCase,
    private val resourceProvider: ResourceProvider,
    private val appsFlyerGaidManager: AppsFlyerGaidManager,
    private val networkManager: NetworkManager,
    private val appsPrefs: AppPrefs,
    private val gson: Gson,
    private val loadConfigurationsUseCase: LoadConfigurationUseCase,
    private val backgroundTimeManager: BackgroundTimeManager,
    private val dispatchers: AppDispatchers,
) : BaseArcViewModel() {

    /**
     * Resolved through Koin on first use rather than passed to the constructor.
     */
    private val loadIpDataUseCase: LoadIpDataUseCase by inject()

    /**
     * Assigned only when the version check returns a model, so reading it before then, or when
     * updates are not allowed, throws UninitializedPropertyAccessException.
     */
    lateinit var downloadAppUrl: String
    var updateRequired: Boolean = false
    var updatePackageRequired: UpdateAppPackage? = null

    val tokenResponse: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val successfulLoad: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    private val _networkStateFlow = MutableStateFlow(NetworkManager.NetworkState.DEFAULT)
    val networkStateFlow: StateFlow<NetworkManager.NetworkState> = _networkStateFlow

    /**
     * True only when both stored keys are non-null and non-empty; one missing key gives false.
     */
    val isCanInputPin: Boolean
        get() = !appsPrefs.privateKey.get().isNullOrEmpty() && !appsPrefs.publicKey.get()
            .isNullOrEmpty()

    init {
        initialize()

        // Null error texts are skipped; each non-null text becomes a Message.
        splashUseCase.errorFlow.onEach { errorText ->
            errorText?.let {
                errorMessageFlow.emit(ErrorMessageResourceType.Message(it))
            }
        }.launchIn(coroutineScope)

        coroutineScope.launch {
            // Each manager state is copied into the private flow, which reports DEFAULT until the
            // first value arrives.
            networkManager.networkStateFlow.stateIn(coroutineScope).collect {
                _networkStateFlow.emit(it)
            }
        }
        coroutineScope.launch(dispatchers.io) { backgroundTimeManager.clearBackgroundStopTime() }
    }

    fun initialize() {
        getGaid()
        // The token is saved before the config fetch starts, because both run in order inside one
        // coroutine.
        coroutineScope.launch {
            firebaseTokenUseCase.saveTokenFromFirebase()
            getDataFromRemoteConfig()
        }
    }

    private fun loadConfigurations() {
        // Runs in GlobalScope, so the load is not cancelled with the ViewModel scope; failures go
        // to defaultExceptionHandler.
        GlobalScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            loadConfigurationsUseCase.execute(Unit)
        }
    }

    private fun getIpData() {
        GlobalScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            loadIpDataUseCase.execute(Unit)
        }
    }

    private fun getStories() {
        GlobalScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            splashUseCase.getStories()
        }
    }

    private fun launchInitialLoad() {
        coroutineScope.launch {
            // Both calls catch their own exceptions, so one failing does not cancel the other or
            // stop the steps below.
            awaitAll(
                async {
                    try {
                        appLanguageManager.changeAppLanguage()
                    } catch (ignored: Exception) {
                    }
                },
                async { updateApp() }
            )

            // These three are started without being awaited, so successfulLoad is posted before
            // their results exist.
            getStories()
            getIpData()
            loadConfigurations()

            successfulLoad.postValue(true)
        }
    }

    fun confirmToken(token: String) {
        coroutineScope.launch {
            val model = splashUseCase.confirmToken(token)
            tokenResponse.postValue(model.code)
        }
    }

    private fun getGaid() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A null id is saved as an empty string; any exception only prints its stack trace
                // and saves nothing.
                val info = AdvertisingIdClient.getAdvertisingIdInfo(resourceProvider.context)
                val advertisingId: String = info.id ?: ""

                appsFlyerGaidManager.saveGaid(advertisingId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun getDataFromRemoteConfig() {
        // Retries until the internet is available
        flow<Unit> {
            // The throw makes retry run this block again; retry { true } accepts every exception
            // with no limit or delay.
            if (!NetworkUtil.isInternetAvailable(resourceProvider.context)) {
                throw IllegalAccessError()
            }

            val remoteConfig = Firebase.remoteConfig
            // The block finishes once the listeners are registered, so collect returns before the
            // config arrives and the rest happens in the callbacks.
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    val json = remoteConfig.getString("FORCE_UPDATE_NEW_PACKAGE")
                    updatePackageRequired = gson.fromJson(json, UpdateAppPackage::class.java)
                }
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        EnvironmentControl.updateUrls()
                        launchInitialLoad()
                    } else {
                        // A failed fetch is not retried here and launchInitialLoad is not called,
                        // so successfulLoad is never posted.
                        errorMessageFlow
                            .tryEmit(ErrorMessageResourceType.Message(task.exception.toString()))
                    }
                }
        }.retry { true }.collect()
    }

    private suspend fun updateApp() {
        // When updates are not allowed, no request is made and downloadAppUrl stays unassigned.
        if (!EnvironmentControl.allowVersionUpdate()) {
            updateRequired = false
            return
        }
        try {
            val model = splashUseCase.getVersionUpdate()
            model?.let {
                downloadAppUrl = model.downloadAppUrl
                // An exact string comparison: any other version, older or newer, such as "1.19.0",
                // sets updateRequired to true. A null model leaves the previous value.
                updateRequired = model.appVersion != "1.19.1.223524"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            updateRequired = false
        }
    }
}
