/*
 * Bottom sheet behavior that sets the collapsed peek height from a menu layout found in the
 * parent, plus an optional taxes strip and combo boost view, and flips a ViewFlipper between
 * children as the sheet expands or collapses. On each layout pass, onLayoutChild calls
 * initialization, which attaches one layout-change listener to the current menu layout instance.
 * That listener recomputes peekHeight and reports the base height through
 * bottomSheetHeightChanged. The state callback is added only by addExistingBottomSheetBehaviour,
 * and it reads viewFlipper, which is set only after a layout pass has run initialization.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx

class TaxesBehavior : BottomSheetBehavior<LinearLayout> {
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var bottomSheet: LinearLayout
    /**
     * Holds the last settled state, so a repeated EXPANDED or COLLAPSED notice does not flip
     * twice. Starting at collapsed means the first expand shows the next child.
     */
    private var previousState = STATE_COLLAPSED
    private var visiblePartOfTaxesInCollapseModeInDp = 0
    private var observedMenuBetLayout: View? = null
    private var menuBetLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * Starts at -1, so the first base height the listener computes is always reported.
     */
    private var reportedPeekHeight = -1

    var bottomSheetHeightChanged: BottomSheetHeightChanged? = null

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun addExistingBottomSheetBehaviour() {
        addBottomSheetCallback(bottomSheetCallback)
    }

    fun removeExistingBottomSheetBehaviour() {
        // Requests collapse before the callback is removed; after removal, state changes no longer
        // move the flipper.
        state = STATE_COLLAPSED
        removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: LinearLayout,
        layoutDirection: Int
    ): Boolean {
        // Runs on every layout pass; the layout-change listener is added once per menuBetLayout.
        initialization(child, parent)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun initialization(child: LinearLayout, parent: CoordinatorLayout) {
        val menuBetLayout = parent.findViewById<LinearLayout>(R.id.menuBetLayout)!!
        if (menuBetLayout === observedMenuBetLayout) return
        // When a different menu layout instance appears, the listener is moved to it, so only one
        // view is observed at a time.
        menuBetLayoutListener?.let { observedMenuBetLayout?.removeOnLayoutChangeListener(it) }
        observedMenuBetLayout = menuBetLayout
        val taxesLayout = parent.findViewById<ConstraintLayout>(R.id.taxesLayout)!!
        // Starts as GONE, matching the initial 0 dp strip, so a taxes layout that is visible on
        // the first change gets its strip right away.
        var isTaxesLayoutVisibility = View.GONE

        val listener = View.OnLayoutChangeListener { view: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            if (taxesLayout.visibility != isTaxesLayoutVisibility) {
                isTaxesLayoutVisibility = taxesLayout.visibility
                // Any visibility other than GONE, including INVISIBLE, counts as shown and adds
                // the 18 dp strip.
                visiblePartOfTaxesInCollapseModeInDp =
                    if (taxesLayout.visibility == View.GONE) 0 else 18
            }
            // Only notifies the listener when the base peek height really changes, e.g. a 120 px
            // menu with 18 dp at density 2 gives 156 px.
            // The extra combo boost height and its 8 dp gap are set on peekHeight but never
            // reported through bottomSheetHeightChanged.
            val comboBoostView = parent.findViewById<ComposeView>(R.id.comboBoostView)!!
            val basePeekHeight =
                view.height + visiblePartOfTaxesInCollapseModeInDp.dpToPx(view.context)
            // Example at density 2: with a 156 px base and a visible 40 px combo boost view, the
            // peek is 156 + 40 + 16 = 212 px.
            val newPeekHeight = if (comboBoostView.visibility == View.VISIBLE) {
                basePeekHeight + comboBoostView.height + 8.dpToPx(comboBoostView.context)
            } else {
                basePeekHeight
            }
            if (peekHeight != newPeekHeight) {
                peekHeight = newPeekHeight
            }
            if (reportedPeekHeight != basePeekHeight) {
                reportedPeekHeight = basePeekHeight
                bottomSheetHeightChanged?.heightChanged(basePeekHeight)
            }
        }
        menuBetLayoutListener = listener
        menuBetLayout.addOnLayoutChangeListener(listener)
        // The flipper is looked up inside the sheet itself, while the other views are looked up in
        // the parent.
        viewFlipper = child.findViewById(R.id.viewFlipper)!!
        bottomSheet = child
    }

    /**
     * Only EXPANDED and COLLAPSED move the flipper. Dragging, settling and other states leave
     * previousState unchanged.
     */
    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                STATE_EXPANDED -> {
                    if (previousState == STATE_EXPANDED) return
                    previousState = STATE_EXPANDED
                    viewFlipper.showNext()
                }
                STATE_COLLAPSED -> {
                    if (previousState == STATE_COLLAPSED) return
                    previousState = STATE_COLLAPSED
                    viewFlipper.showPrevious()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
