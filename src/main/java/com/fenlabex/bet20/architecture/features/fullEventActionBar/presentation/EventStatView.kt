/*
 * Shows an event's team names, flags and score above an embedded web widget, and swaps that widget
 * for an animated no-connection placeholder when the network drops. Whichever of launch or
 * setNoInternetStub runs first creates the web view lazily and puts it in webViewLayout. launch
 * loads the widget URL built from the vendor event id, and reloads on each call until the page
 * finishes and isWebViewLoaded turns true. Network changes only toggle between the web view and
 * the placeholder, while setupInfoData fills the header on its own.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.TouchyWebView
import com.fenlabex.bet20.architecture.core.view.utils.WebViewFeatures
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.databinding.ViewEventStatBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EventStatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), KoinComponent {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding = ViewEventStatBinding.inflate(LayoutInflater.from(context), this, true)
    private var webView: TouchyWebView? = null
    private val imageViewUtils: ImageViewUtils by inject()

    /**
     * The view must be created with a BaseActivity context, because any other context makes this
     * cast throw.
     */
    private val parent: BaseActivity = context as BaseActivity

    /**
     * Only onPageFinished sets this, and while it is false every launch call loads the widget
     * again.
     */
    var isWebViewLoaded: Boolean = false

    fun launch(vendorEventId: String, liveMatchTracker: String) {
        if (!isWebViewLoaded) {
            if (webView == null) {
                addWebViewToLayout()
            }

            // An empty tracker value loads nothing, although the web view has already been added
            // by this point.
            when (liveMatchTracker.isNotEmpty()) {
                true -> {
                    showWebView(generateUrl(vendorEventId))
                    binding.noInternetStub.visibility = View.GONE
                }
                false -> {}
            }
        }
    }

    private fun setNoInternetStub(isNetworkDisabled: Boolean) {
        // Creates the web view first so that its visibility is set even if launch has not run yet.
        if (webView == null) addWebViewToLayout()

        if (isNetworkDisabled) {
            webView?.visibility = View.GONE
            binding.noInternetStub.visibility = View.VISIBLE
            binding.noInternetImageView.run { imageViewUtils.loadGifIcon("file:///android_asset/html/7UIP.gif", this) }
        } else {
            webView?.visibility = View.VISIBLE
            binding.noInternetStub.visibility = View.GONE
        }
    }

    // The widget expects only the last ":"-separated part of the vendor event id
    private fun generateUrl(vendorEventId: String): String {
        // For example, "a:b:42" gives eventId 42, and an id without ":" is used whole.
        val eventId = vendorEventId.split(":").last()
        return "${EnvironmentControl.mainUrl}widget?eventId=$eventId&webView=true"
    }

    private fun showWebView(url: String) {
        webView?.let { WebViewFeatures.initHtml5(it, context) }

        webView?.loadUrl(url)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                isWebViewLoaded = true
            }
        }
    }

    fun setupInfoData(data: EventInfoPresentationModel?) {
        binding.team1TextView.text = data?.team1text
        binding.team2TextView.text = data?.team2text

        // With null data the names stay empty and the score reads "0:0", while scores of 2 and 1
        // show "2:1".
        val team1Score = data?.generalFields?.status?.team1Score ?: 0
        val team2Score = data?.generalFields?.status?.team2Score ?: 0
        val score = "$team1Score:$team2Score"
        binding.scoreTextView.text = score

        imageViewUtils.loadSvgIcon(data?.team1FlagUrl, binding.team1ImageView, errorIcon = R.drawable.ic_earth)
        imageViewUtils.loadSvgIcon(data?.team2FlagUrl, binding.team2ImageView, errorIcon = R.drawable.ic_earth)
    }

    fun changePlaceholderByNetworkState(networkState: NetworkManager.NetworkState) {
        // Any other network state leaves the placeholder and the web view as they are.
        when (networkState) {
            NetworkManager.NetworkState.ACTIVE -> setNoInternetStub(false)
            NetworkManager.NetworkState.DEACTIVATED -> setNoInternetStub(true)
            else -> {}
        }
    }

    private fun addWebViewToLayout() {
        webView = TouchyWebView(context).apply {
            tag = "MyWebView"
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                matchConstraintMaxHeight = 340.dpToPx(context)
            }
        }
        // Index 0 puts the web view before the layout's other children, so they draw over it.
        binding.webViewLayout.addView(webView, 0)
        webView = binding.webViewLayout.findViewWithTag("MyWebView")
    }
}
