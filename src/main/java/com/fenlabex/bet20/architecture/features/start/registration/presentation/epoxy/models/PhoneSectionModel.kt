package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.util.AttributeSet
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.PhoneSectionView

/**
 * Phone number section of the login, recovery and registration forms: the user info screen's
 * PhoneSectionView (prefix with flag, phone input and, when enabled, the SMS code input with its
 * send button; item_registration_phone holds the same views as item_user_info_phone), plus what
 * these forms read from it.
 */
class PhoneSectionModel : PhoneSectionView {

    val phoneView get() = binding.phoneView
    val phone: String get() = binding.phoneView.inputText.text.toString()
    val prefix: String get() = binding.phoneCode.text.toString()

    var data: PhoneData = PhoneData()
        @JvmName("updateData") set(value) {
            field = value
            setData(value)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
