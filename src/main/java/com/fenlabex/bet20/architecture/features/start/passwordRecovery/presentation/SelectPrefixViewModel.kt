/*
 * Watches the login configuration flow and publishes to the UI only successful configurations that
 * include phone data and at least one country. A country choice is written back through the same
 * manager. Collection starts in the init block as soon as the view model is created. Each write
 * from selectCountryId runs in its own coroutine.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.configuration.map.mapSelectedCountryConfiguration
import com.fenlabex.core.domain.OperationStatus
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class SelectPrefixViewModel(
    private val loginConfigurationManager: LoginConfigurationManager
) : BaseArcViewModel() {

    /**
     * Only the collector in init writes here. Until the first configuration passes the check, the
     * LiveData holds no value.
     */
    val loginConfigLiveData by lazy { MutableLiveData<LoginConfigurationModel?>() }

    init {
        coroutineScope.launch {
            // stateIn(this) suspends until the first emission and then conflates updates, so
            // consecutive equal configurations are not posted again.
            loginConfigurationManager
                .getLoginConfigurationFlow()
                .stateIn(this)
                .collect { status ->
                    if (status is OperationStatus.Success) {
                        status.data.apply {
                            // Failure and non-success statuses, and configurations without phone
                            // data or with an empty country list, are ignored. Observers keep the
                            // last posted value.
                            if (phoneData != null && countries.isNotEmpty()) {
                                // postValue can be called from any thread. If several posts happen
                                // before the main thread runs, only the last one is delivered.
                                loginConfigLiveData.postValue(this)
                            }
                        }
                    }
                }
        }
    }

    fun selectCountryId(loginConfigurationModel: LoginConfigurationModel, countryId: Int) {
        // This is fire-and-forget: the call returns before the manager has processed the new
        // configuration.
        coroutineScope.launch {
            loginConfigurationManager.transformLoginConfiguration(
                OperationStatus.Success(mapSelectedCountryConfiguration(loginConfigurationModel, countryId))
            )
        }
    }
}
