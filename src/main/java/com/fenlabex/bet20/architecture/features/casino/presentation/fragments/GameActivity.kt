/*
 * Hosts a casino game in a full-screen WebView. onCreate reads the game's identifier, category,
 * name and live flag from the intent, then asks the view model to start a session. When the view
 * model publishes the mobile game URL, the WebView is shown and loaded, a start event is logged,
 * and a client is installed that closes the activity on app deep links. Errors from the view model
 * show a placeholder instead, chosen by error code. savedUrl links the URL observer to onPause and
 * onResume, which blank the page on pause and reload it on resume.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.fenlabex.bet20.CASINO_DEEP_LINK
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK_CASINO
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoGameViewModel
import com.fenlabex.bet20.databinding.ActivityGameBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameActivity : BaseActivity() {

    private lateinit var binding: ActivityGameBinding
    private val viewModel by viewModel<CasinoGameViewModel>()
    private val amplitudeUtils: AmplitudeUtils by inject()

    private var gameCategory = ""
    private var casinoMode = ""
    private var gameName = ""
    /**
     * Stays empty until the first game URL arrives, so onResume reloads nothing before a session
     * exists.
     */
    private var savedUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(this)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWebViewSettings()
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null", not an empty string.
        val identifier = intent.getStringExtra("identifier").toString()
        gameCategory = intent.getStringExtra("category name").toString()
        gameName = intent.getStringExtra("game name").toString()
        // A missing "has live" flag counts as false, giving "not_live".
        casinoMode = if (intent.getBooleanExtra("has live", false)) "live" else "not_live"
        viewModel.startGameSession(identifier)
    }

    private fun doFullScreen() {
        // On API 30 and above the insets controller hides the bars; older versions fall back to
        // system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            val decorView = window.decorView
            // The flags are ORed into the current visibility, so flags already set are kept.
            // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun logAmplitudeEvent() {
        amplitudeUtils.casinoGameStart(
            gameName = gameName,
            gameCategory = gameCategory,
            casinoMode = casinoMode
        )
    }

    private fun observe(lifecycleOwner: LifecycleOwner) {
        // Each URL emission also logs a game start, so a second session start counts as a second
        // start event.
        viewModel.gameUrlMobile.observe(lifecycleOwner) { url ->
            logAmplitudeEvent()
            binding.progressBar.visibility = View.GONE
            binding.placeHolder.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.webView.loadUrl(url)
            savedUrl = url
            // The custom client is only installed after a URL arrives, so it handles navigation
            // from the game page onward.
            overrideUrlLoading()
        }

        // Collected from onCreate, before the session request starts: the flow replays nothing, so
        // an error answered before onStart would be lost and the progress bar would stay.
        viewModel.errorMessageFlow.onEach {
            binding.progressBar.visibility = View.GONE
            binding.placeHolder.visibility = View.VISIBLE

            // "2" selects the cooling-off placeholder and "4" the suspended one; any other text
            // gets the generic error with a retry.
            when (it.getText()) {
                "2" -> {
                    // Support finishes with result code 992 for the caller, while Close finishes
                    // without setting a result.
                    val data = PlaceHolderModel(
                        PlaceHoldersUIData.ACCOUNT_COOLING_OFF_PLACEHOLDER,
                        actionText = R.string.support,
                        action = {
                            setResult(992)
                            finish()
                        },
                        secondaryActionText = R.string.close,
                        secondaryAction = {
                            finish()
                        }
                    )
                    binding.placeHolder.setData(data)
                }
                "4" -> {
                    val data = PlaceHolderModel(
                        PlaceHoldersUIData.ACCOUNT_SUSPENDED_PLACEHOLDER,
                        actionText = R.string.support,
                        action = {
                            setResult(992)
                            finish()
                        },
                        secondaryActionText = R.string.close,
                        secondaryAction = {
                            finish()
                        }
                    )
                    binding.placeHolder.setData(data)
                }
                else -> {
                    val data = PlaceHolderModel(
                        PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                        actionText = R.string.tryAgain,
                        action = {
                            viewModel.startGameSession(intent.getStringExtra("identifier"))
                        },
                        secondaryActionText = R.string.close,
                        secondaryAction = {
                            finish()
                        }
                    )
                    binding.placeHolder.setData(data)
                }
            }

        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    override fun onPause() {
        // Replaces the game page so it stops running while paused; savedUrl still holds the game
        // address for onResume.
        binding.webView.loadUrl("about:blank")
        super.onPause()
    }

    override fun onResume() {
        // Full screen is reapplied on every resume, not only at creation.
        doFullScreen()
        if (savedUrl.isNotEmpty()) binding.webView.loadUrl(savedUrl)
        super.onResume()
    }

    private fun overrideUrlLoading() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return doTransition(request)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // A deep link that fails to load as a page still closes the activity here; the
                // returned Boolean is not used.
                doTransition(request)
                super.onReceivedError(view, request, error)
            }
        }
    }

    // App deep links opened from the game page close it; deposit links also report result 994.
    private fun doTransition(request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null", which matches no link, so the method returns
        // false.
        val truncatedUrl = request?.url.toString()
        // Drops everything from the first "&" onward so the suffix checks see only the base link;
        // for example, "link&src=game" becomes "link".
        val url = truncatedUrl.substringBefore("&")
        return when {
            // The deposit links are checked before the casino link.
            url.endsWith(DEPOSIT_DEEP_LINK_CASINO) || url.endsWith(DEPOSIT_DEEP_LINK) -> {
                setResult(994)
                finish()
                // Returning true stops the WebView from loading the deep link itself.
                true
            }
            url.endsWith(CASINO_DEEP_LINK) -> {
                finish()
                true
            }
            else -> false
        }
    }

    private fun setWebViewSettings() {
        // JavaScript and DOM storage let the web game run its scripts and keep page storage. The
        // wide viewport with overview mode fits the page width to the screen.
        binding.webView.settings.apply {
            useWideViewPort = true
            javaScriptEnabled = true
            allowContentAccess = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
    }
}
