/*
 * Fills the view model's currencies, which ConfigurationCollector passes on.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

private suspend fun RegistrationViewModel.loadCurrencies() {
  currencies = loadCurrenciesUseCase.execute(Unit)
}
