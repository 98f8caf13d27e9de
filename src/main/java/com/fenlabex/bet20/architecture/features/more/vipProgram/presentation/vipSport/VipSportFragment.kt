/*
 * Shows the sport VIP card: a compoint balance, current and next level icons, and either a
 * progress bar toward the next level or a maximum-level layout. onViewCreated registers the
 * LiveData observers, asks the view model to load the widget data, then attaches click handlers
 * for the web page and the exchange dialog. Which layout is shown depends on whether the current
 * level text matches the maximum_level string resource.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipSport

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreFragment
import com.fenlabex.bet20.architecture.features.more.vipProgram.VipProgramType
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipSportWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.setLevelIcon
import com.fenlabex.bet20.databinding.FragmentVipSportBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class VipSportFragment : BaseFragment(R.layout.fragment_vip_sport), KoinComponent {

    private val vipSportViewModel: VipSportViewModel by viewModel()
    private val imageViewUtils: ImageViewUtils by inject()
    private val binding: FragmentVipSportBinding by viewBinding(FragmentVipSportBinding::bind)
    /**
     * Koin's inject is lazy, so the nav host fragment lookup runs on first use, which is inside a
     * click listener once the view exists; a null activity or missing fragment passes null as the
     * parameter.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        openWebView()
        goToExchange()
    }

    private fun initViewModel() {
        vipSportViewModel.comPointSportAmountLiveData.observe(viewLifecycleOwner) {
            binding.compointsTextViewVipSport.text =
                getString(R.string.compoints_sport, it.toString())
        }

        // Loading is requested between the two observe calls; LiveData hands an observer its
        // latest value when it registers, so a result that arrives early is still shown.
        vipSportViewModel.getVipSport()
        vipSportViewModel.vipSportLiveData.observe(viewLifecycleOwner) { vipSportWidgetData ->
            setMaximumLevel(vipSportWidgetData)
            binding.imageCurrentLevelVipSport.setLevelIcon(
                vipSportWidgetData.currentLevelIcon,
                R.drawable.ic_def_vip_sport,
                imageViewUtils
            )
            binding.imageNextLevelVipSport.setLevelIcon(
                vipSportWidgetData.nextLevelIcon,
                R.drawable.ic_def_vip_sport,
                imageViewUtils
            )
            binding.maxCompointsTextViewVipSport.text = vipSportWidgetData.maxComPoint
            binding.currentCompointsTextViewVipSport.text = vipSportWidgetData.currentComPoint
            binding.currentLevelTextViewVipSport.text = vipSportWidgetData.currentLevel
        }
    }

    private fun setMaximumLevel(vipSportWidgetData: VipSportWidgetData) {
        // The level is compared as text against a localized resource string, so the server text
        // must match it exactly; any other value goes to inProgress.
        if (vipSportWidgetData.currentLevel.equals(getString(R.string.maximum_level))) {
            inMaxLevel(vipSportWidgetData)
        }else{
            inProgress(vipSportWidgetData)
        }
    }

    /**
     * Hides the progress-related views and the next level icon, and shows the balance as the
     * reward text instead of vipSportRewards.
     */
    private fun inMaxLevel(vipSportWidgetData: VipSportWidgetData) {
        binding.progressBar.setMaximumLevel()
        binding.animationLevelView.visibility = View.GONE
        binding.vipSportNextLevelIconFrameLayout.visibility = View.GONE
        binding.linearLayoutProgressVipSport.visibility = View.GONE
        binding.imageMaxLevelVipSport.visibility = View.VISIBLE
        binding.vipSportRewardTextView.setTextAppearance(R.style.YellowBold14)
        binding.vipSportRewardTextView.text =
            getString(R.string.compoints_sport, vipSportWidgetData.currentComPoint.toString())
        binding.progressVipSport.visibility = View.GONE
        // With progress rows gone, the card is reset to wrap content and relaid out so it shrinks;
        // a parent MoreFragment is then asked to relayout its pager so the pager height follows
        // the card.
        binding.mainCardVipSport.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.mainCardVipSport.requestLayout()

        when (parentFragment) {
            is MoreFragment -> {
                (parentFragment as? MoreFragment)?.requestViewPagerLayout()
            }
        }

    }

    /**
     * Undoes every visibility and style change made by inMaxLevel, since the observer can fire
     * again on the same views with a non-maximum level.
     */
    private fun inProgress(vipSportWidgetData: VipSportWidgetData) {
        binding.vipSportRewardTextView.setTextAppearance(R.style.YellowBold12)
        binding.animationLevelView.visibility = View.VISIBLE
        binding.vipSportNextLevelIconFrameLayout.visibility = View.VISIBLE
        binding.linearLayoutProgressVipSport.visibility = View.VISIBLE
        binding.imageMaxLevelVipSport.visibility = View.GONE
        binding.progressVipSport.visibility = View.VISIBLE
        binding.vipSportRewardTextView.text = vipSportWidgetData.vipSportRewards
        // Arguments are max, current, then min; each string is parsed as a double and truncated,
        // so "150.7" becomes 150, while null or unparsable text becomes 0.
        binding.progressBar.setProgress(
            vipSportWidgetData.maxComPoint?.toDoubleOrNull()?.toInt() ?: 0,
            vipSportWidgetData.currentComPoint?.toDoubleOrNull()?.toInt() ?: 0,
            vipSportWidgetData.minComPoint?.toDoubleOrNull()?.toInt() ?: 0
        )
    }



    private fun openWebView() {
        binding.root.setOnClickListener {
            // The path is passed with its {lang} placeholder unchanged, together with the title
            // and the fragment suffix.
            navigationUtil.openWebView(
                "{lang}/sport-vip-programs?webView=true",
                getString(R.string.vipSport),
                "#type=sport"
            )
        }
    }

    private fun goToExchange() {
        binding.exchangeButtonVipSport.setOnClickListener{
            navigationUtil.navigateToExchangeFragmentDialog(VipProgramType.SPORT)
        }

    }
}
