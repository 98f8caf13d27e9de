/*
 * Builds the bet duration request model from a BetDurationDTO. The time becomes the value, and the
 * labels combine bet status, registration country code, sport ids and the bet type title.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.domain

import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.network.model.request.bet_duration.BetDurationLabels
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel
import com.fenlabex.network.model.request.bet_duration.BetDurationStatusOfBet

internal class CreateBetDurationMetricUseCaseImpl(
    private val registrationIpDataManager: RegistrationIpDataManager,
) : CreateBetDurationMetricUseCase {
    override suspend fun execute(input: BetDurationDTO): BetDurationRequestModel =
        with(input) {
            // Missing bets or any rejected bet count as rejected
            val betStatus = if (bets?.any { it.rejectCode != null } != false) {
                BetDurationStatusOfBet.REJECTED.title
            } else {
                BetDurationStatusOfBet.ACCEPTED.title
            }
            // If the registration data or its ISO3 code is null, the country label is an empty
            // string.
            val iata = registrationIpDataManager.getRegistrationIpData()?.countryCodeIso3 ?: ""
            BetDurationRequestModel(
                value = time,
                labels = BetDurationLabels(
                    result = betStatus,
                    country = iata,
                    sport = sportIds,
                    betType = betType.title,
                )
            )
        }

}
