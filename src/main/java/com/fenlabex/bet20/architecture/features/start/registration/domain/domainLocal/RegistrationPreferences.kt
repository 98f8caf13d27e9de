/*
 * Restores and persists registration form input through app preferences. fillWithSavedData writes
 * stored values into the given field map in place. It then wraps that same map, with the saved
 * bonus, promotion, phone and email, into a SavedDataResult. save and clearCache write and wipe
 * the stored registration values.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.SavedDataResult
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.DateData
import java.util.Calendar

class RegistrationPreferences (
    private val appPrefs: AppPrefs,
    private val appLanguageManager: AppLanguageManager,
) {

    fun save(id: String, data: Any) {
        appPrefs.saveRegField(id, data)
    }

    /**
     * Keys absent from the map are skipped through the safe calls, so only fields the form already
     * holds get values.
     */
    fun fillWithSavedData(fields: HashMap<String, RegistrationFieldModel>): SavedDataResult {
        fields["city"]?.text = appPrefs.regCity.get()
        fields["street"]?.text = appPrefs.regStreet.get()
        fields["postcode"]?.text = appPrefs.regPostcode.get()
        fields["name"]?.text = appPrefs.regName.get()
        fields["surname"]?.text = appPrefs.regSurname.get()
        fields["email"]?.text = appPrefs.regEmail.get()
        fields["personalCode"]?.text = appPrefs.regPersonalCode.get()
        fields["estonianPersonalCode"]?.text = appPrefs.regPersonalCodeTony.get()
        fields["latvianPersonalID"]?.text = appPrefs.regPersonalCodeLatvia.get()
        fields["iban"]?.text = appPrefs.regIban.get()

        // The gender, the date parts and the selected bonus are stored values converted with toInt
        // before use.
        val gender = appPrefs.regGender.get().toInt()

        fields["gender"]?.genderId = gender

        val month = appPrefs.regMonth.get().toInt()
        val day = appPrefs.regDay.get().toInt()
        val year = appPrefs.regYear.get().toInt()

        // A year of -1 means no date of birth was saved
        if(year != -1) {
            // The saved day, month and year are formatted for the current app language; the date
            // data and the field text both get that string.
            val dob = DateUtil.getStringDateFromDataPicker(
                day = day,
                month = month,
                year = year,
                applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously()
            )
            fields["dob"]?.dateData = DateData(day, month, year, dob)
            fields["dob"]?.text = dob
        }

        // The email field text comes from regEmail, while the result's email comes from the
        // separate email preference.
        val savedDataResult = SavedDataResult(
            fields = fields,
            selectedBonus = appPrefs.regSelectedBonus.get().toInt(),
            promotionSwitchSelected = appPrefs.regPromotions.get(),
            phone = appPrefs.regPhone.get(),
            email = appPrefs.email.get()
        )
        return savedDataResult
    }

    /**
     * Moves the current time back by requiredAge years, or by 18 when it is null; with 21 it
     * returns today's date 21 years earlier, in milliseconds.
     */
    fun getMaxDate(requiredAge: Int?): Long {
        return Calendar.getInstance().apply { add(Calendar.YEAR, -(requiredAge ?: 18)) }.timeInMillis
    }

    fun getSavedProvince(): String? = appPrefs.regProvince.get()

    fun clearCache() {
        appPrefs.clearRegistrationCache()
    }
}
