/*
 * Exercises what the More tab leads to for a signed-in user: the More pager's VIP widgets and
 * tournament cards, promotions, the support chat, results and racing web pages, and the forecast
 * screen. Each test starts from signedInHome().more() and acts through clicks, pager moves, or
 * direct calls into Koin objects and view models. Because all of this loads asynchronously, it
 * then polls the main looper with runLooperUntil or Home.await until the expected destination or
 * texts appear, and only then asserts. The private Home extensions at the end hold the shared
 * steps. They open the forecast or promotions after a fixed wait for the More pager, find the
 * forecast button row's Compose click targets by walking its semantics tree, and read Epoxy models
 * from the shown list. Some tests change the server's answers first, either through properties on
 * the rule or by rebinding a Retrofit API in Koin to a MockWebServer.
 */
package com.fenlabex.bet20.architecture.features.more

import android.content.ClipboardManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.fenlabex.bet20.FORECAST_DEEP_LINK
import com.fenlabex.bet20.architecture.features.casino.find
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.StatusOfTournament
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.ParentFragmentPagerAdapter
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model.PromotionEpoxyModel
import com.livechatinc.inappchat.ChatWindowActivity
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.linkRequest
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.bet20.architecture.features.betslip.loadedBalance
import android.os.Bundle
import android.os.Parcel
import com.fenlabex.bet20.databinding.DialogExchangeBinding
import java.net.URL
import org.junit.Rule
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.clickable
import org.junit.Test
import org.junit.runner.RunWith
import com.airbnb.epoxy.EpoxyControllerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.forecast.presentation.ForecastViewModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.bet20.architecture.features.lists.platformApi
import com.fenlabex.bet20.architecture.features.lists.statusOnlyServer
import com.fenlabex.network.api.forecast.ForecastApi
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The jobs reached from the More tab (VIP widgets and tournaments, results, support, web links), from HomeActivity with anna's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MoreJobsTest {
    /**
     * JUnit applies this rule around each test, and the tests use it to set server properties and
     * to read the server's main URL.
     */
    @get:Rule
    val app = StandInApp()

    @Test
    fun moreShowsTheVipWidgetsAndATournamentCardWhoseJoinButtonChangesParticipation() {
        val home = signedInHome().more()
        val pager = home.activity.findViewById<ViewPager2>(R.id.viewPager)
        // A lambda rather than a value, so that each call reads the adapter's current data, which
        // changes as the pages load.
        val pages = { (pager.adapter as ParentFragmentPagerAdapter).data }
        // Waits until some tournament page has left LOADING, because until then its status and id
        // cannot be checked.
        runLooperUntil { pages().any { it is ViewPagerPresentationModel.BettersTournamentsPresentationModel && it.overViewData.status != StatusOfTournament.LOADING } }
        assertTrue(pages().toString(), pages().containsAll(listOf(ViewPagerPresentationModel.VipSportWidget, ViewPagerPresentationModel.VipCasinoWidget)))
        val card = pages().indexOfFirst { it is ViewPagerPresentationModel.BettersTournamentsPresentationModel && it.overViewData.tournamentId == 1 }
        assertEquals(StatusOfTournament.IN_GAME, (pages()[card] as ViewPagerPresentationModel.BettersTournamentsPresentationModel).overViewData.status)
        // The false turns off the smooth scroll, so the target page is shown at once and not after
        // an animation.
        pager.setCurrentItem(card, false)
        // find returns null until a join button on the now current page is shown, and the
        // off-screen pages' buttons do not count.
        runLooperUntil { home.activity.window.decorView.find { it.id == R.id.btnJoin && it.isShown } != null }
        assertTrue(home.texts.toString(), "Weekend Cup" in home.texts)
        val join = home.activity.window.decorView.first { it.id == R.id.btnJoin && it.isShown }
        // The click listener can sit on a view under btnJoin, so the first view in its subtree
        // that has a listener gets the click.
        join.first { it.hasOnClickListeners() }.performClick()
        // Joining changes participation, and the card then hides its join button.
        runLooperUntil { !join.isShown }
        assertFalse(join.isShown)
    }

    @Test
    fun theVipWidgetsShowAnnasPointsAndTheNextLevelsRewardAgainAfterComingBackFromAPage() {
        val home = signedInHome().more()
        // Checked once here and once after the round trip, so the second call shows that the
        // widgets were filled again on return.
        home.checkVipWidgets()
        // Clicks the Promotions row, then waits until the destination label is PromotionsFragment.
        home.click(R.id.promotionsField).await { it == "PromotionsFragment" }
        runLooperUntil { "Welcome bonus" in home.texts }
        // Goes back through the dispatcher, as the system back button does.
        home.activity.onBackPressedDispatcher.onBackPressed()
        home.await { it == "MoreFragment" }
        assertTrue(home.activity.findViewById<View>(R.id.promotionsField).isShown) // More's rows
        home.checkVipWidgets() // and its banners, loaded again
    }

    @Test
    fun annasFinishedTournamentsShowAWinCardWithHerPrizeAndALoseCard() {
        val home = signedInHome().more()
        val pager = home.activity.findViewById<ViewPager2>(R.id.viewPager)
        val pages = { (pager.adapter as ParentFragmentPagerAdapter).data }
        // Gives -1 when no card has that status, so the wait below holds only once both a win card
        // and a lose card exist.
        fun card(status: StatusOfTournament) = pages().indexOfFirst { it is ViewPagerPresentationModel.BettersTournamentsPresentationModel && it.overViewData.status == status }
        runLooperUntil { card(StatusOfTournament.WIN) >= 0 && card(StatusOfTournament.LOSE) >= 0 }
        pager.setCurrentItem(card(StatusOfTournament.WIN), false)
        // The win card's text carries the prize amount, and it appears only once the page is laid
        // out.
        runLooperUntil { "You won €500 in the tournament!" in home.texts }
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("You won €500 in the tournament!", "Spring Sprint")))
        pager.setCurrentItem(card(StatusOfTournament.LOSE), false)
        runLooperUntil { "Autumn Derby" in home.texts }
        assertTrue(home.texts.toString(), "Autumn Derby" in home.texts)
    }

    @Test
    fun theWinCardIsStillShownAfterTheAppWentToTheBackground() {
        val home = signedInHome().more()
        val pager = home.activity.findViewById<ViewPager2>(R.id.viewPager)
        val pages = { (pager.adapter as ParentFragmentPagerAdapter).data }
        val win = { pages().indexOfFirst { it is ViewPagerPresentationModel.BettersTournamentsPresentationModel && it.overViewData.status == StatusOfTournament.WIN } }
        runLooperUntil { win() >= 0 }
        pager.setCurrentItem(win(), false)
        runLooperUntil { "You won €500 in the tournament!" in home.texts }
        // Stopped, the activity saves its state, which goes to the system as a parcel; then the user comes back.
        val state = Bundle()
        // Drives the lifecycle in the order the system uses when the app goes to the background:
        // pause, stop, then save state.
        home.controller().pause().stop().saveInstanceState(state)
        // Writing the saved bundle to a Parcel makes a value that cannot be parcelled fail here,
        // as it would when the system keeps the state.
        Parcel.obtain().run { writeBundle(state); recycle() }
        // Brings the same activity instance back through restart and resume, without recreating
        // it.
        home.controller().restart().resume()
        runLooperUntil { "You won €500 in the tournament!" in home.texts }
        assertTrue(home.texts.toString(), "You won €500 in the tournament!" in home.texts)
    }

    @Test
    fun theVipCasinoWidgetExchangesComPointsForCash() {
        val home = signedInHome().more()
        val pager = home.activity.findViewById<ViewPager2>(R.id.viewPager)
        val pages = { (pager.adapter as ParentFragmentPagerAdapter).data }
        runLooperUntil { pages().any { it is ViewPagerPresentationModel.VipCasinoWidget } }
        pager.setCurrentItem(pages().indexOfFirst { it is ViewPagerPresentationModel.VipCasinoWidget }, false)
        runLooperUntil { home.activity.window.decorView.find { it.id == R.id.exchangeButtonCasino && it.isShown } != null }
        home.activity.window.decorView.first { it.id == R.id.exchangeButtonCasino && it.isShown }.performClick()
        // The exchange sheet is a nav destination, so the same destination wait applies to it.
        home.await { it == "ComPointExchangeDialog" }
        // The sheet is the last fragment in the nav host's child fragment manager, and binding its
        // view gives typed access to its fields.
        val sheet = DialogExchangeBinding.bind(home.navHost.childFragmentManager.fragments.last().requireView())
        // Polls because the user's points reach the sheet after it opens.
        runLooperUntil { sheet.comPointsCurTextView.text == "1200" }
        assertEquals("1200", sheet.comPointsCurTextView.text.toString()) // anna's points
        // Entering 350 points makes the sheet work out the cash amount it shows, and that amount
        // is read back as a float.
        sheet.comPointsExchangedEditText.setText("350")
        val promised = sheet.amountExchangeTextView.text.toString().toFloat()
        // The balance is taken before the exchange, so the expected text is this balance plus the
        // promised amount.
        val before = loadedBalance()
        sheet.exchangeCurrencyButton.binding.actionButton.performClick()
        home.await { it == "MoreFragment" } // the sheet closes once the server has exchanged the points
        // Formats the expected balance with the same formatAmount and EUR that the app uses, so
        // the text compares equal.
        val shown = formatAmount(before + promised, "EUR") // the balance gets what the sheet showed
        runLooperUntil { shown in home.texts }
        assertTrue(home.texts.toString(), shown in home.texts)
    }

    @Test
    fun theSupportChatAndTheResultsOpenFromTheMoreTab() {
        val home = signedInHome().more()
        home.click(R.id.supportChatView)
        // The chat is a separate activity, so the test waits for Robolectric to record its start.
        // Then nextStartedActivity takes that intent off the queue.
        runLooperUntil { shadowOf(home.activity).peekNextStartedActivity() != null }
        val chat = shadowOf(home.activity).nextStartedActivity
        assertEquals(ChatWindowActivity::class.java.name, chat.component!!.className)
        // The visitor name and email extras must carry the signed-in user's profile.
        assertEquals("Anna" to "anna@example.test", chat.getStringExtra("KEY_VISITOR_NAME") to chat.getStringExtra("KEY_VISITOR_EMAIL"))

        // Lets a second of main-looper time pass before the next tap on the More screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        home.click(R.id.statisticsView).await { it == "WebContentFragment" }
        // The results page URL is the current environment's resultUrl with the language code "en"
        // appended.
        assertEquals(EnvironmentControl.currentEnvironment.resultUrl + "en", home.navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun webContentOpensAppLinksInTheAppAndLeavesOtherLinksToThePage() {
        val home = signedInHome().more()
        home.click(R.id.statisticsView).await { it == "WebContentFragment" }
        val web = home.activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(web).webViewClient
        // Calls the page's WebViewClient directly. False leaves the link to the WebView, and true
        // means the app handled it.
        fun open(url: String) = client.shouldOverrideUrlLoading(web, linkRequest(url))
        assertFalse(open("https://example.test/results/football"))
        // A link with this custom scheme is taken by the app, while the destination stays the
        // same.
        assertTrue(open("eparakstsid://sign?x=1"))
        assertEquals("WebContentFragment", home.destination)
        // The forecast deep link is taken and leads to ForecastFragment.
        assertTrue(open(FORECAST_DEEP_LINK))
        home.await { it == "ForecastFragment" }
        assertEquals("ForecastFragment", home.destination)
    }

    @Test
    fun aForecastIsMadeFromRandomPicksAndThenShownInTheHistory() {
        // Starts from a forecast sent with random picks, so everything below checks what follows
        // the submission.
        val home = signedInHome().more().makeRandomForecast()
        runLooperUntil { home.forecastButtons().isEmpty() } // the button goes once the server has the forecast
        assertTrue(home.forecastButtons().isEmpty())

        // Tab 1 is the history, where the new forecast shows with an "ID " text and the pending
        // status.
        home.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val pending = home.activity.getString(R.string.pending)
        runLooperUntil { pending in home.texts }
        assertTrue(home.texts.toString(), home.texts.any { it.startsWith("ID ") } && pending in home.texts)
    }

    @Test
    fun shakingThePhonePicksRandomOutcomesForTheForecast() {
        val home = signedInHome().more()
        // The shadow lets the test register sensors and send them events without hardware.
        val sensors = shadowOf(home.activity.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer) // the phone's accelerometer, before the forecast tab listens
        home.openForecast()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 0f)).build()) // a sideways jolt
        val make = home.activity.getString(R.string.makeForecast)
        // The shake picks outcomes, after which the button row offers Make forecast.
        runLooperUntil { home.forecastButtons().any { make in it.text() } }
        assertTrue(home.forecastButtons().any { make in it.text() })
    }

    @Test
    fun aSelectionAddedToTheCouponMakesRoomForItsBarUnderTheForecastList() {
        val home = signedInHome().more()
        home.openForecast()
        // Adds a selection straight through the CouponUseCase from Koin, without going through the
        // coupon UI.
        runBlocking { getKoin().get<CouponUseCase>().addCoupon(CouponAddRequestData(eventId = 50002L, marketId = 1, outcomeId = 1)) }
        // The list's last model if it is a margin model, and null otherwise, so the poll below
        // cannot fail on a cast.
        val room = { home.forecastModels().lastOrNull() as? UniversalMarginViewItemModel_ }
        // paddingWithDp holds a dimen resource id, so resource ids are compared, not pixel sizes.
        runLooperUntil { room()?.paddingWithDp() == R.dimen.extraPaddingWithCoupon }
        assertEquals(home.forecastModels().toString(), R.dimen.extraPaddingWithCoupon, room()?.paddingWithDp())
    }

    @Test
    fun aForecastRoundWithoutWinningTiersListsItsEventsUnderDistinctIds() {
        val home = signedInHome().more()
        home.openForecast()
        // The forecast LiveData of the view model that Koin gives for the activity; setting it
        // below re-renders the list.
        val forecast = home.activity.getViewModel<ForecastViewModel>().forecastPresentationModelLiveData
        // The cast requires the forecast to have loaded successfully by the time openForecast
        // returns.
        val shown = (forecast.value as OperationStatus.Success).data
        forecast.value = OperationStatus.Success(shown.copy(forecastInfoDataDomain = null)) // the round names no winning tiers
        // The info item disappears once the list has re-rendered from the changed value.
        runLooperUntil { home.forecastModels().none { it.javaClass.simpleName == "ForecastInfoItemViewModel_" } }
        val ids = home.forecastModels().map { it.id() }
        // The id list equals its distinct list only when no two models share an id.
        assertEquals(home.forecastModels().toString(), ids.distinct(), ids)
    }

    @Test
    fun forecastAnswersTheAppCannotReadShowTheErrorAndItsRetryInsteadOfLoadingOnAndOn() {
        // Four queued 200 answers whose data is null; a further request would find none queued.
        val server = statusOnlyServer(4)
        // ForecastApi is rebound before the signed-in home is created.
        loadKoinModules(module { single<ForecastApi> { platformApi(server.url("/api/").toString()) } })
        val home = signedInHome().more()
        home.openForecastScreen()
        val pages = home.activity.window.decorView.first { it.id == R.id.viewPager && it.isShown } as ViewPager2
        // Reads the visible texts of one page through the pager's inner RecyclerView, which is its
        // first child. An unbound page gives an empty list.
        val page = { i: Int -> (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView?.let(::visibleTexts).orEmpty() }
        val retry = home.activity.getString(R.string.tryAgain)
        // With no data to read, the page must reach its retry text, and a spinner that never goes
        // away would fail this wait.
        runLooperUntil { retry in page(0) }
        assertTrue(page(0).toString(), retry in page(0)) // the active forecast's error
        home.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        runLooperUntil { retry in page(1) }
        assertTrue(page(1).toString(), retry in page(1)) // and the history's
        server.shutdown()
    }

    @Test
    fun aForecastWithoutTheRoundsDepositOffersTheDeposit() {
        // Set before signedInHome, so the property is in effect when the forecast round loads.
        app.property("standin.forecastDeposit", "1000")
        val home = signedInHome().more().makeRandomForecast()
        val fm = home.activity.supportFragmentManager
        // The deposit dialog is added to the activity's fragment manager under this tag, not to
        // the nav host.
        runLooperUntil { fm.findFragmentByTag("DepositForecastDialog") != null }
        val dialog = (fm.findFragmentByTag("DepositForecastDialog") as DialogFragment).requireView()
        assertEquals(home.activity.getString(R.string.conditions_not_met), dialog.findViewById<TextView>(R.id.titleDialog).text.toString())
        // With a predicate that never holds, this only runs the looper for the given time.
        runLooperUntil(1_000) { false } // the app's click gate after the last tap
        // visits records the destinations passed while the block runs, so a destination that is
        // left again still counts.
        val seen = home.visits("PaySessionLoaderFragment") { dialog.findViewById<View>(R.id.yesButton).performClick() }
        assertTrue(seen.toString(), "PaySessionLoaderFragment" in seen)
    }

    @Test
    fun promotionsShowTheirTypeTabsAndAPromotionOpensItsPage() {
        val home = signedInHome().more().promotions()
        val tabs = home.activity.findViewById<TabLayout>(R.id.tabLayout)
        // Exactly these four type tabs, in this order.
        assertEquals(listOf("All", "Sport", "Casino", "VIP"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Tab 2 is Casino: its card appears and the Welcome bonus card is filtered out.
        tabs.getTabAt(2)!!.select()
        runLooperUntil { "Free spins Friday" in home.texts }
        assertFalse(home.texts.toString(), "Welcome bonus" in home.texts)
        // clickable finds the view inside the card that takes the click.
        clickable(home.promotionCard("Free spins Friday"))!!.performClick()
        home.await { it == "WebContentFragment" }
        val page = home.navController.currentBackStackEntry!!.arguments!!.getString("url")!!
        // The page URL is the server's main URL plus the promotion's path and webView=true.
        assertEquals(app.server.mainUrl() + "promotions/friday-spins?webView=true", page)
        // Fetches the page over HTTP from the test's server, so the URL must really resolve.
        assertTrue(URL(page).readText().contains("Free spins Friday")) // a page the stand-in serves
        val web = shadowOf(home.activity.findViewById<WebView>(R.id.webView))
        // Waits until the WebView has started a load, before checking that no error view covers
        // the page.
        runLooperUntil { web.lastLoadedUrl != null }
        assertFalse(home.texts.toString(), home.activity.getString(R.string.tryAgain) in home.texts) // no error over a page that loaded
    }

    @Test
    fun promotionsShowTheirTabsAndCardsAgainAfterARotation() {
        // recreate rebuilds the activity as a rotation does, and Home wraps the new instance,
        // which must come back to Promotions.
        val home = Home(signedInHome().more().promotions().controller().recreate().get()).await { it == "PromotionsFragment" }
        runLooperUntil { "Welcome bonus" in home.texts }
        val tabs = home.activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("All", "Sport", "Casino", "VIP"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.select()
        runLooperUntil { "Free spins Friday" in home.texts }
        assertTrue(home.texts.toString(), "Free spins Friday" in home.texts)
    }

    @Test
    fun copyingAPromotionsCodeOpensTheDeposit() {
        val home = signedInHome().more().promotions()
        // One tap on the promo code button must both copy the code and open the deposit, so both
        // results are checked together.
        val seen = home.visits("PaySessionLoaderFragment") { home.promotionCard("Welcome bonus").first { it.id == R.id.promocodeButton }.performClick() }
        val clip = home.activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(true to "WELCOME100", ("PaySessionLoaderFragment" in seen) to clip.getItemAt(0).text.toString())
    }

    @Test
    fun racingOpensItsWebViewWithTheUsersSessionId() {
        // Turns on the racing row, which the test then waits for until it is shown and clickable.
        app.property("standin.racing", "true")
        val home = signedInHome().more()
        runLooperUntil { home.activity.findViewById<View>(R.id.racingView).let { it.isShown && clickable(it) != null } }
        home.click(R.id.racingView).await { it == "WebContentFragment" }
        val web = shadowOf(home.activity.findViewById<WebView>(R.id.webView))
        runLooperUntil { web.lastLoadedUrl?.contains("StartSession") == true }
        // The URL must be an https racing StartSession link with a SessionId of lb-101- and word
        // characters, language en, and any oddsType.
        assertTrue(web.lastLoadedUrl, Regex("https://.+/racing/Home/StartSession\\?SessionId=lb-101-\\w+&language=en&oddsType=.+").matches(web.lastLoadedUrl))
    }
}

/**
 * Turns More's pager to the VIP sport and the VIP casino widget and checks each shows anna's level, her 1,200 points
 * against her level's top (5,000), a bar drawn that far, and the next level's reward (500 comp points; 20 free spins).
 */
private fun Home.checkVipWidgets() {
    val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
    val pages = { (pager.adapter as ParentFragmentPagerAdapter).data }
    // Each entry gives the pager page, the card's view id, and the reward text that page must
    // show.
    for ((page, card, reward) in listOf(
        Triple(ViewPagerPresentationModel.VipSportWidget, R.id.mainCardVipSport, "Reward: 500"),
        Triple(ViewPagerPresentationModel.VipCasinoWidget, R.id.mainCardCasino, "20 free spins"),
    )) {
        runLooperUntil { page in pages() }
        pager.setCurrentItem(pages().indexOf(page), false)
        // Waits for the reward text, not just the card, because the widget's data arrives after
        // its page is shown.
        runLooperUntil { activity.window.decorView.find { it.id == card && it.isShown && reward in visibleTexts(it) } != null }
        val shown = activity.window.decorView.first { it.id == card && it.isShown }
        assertTrue(visibleTexts(shown).toString(), visibleTexts(shown).containsAll(listOf("Level 2", "1200", "5000", reward)))
        val bar = shown.first { it is ProgressBar && it.isShown } as ProgressBar
        // The bar's max is the level's top of 5000 and its progress is the 1200 points, so it is
        // drawn that far.
        assertEquals(5000 to 1200, bar.max to bar.progress)
    }
}

/** Opens the forecast from the More tab, lets the random button pick every event and taps Make forecast. */
private fun Home.makeRandomForecast(): Home {
    openForecast()
    // Invokes the Compose OnClick of the last button, the random picks, directly through its
    // semantics action.
    forecastButtons().last().config[SemanticsActions.OnClick].action!!.invoke()
    val make = activity.getString(R.string.makeForecast)
    // Make forecast shows up in the row only once every event has a pick.
    runLooperUntil { forecastButtons().any { make in it.text() } }
    forecastButtons().first { make in it.text() }.config[SemanticsActions.OnClick].action!!.invoke()
    return this
}

/** Opens Promotions from the More tab and waits for the first tab's cards. */
private fun Home.promotions(): Home {
    runLooperUntil(3_000) { false } // the More pager's tournament and VIP pages load first
    // Clicks the Promotions row and waits for its destination label.
    click(R.id.promotionsField).await { it == "PromotionsFragment" }
    // Welcome bonus is in the first tab, so its text marks the cards as loaded.
    runLooperUntil { "Welcome bonus" in texts }
    return this
}

/** The shown promotion card whose title is [title]. */
private fun Home.promotionCard(title: String): View = activity.window.decorView.first {
    // The card is a shown PromotionEpoxyModel view with a title view whose text equals the title
    // exactly.
    it is PromotionEpoxyModel && it.isShown && it.find { t -> t.id == R.id.titlePromotion && (t as TextView).text == title } != null
}

/** Opens the forecast from the More tab and waits for its button row (make forecast, random picks). */
private fun Home.openForecast() {
    openForecastScreen()
    // The row is ready once both buttons are in its semantics tree.
    runLooperUntil { forecastButtons().size == 2 }
}

/** Opens the forecast from the More tab, without waiting for what its pages show. */
private fun Home.openForecastScreen() {
    runLooperUntil(3_000) { false } // the More pager's tournament and VIP pages load first
    click(R.id.forecastView).await { it == "ForecastFragment" }
}

/** The models of the shown forecast list (the active tab's events, laid out or not). */
private fun Home.forecastModels() =
    ((activity.window.decorView.find { it.id == R.id.epoxyRecyclerView && it.isShown } as RecyclerView).adapter as EpoxyControllerAdapter).copyOfModels

/** The clickable Compose nodes of the forecast tab's button row (make forecast, random picks). */
private fun Home.forecastButtons(): List<SemanticsNode> {
    // Gives an empty list while the container is missing or hidden, so callers keep polling
    // instead of failing.
    val container = activity.window.decorView.find { it.id == R.id.forecastButtonContainer && it.isShown } as? ViewGroup ?: return emptyList()
    // The container's first child is the Compose host, which as a RootForTest exposes the
    // semantics tree.
    val root = container.getChildAt(0) as? RootForTest ?: return emptyList()
    // Collects the nodes that have an OnClick, depth first, with each parent ahead of its
    // children.
    fun clickables(n: SemanticsNode): List<SemanticsNode> =
        (if (n.config.contains(SemanticsActions.OnClick)) listOf(n) else emptyList()) + n.children.flatMap { clickables(it) }
    return clickables(root.semanticsOwner.rootSemanticsNode)
}

/**
 * Joins the node's own Text values and then its children's texts with ", ". For example, own text
 * "Make forecast" and children "a" and "b" give "Make foresta, b", which is why callers use
 * contains.
 */
private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } +
    children.joinToString { it.text() }

/** The first view under this one (depth first) that matches [test]. */
private fun View.first(test: (View) -> Boolean): View = find(test) ?: error("no matching view")

