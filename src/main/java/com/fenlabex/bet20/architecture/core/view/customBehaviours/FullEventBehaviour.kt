/*
 * Collapses and expands a full-event header inside a CoordinatorLayout in response to vertical
 * nested scrolling, and fades header panels when tabs change. On the first layout, onLayoutChild
 * caches the child views and registers the tab and layout-change listeners. The first nested
 * pre-scroll then measures the translation and scale constants. After that, the sign of dy picks
 * UP or DOWN, gated by isRunning, currentState and a one-second throttle. animateState computes
 * target offsets and heights, and animateHeader runs them as one AnimatorSet whose end listener
 * commits currentState. Independently, onLayoutChange animates the action bar root height to
 * follow frameLayout's bottom edge, using isChangingHeight to block re-entry.
 */
package com.fenlabex.bet20.architecture.core.view.customBehaviours

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.common.utlis.toDp
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TabSelectedListener
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.EventInfoView
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.EventStatView
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.FullEventActionBarView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements OnLayoutChangeListener so the behaviour itself can be registered on frameLayout. It
 * is a KoinComponent so resourceProvider can be injected, which the init block already needs.
 */
class FullEventBehaviour(context: Context?, attrs: AttributeSet?): CoordinatorLayout.Behavior<LinearLayout>(context, attrs),
    OnLayoutChangeListener, KoinComponent {

    /**
     * No-argument form that passes null context and attributes to the primary constructor.
     */
    constructor() : this(null, null)

    /**
     * Resolved lazily through Koin, but it is first read in the init block, so Koin must be
     * running before this behaviour is constructed.
     */
    private val resourceProvider: ResourceProvider by inject()
    private lateinit var recyclerView: EpoxyRecyclerView
    /**
     * Changes only in animateHeader's end listener. Starting at DOWN means scrolling in the
     * downward direction does nothing until the header has collapsed once.
     */
    var currentState: StateOfHeader = StateOfHeader.DOWN
    private lateinit var tabLayoutMask: FrameLayout
    private lateinit var liveImageMotionHolder: FrameLayout
    private lateinit var preMatchCounterMotionHolder: FrameLayout
    private lateinit var sportImageHolder: FrameLayout
    private lateinit var sportImageView: ImageView
    private lateinit var placeHolder: ImageView
    private lateinit var tabLayoutMain: TabLayout
    private lateinit var videoFragmentContainer: FragmentContainerView
    private lateinit var statsWebView: ConstraintLayout
    /**
     * Makes initConstants run exactly once, on the first nested pre-scroll. The measured values
     * are never refreshed afterwards.
     */
    private var isFirstInit = true
    /**
     * elapsedRealtime of the last transition that isScrollAllowed accepted.
     */
    private var lastScrollTime: Long = 0
    private lateinit var frameLayout: FrameLayout
    private var customActionBar: FullEventActionBarView? = null
    private lateinit var titleTextView: TextView
    private lateinit var prematchLayout: RelativeLayout
    private var tabSelectedListener: TabSelectedListener? = null
    private var stateOfMatch: StateOfMatch = StateOfMatch.LIVE
    private lateinit var tabLayout: TabLayout
    private lateinit var leagueTitle: TextView
    /**
     * Vertical distance the header content shifts when collapsing, measured in initConstants.
     */
    private var heightOfAnimationTranslation = 0f
    /**
     * Pixels lost when sportImageView scales to 0.8, for example 100 px tall gives 100 - 80 = 20.
     */
    private var scaleYInPxDiff = 0f
    private var scaleXInPxDiff = 0f
    private lateinit var actionBarRootView: ConstraintLayout
    private lateinit var eventInfo: EventInfoView
    private lateinit var eventStatView: EventStatView
    private lateinit var sportImage: ShapeableImageView
    private lateinit var sportImageBackground: ShapeableImageView
    /**
     * True while a collapse or expand transition is in flight. It is set before animating and
     * cleared by animateHeader's end listener or by onStopNestedScroll.
     */
    var isRunning = false
    private val invisibleAlpha = 0f
    private val visibleAlpha = 1f
    /**
     * Minimum gap in milliseconds between two accepted header transitions.
     */
    private val minPauseBetweenScroll = 1000L
    /**
     * The three tab titles are read from string resources and compared against TabLayout tab text,
     * so they must match the tab labels exactly.
     */
    val MATCH_INFO: String
    val LIVE_VIDEO: String
    val STATS: String
    /**
     * Title of the tab whose panel is showing. It drives the offsets in animateState and the
     * fixed-height rule in onLayoutChange.
     */
    private var currentTab: String
    /**
     * Re-entry guard for the height animator in onLayoutChange. It is cleared when that animator
     * ends or when a different tab is selected.
     */
    var isChangingHeight = false
    /**
     * While true, onLayoutChange never starts its height animator.
     */
    var isPrematch = false
    /**
     * Action bar height removed on a collapse in the stats tab, restored on the next expand and
     * then reset to 0.
     */
    private var statsWebViewHeight = 0

    init {
        MATCH_INFO = resourceProvider.getString(R.string.matchInfo)
        LIVE_VIDEO = resourceProvider.getString(R.string.liveVideo)
        STATS = resourceProvider.getString(R.string.stats)
        currentTab = MATCH_INFO
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: LinearLayout,
        directTargetChild: View,
        target: View,
        axes: Int
    ): Boolean {
        // Uses an equality test, so only a purely vertical nested scroll is accepted. When this
        // returns false, no pre-scroll events reach this behaviour for that gesture.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: LinearLayout, target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Constants are measured here instead of during layout, so they reflect the header as laid
        // out at the first scroll.
        if (isFirstInit) {
            initConstants()
            isFirstInit = false
        }
        // A positive dy collapses the header. Zero or negative dy falls into the expand branch.
        if (dy > 0) {
            // isScrollAllowed is checked last because it stamps lastScrollTime, so only a
            // transition that would really start consumes the throttle window.
            if (!isRunning && currentState != StateOfHeader.UP && isScrollAllowed()) {
                // Set before animating so further pre-scroll events in this gesture skip until the
                // animation ends.
                isRunning = true
                animateState(StateOfHeader.UP)
            }
        } else if (!isRunning && currentState != StateOfHeader.DOWN && isScrollAllowed()) {
            isRunning = true
            animateState(StateOfHeader.DOWN)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: LinearLayout, target: View) {
        // Clearing the flag on stop lets the next gesture start a transition even if the previous
        // animation is still running; only the throttle then limits it.
        isRunning = false
        super.onStopNestedScroll(coordinatorLayout, child, target)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: LinearLayout, layoutDirection: Int): Boolean {
        // Lets the coordinator lay the child out first, so the views are attached before they are
        // looked up.
        val result = super.onLayoutChild(parent, child, layoutDirection)
        // Runs initialization until customActionBar has been found. If the child has no
        // R.id.customActionBar, the non-null assertion on the next lookup throws.
        if (customActionBar == null) {
            initialization(child)
        }
        return result
    }

    /**
     * Caches views from three scopes. marketTabLayout and recyclerView come from the child, most
     * header views come from customActionBar, and webViewLayout comes from eventStatView.
     */
    private fun initialization(parent: LinearLayout) {
        tabLayoutMain = parent.findViewById(R.id.marketTabLayout)
        recyclerView = parent.findViewById(R.id.recyclerView)
        customActionBar = parent.findViewById(R.id.customActionBar)
        tabLayout = customActionBar!!.findViewById(R.id.tabLayout)
        tabLayoutMask = customActionBar!!.findViewById(R.id.tabLayoutMask)
        leagueTitle = customActionBar!!.findViewById(R.id.subtitleTextView)
        eventInfo = customActionBar!!.findViewById(R.id.eventInfoView)
        actionBarRootView = customActionBar!!.findViewById(R.id.rootView)
        sportImage = customActionBar!!.findViewById(R.id.sportImage)
        sportImageBackground = customActionBar!!.findViewById(R.id.sportImageBackground)
        titleTextView = customActionBar!!.findViewById(R.id.titleTextView)
        frameLayout = customActionBar!!.findViewById(R.id.frameLayout)
        sportImageHolder = customActionBar!!.findViewById(R.id.sportImageHolder)
        sportImageView = customActionBar!!.findViewById(R.id.sportImageView)
        liveImageMotionHolder = customActionBar!!.findViewById(R.id.liveImageMotionHolder)
        prematchLayout = customActionBar!!.findViewById(R.id.prematchLayout)
        preMatchCounterMotionHolder = customActionBar!!.findViewById(R.id.preMatchCounterMotionHolder)
        eventStatView = customActionBar!!.findViewById(R.id.eventStatView)
        videoFragmentContainer = customActionBar!!.findViewById(R.id.videoFragmentContainer)
        placeHolder = customActionBar!!.findViewById(R.id.placeHolder)
        statsWebView = eventStatView.findViewById(R.id.webViewLayout)
        // Reselect and unselect events are passed straight to the registered TabSelectedListener,
        // if any.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tabSelectedListener?.onTabReselected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabSelectedListener?.onTabUnselected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // currentTab still holds the previous tab here, because alphaForSelectedTab
                // updates it afterwards, so this block runs only on a real tab change.
                if (currentTab != tab?.text.toString()) {
                    recyclerView.apply {
                        val width = measuredWidth
                        // New params fix the width to the current measured width and the height to
                        // MATCH_PARENT with a 12dp start margin. This discards any height that
                        // animateHeight applied.
                        val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                            marginStart = 12.dpToPx(resourceProvider.context)
                        }
                        this.layoutParams = layoutParams
                        // Unlocks onLayoutChange and re-registers it, removing it first so it is
                        // never added twice, so the next frameLayout layout change animates the
                        // header height again.
                        isChangingHeight = false
                        frameLayout.removeOnLayoutChangeListener(this@FullEventBehaviour)
                        frameLayout.addOnLayoutChangeListener(this@FullEventBehaviour)
                    }
                }
                alphaForSelectedTab(tab?.text.toString())
                tabSelectedListener?.onTabSelected(tab)
            }
        })
        frameLayout.addOnLayoutChangeListener(this)
    }

    /**
     * Holds a single listener and replaces it only when a different instance is passed.
     */
    fun addOnTabSelectedListener(listener: TabSelectedListener) {
        if (tabSelectedListener != listener)
            tabSelectedListener = listener
    }

    /**
     * Fades in the selected tab's panel over 1000 ms and fades out the others over 300 ms, then
     * stores the returned title as currentTab. An unrecognised title fades eventInfo out and
     * stores an empty string, so any later known tab passes the equality check.
     */
    private fun alphaForSelectedTab(tabText: String) {
        if (currentTab == tabText) {
            return
        }
        // The placeholder is hidden for every tab change and made visible again only for the live
        // video tab.
        placeHolder.visibility = View.GONE
        currentTab = when (tabText) {
            resourceProvider.getString(R.string.matchInfo) -> {
                alphaAnimationVarArgs(invisibleAlpha, visibleAlpha, 1000L, eventInfo)
                    .start()
                alphaAnimationVarArgs(visibleAlpha, invisibleAlpha, 300L, videoFragmentContainer, placeHolder, eventStatView)
                    .start()
                MATCH_INFO
            }
            resourceProvider.getString(R.string.liveVideo) -> {
                placeHolder.visibility = View.VISIBLE
                alphaAnimationVarArgs(invisibleAlpha, visibleAlpha, 1000L, placeHolder, videoFragmentContainer)
                    .start()
                // The outgoing fade runs only when eventInfo is showing, meaning visible with
                // alpha above zero.
                if (eventInfo.isViewVisible()) {
                    alphaAnimationVarArgs(visibleAlpha, invisibleAlpha, 300L, eventStatView, eventInfo)
                        .start()
                }
                // Both the video and stats branches switch sportImage to CENTER_CROP. The match
                // info branch does not change the scale type.
                sportImage.scaleType = ImageView.ScaleType.CENTER_CROP
                LIVE_VIDEO
            }
            resourceProvider.getString(R.string.stats) -> {
                alphaAnimationVarArgs(invisibleAlpha, visibleAlpha, 1000L, eventStatView)
                    .start()
                if (eventInfo.isViewVisible()) {
                    alphaAnimationVarArgs(visibleAlpha, invisibleAlpha, 300L, videoFragmentContainer, placeHolder, eventInfo)
                        .start()
                }
                sportImage.scaleType = ImageView.ScaleType.CENTER_CROP
                STATS
            }
            else -> {
                alphaAnimationVarArgs(visibleAlpha, invisibleAlpha,1000L, eventInfo)
                    .start()
                alphaAnimationVarArgs(visibleAlpha,invisibleAlpha,300L, videoFragmentContainer, placeHolder, eventStatView)
                    .start()
                ""
            }
        }
    }

    /**
     * A view counts as shown only when it is VISIBLE and not fully transparent.
     */
    private fun View.isViewVisible(): Boolean {
        return visibility == View.VISIBLE && alpha > 0f
    }

    private fun initConstants() {
        // Whether the match is prematch is decided once, from prematchLayout's visibility at the
        // first scroll. The distance is the absolute gap to frameLayout's top. For example,
        // titleTextView.bottom 120 and frameLayout.top 200 give 80.
        if (prematchLayout.visibility == View.VISIBLE) {
            stateOfMatch = StateOfMatch.PREMATCH
            heightOfAnimationTranslation = Math.abs(tabLayout.top.toFloat() - frameLayout.top.toFloat())
        } else {
            stateOfMatch = StateOfMatch.LIVE
            heightOfAnimationTranslation = Math.abs(titleTextView.bottom.toFloat() - frameLayout.top.toFloat())
        }
        // Int.times(0.8) yields a Double, so a 75 px height gives 75 - 60.0 = 15 px.
        scaleYInPxDiff = sportImageView.height.toFloat() - sportImageView.height.times(0.8).toFloat()
        scaleXInPxDiff = sportImageView.width.toFloat() - sportImageView.width.times(0.8).toFloat()
    }

    private fun animateState(moveTo: StateOfHeader) {
        when(moveTo) {
            StateOfHeader.UP -> {
                // In the stats tab, collapsing also shrinks the action bar root by the web view's
                // measured height and fades the web view. That height is stored so expanding can
                // add it back.
                if(currentTab == STATS) {
                    statsWebViewHeight = statsWebView.measuredHeight
                    animateHeight(actionBarRootView.measuredHeight, actionBarRootView.measuredHeight - statsWebViewHeight, actionBarRootView).start()
                    alphaAnimationVarArgs(visibleAlpha, invisibleAlpha, null, statsWebView).start()
                }
                // Tabs other than match info stop 12dp short. For example, an 80 px distance with
                // 12dp equal to 36 px gives -44 instead of -80.
                val tabLayoutMaskTranslation = if (currentTab != MATCH_INFO) {
                    -heightOfAnimationTranslation + 12.dpToPx(resourceProvider.context)
                } else {
                    -heightOfAnimationTranslation
                }
                val sportAvatarTranslationY = -scaleYInPxDiff
                // The list grows by the distance the header moves up, so it fills the freed space.
                // For example, 1500 + 80 = 1580 on live match info. Stats adds the web view
                // height, video subtracts 12dp, and prematch adds the counter height.
                val recyclerViewHeightStart = recyclerView.measuredHeight
                val recyclerViewHeightEnd = when {
                    currentTab == STATS -> recyclerViewHeightStart + heightOfAnimationTranslation.toInt() - 12.dpToPx(resourceProvider.context) + statsWebView.height
                    currentTab == LIVE_VIDEO -> recyclerViewHeightStart + heightOfAnimationTranslation.toInt() - 12.dpToPx(resourceProvider.context)
                    stateOfMatch == StateOfMatch.PREMATCH -> recyclerViewHeightStart + heightOfAnimationTranslation.toInt() + preMatchCounterMotionHolder.height
                    else -> recyclerViewHeightStart + heightOfAnimationTranslation.toInt()
                }

                animateHeader(
                    startScale = 1.0F, endScale = 0.8F,
                    startAlpha = visibleAlpha, endAlpha = invisibleAlpha,
                    headerYStart = 0.0F, headerYEnd = tabLayoutMaskTranslation,
                    moveSportFromX = 0.0F, moveSportToX = scaleXInPxDiff,
                    moveSportFromY = 0.0F, moveSportToY = sportAvatarTranslationY,
                    recyclerViewHeightStart = recyclerViewHeightStart, recyclerViewHeightEnd = recyclerViewHeightEnd,
                    state = StateOfHeader.UP)
            }
            StateOfHeader.DOWN -> {
                if(currentTab == STATS) {
                    // Adds back the height saved on collapse. If the collapse happened in another
                    // tab, the saved value is 0 and the height stays the same.
                    animateHeight(actionBarRootView.measuredHeight, actionBarRootView.measuredHeight + statsWebViewHeight, actionBarRootView).start()
                    alphaAnimationVarArgs(invisibleAlpha, visibleAlpha, null, statsWebView).start()
                }
                // Recomputed from the tab active now, which can differ from the tab used when
                // collapsing.
                val tabLayoutMaskTranslation = if (currentTab != MATCH_INFO) {
                    -heightOfAnimationTranslation + 12.dpToPx(resourceProvider.context)
                } else {
                    -heightOfAnimationTranslation
                }
                val sportAvatarTranslationY = -scaleYInPxDiff
                val recyclerViewHeightStart = recyclerView.measuredHeight
                val recyclerViewHeightEnd = when {
                    // Mirrors the collapse arithmetic, using the saved web view height rather than
                    // the current one.
                    currentTab == STATS -> recyclerViewHeightStart - heightOfAnimationTranslation.toInt() + 12.dpToPx(resourceProvider.context) - this.statsWebViewHeight
                    currentTab == LIVE_VIDEO -> recyclerViewHeightStart - heightOfAnimationTranslation.toInt() + 12.dpToPx(resourceProvider.context)
                    stateOfMatch == StateOfMatch.PREMATCH -> recyclerViewHeightStart - heightOfAnimationTranslation.toInt() - preMatchCounterMotionHolder.height
                    else -> recyclerViewHeightStart - heightOfAnimationTranslation.toInt()
                }
                // Reset only after recyclerViewHeightEnd has used it. onLayoutChange reads it to
                // tell whether a stats collapse is in effect.
                this.statsWebViewHeight = 0
                animateHeader(
                    startScale = 0.8F, endScale = 1.0F,
                    startAlpha = invisibleAlpha, endAlpha = visibleAlpha,
                    headerYStart = tabLayoutMaskTranslation, headerYEnd = 0.0F,
                    moveSportFromX = scaleXInPxDiff, moveSportToX = 0.0F,
                    moveSportFromY = sportAvatarTranslationY, moveSportToY = 0.0F,
                    recyclerViewHeightStart = recyclerViewHeightStart, recyclerViewHeightEnd = recyclerViewHeightEnd,
                    state = StateOfHeader.DOWN)
            }
        }
    }

    private fun animateHeader(
        startScale: Float, endScale: Float,
        startAlpha: Float, endAlpha: Float,
        headerYStart: Float, headerYEnd: Float,
        moveSportFromX: Float, moveSportToX: Float,
        moveSportFromY: Float, moveSportToY: Float,
        recyclerViewHeightStart: Int, recyclerViewHeightEnd: Int,
        state: StateOfHeader) {
        // Alpha, header translation and the sport and title movements play together with their
        // default durations. The list height animates alongside on UP. On DOWN it is deferred to
        // the end listener with a 300 ms delay, so the list shrinks after the header returns.
        val animatorSet = AnimatorSet()
        val list: ArrayList<Animator> = arrayListOf()
        list.add(alphaAnimationVarArgs(startAlpha, endAlpha, null, tabLayout, tabLayoutMask, leagueTitle, preMatchCounterMotionHolder))
        list.add(translationYAnimation(headerYStart, headerYEnd))
        list.add(translationXYAnimation(moveSportFromX, moveSportToX, moveSportFromY, moveSportToY))
        if(state == StateOfHeader.UP) list.add(animateHeight(recyclerViewHeightStart, recyclerViewHeightEnd, recyclerView))
        animatorSet.playTogether(list)
        // The scale uses view Animations with their own 500 ms duration and runs outside the
        // AnimatorSet.
        runScaleAnimations(scaleAnimation(startScale, endScale))
        animatorSet.start()
        // The state is committed only when the set ends. Until then onNestedPreScroll sees the old
        // currentState, and isRunning blocks another transition.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if(state == StateOfHeader.DOWN) {
                    animateHeight(recyclerViewHeightStart, recyclerViewHeightEnd, recyclerView).apply {
                        startDelay = 300
                        start()
                    }
                }
                currentState = state
                isRunning = false
            }
        })
    }

    /**
     * Writes layoutParams.height on every frame. The view must already have layout params, and the
     * caller must start the animator and may set its duration.
     */
    internal fun animateHeight(start: Int, end: Int, view: View): Animator {
        val elementHeight = ValueAnimator.ofInt(start, end)
        elementHeight.addUpdateListener { progress ->
            val height = progress.animatedValue as Int
            val heightLayoutParams = view.layoutParams
            heightLayoutParams.height = height
            view.layoutParams = heightLayoutParams
        }
        return elementHeight
    }

    /**
     * One animator drives every given view in lockstep. A null duration keeps the animator's
     * default, and the caller must start it.
     */
    private fun alphaAnimationVarArgs(fromAlpha: Float, toAlpha: Float, duration: Long?, vararg view: View): ValueAnimator {
        val alphaAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha)
        alphaAnimator.addUpdateListener { progress ->
            val alpha = progress.animatedValue as Float
            view.forEach {
                it.alpha = alpha
            }
        }
        if(duration != null) alphaAnimator.duration = duration
        return alphaAnimator
    }

    /**
     * Moves frameLayout, both sport images, the main tab layout and the list by the same offset,
     * so they stay aligned while the header slides.
     */
    private fun translationYAnimation(fromY: Float, toY: Float): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(fromY, toY)
        valueAnimator.addUpdateListener {
            val translation = it.animatedValue as Float
            frameLayout.translationY = translation
            sportImage.translationY = translation
            sportImageBackground.translationY = translation
            tabLayoutMain.translationY = translation
            recyclerView.translationY = translation
        }
        return valueAnimator
    }
    private fun scaleAnimation(startScale: Float, endScale: Float): Animation {
        // Pivot is the top-left corner of each view. fillAfter keeps the final scale after the
        // animation ends, because view Animations change only drawing, not layout.
        val uiScale = ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F)
        uiScale.fillAfter = true
        uiScale.duration = 500
        return uiScale
    }

    private fun runScaleAnimations(animation: Animation) {
        // The same Animation instance is started on all three views, so they scale in sync.
        sportImageHolder.startAnimation(animation)
        sportImageView.startAnimation(animation)
        liveImageMotionHolder.startAnimation(animation)
    }

    /**
     * Derives movements from the scale differences. For UP with 20 px diffs, the live image goes
     * 0→-20 in Y and 0→-10 in X, and the title goes 0→10 in Y and 0→-28 in X. sportImageView moves
     * by half the offsets, converted with toDp.
     */
    private fun translationXYAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float): AnimatorSet {
        val animatorSet = AnimatorSet()
        val valueAnimator1 = ValueAnimator.ofFloat(fromY, toY)
        valueAnimator1.addUpdateListener {
            val translation = it.animatedValue as Float
            liveImageMotionHolder.translationY = translation
        }
        val translation2 = ValueAnimator.ofFloat(-fromX/2, -toX/2)
        translation2.addUpdateListener {
            val translation = it.animatedValue as Float
            liveImageMotionHolder.translationX = translation
        }
        val translation3 = ValueAnimator.ofFloat((fromY/2).toDp(), (toY/2).toDp())
        translation3.addUpdateListener {
            val translation = it.animatedValue as Float
            sportImageView.translationY = translation
        }
        val translation4 = ValueAnimator.ofFloat(-(fromX/2).toDp(), -(toX/2).toDp())
        translation4.addUpdateListener {
            val translation = it.animatedValue as Float
            sportImageView.translationX = translation
        }
        val translation5 = ValueAnimator.ofFloat(-fromY/2, -toY/2)
        translation5.addUpdateListener {
            val translation = it.animatedValue as Float
            titleTextView.translationY = translation
        }
        val translation6 = ValueAnimator.ofFloat(-fromX*1.4F, -toX*1.4F)
        translation6.addUpdateListener {
            val translation = it.animatedValue as Float
            titleTextView.translationX = translation
        }
        animatorSet.playTogether(translation2, valueAnimator1,translation3,translation4, translation6, translation5)
        return animatorSet
    }

    /**
     * Animates the action bar root height to follow frameLayout's bottom. When the prematch
     * counter is fully shown on match info, the target is fixed at 300.toPix() instead.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // A fully visible prematch counter on the match info tab uses a fixed header height
        val bottomForAnimator = if (preMatchCounterMotionHolder.visibility == View.VISIBLE
            && preMatchCounterMotionHolder.alpha == visibleAlpha && currentTab == MATCH_INFO) {
            300.toPix()
        } else {
            bottom
        }
        // Nothing to do when frameLayout's bottom is unchanged and the root already has the target
        // height.
        if (oldBottom == bottom && actionBarRootView.height == bottomForAnimator) {
            return
        }
        // Ignores layout changes while a height animation is running or still locked.
        if (isChangingHeight) {
            return
        }
        isChangingHeight = true
        // Starts from the old bottom if it moved, otherwise from the root's current height. For
        // example, oldBottom 400 and bottom 520 animate 400→520.
        val startX = if (oldBottom != bottom) oldBottom else actionBarRootView.height
        val endX = bottomForAnimator
        val valueAnimator = ValueAnimator.ofInt(startX, endX)
        valueAnimator.addUpdateListener { valueAnimator ->
            val value: Int = valueAnimator.animatedValue as Int
            val params: ViewGroup.LayoutParams = actionBarRootView.layoutParams
            params.height = value
            actionBarRootView.layoutParams = params
        }
        // Skipped while collapsed in the stats tab (saved height not 0) or when isPrematch is set.
        if ((currentTab != STATS || statsWebViewHeight == 0) && !isPrematch) {
            valueAnimator.start()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // Unlocks the guard once the height animation finishes.
            override fun onAnimationEnd(animation: Animator) {
                isChangingHeight = false
            }
        })
    }

    private fun isScrollAllowed(): Boolean {
        // Accepts at most one transition per second and stamps the time only on acceptance. For
        // example, after accepting at 5000 ms, a call at 5600 returns false and one at 6000
        // returns true.
        val result = if (SystemClock.elapsedRealtime() - lastScrollTime >= minPauseBetweenScroll) {
            lastScrollTime = SystemClock.elapsedRealtime()
            true
        } else {
            false
        }
        return result
    }
}
