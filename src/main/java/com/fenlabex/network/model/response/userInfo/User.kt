/*
 * Holds a user profile that Gson reads from JSON, including accounts, country and address; several
 * properties take JSON keys that differ from their Kotlin names.
 */
package com.fenlabex.network.model.response.userInfo

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.common.Country

/**
 * Every parameter has a default, so a missing key keeps its default; hasPassword reads
 * "isNeedCurrentPasswordWhenChanging" and mustMigrateThrough reads
 * "isNeedCompleteMigrationSource".
 */
data class User(
    val id: Long = 0,
    val email: String = "",
    @SerializedName("compPointAccounts") val comPointAccounts: ComPointAccounts? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    val birthday: String = "",
    val personalCode: String = "",
    val phone: String = "",
    val currency: String = "",
    val street: String = "",
    @SerializedName("post_code") val postCode: String = "",
    val city: String = "",
    val prefix: String = "",
    val accounts: List<Account> = listOf(),
    val country: Country? = null,
    val disabledStatusCode: Int = 0,
    @SerializedName("isNeedCurrentPasswordWhenChanging") val hasPassword: Boolean = false,
    @SerializedName("isNeedCompleteMigrationSource") val mustMigrateThrough: String? = null
)
