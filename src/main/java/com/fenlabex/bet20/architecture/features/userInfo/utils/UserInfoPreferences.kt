/*
 * Persists user info form fields in AppPrefs and reads them back as a map keyed by the same field
 * names that the save request builder reads. save writes one entry per non-null value, restore
 * rebuilds the plain fields and adds a birthday only when one is stored, and clearCache drops the
 * stored fields.
 */
package com.fenlabex.bet20.architecture.features.userInfo.utils

import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldShort
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.DateData

import java.util.Calendar

class UserInfoPreferences(
    private val appPrefs: AppPrefs,
    private val appLanguageManager: AppLanguageManager
) {

    fun save(data: Map<String, Any?>) {
        // Null values are skipped, so they cause no write for their key.
        data.forEach { entry -> entry.value?.let { save(entry.key, it) } }
    }

    private fun save(id: String, data: Any) = appPrefs.saveUserInfoField(id = id, data = data)


    fun restore(): Map<String, UserInfoFieldShort> {
        val initialData = mutableMapOf<String, UserInfoFieldShort>()

        initialData["first_name"] = UserInfoFieldShort.UsualField(appPrefs.userFirstNameField.get())
        initialData["last_name"] = UserInfoFieldShort.UsualField(appPrefs.userLastNameField.get())

        initialData["personalCode"] = UserInfoFieldShort.UsualField(appPrefs.userPersonalCodeField.get())

        initialData["email"] = UserInfoFieldShort.UsualField(appPrefs.userEmailField.get())
        initialData["country"] = UserInfoFieldShort.UsualField(appPrefs.userCountryField.get())

        initialData["street"] = UserInfoFieldShort.UsualField(appPrefs.userStreetField.get())
        initialData["city"] = UserInfoFieldShort.UsualField(appPrefs.userCityField.get())

        initialData["currency"] = UserInfoFieldShort.UsualField(appPrefs.userCurrencyField.get())
        initialData["post_code"] = UserInfoFieldShort.UsualField(appPrefs.userPostCodeField.get())

        // The birthday is stored as three separate values, which are joined into one DateField
        // below.
        val month = appPrefs.userMonthField.get()
        val day = appPrefs.userDayField.get()
        val year = appPrefs.userYearField.get()

        // -1 means no birthday has been stored
        if (year != -1) {
            // The display text is formatted for the current app language, which is read
            // synchronously.
            val date = DateUtil.getStringDateFromDataPicker(
                year = year, month = month, day = day,
                applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously()
            )
            initialData["birthday"] = UserInfoFieldShort.DateField(DateData(day, month, year, date))
        }

        return initialData
    }

    /**
     * Recomputed on each read as the current time minus 18 years, in epoch milliseconds, so it
     * serves as the latest birth date of someone at least 18 years old.
     */
    val maxDate: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -18)

            return calendar.timeInMillis
        }

    fun clearCache() = appPrefs.clearUserFieldsCache()
}
