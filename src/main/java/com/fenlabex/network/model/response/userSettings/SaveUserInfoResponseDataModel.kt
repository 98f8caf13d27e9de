/*
 * Wraps a save-user-info response whose data is a nullable string-to-string map.
 */
package com.fenlabex.network.model.response.userSettings

data class SaveUserInfoResponseDataModel(
    val data: Map<String, String>?
)
