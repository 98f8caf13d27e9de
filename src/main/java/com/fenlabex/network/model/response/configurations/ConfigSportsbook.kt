package com.fenlabex.network.model.response.configurations

import com.fenlabex.core.domain.enums.OddsFormatType

import java.util.HashMap

/**
 * Sportsbook settings; defaults keep broadcasts on and quick bet amounts empty when fields are
 * absent.
 */
data class ConfigSportsbook(

    /***
     *  Суммы для экспресс ставок
     */

    val fastAmounts: HashMap<String, List<Int>> = hashMapOf(),

    /***
     *  Параметры для налога
     */

    val coupon: ConfigCoupon? = null,

    /***
     *  Признак трансляций
     */

    val broadCastsEnabled: Boolean = true,

    /***
     *  Тип отображения коэффициентов
     */

    val oddsFormat: OddsFormatType? = null,
)
