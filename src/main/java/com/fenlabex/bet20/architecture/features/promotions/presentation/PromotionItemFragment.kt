/*
 * Shows one filtered tab of promotions in an Epoxy list, choosing which ViewModel LiveData to
 * observe from an integer type passed in the fragment arguments. onViewCreated reads that type,
 * adds item spacing, builds the controller with its click callbacks and only then subscribes,
 * because every observer pushes state straight into the controller. Both click callbacks check
 * login first: logged-out users get a login dialog, while logged-in users either copy a promocode
 * and open the deposit payment flow or open the promotion's web page. The list's error action
 * reloads all promotion data through the ViewModel.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.PromotionsController
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentPromotionItemBinding
import com.fenlabex.core.domain.enums.PromotionsType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PromotionItemFragment : BaseFragment(R.layout.fragment_promotion_item) {

    private val binding by viewBinding(FragmentPromotionItemBinding::bind)

    private var epoxyController: PromotionsController? = null

    private val viewModel: PromotionsViewModel by viewModel()
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()
    /**
     * Resolved lazily on first use with the activity's nav host fragment as its parameter, so the
     * fragment must be attached to an activity when a click first touches it.
     */
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(
            activity
                ?.supportFragmentManager
                ?.findFragmentById(R.id.navHostFragment)
        )
    }

    /**
     * Holds a PromotionsType id read from the arguments; it stays 0 until onViewCreated runs.
     */
    private var typeFiltered: Int = 0

    companion object {

        private const val ARG_TYPE = "arg_type"
        private const val PROMOCODE = "promocode"

        /**
         * The type goes into the arguments Bundle rather than a field, so it survives fragment
         * recreation and is read again in onViewCreated.
         */
        fun newInstance(type: Int) = PromotionItemFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both a missing key and null arguments give 0; if 0 matches no PromotionsType id, no
        // branch in subscribeUI runs and nothing is observed.
        typeFiltered = arguments?.getInt(ARG_TYPE) ?: 0
        // Adds a gap of 16 converted by toPix between list items.
        binding.epoxy.addItemDecoration(EpoxyItemSpacingDecorator(16.toPix()))
        initRecyclerView()
        subscribeUI()
    }

    private fun initRecyclerView() {
        epoxyController = PromotionsController(
            copyAndDepositClicked = { promocode ->

                when (userAlreadyLoggedInManager.isAuth()) {
                    false -> showNeedLoginDialog()
                    true -> {
                        // An empty promocode does nothing at all: no copy, no analytics event, no
                        // navigation and no message.
                        if (promocode.isNotEmpty()) {

                            copyToClipboard(promocode)

                            val cashType = CashType.DEPOSIT
                            // The event is logged with no URL, only the DEPOSIT cash type that is
                            // also passed to the payment loader below.
                            amplitudeUtils.webOpenedEvents(url = null, cashType = cashType)

                            navigationUtil.openPaySessionLoader(cashType)

                        }
                    }
                }
            },
            promotionClicked = { promotion ->

                when (userAlreadyLoggedInManager.isAuth()) {
                    false -> showNeedLoginDialog()
                    true -> {

                        if (promotion.url.isNotEmpty()) {

                            amplitudeUtils.promotionPromoOpen(promotion.id)

                            // For the title, an empty name has length 0, passes takeIf and is
                            // replaced by the generic promotions string, while a name like
                            // "Summer" (length 6) fails takeIf and is used as is.
                            navigationUtil.openWebView(
                                url = promotion.url,
                                title = promotion.promotionName.length.takeIf { it == 0 }
                                    ?.let { getString(R.string.promotions) }
                                    ?: promotion.promotionName,
                                webContentType = WebContentType.PROMOTION
                            )

                        } else {
                            // Only a missing URL reaches this branch; the analytics event above is
                            // skipped in that case.
                            showErrorBalloonSnack(R.string.wrongData1)
                        }
                    }
                }

            },
            errorClickAction = { viewModel.getAllPromotionsData() }
        )
        // The controller was assigned on the line above, so the non-null assertion cannot fail
        // here.
        binding.epoxy.setController(epoxyController!!)
    }

    private fun subscribeUI() {

        // Only the one LiveData matching this tab is observed; viewLifecycleOwner removes the
        // observer when the view is destroyed, and onViewCreated registers it again for a new
        // view.
        when (typeFiltered) {

            // ALL
            PromotionsType.ALL.id -> {
                viewModel.allPromotionsLiveData.observe(viewLifecycleOwner) { promotionsState ->
                    epoxyController?.setData(promotionsState)
                }
            }

            // SPORT
            PromotionsType.SPORT.id -> {
                viewModel.sportPromotionsLiveData.observe(viewLifecycleOwner) { promotionsState ->
                    epoxyController?.setData(promotionsState)
                }
            }
            // CASINO
            PromotionsType.CASINO.id -> {
                viewModel.casinoPromotionsLiveData.observe(viewLifecycleOwner) { promotionsState ->
                    epoxyController?.setData(promotionsState)
                }
            }
            // VIP
            PromotionsType.VIP.id -> {
                viewModel.vipPromotionsLiveData.observe(viewLifecycleOwner) { promotionsState ->
                    epoxyController?.setData(promotionsState)
                }
            }
            // OTHER
            PromotionsType.OTHER.id -> {
                viewModel.otherPromotionsLiveData.observe(viewLifecycleOwner) { promotionsState ->
                    epoxyController?.setData(promotionsState)
                }
            }
        }
    }

    private fun copyToClipboard(promocode: String) {
        // The cast is nullable, so if no clipboard service is returned the copy is skipped while
        // the toast below still shows.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(PROMOCODE, promocode)
        clipboard?.setPrimaryClip(clip)

        // Only show a toast for Android 12 and lower.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            // TIRAMISU is API 33, so the toast appears on API 32 and below.
            Toast.makeText(requireContext(), getString(R.string.promocodeCopied), Toast.LENGTH_LONG).show()
    }
}
