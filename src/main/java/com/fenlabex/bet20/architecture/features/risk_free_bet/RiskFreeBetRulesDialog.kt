/*
 * Shows the rules attached to a risk-free bet in a bottom sheet. The fragment lazily reads a
 * serialized `RiskFreeBetRequirements` from its arguments and hosts it in a `ComposeView`, which
 * renders the rules UI inside `SoftLabTheme`. The content has three parts: a header that dismisses
 * the sheet when dragged down, a scrollable body, and a fade drawn over the top of that body. The
 * body holds a card of sport, league and event requirements, shown only when at least one of those
 * lists has entries, followed by label/value rows for the bet requirements. If the argument is
 * missing or has the wrong type, the sheet opens with nothing inside the theme.
 */
package com.fenlabex.bet20.architecture.features.risk_free_bet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetBetRequirement
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetEventRequirement
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetLeagueRequirement
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetSportRequirement
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.core_ui.presentation.components.common.AssetsIcon
import com.fenlabex.core_ui.presentation.components.common.BottomSheetTopStick
import com.fenlabex.core_ui.presentation.components.common.SeparatorView
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.eventColor
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.tabs
import com.fenlabex.core_ui.presentation.ui.theme.color.white

/**
 * Bottom sheet fragment for the bet rules; the caller must put a `RiskFreeBetRequirements` into
 * the arguments under the key "riskFreeBetRequirements" before showing it.
 */
class RiskFreeBetRulesDialog : BottomSheetDialogFragment() {

