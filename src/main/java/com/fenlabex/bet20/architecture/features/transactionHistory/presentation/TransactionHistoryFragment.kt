/*
 * Shows transaction history as a tabbed pager with one page per filter, a pull-to-refresh layout
 * and an action bar showing the balance. Tab selection drives the view model's type filter and the
 * adapter's current position. Swipe refresh is handed to the adapter, and balance updates flow
 * from the view model into the action bar.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.databinding.FragmentTransactionHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionHistoryFragment : BaseFragment(R.layout.fragment_transaction_history) {

    private val binding by viewBinding(FragmentTransactionHistoryBinding::bind)
    private val viewModel: TransactionHistoryViewModel by viewModel()
    private lateinit var adapter: TransactionViewPagerAdapter

    /**
     * Order matters: a tab's index becomes the type string sent to the view model, so index 0, the
     * first label, maps to no type filter.
     */
    private val tabLabels = listOf(
        R.string.all,
        R.string.deposit,
        R.string.cashierWithdrawal,
        R.string.refund,
        R.string.balanceCorrect
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initFilterView, whose listener and mediator use it and the
        // pager.
        initAdapter()
        initObserver()
        initializeActionBar()
        initFilterView()
        refreshDataFragment()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, each time starting another collection of the balance flow in the
        // view model.
        viewModel.observeBalance()
    }


    private fun initObserver() {
        with(viewModel) {
            userBalanceLiveData.observe(viewLifecycleOwner) {
                binding.actionBar.updateBalance(it)
            }
        }
    }

    private fun initAdapter() {
        adapter = TransactionViewPagerAdapter(this@TransactionHistoryFragment, tabLabels.size)
        binding.viewpager.adapter = adapter
        adapter.currentPosition = 0
    }

    private fun initFilterView() = with(binding) {
        filterView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 becomes "1", which the view model widens to types 1 and 5; a null tab
                // gives the string "null".
                viewModel.onTabSelected(tab?.position.toString())
                adapter.currentPosition = tab?.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { /*empty body*/
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { /*empty body*/
            }
        })

        TabLayoutMediator(filterView, viewpager) { tab, position ->
            tab.text = resources.getString(tabLabels[position])
        }.attach()
    }

    private fun refreshDataFragment() = with(binding) {
        refreshLayout.setOnRefreshListener {
            adapter.refreshDataFragment()
            // The spinner is cleared at once rather than when the reload finishes.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun initializeActionBar() = with(binding.actionBar) {
        init(
            title = this@TransactionHistoryFragment.resources.getText(R.string.transactionHistory).toString(),
            onBackClicked = { findNavController().popBackStack() },
            onBalanceClicked = this@TransactionHistoryFragment::openCashOut,
            statusBarHeight = getStatusBarHeight()
        )
    }
}
