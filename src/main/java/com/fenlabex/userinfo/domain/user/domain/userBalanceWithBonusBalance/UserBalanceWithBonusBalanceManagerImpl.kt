/*
 * Delegates both operations to the injected use cases, adding no logic: save goes to the save use
 * case and reads go to the get use case.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance

class UserBalanceWithBonusBalanceManagerImpl(
    private val saveUserBalanceWithBonusBalanceUseCase: SaveUserBalanceWithBonusBalanceUseCase,
    private val getUserBalanceWithBonusBalanceUseCase: GetUserBalanceWithBonusBalanceUseCase,
) : UserBalanceWithBonusBalanceManager {
    override suspend fun save(balanceWithBonusBalanceAmount: Float) {
        saveUserBalanceWithBonusBalanceUseCase.execute(balanceWithBonusBalanceAmount)
    }

    override suspend fun getBalanceWithBonusBalance(): Float {
        // Passes Unit because the get use case takes no input.
        return getUserBalanceWithBonusBalanceUseCase.execute(Unit)
    }
}
