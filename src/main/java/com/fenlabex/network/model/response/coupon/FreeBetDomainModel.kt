package com.fenlabex.network.model.response.coupon

import com.fenlabex.network.model.response.userInfo.Account

/**
 * Every field has a default, so an instance can be built with no arguments; missing ids and amount
 * read as zero, missing dates as empty strings.
 */
data class FreeBetDomainModel(
    /** Ид фрибета */
    val id: Long = 0L,
    /** Id бонуса, из которого был создан фрибет */
    val userBonusId: Long? = null,
    /** Id ставки, из которого был создан фрибет */
    val userForecastId: Long? = null,
    /** Id аккаунта, на который зачислен фрибет */
    val accountId: Long = 0L,
    /** Тип фрибета */
    val type: Int = 0,
    /** Стадия фрибета */
    val stage: Int = 0,
    /** К-во средств фрибета */
    val issuedAmount: Float = 0f,
    /** Дата создания фрибета */
    val createdAt: String = "",
    /** Дата истечения фрибета */
    val expiresAt: String = "",
    /** Аккаунт */
    val account: Account? = null,
)
