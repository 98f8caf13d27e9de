/*
 * Provides small Compose pieces for an action bar: a title row with an optional round image, a
 * one-line caption, a back arrow, plain and circled icon buttons, a helper that places two
 * caller-supplied actions 8 dp apart, and a clickable balance chip ending in a plus icon. Colors
 * and text styles come from the material MaterialTheme, so the pieces follow the theme that wraps
 * them. Callers place them inside their own layout, and ActionBarTwoActions can only be called
 * from within a RowScope.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.R
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme

@Composable
fun ActionBarTitle(
    modifier: Modifier = Modifier,
    title: String,
    imageId: Int? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image and its trailing spacer appear only when imageId is non-null, so with null the
        // title starts right at the row's start edge.
        imageId?.let {
            // Modifier order matters: the 8 dp start padding sits outside the 40 dp circle
            // background, and the 5 dp inner padding leaves a 30 dp area that Crop fills.
            Image(
                painter = painterResource(id = imageId),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(40.dp)
                    .background(MaterialTheme.colors.background, CircleShape)
                    .padding(5.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // A single line with ellipsis keeps a long title from wrapping and pushing the bar taller.
        Text(
            text = title,
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h4
        )
    }
}

@Composable
fun ActionBarSubTitle(
    modifier: Modifier = Modifier,
    title: String
) {
    Text(
        text = title,
        modifier = modifier,
        color = MaterialTheme.colors.onBackground,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun BackButton(onBack: () -> Unit) {
    // clip comes before clickable, so the ripple follows the 14 dp rounded corners; the 12 dp
    // start padding lies outside the touch area, while the 4 dp padding after clickable enlarges
    // it around the arrow.
    Icon(
        painter = rememberVectorPainter(Icons.Default.ArrowBack),
        contentDescription = "",
        modifier = Modifier
            .padding(start = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onBack)
            .padding(4.dp), tint = MaterialTheme.colors.onBackground
    )
}

/**
 * tint defaults to the theme's onBackground but can be overridden; clipping to CircleShape before
 * clickable bounds the ripple to the 40 dp circle.
 */
@Composable
fun ActionBarIcon(
    painter: Painter, tint: Color = MaterialTheme.colors.onBackground, onClick: () -> Unit
) {
    Icon(
        painter = painter, contentDescription = "", modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick), tint = tint
    )
}

@Composable
fun ActionBarIconInCircle(
    painter: Painter,
    onClick: () -> Unit
) {
    // The circle background covers the full 40 dp, and the 10 dp padding leaves 20 dp in which the
    // icon is drawn.
    Icon(
        painter = painter,
        contentDescription = "",
        modifier = Modifier
            .size(40.dp)
            .background(MaterialTheme.colors.background, CircleShape)
            .padding(10.dp)
            .clickable(onClick = onClick),
        tint = MaterialTheme.colors.onBackground
    )
}

/**
 * Both slots run in the caller's RowScope, so they can use row modifiers such as weight or align;
 * the gap between them is fixed at 8 dp.
 */
@Composable
fun RowScope.ActionBarTwoActions(
    action1: @Composable RowScope.() -> Unit, action2: @Composable RowScope.() -> Unit
) {
    action1()
    Spacer(modifier = Modifier.width(8.dp))
    action2()
}

@Composable
fun BalanceView(balance: String, onClick: () -> Unit) {
    // The Surface is clipped to the same 8 dp corners as its shape so the click ripple matches the
    // chip's outline.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colors.background
    ) {
        // Inner padding of 8 dp horizontally and 6 dp vertically sits inside the clickable
        // Surface, so the whole padded chip responds to taps.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = balance,
                color = MaterialTheme.colors.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.width(8.dp))
            PlusInCircleIcon()
        }
    }
}

@Composable
fun PlusInCircleIcon() {
    // Fixed at 16 dp so it stays small beside the h6 balance text.
    Icon(
        painter = painterResource(R.drawable.ic_add_balance),
        contentDescription = "",
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colors.onBackground
    )
}

@Preview
@Composable
fun ActionBarComponentsPreview() {
    SoftLabTheme {
    }
}
