/*
 * Acceptance flags and contract data for terms and privacy policy; a no-argument instance means
 * nothing is accepted.
 */
package com.fenlabex.network.model.response.userInfo

data class BindingContracts(
    val termsAndConditionsAccepted: Boolean? = false,
    val termsAndConditions: BindingContractsData? = BindingContractsData(),
    val privacyPolicyAccepted: Boolean? = false,
    val privacyPolicy: BindingContractsData? = BindingContractsData(),
)
