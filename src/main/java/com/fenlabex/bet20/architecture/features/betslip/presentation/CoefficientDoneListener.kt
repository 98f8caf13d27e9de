/*
 * Applies the odds-change choice from the coefficient dialog to the home model's settings, then
 * persists them.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.core.view.dialogs.ChangeCoefficientDialog
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

internal class CoefficientDoneListener(
    private val fragment: BetFragment,
) : ChangeCoefficientDialog.OnCoefficientDoneListener {
    override fun onDone(settingType: Int) {
        // If settings hold null, copy is skipped and null is written back; saveSettings is still
        // called afterwards.
        fragment.homeModel.settings.value = fragment.homeModel.settings.value?.copy(changeLive = settingType)
        fragment.homeModel.saveSettings()
    }
}
