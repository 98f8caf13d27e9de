package com.fenlabex.bet20.architecture.features.home.presentation

internal suspend fun logOutAndClearData(model: HomeViewModel, onClearedUserData: () -> Unit) {
    // Local user data is cleared even when the logout request fails
    runCatching {
        model.logoutUseCase.execute(Unit)
        // If clearData itself throws, the onFailure handler runs it a second time.
        model.clearData(onClearedUserData)
    }.onFailure { model.clearData(onClearedUserData) }
}
