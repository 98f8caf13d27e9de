/*
 * Stores registration IP data in the shared holder that ConfigurationCollector reads; by its type,
 * the value may be null.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.database.entities.RegistrationIpData

import kotlin.jvm.internal.Ref

private suspend fun RegistrationViewModel.loadRegistrationIpData(ipData: Ref.ObjectRef<RegistrationIpData?>) {
  ipData.element = registrationIpDataManager.getRegistrationIpData()
}
