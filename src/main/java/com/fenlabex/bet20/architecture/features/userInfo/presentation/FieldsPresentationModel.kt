/*
 * Carries the user-info form fields keyed by id, and whether every required field is set.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldModel

class FieldsPresentationModel(
    val fields: Map<String, UserInfoFieldModel>,
    val isAllSet: Boolean
)
