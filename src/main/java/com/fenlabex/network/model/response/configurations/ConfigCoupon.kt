/*
 * Carries the coupon's tax settings; tax defaults to null when none are passed.
 */
package com.fenlabex.network.model.response.configurations

data class ConfigCoupon(

    /***
     *  Параметры налога
     */

    val tax: ConfigTax? = null,
)
