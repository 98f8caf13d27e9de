/*
 * Wraps a nullable map with string keys and string values.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data.model

data class SaveUserInfoResponseDataModel(
    val data: Map<String, String>?
)
