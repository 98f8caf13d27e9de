/*
 * Collects login configuration results into the home view model's LiveData. Only Success statuses
 * act, so any other status leaves the current values untouched.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.bet20.architecture.core.view.utils.isNotSingle
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.preferences.data.LoginType

import kotlinx.coroutines.flow.FlowCollector

internal class LoginConfigCollector(private val model: HomeViewModel) : FlowCollector<OperationStatus<LoginConfigurationModel>> {
    override suspend fun emit(value: OperationStatus<LoginConfigurationModel>) {
        if (value is OperationStatus.Success) {
            // Posts whether the list of login types is not single; a null list posts null.
            model.isLoginType.postValue(value.data.loginTypes?.isNotSingle())
            // Posts the email login type id if the list contains it, otherwise null.
            model.authType.postValue(value.data.loginTypes?.find { it == LoginType.TYPE_EMAIL.loginTypeId })
        }
    }
}
