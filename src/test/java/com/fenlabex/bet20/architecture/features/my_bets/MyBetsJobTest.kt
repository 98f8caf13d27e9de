package com.fenlabex.bet20.architecture.features.my_bets

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.architecture.features.betslip.slipWithStake
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MyBetsJobTest {
    @get:Rule
    val app = StandInApp()

    private fun <T : View> find(type: Class<T>, from: View): T? {
        if (type.isInstance(from) && from.isShown) return type.cast(from)
        if (from is ViewGroup) for (i in 0 until from.childCount) find(type, from.getChildAt(i))?.let { return it }
        return null
    }

    /** The texts of the my-bets Compose screen, read from its semantics tree. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun Home.composeTexts(): List<String> {
        val screen = navHost.childFragmentManager.primaryNavigationFragment?.view as? ComposeView ?: return emptyList()
        val root = screen.getChildAt(0) as? ViewRootForTest ?: return listOf("no compose root: ${screen.childCount}")
        root.measureAndLayoutForTest()
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)
        return collect(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SwipeButton.swipeRight() {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, height / 2f, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, width * it / 10f - 1) }
        send(MotionEvent.ACTION_UP, width - 1f)
    }

    @Test
    fun placedBetIsListedInMyBetsAndCashedOutBySwipe() {
        val home = signedInHome().slipWithStake("10")
        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        home.await { it != "BetFragment" }

        home.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationMyBets
        home.await { it == "MyBetsFragment" }
        assertEquals("MyBetsFragment", home.destination)
        runLooperUntil { home.composeTexts().any { "Chelsea" in it } }
        assertTrue("my bets: ${home.composeTexts()}", home.composeTexts().any { "Chelsea" in it })

        runLooperUntil { home.composeTexts(); (find(SwipeButton::class.java, home.activity.window.decorView)?.width ?: 0) > 0 }
        val swipe = find(SwipeButton::class.java, home.activity.window.decorView)
        assertTrue("cash-out offer: ${home.composeTexts()}", swipe != null)
        swipe!!.swipeRight()
        val cashedOut = home.activity.getString(R.string.betStatusCashouted)
        runLooperUntil { cashedOut in home.composeTexts() }
        assertTrue("after the swipe: ${home.composeTexts()}", cashedOut in home.composeTexts())
    }
}
