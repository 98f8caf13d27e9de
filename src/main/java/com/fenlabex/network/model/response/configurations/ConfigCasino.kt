/*
 * Holds the casino tab's settings; enabled defaults to true when no value is passed.
 */
package com.fenlabex.network.model.response.configurations

data class ConfigCasino(

    /***
     *  Признак активности вкладки
     */

    val enabled: Boolean = true,
)
