/*
 * Holds a nullable status, code, message and string-keyed data map.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data.model

class SaveUserInfoError(
    val status: String?,
    val code: Int?,
    val message: String?,
    val data: Map<String, String>?
)
