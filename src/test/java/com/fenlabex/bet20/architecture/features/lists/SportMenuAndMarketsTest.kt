/*
 * Checks the sport menu use cases and the market helpers of marketUtils.
 * LoadSportMenuLineUseCaseImpl is compared with the raw menu that SportMenuApi returns from
 * StandInServer. The attempts wrapper is run against a fake that fails a set number of times.
 * isTotal, isHandicap and getOutcomeNameById are checked against fixed ids, sports and specifiers.
 */
package com.fenlabex.bet20.architecture.features.lists

import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManagerImpl
import com.fenlabex.bet20.architecture.features.language.domain.LoadAppTranslationsUseCase
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.bet20.architecture.features.market.marketUtils.BetRadarFactorTypes
import com.fenlabex.bet20.architecture.features.market.marketUtils.MarketType
import com.fenlabex.bet20.architecture.features.market.marketUtils.getOutcomeNameById
import com.fenlabex.bet20.architecture.features.sport_menu.data.SportMenuRepositoryImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCaseImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCaseImpl
import com.fenlabex.core.data.domain.models.LangAndAttemptsDto
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.api.sport_menu.SportMenuApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import com.fenlabex.bet20.architecture.features.market.marketUtils.isHandicap
import com.fenlabex.bet20.architecture.features.market.marketUtils.isTotal

@RunWith(RobolectricTestRunner::class)
class SportMenuAndMarketsTest {

    @Test
    fun lineMenuCountsTheSportsOfTheServer() = runBlocking {
        val api = platformApi<SportMenuApi>("https://platform.${StandInServer.start().domain()}/api/")
        // The raw menu is fetched straight from the API first and serves as the expected value.
        val menu = api.getSportMenuLine("en").data

        val result = LoadSportMenuLineUseCaseImpl(SportMenuRepositoryImpl(api)).execute("en")

        val numbers = (result as OperationStatus.Success).data
        assertEquals(menu.sports.map { it.id }, numbers.sports)
        // The count is the sum over sports of events plus outrights. For example, sports with 5 +
        // 1 and 3 + 0 give 9.
        assertEquals(menu.sports.sumOf { it.countEvents + it.countOutrights }, numbers.count)
        assertTrue(numbers.count > 0)
    }

    @Test
    fun menuIsAskedAgainUntilTheAttemptsRunOut() = runBlocking {
        var calls = 0
        // Fake loader whose calls counter lives outside it, so it carries over between wrapper
        // instances. Calls 1 and 2 fail with their number in the message, and every later call
        // succeeds.
        val failing = object : LoadSportMenuLineUseCase {
            override suspend fun execute(input: String): OperationStatus<NumberOfSports> {
                calls++
                return if (calls < 3) OperationStatus.Error("down $calls") else OperationStatus.Success(NumberOfSports(2, listOf(1L)))
            }
        }
        // With one attempt the wrapper makes a single call and returns that call's error
        // unchanged.
        assertEquals(OperationStatus.Error("down 1"), LoadSportMenuLineWithAttemptsUseCaseImpl(failing).execute(LangAndAttemptsDto("en", 1)))
        // The second wrapper continues the shared counter, hence down 2.
        assertEquals(OperationStatus.Error("down 2"), LoadSportMenuLineWithAttemptsUseCaseImpl(failing).execute(LangAndAttemptsDto("en", 1)))
        // The counter is reset so that the three-attempt run meets both failures again before the
        // success.
        calls = 0
        assertEquals(
            OperationStatus.Success(NumberOfSports(2, listOf(1L))),
            LoadSportMenuLineWithAttemptsUseCaseImpl(failing).execute(LangAndAttemptsDto("en", 3))
        )
        // Exactly three calls: two failures, then the success is returned and no further call is
        // made.
        assertEquals(3, calls)
    }

    @Test
    fun totalAndHandicapMarketsDependOnTheSport() {
        // Football: one total and one handicap market
        assertTrue(isTotal(BetRadarFactorTypes.TOTAL.id, 1))
        // TOTAL_GAMES is not a football total, so the sport id narrows what counts.
        assertFalse(isTotal(BetRadarFactorTypes.TOTAL_GAMES.id, 1))
        assertTrue(isHandicap(BetRadarFactorTypes.HANDICAP.id, 1))
        // Tennis: games and sets
        assertTrue(isTotal(BetRadarFactorTypes.TOTAL_SETS.id, 3))
        assertTrue(isHandicap(BetRadarFactorTypes.GAME_HANDICAP.id, 3))
        // TOTAL is not a tennis total, so one market id can count for one sport and not for
        // another.
        assertFalse(isTotal(BetRadarFactorTypes.TOTAL.id, 3))
        // Without a sport the shared lists decide
        assertTrue(isTotal(BetRadarFactorTypes.FRAME_TOTAL.id))
        // Without a sport, POINT_HANDICAP is not taken as a handicap.
        assertFalse(isHandicap(BetRadarFactorTypes.POINT_HANDICAP.id))
    }

    @Test
    fun handicapOutcomeNamesShowTheHandicapOfTheirSpecifiers() {
        // Translations built on a loader that returns an empty map, so no key is ever found.
        val translations = AppTranslationsManagerImpl(object : LoadAppTranslationsUseCase {
            override suspend fun execute(input: String) = hashMapOf<String, HashMap<String, HashMap<String, String>>>()
        })
        // Outcome type 99 gives the template for market 16. The competitor names are passed in,
        // yet the expected text shows 1 in place of the {$competitor1} placeholder.
        fun name(specifiers: String) = getOutcomeNameById(
            marketId = 16, outcomeId = 99, type = MarketType.NORMAL.id, specifiers = specifiers,
            competitor1 = "Arsenal", competitor2 = "Chelsea", variants = null,
            outcomeTypes = hashMapOf(99L to "{\$competitor1} ({hcp})"), appTranslationsManager = translations, forFullEvent = false,
        )
        // Only the hcp value fills {hcp}; the mapnr specifier leaves no trace in the name.
        assertEquals("1 (-1.5)", name("hcp=-1.5|mapnr=2"))
        // A score handicap such as 0:1 is kept as written.
        assertEquals("1 (0:1)", name("hcp=0:1"))
    }
}
