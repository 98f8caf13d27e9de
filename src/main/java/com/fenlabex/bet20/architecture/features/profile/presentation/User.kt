/*
 * Holds a user profile read from JSON by Gson. Each annotated field maps to the JSON key named in
 * its SerializedName. Because every field has a default and the class has a no-argument
 * constructor, keys absent from the JSON leave those defaults in place.
 */
package com.fenlabex.bet20.architecture.features.profile.presentation

import com.google.gson.annotations.SerializedName
import com.fenlabex.bet20.architecture.features.more.vipProgram.models.ComPointAccounts
import com.fenlabex.bet20.model.auth.Account
import com.fenlabex.network.model.response.common.Country

class User {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("role")
    var role: String = ""

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("middle_name")
    var middleName: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("birthday")
    var birthday: String = ""

    /**
     * With no SerializedName, Gson matches this field by its own name, personalCode, under its
     * default naming policy.
     */
    var personalCode: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("currency")
    var currency: String = ""

    @SerializedName("street")
    var street: String = ""

    @SerializedName("post_code")
    var postCode: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("prefix")
    var prefix: String = ""

    /**
     * Starts as an empty list, so a response without accounts yields no entries rather than null.
     */
    @SerializedName("accounts")
    var accounts: List<Account> = ArrayList()

    @SerializedName("first_deposit")
    var firstDeposit: Boolean = false

    @SerializedName("country")
    var country: Country? = null

    @SerializedName("bonusType")
    var bonusType = 0

    @SerializedName("compPointAccounts")
    var comPointAccounts: ComPointAccounts? = null

    @SerializedName("is_vip_forbidden")
    var isVipForbidden = false

    @SerializedName("reactivation_sent")
    var reactivationSent = 0

    @SerializedName("login")
    var login: String = ""

    @SerializedName("web_id")
    var webId: String = ""

    @SerializedName("disabledStatusCode")
    var disabledStatusCode = 0

    /**
     * Missing parts become empty strings, so firstName "Ann" with no lastName gives "Ann " with a
     * trailing space, and neither name gives a single space.
     */
    fun getFullName(): String{
        return firstName.orEmpty() + " " + lastName.orEmpty()
    }

}
