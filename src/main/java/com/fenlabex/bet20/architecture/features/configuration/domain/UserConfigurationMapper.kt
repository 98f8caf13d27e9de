/*
 * Turns a possibly missing configuration response into a complete user configuration entity for
 * storage. Every field is read through safe calls, so a null response or any missing level yields
 * a fallback instead of failing.
 */
package com.fenlabex.bet20.architecture.features.configuration.domain

import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orTrue
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.mapper.Mapper
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity
import com.fenlabex.network.model.response.configurations.ConfigData

class UserConfigurationMapper : Mapper<ConfigData?, UserConfigurationEntity> {

    /**
     * The string and odds-format fields fall back to empty strings, 1 and "decimal". fastAmounts
     * falls back to an empty map. The flags and numbers take whatever orFalse, orTrue and orZero
     * give for null, and bet sharing is the only field using orTrue.
     */
    override fun map(from: ConfigData?): UserConfigurationEntity {
        // Racing fields come from config.sport.racing, and tax fields from sportsbook.coupon.tax.
        // A missing branch resets only the fields beneath it.
        return UserConfigurationEntity(
            isRacingEnabled = from?.config?.sport?.racing?.isRacingEnabled.orFalse(),
            latrobetSessionApiUrl = from?.config?.sport?.racing?.latrobetSessionApiUrl ?: "",
            companyName = from?.config?.sport?.racing?.companyName ?: "",
            isBetSharingEnabled = from?.config?.sport?.betSharingEnabled.orTrue(),
            responsibleGamingTools = from?.config?.responsibleGamingTools.orFalse(),
            isCasinoEnabled = from?.casino?.enabled.orFalse(),
            oddsFormatTypeId = from?.sportsbook?.oddsFormat?.id ?: 1,
            oddsFormatTypeName = from?.sportsbook?.oddsFormat?.typeName ?: "decimal",
            isBroadcastEnabled = from?.sportsbook?.broadCastsEnabled.orFalse(),
            isTaxEnabled = from?.sportsbook?.coupon?.tax?.enabled.orFalse(),
            strategyTypeTax = from?.sportsbook?.coupon?.tax?.strategyType.orZero(),
            winTaxPercent = from?.sportsbook?.coupon?.tax?.winTaxPercent.orZero(),
            exciseTaxPercent = from?.sportsbook?.coupon?.tax?.exciseTaxPercent.orZero(),
            minOddWhenTaxApplied = from?.sportsbook?.coupon?.tax?.minOddWhenTaxApplied.orZero(),
            fastAmounts = from?.sportsbook?.fastAmounts ?: hashMapOf(),
        )
    }

}
