/*
 * Shows the user's contact data in a list under a custom action bar. Each value the view model's
 * LiveData emits builds a new Epoxy controller over that data and attaches it to the list. The
 * back button pops the parent fragment's back stack.
 */
package com.fenlabex.bet20.architecture.features.personalDetails

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar
import com.fenlabex.bet20.architecture.features.personalDetails.epoxy.PersonalDetailsController
import com.fenlabex.bet20.databinding.FragmentPersonalDetailsBinding
import com.fenlabex.userinfo.domain.user.domain.UserContactData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonalDetailsFragment : BaseFragment(R.layout.fragment_personal_details) {
	private val binding by viewBinding(FragmentPersonalDetailsBinding::bind)
	private val viewModel: PersonalDetailsViewModel by viewModel()
	/**
	 * Koin resolves this lazily on first use, passing the parent fragment so that back navigation
	 * acts on the parent's stack.
	 */
	private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
	private lateinit var epoxyController: PersonalDetailsController

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initializeActionBar()
		// Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, and
		// each new value replaces the previous controller.
		viewModel.userContactDataLiveData.observe(viewLifecycleOwner) { data -> initController(data) }
	}

	private fun initializeActionBar() {
		val actionBar: CustomActionBar = binding.actionBar
		actionBar.init(
			title = resources.getText(R.string.userInfo).toString(),
			onBackClicked = { navigationUtil.popBackStack() },
			statusBarHeight = getStatusBarHeight(),
		)
	}

	//---------- Epoxy ----------
	private fun initController(userContactData: UserContactData) {
		// The lambda sends the list's support action to openSupportWindow.
		epoxyController = PersonalDetailsController(userContactData) { openSupportWindow() }
		binding.detailsView.setController(epoxyController)
		epoxyController.requestModelBuild()
	}
}
