/*
 * Shows one web page inside a WebView, chosen and built from the fragment's arguments.
 * onCreateView reads the arguments and sets up the action bar, observers and WebView settings,
 * then buildUrl turns the raw url into a final address for the content type and hands it to
 * refreshContent. refreshContent installs the WebView clients and loads the page; the client turns
 * app deep links into in-app navigation instead of page loads. For LATROBET content, onResume
 * fetches the address again and reloads it. A pending file-chooser callback is kept in
 * uploadMessage from onShowFileChooser until onActivityResult answers it.
 */
package com.fenlabex.bet20.architecture.features.web.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import com.fenlabex.bet20.AuthEparakstsRequest
import com.fenlabex.bet20.DEFAULT_URL_SCHEME
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK_CASINO
import com.fenlabex.bet20.EPARAKSTS_CALLBACK_URL
import com.fenlabex.bet20.FORECAST_DEEP_LINK
import com.fenlabex.bet20.R
import com.fenlabex.bet20.SIGN_IN_DEEP_LINK
import com.fenlabex.bet20.SIGN_UP_DEEP_LINK
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.WebViewFeatures
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.architecture.features.web.domain.PaymentSessionStatus
import com.fenlabex.bet20.databinding.FragmentWebContentBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.LoginType

import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val EPARAKSTS_MOBILE_PACKAGE = "lv.eparaksts.mobile"
private const val WAVE_PAYMENTS_MOBILE_PACKAGE = "com.wave.personal"

class WebContentFragment : BaseFragment() {

