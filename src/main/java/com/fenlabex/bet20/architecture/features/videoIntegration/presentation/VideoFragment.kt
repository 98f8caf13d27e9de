/*
 * Plays a broadcast link in an inline ExoPlayer for signed-in users and shows sign-in and sign-up
 * buttons to everyone else. The player is built in onResume only when the user is authenticated
 * and is released in onPause, so each resume starts a fresh player with fresh listeners. A
 * network-state flow from the view model swaps in a looping bundled clip while the connection is
 * off. The play and mute buttons inside the player view change playback and a sound flag kept in
 * the view model. The full-screen button releases the inline player and opens
 * VideoIntegrationActivity with the same link.
 */
package com.fenlabex.bet20.architecture.features.videoIntegration.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.network.NetworkManager.NetworkState
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentLiveVideoBinding
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Key and value that mark a landscape launch; the full-screen click handler writes these same
 * strings as literals.
 */
const val CLICK_FULL_SCREEN_KEY = "clickFullScreen"
const val LANDSCAPE_KEY = "landscape"

/**
 * Setting the item, preparing and calling play starts playback right away, which overrides the
 * playWhenReady = false set just before this is called in initPlayer.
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

class VideoFragment : BaseFragment(R.layout.fragment_live_video) {

    companion object {
        /**
         * The bundle is expected to carry "sportName" and "linkBroadcast", which are read when the
         * view is created.
         */
        fun newInstance(bundle: Bundle? = null) = VideoFragment().apply {
            arguments = bundle
        }
    }

    private val binding by viewBinding(FragmentLiveVideoBinding::bind)
    private var player: ExoPlayer? = null
    private var isClickedFullScreen = false
    /**
     * Holds the stream URI string, which is both played inline and passed on to the full-screen
     * activity.
     */
    private var linkBroadcast: String? = ""
    /**
     * True when the user has paused the stream, not when it is playing; the play button handler
     * flips it on each tap.
     */
    private var isPlaying = false
    private val playbackStateListener = playbackStateListener()
    private val isLoadingChangedListener = isLoadingChangedListener()
    private val amplitudeUtils by inject<AmplitudeUtils>()
    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()
    private var sportName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read here rather than in onCreate, so every call to initPlayer depends
        // on this having run first.
        sportName = arguments?.getString("sportName")
        linkBroadcast = arguments?.getString("linkBroadcast")
        loginOrRegistrationClick()
        networkChangeObserver()
        onClickFullScreen()
        playOnClickListener()
        // Paired with onDestroy, which clears the same flag once the fragment goes away.
        viewModel.setIsNeedToSelectLiveVideoTab(true)
    }

    private val viewModel by viewModel<VideoViewModel>()

    private val homeViewModel: HomeViewModel by sharedViewModel()

    /**
     * Receives STATE_ENDED when the stream finishes; postValue allows the listener to deliver it
     * from any thread.
     */
    val endedStream by lazy { MutableLiveData<Int>() }

    private fun playbackStateListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                endedStream.postValue(Player.STATE_ENDED)
            }
        }
    }

    private fun isLoadingChangedListener() = object : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)

            if (!isLoading) {
                player?.prepare()
            } else {
                player?.prepare()
            }
        }
    }

    private fun signUpClick() {
        binding.signInUp.btnSignUp.apply {
            setOnTouchListener(ListenersUtil.onTouch())
            setOnClickListener {
                (requireActivity() as? HomeActivity)?.showNeedLoginDialog(
                    isLogin = homeViewModel.isLoginType.value ?: false
                )
            }
        }
    }

    private fun loginOrRegistrationClick() {
        signUpClick()
        signInClick()
    }

    /**
     * change placeholder by network state
     */
    private fun networkChangeObserver() {
        viewModel.run {
            this.networkStateFlow.onEach { networkState ->
                changePlaceHolderByNetworkState(networkState)
            }.repeatOnLifecycle(viewLifecycleOwner)
        }
    }

    private fun changePlaceHolderByNetworkState(networkState: NetworkState) {
        // Offline, the placeholder is shown and the local clip loops; once active again, the clip
        // stops and the placeholder hides; any other state leaves the screen unchanged.
        when (networkState) {
            NetworkState.DEACTIVATED -> {
                internetPlaceholderVisibility(true)
                initOfflineVideo()
            }

            NetworkState.ACTIVE -> {
                binding.noInternetHolder.stopPlayback()
                internetPlaceholderVisibility(false)

            }

            else -> {}
        }
    }

    private fun internetPlaceholderVisibility(isVisible: Boolean) {
        binding.noInternetHolder.isVisible = isVisible
        binding.noInternetText.isVisible = isVisible
    }

    private fun signInClick() {
        binding.signInUp.btnSignIn.apply {
            setOnTouchListener(ListenersUtil.onTouch())
            setOnClickListener {
                (requireActivity() as? HomeActivity)?.showNeedLoginDialog()
            }
        }
    }

    private fun initOfflineVideo() {
        binding.noInternetHolder.apply {
            // Builds a raw-resource URI from a string prefix, the app package name and the
            // resource id of R.raw.video.
            setVideoURI(Uri.parse("${resources.getString(R.string.uriLocaleVideo)}${requireContext().packageName}/${R.raw.video}"))
            start()
            // Restarting on completion makes the offline clip loop for as long as the placeholder
            // is shown.
            setOnCompletionListener {
                start()
            }
        }
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(requireActivity()).build()
        player?.playWhenReady = false
        binding.playerView.player = player
        isPlaying = false
        // The pause icon marks the playing state, matching isPlaying = false.
        binding.playerView.findViewById<ImageView>(R.id.play)
            .setImageResource(R.drawable.ic_pause)
        player?.startInitMediaItem(linkBroadcast.toString())
        player?.addListener(playbackStateListener)
        player?.addListener(isLoadingChangedListener)
    }

    private fun removeListeners() {
        player?.removeListener(playbackStateListener)
        player?.removeListener(isLoadingChangedListener)
    }

    private fun checkSound() {
        setSoundUi(viewModel.getIsSoundActive())
        setSoundVolume(viewModel.getIsSoundActive())
    }

    fun changeOrientation() {
        isClickedFullScreen = true
    }

    private fun onClickFullScreen() {
        binding.playerView.findViewById<ImageView>(R.id.fullScreen).setOnClickListener {
            // Releasing first means two players never run at once; onPause will run again when the
            // new activity covers this one, and releasing a null player does nothing.
            clearPlayerAndRemoveListeners()
            isClickedFullScreen = true
            val intent = Intent(requireContext(), VideoIntegrationActivity::class.java)
            intent.putExtra("linkBroadcast", linkBroadcast)
            intent.putExtra("clickFullScreen", "landscape")
            requireContext().startActivity(intent)
        }
    }

    private fun playOnClickListener() {
        binding.playerView.findViewById<ImageView>(R.id.play).setOnClickListener { view ->
            if (isPlaying) {
                isPlaying = false
                binding.playerView.findViewById<ImageView>(R.id.play)
                    .setImageResource(R.drawable.ic_pause)
                // Analytics start is sent only when a sport name was passed in, while the stop
                // event is sent every time.
                player?.play()
                sportName?.let { sportName ->
                    amplitudeUtils.fullEventStreamStart(sportName)
                }
            } else {
                isPlaying = true
                binding.playerView.findViewById<ImageView>(R.id.play)
                    .setImageResource(R.drawable.ic_play)
                player?.pause()
                amplitudeUtils.fullEventStreamStop()
            }
        }
    }

    private fun muteOnClickListener() {
        binding.playerView.findViewById<ImageView>(R.id.volumeOn).setOnClickListener {
            // All three steps negate the stored value, which only changes in the last step.
            // Example: sound on → icon off, volume 0, stored false.
            setSoundUi(!viewModel.getIsSoundActive())
            setSoundVolume(!viewModel.getIsSoundActive())
            viewModel.setIsSoundActive(!viewModel.getIsSoundActive())
        }
    }


    private fun setSoundUi(isSoundActive: Boolean) {
        binding.playerView.findViewById<ImageView>(R.id.volumeOn)
            .setImageResource(if (isSoundActive) R.drawable.ic_volume_up else R.drawable.ic_volume_off)
    }

    private fun setSoundVolume(isSoundActive: Boolean) {
        player?.run {
            // When the sound is on, the player volume is taken from the device volume level; when
            // it is off, the volume is 0.
            volume = if (isSoundActive) deviceVolume.orZero().toFloat() else 0f
        }
    }

    override fun onResume() {
        super.onResume()
        if (!userAlreadyLoggedInManager.isAuth()) {
            binding.signInUp.root.isVisible = true
        } else {
            binding.signInUp.root.isVisible = false
            // When the user is not authenticated, no player is created, so checkSound below only
            // updates the icon.
            initPlayer()
        }
        // The click listener is set again on every resume, replacing the earlier one on the same
        // view.
        muteOnClickListener()
        // Runs after initPlayer so the stored sound setting is applied to the newly built player.
        checkSound()
    }

    private fun clearPlayerAndRemoveListeners() {
        removeListeners()
        player?.release()
        // Both the field and the view's reference are cleared so no released player is used again
        // before the next onResume.
        player = null
        binding.playerView.player = null
    }

    override fun onPause() {
        super.onPause()
        clearPlayerAndRemoveListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.setIsNeedToSelectLiveVideoTab(false)
    }

}
