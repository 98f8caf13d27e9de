/*
 * Models a form field as either a configurable text field or a phone field. Both kinds carry
 * mutable visibility and enabled flags, which are declared on the base class.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data.model

import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.preferences.data.DateData

sealed class UserInfoFieldModel {
    class UsualField(
        val hint: Int = 0,
        var text: String? = null,
        val maxLength: Int? = null,
        val minLength: Int? = null,
        val id: String = "",
        val onlyNumbersForbidden: Boolean = false,
        val onlyLettersForbidden: Boolean = false,
        val allowSpecialCharacters: Boolean = false,
        val inputType: Int? = null,
        var onClick: ((String) -> Unit)? = null,
        var dateData: DateData? = null,
        isEnable: Boolean = false,
        isVisible: Boolean = false
    ) : UserInfoFieldModel() {
        /**
         * Copies the constructor arguments into the base-class flags, which otherwise start false;
         * note that isEnable sets isEnabled.
         */
        init { this.isEnabled = isEnable; this.isVisible = isVisible }
    }

    /**
     * PhoneField takes no flag arguments, so both flags stay false until set.
     */
    data class PhoneField(val phoneData: PhoneData) : UserInfoFieldModel()

    var isVisible = false
    var isEnabled = false
}
