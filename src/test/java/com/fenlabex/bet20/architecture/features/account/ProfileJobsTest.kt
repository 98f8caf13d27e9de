/*
 * Exercises the profile tab in Robolectric with a signed-in home screen and the server StandInApp
 * runs. Each test reaches the tab through signedInHome and the profile extension, clicks into one
 * screen and waits on the looper until server data shows. It then asserts on visible texts, on the
 * navigation back stack or on the intents the activity started. The file's helpers change the
 * user's saved details on the server before a screen loads, and read all of a RecyclerView's rows
 * by scrolling to each in turn.
 */
package com.fenlabex.bet20.architecture.features.account

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import android.app.Activity
import android.content.ClipData
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenlabex.bet20.architecture.core.view.customViews.ActionFieldView
import com.fenlabex.bet20.architecture.core.view.dialogs.WarningDialog
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.visibleTexts
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import com.fenlabex.network.api.user_settings.UserSettingsApi
import com.fenlabex.network.model.request.user.SaveRequestBody
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.getKoin
import java.io.File
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile tab and the cashier jobs it opens, from HomeActivity with anna's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileJobsTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun profileShowsBalanceAndDepositOpensTheCashierInACustomTab() {
        val home = signedInHome().profile()
        runLooperUntil { home.texts.contains("€250") } // the balance comes with the user's info
        // Repeats the wait's check so that a timeout fails with the shown texts as its message.
        assertTrue(home.texts.toString(), home.texts.contains("€250"))

        // The destination must leave the profile and come back before the started intent is read.
        home.click(R.id.depositButton).await { it != "UserProfileFragment" }
        home.await { it == "UserProfileFragment" }
        val intent = shadowOf(home.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the payment type in the intent's URL is checked.
        assertTrue(intent.data.toString(), intent.data.toString().contains("paymentType=deposit"))
    }

    @Test
    fun withdrawOpensTheWithdrawalCashier() {
        val home = signedInHome().profile()
        runLooperUntil(3_000) { false } // the profile asks the server whether a withdrawal is allowed
        home.click(R.id.withdrawalView).await { it != "UserProfileFragment" }
        home.await { it == "UserProfileFragment" }
        val intent = shadowOf(home.activity).nextStartedActivity
        assertTrue(intent.data.toString(), intent.data.toString().contains("paymentType=withdrawal"))
    }

    @Test
    fun userInfoShowsTheSavedDetailsAndOffersAChangeRequestWhenAllAreSet() {
        val home = signedInHome().profile()
        // The condition is never met, so this only lets the profile finish loading for the 1_000
        // limit before the icon is clicked.
        runLooperUntil(1_000) { false }
        home.click(R.id.userInfoIcon).await { it == "UserInfoFragment" }
        runLooperUntil { home.texts.contains("Riga") }
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("Anna", "Brivibas 1", "Riga", "LV-1010", "120490-12345", "anna@example.test")))
        assertTrue(home.activity.findViewById<View>(R.id.requestToChangeDataButton).isShown)
        // With every detail set, the form is read-only: the change-request button shows and save
        // is hidden. The missing-detail test below expects the reverse.
        assertTrue(!home.activity.findViewById<View>(R.id.saveButton).isShown)
    }

    @Test
    fun limitRowsShowForTheServersLimitConfigurationsAndOpenTheLimitsPage() {
        val home = signedInHome().profile()
        runLooperUntil(3_000) { false } // the profile asks for the limit configurations and the user configuration
        assertTrue(home.activity.findViewById<View>(R.id.betLimitsView).isShown && home.activity.findViewById<View>(R.id.gamingToolsView).isShown)
        home.click(R.id.betLimitsView).await { it == "WebContentFragment" }
        // The limits page opens in WebContentFragment, and its url argument is read from the
        // current back stack entry.
        assertTrue(home.navController.currentBackStackEntry!!.arguments!!.getString("url")!!.contains("cabinet/my-limits"))
    }

    @Test
    fun personalDetailsShowTheContactData() {
        val home = signedInHome()
        home.navController.navigate(R.id.navigationPersonalDetailsFragment) // no screen navigates here (JOBS.md G13): the graph's destination
        home.await { it == "PersonalDetailsFragment" }
        // The nav host's last child fragment is the screen just shown.
        val list = home.navHost.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.detailsView)
        runLooperUntil { "Riga" in rows(list) }
        assertTrue(rows(list).toString(), rows(list).containsAll(listOf("Anna Berzina", "anna@example.test", "+371", "20000001", "1990-04-12", "Riga", "Brivibas 1", "LV-1010")))
    }

    @Test
    fun aboutListsTheLabelPagesAndOpensOneInTheWebView() {
        val home = signedInHome().profile()
        runLooperUntil(1_000) { false }
        home.click(R.id.aboutView).await { it == "AboutApplicationFragment" }
        runLooperUntil(1_000) { false }
        home.click(R.id.faqView).await { it == "WebContentFragment" }
        assertEquals("mobile-app/label-page/faq", home.navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }
    /**
     * The h1600dp qualifier makes the screen 1600dp tall, so more rows of each tab page are laid
     * out for visibleTexts to read without scrolling.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    fun transactionHistoryShowsEachStatusByTabAndCancelsThePendingWithdrawal() {
        val home = signedInHome().profile()
        runLooperUntil(1_000) { false }
        home.click(R.id.transactionHistoryView).await { it == "TransactionHistoryFragment" }
        val history = home.navHost.childFragmentManager.fragments.last()
        // Reads the page fragment tagged f plus the tab index. A page that has not been created
        // yet gives an empty list, so waits can keep polling it.
        fun page(tab: Int) = history.childFragmentManager.findFragmentByTag("f$tab")?.view?.let { visibleTexts(it) }.orEmpty()
        // The status words are read from string resources, so the checks follow whatever texts the
        // resources give.
        val (success, pending, canceled, cancel) = listOf(R.string.success, R.string.pending, R.string.canceled, R.string.cancelWithdrawal)
            .map { home.activity.getString(it) }
        runLooperUntil { page(0).contains("ID 9002") }
        // Tab 0 must show 9001 and 9003 with the success and pending statuses and the cancel
        // action, but nothing canceled.
        assertTrue(page(0).toString(), page(0).containsAll(listOf("ID 9001", "ID 9003", success, pending, cancel)) && canceled !in page(0))

        history.requireView().findViewById<TabLayout>(R.id.filterView).getTabAt(2)!!.select()
        runLooperUntil { page(2).contains("ID 9002") }
        // Tab 2 holds 9002 but neither 9001 nor 9003, so its list is filtered.
        assertTrue(page(2).toString(), "ID 9001" !in page(2) && "ID 9003" !in page(2))

        clickable(history.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById(R.id.cancelButton))!!.performClick()
        runLooperUntil { canceled in page(2) }
        // After the cancel, the same row shows the canceled status and no longer offers the cancel
        // action.
        assertTrue(page(2).toString(), canceled in page(2) && cancel !in page(2))
    }

    @Test
    fun transactionHistoryLoadsTheNextPageWhenScrolledToItsEnd() {
        val home = signedInHome().profile()
        runLooperUntil(1_000) { false }
        home.click(R.id.transactionHistoryView).await { it == "TransactionHistoryFragment" }
        val tabs = home.navHost.childFragmentManager.fragments.last().childFragmentManager
        fun list() = tabs.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.transactionRecycleView)
        runLooperUntil { "ID 9017" in rows(list()) }
        assertTrue(rows(list()).toString(), "ID 9017" in rows(list()) && "ID 9018" !in rows(list())) // pages of 10: anna's 11th payment is on page 2
        // Scrolling to the top first and then far past the end makes the list reach its last row,
        // which the next page's load depends on.
        list().scrollToPosition(0)
        runLooperUntil(1_000) { false }
        list().scrollBy(0, 100_000)
        runLooperUntil { "ID 9018" in rows(list()) }
        // 9003 and 9017 from page 1 remain next to 9018, so the second page is appended rather
        // than swapped in.
        assertTrue(rows(list()).toString(), rows(list()).containsAll(listOf("ID 9003", "ID 9017", "ID 9018")))
    }

    @Test
    fun aMissingDetailOpensThePaymentPermissionDialogThatLeadsToTheUserInfoWhereSavingItAllowsTheWithdrawal() {
        val home = signedInHome()
        clearOnServer(city = "") // anna's city is cleared, so a withdrawal lacks one detail
        home.profile()
        runLooperUntil(3_000) { false }
        home.click(R.id.withdrawalView).await { it == "PaymentPermissionDialogFragment" }
        // The permission dialog is the last DialogFragment among the nav host's children.
        val permission = home.navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        assertTrue(visibleTexts(permission.requireView()).toString(), "No payment permission" in visibleTexts(permission.requireView()))
        permission.requireView().findViewById<View>(R.id.btnEdit).performClick()
        home.await { it == "UserInfoFragment" }
        val a = home.activity
        runLooperUntil { a.findViewById<View>(R.id.saveButton).isShown }
        runLooperUntil(1_000) { false } // the fields take their texts 100 ms after they are bound
        assertTrue(a.findViewById<View>(R.id.cityField).findViewById<EditText>(R.id.inputText).isEnabled)
        assertTrue(!a.findViewById<View>(R.id.addressField).findViewById<EditText>(R.id.inputText).isEnabled)
        // Only the cleared detail is editable: city is enabled, address is locked, and the
        // change-request button stays hidden while saving is possible.
        assertTrue(!a.findViewById<View>(R.id.requestToChangeDataButton).isShown)

        a.findViewById<View>(R.id.cityField).findViewById<EditText>(R.id.inputText).setText("Jurmala")
        home.click(R.id.saveButton)
        // Read afresh on each call, because the confirmation and the success message may be shown
        // by different dialog instances.
        fun dialog() = a.supportFragmentManager.fragments.filterIsInstance<WarningDialog>().lastOrNull()?.view
        runLooperUntil(5_000) { dialog() != null }
        dialog()!!.findViewById<View>(R.id.yesButton).performClick() // "is all the data correct?"
        // The second yes is pressed only once the top dialog shows the success string.
        runLooperUntil { dialog()?.let { a.getString(R.string.successful) in visibleTexts(it) } == true }
        dialog()!!.findViewById<View>(R.id.yesButton).performClick() // go to withdrawal
        // peek leaves the intent queued for nextStartedActivity below.
        runLooperUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertTrue(shadowOf(a).nextStartedActivity.data.toString().contains("paymentType=withdrawal"))
    }

    @Test
    fun aMissingCurrencyIsPickedFromTheCurrencyList() {
        val home = signedInHome()
        clearOnServer(currency = "")
        home.profile()
        runLooperUntil(1_000) { false }
        home.click(R.id.userInfoIcon).await { it == "UserInfoFragment" }
        val currency = home.activity.findViewById<View>(R.id.currencyField)
        // The field becomes clickable only once the user info has loaded.
        runLooperUntil { clickable(currency) != null }
        clickable(currency)!!.performClick()
        home.await { it == "UserInfoDetailFragment" }
        assertEquals("UserInfoDetailFragment", home.destination)
        val list = home.navHost.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.epoxy)
        runLooperUntil { "USD" in rows(list) }
        assertTrue(rows(list).toString(), "USD" in rows(list))
        // The row at adapter position 1 is picked, and USD is expected in the field afterwards, so
        // the test depends on the list's order.
        clickable(list.findViewHolderForAdapterPosition(1)!!.itemView)!!.performClick()
        home.await { it == "UserInfoFragment" }
        runLooperUntil { "USD" in visibleTexts(home.activity.findViewById(R.id.currencyField)) }
        assertTrue(visibleTexts(home.activity.findViewById(R.id.currencyField)).toString(), "USD" in visibleTexts(home.activity.findViewById(R.id.currencyField)))
        runLooperUntil(1_000) { false }
        home.click(R.id.saveButton) // the picked currency passes the check: saving asks "is all the data correct?"
        fun dialog() = home.activity.supportFragmentManager.fragments.filterIsInstance<WarningDialog>().lastOrNull()?.view
        runLooperUntil(5_000) { dialog() != null }
        // The dialog appearing shows that save accepted the picked currency. The field's texts are
        // the failure message.
        assertTrue(visibleTexts(home.activity.findViewById(R.id.currencyField)).toString(), dialog() != null)
    }

    @Test
    fun accountVerificationListsTheDocumentsResetsTheBadgeUploadsAPickedFileAndOpensTheInfo() {
        val home = signedInHome().profile()
        val row = home.activity.findViewById<ActionFieldView>(R.id.accountVerificationView)
        // The grey badge counts unwatched documents, and it reads 1 before the screen opens.
        runLooperUntil { row.grayIndicatorIsVisible() }
        assertEquals("1", row.findViewById<TextView>(R.id.greyCountView).text.toString())
        runLooperUntil(1_000) { false }
        home.click(R.id.accountVerificationView).await { it == "AccountVerificationFragment" }
        val screen = home.navHost.childFragmentManager.fragments.last().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.epoxyRecyclerView)
        runLooperUntil { "utility-bill" in rows(list) }
        val (approved, rejected, pending) = listOf(R.string.approved, R.string.rejected, R.string.pending).map { home.activity.getString(it) }
        assertTrue(rows(list).toString(), rows(list).containsAll(listOf("passport", approved, "utility-bill", rejected)))
        runLooperUntil(1_000) { false }
        // Once the screen has shown the list, the server's unwatched count is 0, so opening the
        // screen reset the badge.
        assertEquals(0, runBlocking { getKoin().get<AccountVerificationApi>().loadUserUnwatchedDocumentsCount() }.data.changedDocumentCount.count)

        // A real file in the cache directory gives the picker result a file Uri the app can read.
        val file = File(home.activity.cacheDir, "bank-statement.pdf").apply { writeText("statement") }
        list.scrollToPosition(0)
        // Scrolled back to the top and given 500 ms, so the choose-file button is laid out for
        // findViewById.
        runLooperUntil(500) { false }
        list.findViewById<View>(R.id.chooseFile).performClick()
        val pick = shadowOf(home.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the pick as a picker would, with the single file in the result's data.
        shadowOf(home.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        runLooperUntil { "bank-statement" in rows(list) && pending in rows(list) }
        assertTrue(rows(list).toString(), "bank-statement" in rows(list) && pending in rows(list))

        val (front, back) = listOf("id-front.png", "id-back.png").map { Uri.fromFile(File(home.activity.cacheDir, it).apply { writeText(it) }) }
        list.scrollToPosition(0)
        runLooperUntil(500) { false }
        list.findViewById<View>(R.id.chooseFile).performClick() // several files picked at once go up in one request
        // Several files come back in clipData instead of data: the first goes into the ClipData's
        // constructor and the second is added after it.
        val several = Intent().apply { clipData = ClipData.newRawUri(null, front).apply { addItem(ClipData.Item(back)) } }
        shadowOf(home.activity).receiveResult(shadowOf(home.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, several)
        runLooperUntil { rows(list).containsAll(listOf("id-front", "id-back", "bank-statement")) }
        assertTrue(rows(list).toString(), rows(list).containsAll(listOf("id-front", "id-back", "bank-statement")))

        screen.findViewById<View>(R.id.icInfo).performClick()
        home.await { it == "InfoFragment" }
        assertEquals("InfoFragment", home.destination)
    }
}

/** Clears details of anna's on the server (the stand-in stores an empty value as not set). */
private fun clearOnServer(city: String? = null, currency: String = "EUR") = runBlocking {
    // Only city and currency are set from the arguments, and every other detail is sent as null.
    // currency defaults to EUR, so clearing only the city keeps a currency set.
    getKoin().get<UserSettingsApi>().saveUserInfo(SaveRequestBody("101", 1, null, null, null, null, null, currency,
        null, null, city, null, null, null, null))
}

/** The texts of every row of [list], scrolled to one row after another (a row may fill the screen). */
private fun rows(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
    list.scrollToPosition(i)
    // Example: with itemCount 3 the list is scrolled to 0, 1 and 2, and the looper is idled 50 ms
    // after each so the row binds before its texts are read and joined. A row still unbound adds
    // nothing, and a list with no adapter gives an empty list.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    list.findViewHolderForAdapterPosition(i)?.itemView?.let { visibleTexts(it) }.orEmpty()
}

/**
 * Returns the Home once the profile destination shows, so the calls can chain.
 */
private fun Home.profile() = click(R.id.navigationUserProfile).await { it == "UserProfileFragment" }
