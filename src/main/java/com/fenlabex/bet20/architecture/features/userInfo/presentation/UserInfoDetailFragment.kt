/*
 * Shows a currency list in the user-info flow and lets the user pick one. The currency list comes
 * from a view model shared through Koin's sharedViewModel and is fed to an Epoxy controller. A tap
 * writes the chosen text into the "currency" field and then returns to the previous screen.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldModel
import com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.UserInfoDetailController
import com.fenlabex.bet20.databinding.FragmentUserInfoDetailBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

internal class UserInfoDetailFragment : BaseFragment(R.layout.fragment_user_info_detail) {

    private val binding: FragmentUserInfoDetailBinding
            by viewBinding(FragmentUserInfoDetailBinding::bind)

    private var epoxyController: UserInfoDetailController? = null

    /**
     * Navigation is bound to the parent fragment, so this screen must be hosted inside another
     * fragment; requireParentFragment throws otherwise.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    private val viewModel: UserInfoViewModel by sharedViewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initEpoxyController()
        initCurrencyObserver()
        // The observer is registered first, so the fetched currencies flow into the controller.
        viewModel.getCurrency()
    }

    private fun initCurrencyObserver() {
        viewModel.currenciesLiveData.observe(viewLifecycleOwner) {
            epoxyController?.setData(it)
        }
    }

    private fun initEpoxyController() {
        epoxyController = UserInfoDetailController {
            // The "currency" field must already exist as a UsualField; the cast throws otherwise.
            val field = viewModel.fieldsLiveData.value?.fields?.get("currency") as UserInfoFieldModel.UsualField
            field.text = it
            // The edited field object is passed back through updateFieldsLiveData before
            // navigating away.
            viewModel.updateFieldsLiveData(mapOf("currency" to field))

            navigationUtil.popBackStack()
        }
        binding.epoxy.setController(epoxyController!!)
    }

    private fun initActionBar() {

        binding.actionBar.init(
            title = getString(R.string.userInfo),
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight()
        )
    }
}
