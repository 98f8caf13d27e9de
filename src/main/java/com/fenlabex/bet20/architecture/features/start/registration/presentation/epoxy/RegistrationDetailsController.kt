/*
 * Builds the Epoxy list for one registration picker, chosen by the type given at construction:
 * provinces, configuration countries, countries, phone entries or currencies. The owner assigns
 * the data lists; each setter stores its list and calls requestModelBuild, and Epoxy then runs
 * buildModels. That method reads only the list matching type and turns each item into a row model
 * carrying the matching click callback. If that callback is null, the list stays empty.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy

import com.airbnb.epoxy.EpoxyController
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.ConfigCountryModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.CountryModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.CurrencyModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.PhoneModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.ProvinceModel
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.common.Currency
import com.fenlabex.network.model.response.loginConfiguration.CountryConfiguration
import com.fenlabex.network.model.response.registration.Province

/**
 * These are the values for the controller's type. Any other value makes buildModels add no rows.
 */
const val REG_DETAIL_TYPE_COUNTRY = 1
const val REG_DETAIL_TYPE_PHONE = 2
const val REG_DETAIL_TYPE_CURRENCY = 3
const val REG_DETAIL_TYPE_PROVINCE = 4
const val REG_DETAIL_TYPE_CONFIG_COUNTRY = 5

class RegistrationDetailsController(
    private val type: Int,
    private val onProvinceClicked: ((Province) -> Unit)? = null,
    private val onCountryClicked: ((Country) -> Unit)? = null,
    private val onConfigCountryClicked: ((CountryConfiguration) -> Unit)? = null,
    private val onClicked: ((String) -> Unit)? = null
) : EpoxyController() {

    /**
     * Assigning this list, or any list below, schedules a new model build, even if the current
     * type never reads it.
     */
    var provinces: List<Province> = listOf()
        set (value) {
            field = value
            requestModelBuild()
        }
    var currencies: List<Currency> = listOf()
        set (value) {
            field = value
            requestModelBuild()
        }
    var countries: List<Country> = listOf()
        set (value) {
            field = value
            requestModelBuild()
        }

    var configurationCountries: List<CountryConfiguration> = listOf()
        set (value) {
            field = value
            requestModelBuild()
        }

    /**
     * Each branch gives its rows an id from one item field: name, id or code. Epoxy expects ids to
     * be unique within a build, so two items sharing that field would collide.
     */
    override fun buildModels() {
        when (type) {
            REG_DETAIL_TYPE_PROVINCE -> {
                provinces.forEach {
                    // The null check sits inside the loop, so a missing callback skips every item
                    // and builds no rows.
                    if (onProvinceClicked == null) return@forEach
                    ProvinceModel(it, onProvinceClicked)
                        .id(it.name)
                        .addTo(this)
                }
            }
            REG_DETAIL_TYPE_CONFIG_COUNTRY -> {
                configurationCountries.forEach {
                    if (onConfigCountryClicked == null) return@forEach
                    ConfigCountryModel(it, onConfigCountryClicked)
                        .id(it.id)
                        .addTo(this)
                }
            }
            REG_DETAIL_TYPE_COUNTRY -> {
                countries.forEach {
                    if (onCountryClicked == null) return@forEach
                    CountryModel(it, onCountryClicked)
                        .id(it.name)
                        .addTo(this)
                }
            }
            // Phone rows also read countries, so the same list feeds both the country picker and
            // the phone picker. The chosen entry goes out through the String callback.
            REG_DETAIL_TYPE_PHONE -> {
                countries.forEach {
                    if (onClicked == null) return@forEach
                    PhoneModel(it, onClicked)
                        .id(it.name)
                        .addTo(this)
                }
            }
            // Currency rows share onClicked with phone rows, and CurrencyModel passes the currency
            // code to it.
            REG_DETAIL_TYPE_CURRENCY -> {
                currencies.forEach {
                    if (onClicked == null) return@forEach
                    CurrencyModel(it, onClicked)
                        .id(it.code)
                        .addTo(this)
                }
            }
        }
    }
}
