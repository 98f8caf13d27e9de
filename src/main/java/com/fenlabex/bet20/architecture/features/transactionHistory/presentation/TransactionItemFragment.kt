/*
 * Shows one transaction-history list, filtered by a type read from the fragment arguments and
 * drawn by an Epoxy controller in a RecyclerView. onViewCreated builds the controller, subscribes
 * to the view model's LiveData and error streams, then passes the filter type to both view model
 * and controller. The history is loaded in onResume, and scrolling to the bottom asks for more
 * pages. Errors from this view model and from the shared home view model are shown as snackbars,
 * and some status codes map to fixed messages or a ban dialog.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy.TransactionHistoryEpoxyController
import com.fenlabex.bet20.databinding.FragmentTransactionItemBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionItemFragment : BaseFragment(R.layout.fragment_transaction_item) {

    private lateinit var epoxyController: TransactionHistoryEpoxyController

    /**
     * Stays 0 when the fragment has no "type" argument.
     */
    private var typeFilter = 0

    private val binding: FragmentTransactionItemBinding by viewBinding(FragmentTransactionItemBinding::bind)
    private val viewModel: TransactionHistoryViewModel by viewModel()
    private val homeModel: HomeViewModel by sharedViewModel()

    /**
     * Lazy, so the nav host fragment is looked up on first use rather than when the fragment is
     * built; a detached activity yields a null parameter.
     */
    private val navigationUtil: NavigationUtil by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(
            activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment)
        )
    }
    private val amplitudeUtils: AmplitudeUtils by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "type" key must match the one written by newInstance.
        typeFilter = arguments?.getInt("type") ?: 0
        initRecyclerView()
        subscribeUI()
        observeErrors()
        // onResume runs after this method, so the type is already set when loadTransactionHistory
        // is first called.
        epoxyController.isLoading = true
        viewModel.type = typeFilter.toString()
        epoxyController.type = typeFilter.toString()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTransactionHistory()
    }

    private fun subscribeUI() {
        viewModel.transactionHistoryLiveData.observe(viewLifecycleOwner) {
            // A null emission keeps the previous list, but the list is still scrolled back to the
            // origin.
            if (it != null) epoxyController.data = it
            binding.transactionRecycleView.scrollTo(0, 0)
        }

        viewModel.errorMessageFlow
            .onEach {
                // Loading is cleared and models rebuilt for every error, before any message is
                // shown.
                epoxyController.isLoading = false
                epoxyController.requestModelBuild()
                // "406" and "404" must match exactly, while any text containing "403" opens ban
                // dialog 4; "406" is checked first.
                if (it.getText() == "406") {
                    showWarningBalloonSnack(R.string.statusChanged)
                } else if (it.getText() == "404") {
                    showErrorBalloonSnack(getString(R.string.paymentNotFound))
                } else if (it.getText().contains("403")) {
                    openBanDialog(4)
                } else {
                    showErrorBalloonSnack(it.getText())
                }
            }
            .repeatOnLifecycle(viewLifecycleOwner)
    }

    private fun initRecyclerView() {
        epoxyController = TransactionHistoryEpoxyController(
            onEmptyClick = { openDeposit() },
            onActionClick = { id ->
                viewModel.cancelTransaction(id)
            }
        )

        binding.transactionRecycleView.setController(epoxyController)
        binding.transactionRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the list is scrolled down to its end
                val canScrollVertically = recyclerView.canScrollVertically(1)
                // canScrollVertically(1) is false at the bottom, and dy > 0 limits this to
                // downward scrolls, so it fires on each such scroll event while the list is at its
                // end.
                if (!canScrollVertically && dy > 0) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    private fun openDeposit() {
        // Each call replaces the previous observer on the view lifecycle, so a single observer
        // reacts to the next status value.
        viewModel.disableStatusCodeLiveData.removeObservers(viewLifecycleOwner)
        viewModel.disableStatusCodeLiveData.observe(viewLifecycleOwner) {
            // Status 4 or 2 opens the ban dialog with that code; null or any other value navigates
            // to the user profile, then calls openCashOut.
            if (it != null && it == 4) {
                openBanDialog(4)
            } else if (it != null && it == 2) {
                openBanDialog(2)
            } else {
                navigationUtil.navigateToUserProfileFragment()
                openCashOut()
            }
        }
    }

    /**
     * Public entry that reloads from the first page, unlike onResume, which calls
     * loadTransactionHistory.
     */
    fun refreshDataFragment() {
        viewModel.loadFirstPage()
    }

    private fun observeErrors() {
        homeModel.errorMessageFlow
            .onEach { showErrorBalloonSnack(it.getText()) }
            .repeatOnLifecycle(viewLifecycleOwner)

        // Plain error strings from this view model, shown alongside the home view model's error
        // flow.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorBalloonSnack(it)
        }
    }

    companion object {
        /**
         * Stores the type in arguments so it survives re-creation and is read back in
         * onViewCreated.
         */
        fun newInstance(type: Int): TransactionItemFragment = TransactionItemFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }
}
