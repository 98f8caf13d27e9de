/*
 * Two composables load an image from the app's assets folder through Coil's async painter. One
 * draws it unchanged with Image, and the other draws it as an Icon recoloured with a tint.
 */
package com.fenlabex.core_ui.presentation.components.common

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.rememberAsyncImagePainter

@Composable
fun AssetsImage(
    modifier: Modifier = Modifier,
    assetsIconPath: String
) {
    Image(
        painter = rememberAsyncImagePainter("file:///android_asset/${assetsIconPath}"),
        contentDescription = "",
        modifier = modifier
    )
}

@Composable
fun AssetsIcon(
    modifier: Modifier = Modifier,
    assetsIconPath: String,
    tint: Color
) {
    // Icon recolours the painted image with tint.
    Icon(
        painter = rememberAsyncImagePainter("file:///android_asset/${assetsIconPath}"),
        contentDescription = "",
        modifier = modifier,
        tint = tint
    )
}
