/*
 * Holds a field's reduced value, either nullable text or nullable date data.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data.model

import com.fenlabex.preferences.data.DateData

sealed class UserInfoFieldShort {
    class UsualField(val text: String?) : UserInfoFieldShort()
    class DateField(val date: DateData?) : UserInfoFieldShort()
}
