/*
 * Shows a live stream full screen in an ExoPlayer view, with play, mute and exit buttons looked up
 * inside that view by id. onCreate reads the stream link and orientation from the intent and
 * registers a connectivity receiver. The player exists only between onResume and onPause, so every
 * resume builds a fresh player and sets the button listeners again. While the network is reported
 * down, a bundled clip loops in a separate view. The mute choice is stored through VideoViewModel,
 * so it carries over to each new player.
 */
package com.fenlabex.bet20.architecture.features.videoIntegration.presentation

import android.content.IntentFilter
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.network.NetworkChangeReceiver
import com.fenlabex.bet20.databinding.ActivityVideoIntegrationBinding
import com.fenlabex.core.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoIntegrationActivity : BaseActivity() {
    private val viewModel: VideoViewModel by viewModel()
    private lateinit var binding : ActivityVideoIntegrationBinding
    private var player: ExoPlayer? = null
    /**
     * True after the play button has paused playback and false while it should be playing;
     * initPlayer resets it to false.
     */
    private var isPlaying = false
    private var linkBroadcast: String? = null
    private var networkReceiver: NetworkChangeReceiver? = null
    /**
     * Kept as a single instance so that removeListener detaches exactly the listener that
     * initPlayer added.
     */
    private val isLoadingChangedListener = object : Player.Listener {
        // The progress bar is shown while loading and hidden when loading stops. Both branches
        // call prepare, which only acts on a player an error has left idle, so the stream retries.
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                player?.prepare()
            } else {
                binding.progressBar.visibility = View.GONE
                player?.prepare()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoIntegrationBinding.inflate(layoutInflater).also { viewBinding ->
            setContentView(viewBinding.root)
        }
        hideBar()
        mainSnackHolder = binding.topSnackHolder
        // Stream link from the starting intent, read once here and reused by every player that
        // initPlayer builds.
        linkBroadcast = intent.getStringExtra("linkBroadcast")
        setOrientation()
        initIcon()
        onClickFullScreenExit(player)
        networkChangeListener()
    }

    private fun setOrientation() {
        // Only the landscape key changes the orientation; any other value or a missing extra
        // leaves the default.
        when (intent.getStringExtra(CLICK_FULL_SCREEN_KEY)) {
            LANDSCAPE_KEY -> requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun initIcon() {
        binding.playerView.findViewById<ImageView>(R.id.fullScreen)
            .setImageResource(R.drawable.ic_fullscreen_exit)
    }

    /**
     * Applies the stored sound flag to both the mute icon and the current player's volume; with no
     * player, only the icon changes.
     */
    private fun checkSound() {
        setSoundUi(viewModel.getIsSoundActive())
        setSoundVolume(viewModel.getIsSoundActive())
    }

    private fun hideBar() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
    }

    private fun initVideoHolder() {
        // The clip URI is built from a string resource prefix, the package name and the raw
        // resource id; the completion listener restarts the clip so it loops.
        binding.noInternetHolder.setVideoURI(Uri.parse(resources.getString(R.string.uriLocaleVideo) + packageName + "/" + R.raw.nascar_video))
        binding.noInternetHolder.start()
        binding.noInternetHolder.setOnCompletionListener {
            binding.noInternetHolder.start()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Turning back to portrait closes this screen; in landscape nothing is done beyond the
        // default handling.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            VideoFragment().changeOrientation()
            finish()
        }
    }


    private fun networkChangeListener() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        NetworkChangeReceiver().also { receiver ->
            receiver.listener = object : NetworkChangeReceiver.OnNetworkStateChangeListener {
                override fun onShowMessage(isNetworkError: Boolean) {
                    // On a network error the fallback clip is shown and started; when the network
                    // returns it is stopped and hidden.
                    if (isNetworkError) {
                        binding.noInternetHolder.visibility = View.VISIBLE
                        initVideoHolder()
                    } else {
                        binding.noInternetHolder.stopPlayback()
                        binding.noInternetHolder.visibility = View.GONE
                    }
                }

                override fun onHideMessage() {
                    internetText.also { text ->
                        text?.visibility = View.GONE
                    }
                }

                override fun onReloadRequested() = Unit
            }
            // Registered on the application context and unregistered in onDestroy.
            applicationContext.registerReceiver(receiver, filter)
            networkReceiver = receiver
        }
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this).build().also {
            it.playWhenReady = false
        }

        with(binding) {
            playerView.player = player
            // The new player starts playing, so the button shows pause again.
            isPlaying = false
            playerView.findViewById<ImageView>(R.id.play).setImageResource(R.drawable.ic_pause)
            player?.startInitMediaItem("$linkBroadcast")
            player?.addListener(isLoadingChangedListener)
            checkSound()
        }
    }

    private fun playOnClickListener() {
        binding.playerView.findViewById<ImageView>(R.id.play).setOnClickListener {
            // When isPlaying is true, playback is paused, so a tap resumes it and shows the pause
            // icon; otherwise a tap pauses it and shows the play icon.
            if (isPlaying) {
                isPlaying = false
                binding.playerView.findViewById<ImageView>(R.id.play)
                    .setImageResource(R.drawable.ic_pause)
                player?.play()
            } else {
                isPlaying = true
                binding.playerView.findViewById<ImageView>(R.id.play)
                    .setImageResource(R.drawable.ic_play)
                player?.pause()
            }
        }
    }

    private fun initListeners() {
        playOnClickListener()
        muteOnClickListener()
    }

    private fun muteOnClickListener() {
        // All three reads of the preference happen before it is written, so each sees the old
        // value: if sound was on, the icon turns to volume off, the volume drops to 0 and false is
        // stored.
        binding.playerView.findViewById<ImageView>(R.id.volumeOn).setOnClickListener {
            setSoundUi(!viewModel.getIsSoundActive())
            setSoundVolume(!viewModel.getIsSoundActive())
            viewModel.setIsSoundActive(!viewModel.getIsSoundActive())
        }
    }

    private fun setSoundUi(isSoundActive: Boolean) {
        binding.playerView.findViewById<ImageView>(R.id.volumeOn)
            .setImageResource(if (!isSoundActive) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
    }

    private fun setSoundVolume(isSoundActive: Boolean) {
        // When muted, the volume is set to 0; otherwise the device volume is used, and orZero
        // turns the null from a missing player into 0.
        player?.volume = if (!isSoundActive) 0F else player?.deviceVolume.orZero().toFloat()
    }

    private fun onClickFullScreenExit(player: ExoPlayer?) {
        binding.playerView.findViewById<ImageView>(R.id.fullScreen).setOnClickListener {
            player?.stop()
            finish()
        }
    }

    private fun removeListener() {
        player?.removeListener(isLoadingChangedListener)
    }

    /**
     * Detaches the listener before release, then drops both references, so the next initPlayer
     * starts from null and the view holds no released player.
     */
    private fun clearPlayerAndRemoveListener() {
        removeListener()
        player?.release()
        player = null
        binding.playerView.player = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the player is released on every pause and rebuilt on the next
        // resume.
        clearPlayerAndRemoveListener()
    }

    override fun onResume() {
        super.onResume()
        initPlayer()
        initListeners()
        checkSound()
    }

    /**
     * Returning from the stopped state closes the activity instead of showing it again.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }

    override fun onDestroy() {
        // The null check skips unregistering when no receiver was registered; the reference is
        // then dropped.
        networkReceiver?.let { applicationContext.unregisterReceiver(it) }
        networkReceiver = null
        super.onDestroy()
    }
}
