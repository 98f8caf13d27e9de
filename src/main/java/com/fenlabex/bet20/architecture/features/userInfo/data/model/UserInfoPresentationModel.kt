/*
 * Maps string keys to field models and defaults to an empty map.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data.model

data class UserInfoPresentationModel(
    val fields: Map<String, UserInfoFieldModel> = emptyMap()
)