    companion object {
        /**
         * Request code shared by startActivityForResult in onShowFileChooser and the matching
         * branch in onActivityResult.
         */
        const val REQUEST_SELECT_FILE = 100

        /**
         * The fragment reads these bundle keys: "url", "lang at end", "story",
         * "show_snack_success", "title", "webContentType", "useToken" and "type". A null bundle
         * leaves arguments null, so url becomes empty and every flag reads as false.
         */
        fun newInstance(bundle: Bundle?): WebContentFragment {
            return WebContentFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in onCreateView; any method that touches it before then throws because it is
     * lateinit.
     */
    private lateinit var binding: FragmentWebContentBinding

    /**
     * Raw address from the arguments; buildUrl turns it into the loaded address, and each content
     * type treats it differently.
     */
    private var url: String = ""
    private var langAtEnd: Boolean = false
    private var fromStory: Boolean = false

    /**
     * Pending WebView file-chooser callback; it is answered once and then cleared, either in
     * onActivityResult or when a new chooser replaces it.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Resolved on first use with the parent fragment, so the first navigation call throws if this
     * fragment is not nested in another fragment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val viewModel: WebContentViewModel by viewModel()
    /**
     * Null when the argument is missing or is not a WebContentType; buildUrl then takes the empty
     * else branch and nothing is loaded.
     */
    private val webContentType: WebContentType? by lazy { arguments?.getSerializable("webContentType") as? WebContentType }

    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()
    private val userTokenManager: UserTokenManager by inject()
    private val appPrefs: AppPrefs by inject()

    private val amplitudeUtils: AmplitudeUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every resume, so the login-dependent views update after the user signs in, and
     * LATROBET content is fetched and reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        initUi()
        viewModel.observeBalance()
        initWebContent()
    }

    private fun initWebContent() {
        if (webContentType is WebContentType.LATROBET) {
            viewModel.getLatrobetUrl { refreshContent(it) }
        }
    }

    /**
     * Sign-in prompts show only for users who are not logged in; the balance shows only for a
     * logged-in user on LATROBET content.
     */
    private fun initUi() {
        val isAuth = userAlreadyLoggedInManager.isAuth()
        binding.authContainer.isVisible = !isAuth
        binding.signView.isVisible = !isAuth
        binding.actionBar.binding.balanceLabelHolder.isVisible = isAuth && webContentType is WebContentType.LATROBET
        binding.signUpBtn.setText(R.string.signUp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebContentBinding.inflate(inflater, container, false)

        // The key "lang at end" contains spaces and must match exactly what the caller put in the
        // bundle.
        url = arguments?.getString("url").orEmpty()
        langAtEnd = arguments?.getBoolean("lang at end") ?: false
        arguments?.let {
            fromStory = it.getBoolean("story")
        }

        // Compared with true because getBoolean on null arguments yields null, not false.
        showSnackSuccess(arguments?.getBoolean("show_snack_success") == true)

        val title = arguments?.getString("title").orEmpty()
        initializeActionBar(title)

        initSingButtonsClickListeners()

        // Observers and WebView settings are set before buildUrl, because buildUrl may call
        // refreshContent, which starts loading at once with the current user agent.
        initObserver()
        subsLiveData()
        setWebViewSettings()
        buildUrl()

        return binding.root
    }

    private fun initSingButtonsClickListeners() {
        binding.signUpBtn.setOnTouchListener(ListenersUtil.onTouch())
        // Sign-up closes this screen before showing registration, while sign-in keeps it open
        // under the login dialog.
        binding.signUpBtn.setClickListener {
            navigationUtil.popBackStack()
            showRegistrationDialog()
        }

        binding.signInBtn.setOnTouchListener(ListenersUtil.onTouch())
        binding.signInBtn.setOnClickListener {
            showLoginDialog()
        }
    }

    private fun initializeActionBar(title: String) {
        // The cross icon is used only when the host is HomeActivity and the screen was opened from
        // a story; back also sends the LATROBET close event before popping.
        binding.actionBar.init(
            iconAsCross = activity is HomeActivity && fromStory,
            title = title,
            onBackClicked = {
                closeLatrobetAmplitudeEvent()
                hideKeyboard()
                navigationUtil.popBackStack()
            },
            onBalanceClicked = ::openCashOut,
            statusBarHeight = getStatusBarHeight()
        )
    }

    private fun closeLatrobetAmplitudeEvent() {
        if (webContentType is WebContentType.LATROBET) {
            amplitudeUtils.latrobetClose()
        }
    }

    /**
     * Only CASH content observes the payment session. Success hides the progress bar and loads the
     * returned address. A permission case closes this screen and opens the permission dialog
     * titled from the CASH type. An error shows its message when one exists.
     */
    private fun subsLiveData() {
        if (webContentType is WebContentType.CASH) {

            viewModel.cashUrlLiveData.observe(viewLifecycleOwner) { url ->
                when (url) {
                    is PaymentSessionStatus.Success -> {
                        binding.run {
                            progressBar.isInvisible = true
                            refreshContent(url.url)
                        }
                    }

                    is PaymentSessionStatus.OpenPaymentPermissionDialog -> {
                        navigationUtil.popBackStack()
                        navigationUtil.navigateToPaymentPermissionDialog(
                            errorMessage = url.message.orEmpty(),
                            title = (webContentType as WebContentType.CASH).type.nameType
                        )
                    }

                    is PaymentSessionStatus.Error -> {
                        url.message?.let {
                            binding.errorView.showError(errorDescriptionText = it)
                        }

                        binding.errorView.hideActionButton()
                        binding.errorView.isVisible = true
                    }
                }
            }

            // Flow errors show the error view with its current text and no action button;
            // collection follows the view lifecycle.
            viewModel.errorMessageFlow
                .onEach {
                    binding.errorView.hideActionButton()
                    binding.errorView.isVisible = true
                }
                .repeatOnLifecycle(viewLifecycleOwner)
        }
    }

    /**
     * Balance updates reach the action bar only for LATROBET content, the only case where initUi
     * shows the balance.
     */
    private fun initObserver() {
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) {
            if (webContentType is WebContentType.LATROBET) {
                binding.actionBar.updateBalance(it)
            }
        }

    }

    private fun setWebViewSettings() {
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        WebViewFeatures.initHtml5(binding.webView, requireContext())

        // Without the eParaksts app installed, the eParaksts page is loaded with a desktop user agent
        if (!isAppIsInstalled("lv.eparaksts.mobile")
            && appPrefs.authType.get() == LoginType.TYPE_EPARAKST.loginTypeId
            && webContentType is WebContentType.EPARAKSTS
        ) {
            // Set here, before buildUrl loads the page, so the first request already carries the
            // desktop agent.
            binding.webView.settings.userAgentString =
                "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"
        }
    }

    /**
     * Reports whether the package is installed: getPackageInfo throws NameNotFoundException for a
     * missing package, which maps to false.
     */
    private fun isAppIsInstalled(packageName: String) = try {
        val pm = context?.packageManager
        pm?.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }

    private fun buildUrl() {
        // Picks the final address by content type. CASH only starts a request; its page loads
        // later from the Success branch in subsLiveData. Every other handled type hides the
        // progress bar and loads at once.
        when (webContentType) {
            is WebContentType.CASH -> {
                viewModel.getCashInfo((webContentType as WebContentType.CASH).type)
            }

            WebContentType.PROMOTION -> {
                binding.progressBar.isInvisible = true
                refreshContent(insertToken(url))
            }

            WebContentType.ABOUT -> {
                binding.progressBar.isInvisible = true
                // Example: url "about" with languageUrl "en" loads mainUrl +
                // "en/about?webView=true".
                refreshContent(EnvironmentControl.mainUrl + viewModel.languageUrl + "/$url?webView=true")
            }

            WebContentType.EPARAKSTS -> {
                binding.progressBar.isInvisible = true
                refreshContent(url)
            }

            WebContentType.OTHER -> {
                binding.progressBar.isInvisible = true

                // The exact hard-coded address gets viewModel.language plus a slash appended; any
                // longer address on it loads unchanged, and neither gets a token.
                if (url == "https://s5.sir.sportradar.com/tonybetnew/") {
                    refreshContent("$url${viewModel.language}/")
                    return
                } else if (url.contains("https://s5.sir.sportradar.com/tonybetnew/")) {
                    refreshContent(url)
                    return
                }
                val lang = viewModel.languageUrl
                // Rebuild the url on the current main host with the language path
                val builtUrl = if (url.contains("{lang}")) {
                    EnvironmentControl.mainUrl + url.replace("{lang}", lang)
                } else if (url.startsWith("https://") && url.endsWith("?webView=true/")
                ) {
                    EnvironmentControl.mainUrl + "$lang/" +
                            url.substring(url.indexOf(".com/") + ".com/".length, url.indexOf("?webView=true/")) + "?webView=true"
                } else if (langAtEnd) {
                    "$url${lang}"
                } else if (!url.startsWith("https://")) {
                    EnvironmentControl.mainUrl + url
                } else {
                    url
                }

                refreshContent(insertToken(builtUrl))
            }

            WebContentType.BETTORS_TOURNAMENT -> {
                binding.progressBar.isInvisible = true
                val lang = viewModel.languageUrl
                // With langAtEnd the language goes before the path, not at the end: url "t" with
                // lang "en" gives mainUrl + "en/t".
                refreshContent(
                    insertToken(
                        if (langAtEnd) {
                            EnvironmentControl.mainUrl + "$lang/$url"
                        } else {
                            EnvironmentControl.mainUrl + url
                        }
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Takes a full address despite the parameter name. For a logged-in user it appends
     * "&jwtToken=<token>" when "useToken" is set, then appends the raw "type" argument. Example:
     * "h?a=1" with type "&b=2" gives "h?a=1&jwtToken=T&b=2". Logged-out users get the address
     * unchanged.
     */
    private fun insertToken(token: String): String {
        return if (userAlreadyLoggedInManager.isAuth()) {
            var builtToken = token
            if (arguments?.getBoolean("useToken") == true) {
                builtToken += "&jwtToken=${userTokenManager.getToken()}"
            }
            arguments?.getString("type").orEmpty().let {
                if (it.isNotEmpty()) {
                    builtToken += it
                }
            }
            builtToken
        } else {
            token
        }
    }

    private fun refreshContent(url: String) {
        // The clients are replaced on every call, so a LATROBET reload from onResume installs
        // fresh ones before loading.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only LATROBET waits for page finish to hide the progress bar; buildUrl hides it
                // before loading for the other types.
                if (webContentType is WebContentType.LATROBET) {
                    binding.progressBar.isInvisible = true
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // A null request gives the string "null", which matches no branch and lets the
                // WebView handle it.
                val urlLoading = request?.url.toString()

                // Branches are checked in order and the first match wins. Returning true stops the
                // WebView from loading the address; returning false lets it load normally.
                if (urlLoading.contains(FORECAST_DEEP_LINK)) {
                    navigationUtil.navigateToLobbyFragment(false)
                    navigationUtil.navigateToForecastFragment()
                    return true
                } else if (urlLoading.contains(DEPOSIT_DEEP_LINK_CASINO) || urlLoading.contains(
                        DEPOSIT_DEEP_LINK
                    )
                ) {
                    // Deposit links open the cash screen for a logged-in user; otherwise this
                    // screen closes and registration opens.
                    if (userAlreadyLoggedInManager.isAuth()) {
                        openCashOut()
                    } else {
                        finish()
                        navigationUtil.navigateToRegistration()
                    }
                    return true
                } else if (urlLoading.contains(SIGN_UP_DEEP_LINK)) {
                    navigationUtil.navigateToRegistration()
                    return true
                } else if (urlLoading.contains(SIGN_IN_DEEP_LINK)) {
                    finish()
                    openActivity(StartActivity::class.java)
                    return true
                } else if (urlLoading.contains(DEFAULT_URL_SCHEME)) {
                    finish()
                    openActivity(HomeActivity::class.java)
                    return true
                } else if (urlLoading.startsWith("wave://capture/")) {
                    if (isAppIsInstalled("com.wave.personal")) {
                        startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(urlLoading)
                        })
                    } else {
                        binding.webView.settings.userAgentString =
                            "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"
                    }
                    return true
                } else if (urlLoading.startsWith("eparakstsid://")) {
                    if (isAppIsInstalled("lv.eparaksts.mobile")) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlLoading)))
                    }
                    return true
                } else if (urlLoading.startsWith(EPARAKSTS_CALLBACK_URL)) {
                    // The callback may arrive after the fragment is detached, when
                    // setFragmentResult and navigation would fail, so it is handled only while
                    // added.
                    if (isAdded) eparakstsCallback(urlLoading)
                    return true
                }
                return false
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A still-pending callback is answered with null, read as a cancel, before the new
                // one is stored, so the earlier request is not left open.
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                uploadMessage = filePathCallback

                val intent = fileChooserParams?.createIntent()

                try {
                    if (intent != null) {
                        startActivityForResult(intent, REQUEST_SELECT_FILE)
                    } else {
                        showErrorBalloonSnack(R.string.cannotOpenFile)
                    }
                } catch (e: ActivityNotFoundException) {
                    // Returning false after clearing the callback tells the WebView that the
                    // chooser was not shown.
                    uploadMessage = null
                    showErrorBalloonSnack(R.string.cannotOpenFile)
                    return false
                }
                return true
            }
        }
        // Downloads are passed to the view model with the hosting activity instead of being
        // handled by the WebView.
        binding.webView.setDownloadListener { downloadUrl, _, _, _, _ ->
            viewModel.downloadListener(downloadUrl, requireActivity())
        }
        binding.webView.loadUrl(url)
    }

    /**
     * Publishes the two query parameters under "eparakstsCallback" only when both are non-empty;
     * in every case the screen then closes, so a missing value just returns without a result.
     */
    private fun eparakstsCallback(urlLoading: String) {
        val uri = Uri.parse(urlLoading)
        val code = uri.getQueryParameter(AuthEparakstsRequest.ARG_CODE.value)
        val state = uri.getQueryParameter(AuthEparakstsRequest.ARG_STATE.value)

        if (!code.isNullOrEmpty() && !state.isNullOrEmpty()) {
            setFragmentResult(
                "eparakstsCallback",
                bundleOf(
                    AuthEparakstsRequest.ARG_CODE.value to code,
                    AuthEparakstsRequest.ARG_STATE.value to state
                )
            )
        }

        navigationUtil.popBackStack()
    }

    /**
     * Shows the copied-promo-code message only when the flag is true.
     */
    private fun showSnackSuccess(showSnackSuccess: Boolean = false) {
        if (showSnackSuccess) {
            showSuccessBalloonSnack(R.string.promocodeCopied)
        }
    }

    /**
     * parseResult turns the result code and intent into the selected URIs, or null on cancel. The
     * callback is cleared afterwards so a late or repeated result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SELECT_FILE -> {
                if (uploadMessage == null) {
                    return
                }
                uploadMessage?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                )
                uploadMessage = null
            }
        }
    }

    /**
     * Clears the WebView's cache, history and form data, then deletes all web storage for the
     * app's WebViews, before the base teardown runs.
     */
    override fun onDestroy() {
        binding.webView.apply {
            clearCache(true)
            clearHistory()
            removeAllViews()
            clearFormData()
        }
        WebStorage.getInstance().deleteAllData()

        super.onDestroy()
    }
}
