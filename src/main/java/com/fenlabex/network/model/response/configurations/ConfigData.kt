package com.fenlabex.network.model.response.configurations

/***
 *  Дата класс, для формирования визуальных конфигураций
 */

data class ConfigData(

    val casino: ConfigCasino?,
    val sportsbook: ConfigSportsbook?,
    val config: ConfigUser?,
)
