package com.fenlabex.bet20.architecture.features.videoIntegration.presentation

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

const val CLICK_FULL_SCREEN_KEY = "clickFullScreen"
const val LANDSCAPE_KEY = "landscape"

/**
 * Loads the link, prepares and starts playback at once, so callers get playback without a separate
 * play call.
 */
fun ExoPlayer.startInitMediaItem(link: String) {
    setMediaItem(
        MediaItem.fromUri(
            link
        )
    )
    prepare()
    play()
}
