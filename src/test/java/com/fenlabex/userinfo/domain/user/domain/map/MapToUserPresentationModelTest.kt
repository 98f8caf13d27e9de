/*
 * Parses a user JSON into GetInfo with createGson and maps it with mapToPresentation. The checks
 * cover the user id and a balance made from the main account's amount plus its sportsBonusSum.
 */
package com.fenlabex.userinfo.domain.user.domain.map

import com.fenlabex.network.model.response.userInfo.GetInfo
import com.fenlabex.network.retrofit.createGson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile's balances come from its one main account; two main accounts give none. */
class MapToUserPresentationModelTest {
    private fun info(accounts: String) = createGson().fromJson(
        """{"user":{"id":7,"currency":"EUR","accounts":[$accounts]}}""", GetInfo::class.java
    )

    @Test
    fun balancesComeFromTheSingleMainAccount() {
        val model = info(
            """{"is_main":false,"amount":99,"sportsBonusSum":1},{"is_main":true,"amount":10,"sportsBonusSum":5}"""
        ).mapToPresentation(countries = emptyList())

        // 10 plus 5 gives 15. The non-main account's 99 and 1 are ignored.
        assertEquals(15f, model.userBalanceWithBonusBalance.balancePlusBonusBalance)
        assertEquals(7L, model.userId.userId)
    }

    @Test
    fun twoMainAccountsGiveNoBalance() {
        val model = info(
            """{"is_main":true,"amount":10},{"is_main":true,"amount":20}"""
        ).mapToPresentation(countries = emptyList())

        // With two main accounts, the expected balance is 0 and not 10, 20 or their sum of 30.
        assertEquals(0f, model.userBalanceWithBonusBalance.balancePlusBonusBalance)
    }
}
