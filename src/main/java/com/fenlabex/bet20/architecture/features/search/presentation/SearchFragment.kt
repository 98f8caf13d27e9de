/*
 * Runs the search screen: each keystroke updates the clear icon and result list visibility, while
 * a debounced watcher asks SearchViewModel for events once the query exceeds two characters. The
 * view model's event list state is handed to an EventListController bound to the list. Focus
 * drives the host HomeActivity's fast-bet panel: gaining focus hides it and opens the keyboard,
 * while the IME back key, the Done action and a return visit reveal it. Observers also relay
 * coupon changes, errors, bet errors and one-shot navigation events, and onResume/onPause toggle
 * the view model's active flag.
 */
package com.fenlabex.bet20.architecture.features.search.presentation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListController
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.customViews.DebounceEditText
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentSearchBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchFragment : BaseFragment(R.layout.fragment_search) {

    private val binding by viewBinding(FragmentSearchBinding::bind)

    private val viewModel by viewModel<SearchViewModel>()
    private val homeModel by sharedViewModel<HomeViewModel>()

    private val amplitudeUtils: AmplitudeUtils by inject()
    /**
     * Koin's inject is lazy, so requireParentFragment runs on first use in onViewCreated and
     * throws there if this fragment has no parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(requireParentFragment())
    }

    /**
     * Kept on the fragment instance rather than the view, so it survives view recreation: the
     * field is focused only on the first view, and later views show fast bet instead.
     */
    private var initiallyFocused = false

    private var outcomeController: EventListController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before observers start so the view model has its screen name before any request is
        // made.
        viewModel.screenName = navigationUtil.getCurrentDestination().toString()

        // The controller must exist before setController and before the observers push
        // presentation state into it.
        initController()
        outcomeController?.let {
            binding.eventList.setController(it)
        }
        initObservers()
        initSearch()
    }

    private fun initController() {
        outcomeController = EventListController(
            context = requireContext(),
            emptyModel = PlaceHolderModel(
                PlaceHoldersUIData.SEARCH_EMPTY_PLACEHOLDER,
            ),
            topMargin = 14,
            canHasOutrightView = false,
        )
    }

    private fun initSearch() {

        binding.apply {
            search.listener = (
                object : DebounceEditText.OnImeBackListener {
                    override fun onImeBack(editText: DebounceEditText) {
                        search.clearFocus()
                        (requireActivity() as? HomeActivity)?.showFastBet(true)
                    }
                }
            )
            search.setOnEditorActionListener(
                OnEditorActionListener { _, i, _ ->
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        search.clearFocus()
                        (requireActivity() as? HomeActivity)?.showFastBet(true)
                    }
                    // Returning false leaves the editor action unconsumed, so the widget's default
                    // handling still runs after focus is cleared.
                    false
                }
            )
            statusBarLine.setGuidelineBegin(getStatusBarHeight())
            search.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.white50))
            backImageView.setOnClickListener {
                closeSearch()
            }
            // This runs on every change without debounce, so only the fetch is delayed: "ab" shows
            // the clear icon and hides the list, while "abc" also shows the list.
            search.doOnTextChanged { text, _, _, _ ->
                val s = text.toString()
                searchClearImg.isVisible = s.isNotEmpty()
                eventList.isVisible = s.length > 2
            }
            // Uses the same more-than-two-characters threshold as the list visibility; shorter
            // queries only reset isLoading instead of searching.
            search.setOnDebounceTextWatcher(lifecycle) {
                if (it.length > 2) {
                    viewModel.getEventList(it)
                } else {
                    viewModel.isLoading = false
                }
            }
            // Only focus gain is handled here; losing focus does not itself reveal fast bet, which
            // the back, Done and clear paths handle where needed.
            search.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    (requireActivity() as? HomeActivity)?.showFastBet(false)
                    requestKeyboard()
                }
            }
            // Setting empty text also fires the text listener above, which hides the clear icon
            // and the list.
            searchClearImg.setOnClickListener {
                if (!search.text.isNullOrEmpty()) {
                    hideKeyboard()
                    search.clearFocus()
                    search.setText("")
                }
            }
            layoutHolder.setOnClickListener {
                hideKeyboard()
                search.clearFocus()
            }
            if (!initiallyFocused) {
                search.requestFocus()
                initiallyFocused = true
            } else {
                (requireActivity() as? HomeActivity)?.showFastBet(true)
            }
        }

    }

    private fun observeError() {
        viewModel
            .errorMessageFlow
            .onEach { errorMessage ->
                showErrorBalloonSnack(errorMessage.getText())
            }
            .repeatOnLifecycle(viewLifecycleOwner)
    }

    private fun initObservers() {
        // A null coupon is ignored; otherwise focus is dropped and the controller learns whether
        // any bets exist and whether fast bet is enabled.
        homeModel.couponLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.search.clearFocus()
                outcomeController?.onCouponVisibilityChange(
                    it.betsCount > 0,
                    homeModel.isFastBetEnabled()
                )
            }
        }
        viewModel.eventListLiveData.observe(viewLifecycleOwner) { state ->
            outcomeController?.presentationState = state
        }
        observeError()
        viewModel.isBetErrorLiveData.observe(viewLifecycleOwner) {
            // Resetting to null after showing keeps LiveData from redelivering the same message
            // when a new view observes it.
            it?.value?.let { messageId ->
                showErrorBalloonSnack(messageId)
                viewModel.isBetErrorLiveData.value = null
            }
        }
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { navigation ->
            navigation ?: return@observe
            // Cleared before acting so a recreated view does not repeat the navigation from the
            // retained value.
            viewModel.navigationLiveData.value = null

            when (navigation) {
                is SearchViewModel.Navigation.NavToFullEvent -> {
                    amplitudeUtils.fullEventOpened()
                    // isTop is passed as true when either top flag is set and as null, not false,
                    // otherwise.
                    navigationUtil.navigateToFullEventFragment(
                        fabIsVisible = navigation.isHideFab,
                        eventId = navigation.eventId,
                        broadcastLink = navigation.broadcastLink,
                        isTop =
                        if (navigation.isTop || navigation.isLiveTop) true else null
                    )
                }

                SearchViewModel.Navigation.NavToLoginDialog -> {
                    (requireActivity() as? BaseActivity)?.showNeedLoginDialog()
                }
            }

        }
    }

    private fun requestKeyboard() {
        // The keyboard request is delayed 100 ms after focus is gained. This scope is tied to
        // the view lifecycle, so the block is cancelled once the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            binding.apply {
                // navigationAllowsFastBet is switched on only after the delay, together with
                // showing the keyboard.
                showKeyboard(search)
                (requireActivity() as? HomeActivity)?.navigationAllowsFastBet = true
            }
        }
    }

    private fun closeSearch() {
        binding.apply {
            hideKeyboard()
            // The debounce watcher is removed before popping so a pending query cannot fire after
            // the screen is left.
            search.removeOnDebounceTextWatcher()
            navigationUtil.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setIsActive(true)
    }

    override fun onPause() {
        // The inactive flag is set before super.onPause, mirroring onResume, which sets it after
        // super.onResume.
        viewModel.setIsActive(false)
        super.onPause()
    }

}