    /**
     * Read once, on first access, from the composition in `onCreateView`. If there are no
     * arguments, no such key, or a value of another type, the result is null and no content is
     * drawn.
     */
    private val requirements: RiskFreeBetRequirements? by lazy {
        // The typed `getSerializable` overload exists only from API 33. Older versions fall back
        // to the untyped call with a safe cast, so a mismatched type yields null instead of
        // throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "riskFreeBetRequirements",
                RiskFreeBetRequirements::class.java
            )
        } else {
            arguments?.getSerializable("riskFreeBetRequirements") as? RiskFreeBetRequirements
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, and `onCreate` runs before
        // `onCreateDialog`, so the custom bottom sheet theme applies to the window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features only take effect before the window's content is set, so the title bar is
        // removed here, during view creation, rather than later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment view's lifecycle, so it is disposed when
            // that view is destroyed rather than when the view is merely detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SoftLabTheme {
                    // With null requirements, the theme is applied but nothing is composed, so the
                    // sheet stays empty.
                    requirements?.let {
                        RiskFreeBetRulesContent(it)
                    }
                }
            }
        }
    }

    /**
     * Builds the sheet body: a container with rounded top corners holding the draggable header,
     * then a box in which the scrollable requirements column is overlaid by a fade strip.
     */
    @Composable
    private fun RiskFreeBetRulesContent(
        riskFreeBetRequirements: RiskFreeBetRequirements,
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(eventColor)
                .padding(vertical = 8.dp, horizontal = 16.dp)
        ) {
            // Accumulates vertical drag distance over the life of this composition and is never
            // reset between gestures. For example, dragging up 30 px leaves -30, a later 20 px
            // down gives -10 with no dismiss, and another 15 px down gives 5, which is above 0 and
            // closes the sheet.
            var offsetY by remember { mutableStateOf(0F) }

            // Dragging the header down closes the sheet
            val dragHandler = Modifier.pointerInput(Unit) {
                // `dragAmount.y` is the change since the previous drag event, and positive values
                // mean downward movement. Any net downward total closes the sheet at once, with no
                // threshold.
                detectDragGestures(
                    onDrag = { _, dragAmount ->
                        offsetY += dragAmount.y
                        if (offsetY > 0) dismiss()
                    }
                )
            }

            // The drag handler is attached only to this header column, so drags inside the
            // scrollable body below scroll the content instead of closing the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(dragHandler)
            ) {
                BottomSheetTopStick()
                Text(
                    modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                    text = stringResource(R.string.bonus_rules),
                    color = Color.White,
                    style = MaterialTheme.typography.h4
                )
            }
            // The box stacks its children, and the fade strip is declared after the column, so it
            // is drawn on top of the column's first 56 dp.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                val scroll = rememberScrollState()
                // The interop connection passes nested scroll events to the view-based bottom
                // sheet around this `ComposeView`. It sits before `verticalScroll` so that it sees
                // the scroll's deltas.
                Column(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .verticalScroll(scroll)
                        .fillMaxWidth()
                ) {
                    // The card is skipped entirely when the sport, league and event lists are all
                    // empty, so a card with only its title is never shown.
                    if (
                        riskFreeBetRequirements.sportRequirements.isNotEmpty() ||
                        riskFreeBetRequirements.leagueRequirements.isNotEmpty() ||
                        riskFreeBetRequirements.eventRequirements.isNotEmpty()
                    ) {
                        RequirementsBlock(
                            riskFreeBetRequirements.sportRequirements,
                            riskFreeBetRequirements.leagueRequirements,
                            riskFreeBetRequirements.eventRequirements
                        )
                    }
                    // Always composed. With an empty list it contributes only its leading spacer.
                    BetRequirementsSection(riskFreeBetRequirements.betRequirements)
                }
                // Despite its name, `alpha` holds a colour. At scroll offset 0 it is transparent,
                // so no fade shows. Once the content has scrolled by any amount, the strip starts
                // at the background colour at 60% opacity, hinting that content is hidden above.
                val alpha = if (scroll.value > 0) MaterialTheme.colors.background.copy(alpha = 0.6F) else Color.Transparent
                // This box has no children; it only paints the vertical gradient from the chosen
                // colour down to transparent over 56 dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = *arrayOf(0F to alpha, 1F to Color.Transparent)
                            )
                        )
                )
            }
        }
    }

    /**
     * Groups the non-empty sport, league and event lists into one card under a shared title, with
     * 8 dp between rows.
     */
    @Composable
    private fun RequirementsBlock(
        sportRequirements: List<RiskFreeBetSportRequirement>,
        leagueRequirements: List<RiskFreeBetLeagueRequirement>,
        eventRequirements: List<RiskFreeBetEventRequirement>,
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.secondary)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.bet_requirements),
                color = MaterialTheme.colors.grayFont,
                style = MaterialTheme.typography.body2
            )
            // Each section is drawn only when its list has entries, so an empty list adds neither
            // rows nor spacing.
            if (sportRequirements.isNotEmpty()) SportRequirementsSection(sportRequirements)
            if (leagueRequirements.isNotEmpty()) {
                // A separator goes before leagues only when sports were drawn, so a card that
                // starts with leagues has no leading line.
                if (sportRequirements.isNotEmpty()) SeparatorView()
                LeagueRequirementsSection(leagueRequirements)
            }
            // `takeIf` together with `let` is just a non-empty check here; the section receives
            // the original `eventRequirements` list.
            eventRequirements.takeIf { it.isNotEmpty() }?.let {
                // This separator depends only on the league list. With sports and events but no
                // leagues, no line is drawn between the sport rows and the event rows.
                if (leagueRequirements.isNotEmpty()) SeparatorView()
                EventRequirementsSection(eventRequirements)
            }
        }
    }

    /**
     * One row per sport: a round 24 dp icon and the sport name. The icon is loaded from an asset
     * path built from the id, so id 2 becomes "/sports/2.webp".
     */
    @Composable
    private fun SportRequirementsSection(sportRequirements: List<RiskFreeBetSportRequirement>) {
        sportRequirements.forEach { sportRequirement ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AssetsIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .background(MaterialTheme.colors.tabs, CircleShape)
                        .padding(2.dp),
                    assetsIconPath = "/sports/${sportRequirement.id}.webp",
                    tint = Color.White
                )
                Text(
                    text = sportRequirement.name,
                    color = MaterialTheme.colors.white,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

    @Composable
    private fun LeagueRequirementsSection(leagueRequirements: List<RiskFreeBetLeagueRequirement>) {
        leagueRequirements.forEach { leagueRequirement ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The league logo is loaded by Coil from `leagueRequirement.image`, cropped to a
                // circle and crossfaded in, over a round 24 dp background that matches the sport
                // icons.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(data = leagueRequirement.image)
                            .apply(block = fun ImageRequest.Builder.() {
                                crossfade(true)
                                transformations(CircleCropTransformation())
                            }).build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .background(MaterialTheme.colors.tabs, CircleShape)
                        .padding(2.dp)
                )
                Text(
                    text = leagueRequirement.name,
                    color = MaterialTheme.colors.white,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

    /**
     * Event rows are top-aligned because the text column has two lines (league name above event
     * name), which keeps the icon level with the first line. The icon path comes from `sportId`.
     */
    @Composable
    private fun EventRequirementsSection(eventRequirements: List<RiskFreeBetEventRequirement>) {
        eventRequirements.forEach { eventRequirement ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                AssetsIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .background(MaterialTheme.colors.tabs, CircleShape)
                        .padding(2.dp),
                    assetsIconPath = "/sports/${eventRequirement.sportId}.webp",
                    tint = Color.White
                )
                // League name in grey above the event name in white, 2 dp apart.
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(
                        text = eventRequirement.leagueName,
                        color = MaterialTheme.colors.grayFont,
                        style = MaterialTheme.typography.subtitle1
                    )
                    Text(
                        text = eventRequirement.name,
                        color = MaterialTheme.colors.white,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }

    /**
     * Lists each bet requirement as a label on the left and its value on the right, 4 dp between
     * rows.
     */
    @Composable
    private fun BetRequirementsSection(betRequirements: List<RiskFreeBetBetRequirement>) {
        // Separates the rows from the card above; it is drawn even when the card was skipped or
        // the list is empty.
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            betRequirements.forEach {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it.name.orEmpty(),
                        color = MaterialTheme.colors.grayFont,
                        style = MaterialTheme.typography.body2
                    )
                    // The weighted spacer takes all leftover width in the row, pushing the value
                    // text to the trailing edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = it.returnType?.let { type ->
                            stringResource(
                                if (type == RiskFreeBetReturnType.FREE_BET)
                                    R.string.freebet else R.string.money
                            )
                        } ?: it.value.orEmpty(),
                        color = MaterialTheme.colors.white,
                        style = MaterialTheme.typography.h6
                    )
                }
            }
        }
    }

    /**
     * Preview with three sports, two leagues (one with a long name to check wrapping), two events
     * and eight label/value bet rows. All images are null and no return type is set, so every
     * value column shows the literal value.
     */
    @Preview
    @Composable
    fun RiskFreeBetRulesContentPreview() {
        SoftLabTheme {
            RiskFreeBetRulesContent(
                RiskFreeBetRequirements(
                    sportRequirements = listOf(
                        RiskFreeBetSportRequirement(id = 1, name = "Soccer"),
                        RiskFreeBetSportRequirement(id = 2, name = "Basketball"),
                        RiskFreeBetSportRequirement(id = 3, name = "Tennis")
                    ),
                    leagueRequirements = listOf(
                        RiskFreeBetLeagueRequirement(
                            id = 1,
                            name = "League very very very long long long long name name name",
                            image = null
                        ),
                        RiskFreeBetLeagueRequirement(id = 1, name = "UEFA Nations League", image = null)
                    ),
                    eventRequirements = listOf(
                        RiskFreeBetEventRequirement(
                            id = 1,
                            name = "Professional development league",
                            leagueName = "UEFA Nations League",
                            sportId = 1
                        ),
                        RiskFreeBetEventRequirement(
                            id = 1,
                            name = "Professional development league",
                            leagueName = "UEFA Nations League",
                            sportId = 2
                        )
                    ),
                    betRequirements = listOf(
                        RiskFreeBetBetRequirement("Receive type:", "Money"),
                        RiskFreeBetBetRequirement("Receive amount:", "30%"),
                        RiskFreeBetBetRequirement("Use for:", "Prematch/Live"),
                        RiskFreeBetBetRequirement("Bet type:", "Multibet/Single"),
                        RiskFreeBetBetRequirement("Min Outcomes:", "3"),
                        RiskFreeBetBetRequirement("Min Odd:", "2.0"),
                        RiskFreeBetBetRequirement("Max Odd:", "5.50"),
                        RiskFreeBetBetRequirement("Available until:", "16.01.23 10:04")
                    )
                )
            )
        }
    }
}
