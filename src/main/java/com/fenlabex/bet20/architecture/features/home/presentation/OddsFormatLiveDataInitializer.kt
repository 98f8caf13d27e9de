/*
 * Factory function building an OddsFormatType MutableLiveData that starts with the format passed
 * at construction.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.core.domain.enums.OddsFormatType

class OddsFormatLiveDataInitializer(
    private val defaultValue: OddsFormatType,
) : () -> MutableLiveData<OddsFormatType> {

    /**
     * Each call makes a new instance already holding defaultValue, so an observer gets it at once.
     */
    override fun invoke(): MutableLiveData<OddsFormatType> = MutableLiveData(defaultValue)
}
