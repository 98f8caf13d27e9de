/*
 * Builds the about-application screen once its view exists: onViewCreated fills the logo, toolbar,
 * action rows, two Compose views and a version label from the generated binding. Each row gets an
 * AboutClickListener with its own index. linkRouter and viewModel come from DependencyProvider
 * instances keyed by number and are resolved lazily on first read. openLabelPage turns a slug into
 * a label-page link and passes it to linkRouter only when canNavigate() allows it.
 */
package com.fenlabex.bet20.architecture.features.aboutApplication.presentation

import android.os.Bundle
import android.view.View
import aboutapp.AboutApplicationViewModel
import aboutapp.AboutClickListener
import aboutapp.AboutComposeContent
import aboutapp.AboutFragmentActions
import androidx.core.content.ContextCompat
import base.BaseFragment
import base.DependencyProvider
import bindings.BindingFactory
import com.fenlabex.bet20.databinding.FragmentAboutApplicationBinding
import com.fenlabex.network.model.response.userInfo.BindingContracts
import com.tonybet.R
import composeutils.ComposableLambdas
import delegates.BindingDelegates
import navigation.LinkTarget
import routing.LinkRouter

class AboutApplicationFragment : BaseFragment(R.layout.fragment_about_application) {

    private val binding: FragmentAboutApplicationBinding by BindingDelegates.bindingOf(this, BindingFactory(1))

    /**
     * The lazy value is created on the first openLabelPage call. SYNCHRONIZED mode means
     * concurrent first reads still share one instance.
     */
    private val linkRouter: LinkRouter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyProvider(this, AboutFragmentActions(this, 3), 24)
    )

    private val appInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, null, 25))

    /**
     * This is read only inside onViewCreated, for the contracts feature flag, the user session and
     * the contracts state.
     */
    private val viewModel: AboutApplicationViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyProvider(this, null, 26)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgLogo.apply {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_splash_logo))
        }

        binding.actionBar.also {
            it.setUp(
                title = resources.getText(R.string.aboutUs).toString(),
                left = AboutFragmentActions(this, 2),
                leftColor = toolbarColor()
            )
        }

        // Indices 0 to 6 are each used once: 0 for the logo, then 1 to 6 for betting rules, main
        // source, refund, FAQ, responsible gaming and about, in that order.
        binding.imgLogo.setOnClickListener(AboutClickListener(this, 0))

        binding.bettingRulesView.setActionField(
            title = getString(R.string.bettingRules),
            listener = AboutClickListener(this, 1)
        )

        binding.mainSourceView.setActionField(
            title = getString(R.string.мainSourceOfInformation),
            listener = AboutClickListener(this, 2)
        )

        // Contract data is only used when the contracts feature is enabled
        val bindingContracts: BindingContracts? =
            if (viewModel.contractsFeature.isEnabled()) viewModel.userSession.bindingContracts else null
        // With the feature disabled this is emptyList().isNotEmpty(), so it is false. With the
        // feature enabled it is true only when the current contracts value holds at least one
        // item.
        val hasContracts =
            (if (viewModel.contractsFeature.isEnabled()) viewModel.contractsState.contracts.value else emptyList())
                .isNotEmpty()

        // Both Compose views get the same bindingContracts and hasContracts snapshot taken above.
        // They differ only by content index (1 here, 3 below) and by composable key, so the
        // snapshot is not refreshed if the contracts later change.
        binding.termsComposeView.setContent(
            ComposableLambdas.create(
                AboutComposeContent(this, bindingContracts, hasContracts, 1),
                true,
                575364889
            )
        )

        binding.policyComposeView.setContent(
            ComposableLambdas.create(
                AboutComposeContent(this, bindingContracts, hasContracts, 3),
                true,
                782487298
            )
        )

        // Inside apply the receiver is the view, so the listener needs the qualified
        // this@AboutApplicationFragment rather than plain this.
        binding.refundView.apply {
            setVisibility(View.VISIBLE)
            setActionField(
                title = getString(R.string.refundPolicy),
                listener = AboutClickListener(this@AboutApplicationFragment, 3)
            )
        }

        binding.faqView.setActionField(
            title = getString(R.string.faq),
            listener = AboutClickListener(this, 4)
        )

        binding.responsibleView.setActionField(
            title = getString(R.string.responsibleGaming),
            listener = AboutClickListener(this, 5)
        )

        binding.aboutView.setActionField(
            title = getString(R.string.aboutCompany),
            listener = AboutClickListener(this, 6)
        )

        binding.versionText.text = "Version: 1.22.0.259950"
    }

    /**
     * The slug is inserted as-is; for example "faq" gives "mobile-links/label-page/faq". When
     * canNavigate() is false the call silently does nothing.
     */
    fun openLabelPage(slug: String, title: String) {
        "mobile-links/label-page/${slug}".also { link ->
            if (canNavigate()) linkRouter.openLink(link, title, target = LinkTarget.LABEL_PAGE)
        }
    }
}
