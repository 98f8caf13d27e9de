package com.fenlabex.bet20.architecture.features.videoIntegration.presentation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import audio.AudioUtils
import base.BaseActivity
import com.fenlabex.bet20.databinding.ActivityVideoIntegrationBinding
import com.tonybet.R
import extensions.onEachItem
import extensions.setSource
import flows.launchWithLifecycle
import fullscreen.FullScreenClickListener
import holder.PlayerHolder
import media.VideoPlayer
import media.VideoPlayerBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PlaybackController
import video.OrientationRedirect
import video.PlayerListener
import video.VideoViewModel

/**
 * An `Activity` class responsible for displaying a full-screen video broadcast.
 */
class FullScreenVideoActivity : BaseActivity() {

    /** View binding for the activity's layout, initialized in `onCreate`. */
    private lateinit var binding: ActivityVideoIntegrationBinding

    /** Link of the broadcast, passed in the intent. */
    private var broadcastLink: String? = null

    /** Player instance for video playback. */
    private var player: VideoPlayer? = null

    /** Listener for player events. */
    private val playerListener = PlayerListener(this)

    // Initial setup: binds the view and sets up the UI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.collectNetworkState()

        binding = ActivityVideoIntegrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        supportActionBar?.hide()

        controls = binding.controls

        broadcastLink = intent.getStringExtra("linkBroadcast")

        // Only the exact extra value "landscape" forces landscape; any other value or a missing
        // extra leaves orientation to the system.
        if (intent.getStringExtra("clickFullScreen") == "landscape") {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        binding.exoPlayerView.findViewById<ImageView>(R.id.fullScreen).setImageResource(R.drawable.ic_fullscreen_exit)

        // The listener receives the value of player at this moment, which is still null because
        // players are only built later in onResume.
        binding.exoPlayerView.findViewById<ImageView>(R.id.fullScreen).setOnClickListener(
            FullScreenClickListener(player, this)
        )

        playerHolder.value.playerEvents
            .onEachItem {
                // Null emissions are skipped so the current player stays attached.
                val nextItem = it ?: return@onEachItem

                // The listener is detached from the old player first so it never receives events
                // from two players at once.
                player?.removeListener(playerListener)

                player = nextItem
                binding.exoPlayerView.player = nextItem

                nextItem.addListener(playerListener)

                // A newly attached player starts without the saved mute state, so the stored
                // volume is applied to it at once.
                updateVolumeIcon(viewModel.isVolumeOn())
                applyVolume(viewModel.isVolumeOn())
            }
            .launchWithLifecycle(this)

        viewModel.volumeState.observe(this@FullScreenVideoActivity) { isEnabled ->
            updateVolumeIcon(isEnabled)
            applyVolume(isEnabled)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.observeOnDestroyEvent()
    }

    private fun releasePlayer() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
        binding.exoPlayerView.player = null
    }

    private fun updateVolumeIcon(isVolumeOn: Boolean) {
        binding.exoPlayerView.findViewById<ImageView>(R.id.volumeOn)
            .setImageResource(if (!isVolumeOn) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
    }

    // Mutes the player or applies a volume derived from the device volume
    private fun applyVolume(isVolumeOn: Boolean) {
        player?.let {
            it.setVolume(if (isVolumeOn) AudioUtils.volumeOf(it.deviceVolume) else 0f)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rotating to portrait leaves full screen: the activity finishes rather than laying out
        // again in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            OrientationRedirect()
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from the stopped state closes the screen instead of resuming it.
        finish()
    }

    // Creates the player and attaches it to the view
    override fun onResume() {
        // The playback controller is initialized before super.onResume and terminated before
        // super.onPause, so the two calls always bracket the resumed period.
        playbackController.value.initialize()
        super.onResume()

        with(binding) {
            // A fresh player is built on every resume, because onPause releases the previous one;
            // playWhenReady is false so nothing starts playing on its own.
            player = VideoPlayerBuilder(this@FullScreenVideoActivity).build().apply { playWhenReady = false }
            exoPlayerView.player = player
            // The template turns a missing link into the text "null" instead of passing null.
            player?.setSource("$broadcastLink")
            player?.addListener(playerListener)
        }

        updateVolumeIcon(viewModel.isVolumeOn())
        applyVolume(viewModel.isVolumeOn())

        binding.exoPlayerView.findViewById<ImageView>(R.id.play).setOnClickListener {
            // The play button toggles playback, and its icon reflects whether
            // the player was playing before the click.
            val wasPlaying = binding.exoPlayerView.player?.isPlaying == true
            binding.exoPlayerView.player?.playWhenReady = !wasPlaying
            if (wasPlaying) {
                binding.exoPlayerView.findViewById<ImageView>(R.id.play).setImageResource(R.drawable.ic_play)
            } else {
                binding.exoPlayerView.findViewById<ImageView>(R.id.play).setImageResource(R.drawable.ic_pause)
            }
        }

        binding.exoPlayerView.findViewById<ImageView>(R.id.volumeOn).setOnClickListener {
            viewModel.updateVolumeState()
            // Update the volume icon immediately
            updateVolumeIcon(viewModel.isVolumeOn())

            // Apply mute or volume based on the current state
            applyVolume(viewModel.isVolumeOn())
        }

        updateVolumeIcon(viewModel.isVolumeOn())

        // Apply mute or volume based on the current state
        applyVolume(viewModel.isVolumeOn())
    }

    // Stops playback and releases the player when in background.
    override fun onPause() {
        playbackController.value.terminate()
        super.onPause()
        // The player is released on every pause, so it never outlives the visible period.
        releasePlayer()
    }

    private val playerHolder = inject<PlayerHolder>()

    private val viewModel: VideoViewModel by viewModel()

    private val playbackController = inject<PlaybackController>()

    /** Companion object containing a constant zero value. */
    internal companion object {
        const val ZERO_VALUE = 0
    }
}
