/*
 * Describes one selectable registration bonus: resource ids for its look, a selection colour and
 * an optional click callback.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

data class RegistrationBonus(
    val id: Int,
    val titleResource: Int,
    val detailsText: String,
    val bonusIcon: Int?,
    val bonusBackground: Int?,
    val selectionColor: Int,
    var onBonusClick : (() -> Unit)? = null
)
