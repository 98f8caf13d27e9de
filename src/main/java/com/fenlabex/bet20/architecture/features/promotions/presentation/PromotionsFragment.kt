/*
 * Shows promotions as tabbed pages of PromotionItemFragment in a ViewPager, with each tab titled
 * from a string resource id that the view model keeps in tabLabels. onViewCreated registers an
 * observer on the view model's screen state, starts the first load, wires swipe-to-refresh, and
 * then attaches the adapter and tabs. A Success replaces the pages and labels, attaches the tabs
 * again and swaps the loader for the tab strip. Loading plays the loader, and Error stops the
 * refresh spinner and hides the loader. The Koin scope is found by id and closed in onDestroy.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.di.ScopeNameConst
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsScreenState
import com.fenlabex.bet20.databinding.FragmentPromotionsBinding
import com.fenlabex.core.domain.enums.PromotionsType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class PromotionsFragment : BaseFragment(R.layout.fragment_promotions), KoinScopeComponent {

    private val binding: FragmentPromotionsBinding by viewBinding(FragmentPromotionsBinding::bind)
    /**
     * The lazy inject resolves on first use, which is in initActionBar's bound popBackStack
     * reference, so requireParentFragment throws there if this fragment is not nested.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val viewModel: PromotionsViewModel by viewModel()

    // Reuses the shared promotions data-manager scope if it is already open
    override val scope: Scope = EnvironmentControl.getKoin()
        .getOrCreateScope<PromotionsFragment>(ScopeNameConst.PROMOTIONS_DATA_MANAGER.scopeId)

    private var adapter: PromotionViewPagerAdapter? = null
    /**
     * These are the default pages, one per type in the order ALL, SPORT, CASINO, VIP, OTHER, and a
     * Success list replaces them.
     */
    var fragmentList = listOf(
        PromotionItemFragment.newInstance(PromotionsType.ALL.id),
        PromotionItemFragment.newInstance(PromotionsType.SPORT.id),
        PromotionItemFragment.newInstance(PromotionsType.CASINO.id),
        PromotionItemFragment.newInstance(PromotionsType.VIP.id),
        PromotionItemFragment.newInstance(PromotionsType.OTHER.id)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the load starts so that its result is seen, and
        // initAdapter runs before initTabLayout because TabLayoutMediator.attach needs the pager
        // to have an adapter.
        initObserver()
        initActionBar()
        getAllPromotionsData()
        refreshListener()
        initAdapter()
        initTabLayout()
    }

    private fun initObserver() {
        viewModel.promotionScreenState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is PromotionsScreenState.Success -> {
                    setData(fragmentList = result.fragmentList, labelList = result.tabLabels)
                }

                is PromotionsScreenState.Loading -> {
                    binding.tabLoader.playAnimation()
                }

                is PromotionsScreenState.Error -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.tabLoader.visibility = View.GONE
                }
            }
        }
    }

    private fun setData(fragmentList: List<PromotionItemFragment>, labelList: List<Int>) {
        // Labels are stored before initTabLayout, so the new mediator titles the tabs from this
        // Success's labels and not the old ones.
        refreshLabels(labelList)
        refreshAdapter(fragmentList)
        initTabLayout()
        showTabLayout()
    }

    private fun refreshAdapter(fragmentList: List<PromotionItemFragment>) {
        this.fragmentList = fragmentList
        // While adapter is still null, only the field changes, and initAdapter later hands that
        // list to the new adapter.
        adapter?.fragmentList = fragmentList
        // The list is replaced as a whole, so every page is rebound.
        adapter?.notifyDataSetChanged()
    }


    private fun refreshLabels(labelList: List<Int>) {
        viewModel.tabLabels = labelList
    }

    private fun getAllPromotionsData() {
        viewModel.getAllPromotionsData()
    }

    private fun refreshListener() {
        // The tab strip goes INVISIBLE, keeping its space, and the loader shows until
        // showTabLayout or an Error ends the refresh.
        binding.refreshLayout.setOnRefreshListener {
            binding.tabLoader.playAnimation()
            binding.tabLoader.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.INVISIBLE
            viewModel.getAllPromotionsData()
        }
    }

    private fun showTabLayout() {
        binding.tabLoader.cancelAnimation()
        binding.tabLoader.visibility = View.INVISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        // This stops the swipe spinner that a pull-to-refresh started.
        binding.refreshLayout.isRefreshing = false
    }

    private fun initActionBar() {
        binding.actionBar.init(
            title = resources.getText(R.string.promotions).toString(),
            onBackClicked = navigationUtil::popBackStack,
            statusBarHeight = getStatusBarHeight()
        )
    }


    private fun initTabLayout() {
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = resources.getString(viewModel.tabLabels[position])
        }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is fetched by a shared id, so closing it here ends it for every holder of that
        // id.
        scope.close()

    }

    private fun initAdapter() {
        // A fragment made again (a rotation) finds the last Success still in the view model, whose
        // labels the tabs read, so it starts from that Success's pages instead of the defaults.
        (viewModel.promotionScreenState.value as? PromotionsScreenState.Success)?.let { fragmentList = it.fragmentList }
        // This fragment hosts the pager's page fragments.
        adapter = PromotionViewPagerAdapter(this@PromotionsFragment)
        adapter?.apply {
            this.fragmentList = this@PromotionsFragment.fragmentList
        }
        binding.viewpager.adapter = this@PromotionsFragment.adapter
    }

}
