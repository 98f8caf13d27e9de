/*
 * Defines the theme's text styles: a Material Typography instance passed to MaterialTheme, plus
 * extension properties on Typography for extra sizes and weights. Every style uses the default
 * font family and sets both font size and line height. The extensions build fixed styles and never
 * read the Typography they are called on.
 */
package com.fenlabex.core_ui.presentation.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only h1 to h6, subtitle1, subtitle2, body1 and body2 are set; caption, button and overline keep
 * the Material defaults. The subtitles here are smaller than the body text, at 12sp and 10sp
 * against 16sp and 14sp.
 */
val typography = Typography(
    h1 = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontFamily.Default,
        lineHeight = 64.sp
    ),
    h2 = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontFamily.Default,
        lineHeight = 40.sp
    ),
    h3 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 32.sp
    ),
    h4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 32.sp
    ),
    h5 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp
    ),
    h6 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp
    ),
    subtitle1 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 16.sp
    ),
    subtitle2 = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 14.sp
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp
    ),
)

/**
 * Same size and line height as subtitle2 but bold; a new TextStyle is built on every read.
 */
val Typography.subtitle2Bold: androidx.compose.ui.text.TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 14.sp
    )

/**
 * Medium-weight counterpart of subtitle2, at 10sp on a 14sp line height.
 */
val Typography.subtitle3: androidx.compose.ui.text.TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        lineHeight = 14.sp
    )

/**
 * Smallest style, 8sp bold, with a 14sp line height that exceeds the font size by 6sp.
 */
val Typography.coefficientProgressBarLabel : androidx.compose.ui.text.TextStyle
    get() = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 14.sp
    )

/**
 * Values equal body2: 14sp, normal weight, on a 24sp line height.
 */
val Typography.allCaps: androidx.compose.ui.text.TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp
    )
