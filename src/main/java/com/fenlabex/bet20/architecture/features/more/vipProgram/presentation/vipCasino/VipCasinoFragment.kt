/*
 * Shows the casino VIP widget from two view model LiveData streams: a comp-point total and the
 * widget data. Each time the widget data arrives, the layout switches to a max-level or an
 * in-progress state, then the level icons and texts are filled in. The max-level state is chosen
 * by comparing the current level text with a localized string. A tap on the card opens a web view,
 * and the exchange button opens an exchange dialog for the casino program.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipCasino

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreFragment
import com.fenlabex.bet20.architecture.features.more.vipProgram.VipProgramType
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipCasinoWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.setLevelIcon
import com.fenlabex.bet20.databinding.FragmentVipCasinoBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class VipCasinoFragment : BaseFragment(R.layout.fragment_vip_casino), KoinComponent {

    private val vipCasinoViewModel: VipCasinoViewModel by viewModel()
    private val imageViewUtils: ImageViewUtils by inject()
    private val binding: FragmentVipCasinoBinding by viewBinding(FragmentVipCasinoBinding::bind)
    /**
     * Resolved lazily on first use, which is in a click listener. The nav host fragment is looked
     * up at that moment, so a detached fragment passes null as the parameter.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        openWebView()
        goToExchange()
    }

    private fun initViewModel() {

        vipCasinoViewModel.comPointCasinoAmountLiveData.observe(viewLifecycleOwner) {
            // The value is converted with toString and placed into the compoints_sport format
            // string.
            binding.compointsTextViewCasino.text = getString(R.string.compoints_sport, it.toString())
        }

        // The load is requested before the widget observer is attached. LiveData still hands the
        // latest value to an observer once it becomes active, so a value that arrives early is not
        // lost.
        vipCasinoViewModel.getVipCasinoWidgetData()
        vipCasinoViewModel.vipCasinoLiveData.observe(viewLifecycleOwner) {
            // The state switch runs before the texts below are set, and those setText calls
            // replace any text that inProgress wrote into the same views.
            setMaximumLevel(it)
            binding.imageCurrentLevelCasino.setLevelIcon(
                it.currentLevelIcon,
                R.drawable.ic_def_vip_casino,
                imageViewUtils
            )
            binding.imageNextLevelCasino.setLevelIcon(
                it.nextLevelIcon,
                R.drawable.ic_def_vip_casino,
                imageViewUtils
            )
            binding.maxCompointsTextViewCasino.setText(it.maxComPoint)
            binding.currentCompointsTextViewCasino.setText(it.currentComPoint)
            binding.currentLevelTextViewCasino.setText(it.currentLevel)
            binding.vipCasinoRewardTextView.setText(it.vipCasinoRewards)
        }
    }

    private fun setMaximumLevel(vipCasinoWidgetData: VipCasinoWidgetData) {
        // Only an exact match with the localized maximum_level text selects the max-level layout.
        // Any other value, including one in another language, falls through to inProgress.
        if (vipCasinoWidgetData.currentLevel.equals(getString(R.string.maximum_level))) {
            inMaxLevel()
        } else {
            inProgress(vipCasinoWidgetData)
        }
    }

    /**
     * Collapses the progress and next-level parts and shrinks the card to wrap content. It then
     * asks a parent MoreFragment, if there is one, to lay out its view pager again for the new
     * card height.
     */
    private fun inMaxLevel() = with(binding) {
        progressBarCasino.setMaximumLevel()
        imageNextLevelCasino.isVisible = false
        animationLevelViewCasino.isVisible = false
        // This overrides the GONE set above, so the next-level image stays hidden but keeps its
        // layout space.
        imageNextLevelCasino.visibility = View.INVISIBLE
        linearLayoutProgressCasino.isVisible = false
        imageMaxLevelCasino.isVisible = true
        linearLayoutNextLevelCasino.isVisible = false
        mainCardCasino.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mainCardCasino.requestLayout()
        (parentFragment as? MoreFragment)?.requestViewPagerLayout()
    }

    private fun inProgress(vipCasinoWidgetData: VipCasinoWidgetData) = with(binding) {
        vipCasinoRewardTextView.setTextAppearance(R.style.YellowBold12)
        animationLevelViewCasino.isVisible = true
        imageNextLevelCasino.isVisible = true
        linearLayoutProgressCasino.isVisible = true
        imageMaxLevelCasino.isVisible = false
        vipCasinoRewardTextView.text =
            getString(R.string.vip_sport_reward, vipCasinoWidgetData.vipCasinoRewards)
        // Each point string is parsed as a double and truncated, so "1250.75" becomes 1250. Null
        // or non-numeric text becomes 0. The arguments are passed in max, current, min order.
        progressBarCasino.setProgress(
            vipCasinoWidgetData.maxComPoint?.toDoubleOrNull()?.toInt() ?: 0,
            vipCasinoWidgetData.currentComPoint?.toDoubleOrNull()?.toInt() ?: 0,
            vipCasinoWidgetData.minComPoint?.toDoubleOrNull()?.toInt() ?: 0
        )
    }

    private fun openWebView() {
        binding.root.setOnClickListener {
            val title = getString(R.string.vipCasino)
            // The {lang} placeholder is passed unfilled, and the casino section is sent separately
            // as the type value.
            val url = "{lang}/vip-programs?webView=true"
            val fragment = "#type=casino"
            navigationUtil.openWebView(
                url = url,
                title = title,
                type = fragment
            )
        }
    }

    private fun goToExchange() {
        binding.exchangeButtonCasino.setOnClickListener {
            // The program type tells the shared exchange dialog which program's points to use.
            navigationUtil.navigateToExchangeFragmentDialog(VipProgramType.CASINO)
        }
    }
}
