/*
 * Turns a possibly null stored user configuration into a complete entity by replacing each null
 * field with a fallback. The flags use orFalse, except bet sharing, which uses orTrue; text fields
 * use orEmpty and numbers use orZero. A null input gives an all-fallback entity.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orTrue
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.mapper.Mapper
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal class UserConfigurationFromEntityMapper :
    Mapper<UserConfigurationEntity?, UserConfigurationEntity> {
    /**
     * Always builds a new instance, even for non-null input. A missing fastAmounts becomes a new
     * empty hash map on each call, so defaulted results do not share one map.
     */
    override fun map(from: UserConfigurationEntity?) =
        UserConfigurationEntity(
            isRacingEnabled = from?.isRacingEnabled.orFalse(),
            latrobetSessionApiUrl = from?.latrobetSessionApiUrl.orEmpty(),
            companyName = from?.companyName.orEmpty(),
            isBetSharingEnabled = from?.isBetSharingEnabled.orTrue(),
            responsibleGamingTools = from?.responsibleGamingTools.orFalse(),
            isCasinoEnabled = from?.isCasinoEnabled.orFalse(),
            oddsFormatTypeId = from?.oddsFormatTypeId ?: DefaultOddsId,
            oddsFormatTypeName = from?.oddsFormatTypeName ?: DefaultOddsName,
            isBroadcastEnabled = from?.isBroadcastEnabled.orFalse(),
            isTaxEnabled = from?.isTaxEnabled.orFalse(),
            strategyTypeTax = from?.strategyTypeTax.orZero(),
            winTaxPercent = from?.winTaxPercent.orZero(),
            exciseTaxPercent = from?.exciseTaxPercent.orZero(),
            minOddWhenTaxApplied = from?.minOddWhenTaxApplied.orZero(),
            fastAmounts = from?.fastAmounts ?: hashMapOf(),
        )

    private companion object {
        // Odds id and name fall back independently: a stored id of 2 with a null name maps to id 2
        // and name "decimal".
        const val DefaultOddsId: Int = 1
        const val DefaultOddsName: String = "decimal"
    }
}
