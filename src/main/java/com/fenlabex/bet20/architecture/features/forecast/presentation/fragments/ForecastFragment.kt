/*
 * Shows the forecast screen: an action bar with the balance, plus either a single active-forecast
 * child fragment for guests or a two-tab pager (active, history) for signed-in users. On view
 * creation it picks the layout from the current auth state. onResume compares a cached auth flag
 * with the live one and, when a guest has just signed in, replaces the lone child fragment with
 * the pager and asks it to load history. The Koin view model is shared with the activity and
 * supplies balance and forecast data. Tab selection forwards a coupon position to HomeActivity,
 * and pull-to-refresh works only while forecast data is in a success state.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.fragments

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.forecast.presentation.ForecastViewModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.adapter.ForecastViewPagerAdapter
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.databinding.FragmentForecastBinding
import com.fenlabex.core.domain.OperationStatus

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ForecastFragment : BaseFragment(R.layout.fragment_forecast) {
    private val binding: FragmentForecastBinding by viewBinding(FragmentForecastBinding::bind)
    private var forecastTabFragmentActive: ForecastTabFragment? = null
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()
    //Если при первом входе на экран ты не авторизирован потом авторизуешся, то добавляем второй таб
    private var isFirstStartFragment = true
    /**
     * Auth snapshot taken when the fragment is constructed; onResume compares against it to detect
     * a guest becoming signed in.
     */
    private var isAuth = userAlreadyLoggedInManager.isAuth()
    private val viewModel: ForecastViewModel by sharedViewModel()

    override fun onResume() {
        super.onResume()
        // Only a false-to-true change rebuilds the UI, e.g. constructed as guest (false), user
        // signs in, next resume sees true, builds tabs with history loading and stores true so
        // later resumes skip this; signing out changes nothing here.
        if (isAuth != userAlreadyLoggedInManager.isAuth() && userAlreadyLoggedInManager.isAuth()) {
            isAuth = userAlreadyLoggedInManager.isAuth()
            initUiWithTabs(true)
        }
        // Runs on every resume, including the first, after any tab rebuild above.
        viewModel.observeBalance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeActionBar()
        initUi()
        observe()
    }

    private fun observe() {
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) { userBalance ->
            binding.actionBar.updateBalance(userBalance)
        }
    }

    private fun changeCouponPosition() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A position is sent only when no history model is loaded and active forecast info
                // exists, e.g. history null, info present, tab 1 selected gives 1; otherwise
                // HomeActivity receives null.
                val isHistoryForecast =
                    viewModel.getForecastPresentationModel()?.forecastHistoryDomainModel == null
                val isActiveForecast =
                    viewModel.getForecastPresentationModel()?.forecastActive?.forecastInfo != null
                val position = if (isHistoryForecast) tab?.position else null
                (requireActivity() as? HomeActivity)?.changeCouponPositionForForecast(if (isActiveForecast) position else null)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = getString(R.string.forecast),
            onBackClicked = navigationUtil::popBackStack,
            onBalanceClicked = ::openCashOut,
            statusBarHeight = getStatusBarHeight()
        )
    }

    private fun initUi() {
        if (userAlreadyLoggedInManager.isAuth()) {
            initUiWithTabs(false)
        } else {
            binding.fragmentContainerView.visibility = View.VISIBLE
            // The flag lives for the fragment instance, so a recreated view does not replace the
            // guest child fragment a second time.
            if (isFirstStartFragment) {
                forecastTabFragmentActive = ForecastTabFragment.newInstance(
                    ForecastTabFragment.ForecastDisplayMode.ACTIVE,
                    false
                )
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainerView, forecastTabFragmentActive!!)
                    .commit()
                isFirstStartFragment = false
            }
        }
    }

    private fun initViewPager(isNeedLoadForecastHistory: Boolean) {
        val list = listOf(
            resources.getString(R.string.active),
            resources.getString(R.string.history)
        )
        binding.viewPager.adapter = ForecastViewPagerAdapter(this, isNeedLoadForecastHistory)
        // Tab titles come from list by index, which holds the active and history labels in that
        // order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = list[position]
        }.attach()
    }

    private fun initUiWithTabs(isNeedLoadForecastHistory: Boolean) {
        binding.fragmentContainerView.visibility = View.GONE
        initViewPager(isNeedLoadForecastHistory)
        changeCouponPosition()
        // Only the guest path creates this child fragment, so a signed-in start has nothing to
        // remove.
        if (forecastTabFragmentActive != null) {
            childFragmentManager.beginTransaction().remove(forecastTabFragmentActive!!).commit()
            forecastTabFragmentActive = null
        }
        initRefreshListener()
    }

    private fun initRefreshListener() {
        // Refresh is enabled only for Success; a pull hides the spinner at once and calls
        // refreshData, and any other status disables the gesture.
        viewModel.forecastPresentationModelLiveData.observe(viewLifecycleOwner) { status ->
            if (status is OperationStatus.Success) {
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.setOnRefreshListener {
                    binding.refreshLayout.isRefreshing = false
                    viewModel.refreshData()
                }
            } else {
                binding.refreshLayout.isEnabled = false
            }
        }
    }
}
