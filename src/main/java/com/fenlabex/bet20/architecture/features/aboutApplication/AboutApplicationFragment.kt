/*
 * Shows an "About" screen whose rows each open a web page for one policy or information topic.
 * After inflation, the fragment sets up an action bar whose back action pops the navigation stack,
 * then wires each row to a label constant. A row click builds a relative page path from that label
 * and hands it, with the row's own title, to the injected navigation helper. Tapping the logo
 * shows the current environment name when environment switching is available.
 */
package com.fenlabex.bet20.architecture.features.aboutApplication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentAboutApplicationBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class AboutApplicationFragment : BaseFragment() {

    private lateinit var binding: FragmentAboutApplicationBinding
    /**
     * Koin resolves this lazily on first use, passing the parent fragment, so
     * requireParentFragment throws if this fragment is not hosted inside another fragment at that
     * moment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentAboutApplicationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls read binding, so they must run after onCreateView has assigned it.
        initializeActionBar()
        initViews()
    }

    private fun initializeActionBar() {
        // The status bar height is passed so the action bar can offset its content below the
        // system bar.
        binding.actionBar.init(
            title = resources.getText(R.string.aboutUs).toString(),
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight()
        )
    }

    private fun initViews() {
        with(binding) {
            binding.imgLogo.setOnClickListener {
                // Without the available flag the click does nothing, so ordinary users see no
                // environment name.
                if (EnvironmentControl.available)
                    Toast.makeText(
                        requireContext(),
                        EnvironmentControl.currentEnvironment.typeName,
                        Toast.LENGTH_LONG
                    ).show()
            }

            // Each row uses the same string resource for its visible text and for the opened
            // page's title, so the two always match.
            bettingRulesView.setUp(
                listener = {
                    openWebView(
                        label = BETTING_RULES_LABEL,
                        title = getString(R.string.bettingRules),
                    )
                },
                text = getString(R.string.bettingRules),
            )

            mainSourceView.setUp(
                listener = {
                    openWebView(
                        label = INFORMATION_SOURCE_LABEL,
                        title = getString(R.string.мainSourceOfInformation),
                    )
                },
                text = getString(R.string.мainSourceOfInformation),
            )

            termsView.setUp(
                listener = {
                    openWebView(
                        label = TERMS_LABEL,
                        title = getString(R.string.terms),
                    )
                },
                text = getString(R.string.terms),
            )

            binding.refundView.isVisible = "".isEmpty()
            refundView.setUp(
                listener = {
                    openWebView(
                        label = REFUND_POLICY_LABEL,
                        title = getString(R.string.refundPolicy),
                    )
                },
                text = getString(R.string.refundPolicy),
            )

            privacyView.setUp(
                listener = {
                    openWebView(
                        label = PRIVACY_POLICY_LABEL,
                        title = getString(R.string.policyAbout),
                    )
                },
                text = getString(R.string.policyAbout),
            )

            faqView.setUp(
                listener = {
                    openWebView(
                        label = FAQ_LABEL,
                        title = getString(R.string.faq),
                    )
                },
                text = getString(R.string.faq),
            )

            responsibleView.setUp(
                listener = {
                    openWebView(
                        label = RESPONSIBLE_GAMING_LABEL,
                        title = getString(R.string.responsibleGaming),
                    )
                },
                text = getString(R.string.responsibleGaming),
            )

            aboutView.setUp(
                listener = {
                    openWebView(
                        label = ABOUT_COMPANY_LABEL,
                        title = getString(R.string.aboutCompany),
                    )
                },
                text = getString(R.string.aboutCompany),
            )

            versionNumber.text = "Version: 1.19.1.223524"
        }
    }

    /**
     * Both the label and the title come from the row that was tapped; the label selects the page
     * on the server.
     */
    private fun openWebView(label: String, title: String) {
        // The path is relative, for example FAQ_LABEL gives "mobile-app/label-page/faq"; resolving
        // it against a base address is left to the navigation helper.
        val siteApiUrl = "mobile-app/label-page/$label"
        // Navigation happens only when the base class's isClickAllowed returns true; otherwise the
        // tap is ignored.
        if (isClickAllowed()) {
            navigationUtil.openWebView(
                url = siteApiUrl,
                title = title,
                webContentType = WebContentType.ABOUT
            )
        }
    }
}

/**
 * These values are the path segments inserted after "label-page/", so each must match a page name
 * the server accepts.
 */
private const val BETTING_RULES_LABEL = "betting-rules"
private const val INFORMATION_SOURCE_LABEL = "information-source"
/**
 * Unlike most labels, this one and PRIVACY_POLICY_LABEL are public top-level constants, so code
 * outside this file can build the same page paths.
 */
const val TERMS_LABEL = "terms"
private const val REFUND_POLICY_LABEL = "refund-policy"
const val PRIVACY_POLICY_LABEL = "privacy"
private const val FAQ_LABEL = "faq"
private const val RESPONSIBLE_GAMING_LABEL = "responsible-gaming"
private const val ABOUT_COMPANY_LABEL = "about-us"
