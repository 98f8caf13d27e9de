/*
 * Checks the casino use cases against StandInServer with no UI: setUp starts the server and
 * registers a CasinoApi, built with the app's Gson, as a Koin single, and CasinoRepository is
 * created with no arguments, so it reaches that api through Koin. Koin must therefore be started
 * before repository is read, and tearDown stops it so the next test's startKoin does not find a
 * context already running. Paging works through previousGames: each request carries the games
 * already shown, and the result lists them together with the new page.
 */
package com.fenlabex.bet20.architecture.features.casino

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.data.models.GamesPaginatedData
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesPaginatedUseCaseImpl
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoProducersUseCaseImpl
import com.fenlabex.bet20.architecture.features.casino.domain.ProvideGamesWithImagesUseCaseImpl
import com.fenlabex.network.api.casino.CasinoApi
import com.fenlabex.network.retrofit.createGson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** Casino games paged and filtered through the use cases and CasinoRepository, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CasinoGamesTest {
    /**
     * A getter, so each read makes a new CasinoRepository after Koin already holds this test's
     * api.
     */
    private val repository get() = CasinoRepository()

    @Before
    fun setUp() {
        // Runs before every test; the domain it returns forms the platform base URL.
        val domain = StandInServer.start().domain()
        val api = Retrofit.Builder().baseUrl("https://platform.$domain/api/")
            .addConverterFactory(GsonConverterFactory.create(createGson())).build().create(CasinoApi::class.java)
        // single makes every Koin lookup of CasinoApi get this one instance.
        startKoin { modules(module { single { api } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun categoryPageCarriesSquareImagesAndNextPageAppendsToShownGames() = runBlocking {
        val useCase = GetCasinoGamesPaginatedUseCaseImpl(repository, ProvideGamesWithImagesUseCaseImpl())
        // Category 2, first page, nothing shown yet; the !! fails the test if execute gives null.
        val first = useCase.execute(GamesPaginatedData(categoryId = 2, page = 1, previousGames = emptyList()))!!
        // Sorted, so the check does not depend on the order in which the server lists the games.
        assertEquals(listOf(301L, 302L, 303L, 306L), first.games.map { it.id }.sorted())
        // Each image path is built from the game id, e.g. game 301 must end in /img/games/301.png.
        first.games.forEach { assertTrue(it.image!!.endsWith("/img/games/${it.id}.png")) }

        val filtered = useCase.execute(
            GamesPaginatedData(title = "fruit", page = 2, previousGames = first.games)
        )!!
        // Page 2 of a one-page search adds nothing after the games already shown.
        assertEquals(first.games, filtered.games)
        // A first-page search still gives only the matching game although previousGames is set, so
        // page 1 starts the list over rather than appending.
        val search = useCase.execute(GamesPaginatedData(title = "fruit", page = 1, previousGames = first.games))!!
        assertEquals(listOf("Forest Fruits"), search.games.map { it.title })
    }

    @Test
    fun liveProducersAreThoseWithLiveGames() = runBlocking {
        val producers = GetCasinoProducersUseCaseImpl(repository)
        // execute(0) lists both producers and execute(1) only baltic-live, the one with live
        // games; the lists are compared in order.
        assertEquals(listOf("northlight", "baltic-live"), producers.execute(0).map { it.name })
        assertEquals(listOf("baltic-live"), producers.execute(1).map { it.name })
    }
}
