/*
 * Holds restored registration data: the field map plus the saved bonus, promotion choice, phone
 * and email.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

data class SavedDataResult(
        var fields: HashMap<String, RegistrationFieldModel> = hashMapOf(),
        var selectedBonus: Int,
        var promotionSwitchSelected: Boolean = false,
        var phone: String? = null,
        var email: String? = null,
)
