package com.fenlabex.network.model.response.configurations

import com.google.gson.annotations.SerializedName

/**
 * Tax settings; "size" maps to winTaxPercent, "exciseTaxSize" to exciseTaxPercent, and
 * strategyType may be null.
 */
data class ConfigTax(

    /***
     *  Признак налоговой системы
     */

    val enabled: Boolean,

    /***
     *  Вид применения налоговых условий
     */

    val strategyType: Int?,

    /***
     *  Налоговый процент с выигрыша
     */
    @SerializedName("size")
    val winTaxPercent: Float,

    @SerializedName("exciseTaxSize")
    val exciseTaxPercent: Float,

    val minOddWhenTaxApplied: Float
)
