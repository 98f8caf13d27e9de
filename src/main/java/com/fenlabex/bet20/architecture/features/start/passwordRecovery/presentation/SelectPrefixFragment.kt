/*
 * Shows the country list for choosing a phone prefix, with a search field that can be toggled on
 * and off. Nothing is built until the view model's login configuration arrives. It then creates
 * the Epoxy controller over its countries and wires up search, whose handler writes into that
 * controller. Typing filters the list by country name or "+ <dial code>" text. Tapping a country
 * stores its id through the view model and pops back.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_CONFIG_COUNTRY
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.RegistrationDetailsController
import com.fenlabex.bet20.databinding.FragmentSelectCountryBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class SelectPrefixFragment : BaseFragment(R.layout.fragment_select_country) {

    private val binding by viewBinding(FragmentSelectCountryBinding::bind)

    private val selectPrefixViewModel: SelectPrefixViewModel by viewModel()
    /**
     * The parent fragment is passed when navigationUtil is first used, so back navigation goes
     * through the parent and this fragment must have one by then.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    /**
     * Tracks which mode the header shows: the title when false, the search field with a close icon
     * when true.
     */
    private var searching: Boolean = false

    /**
     * Set only in initialize. search() writes to it, so initialize must run before setUpSearch, as
     * the observer does.
     */
    private lateinit var epoxyController: RegistrationDetailsController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initializeActionBar()
    }

    private fun initObservers() = with(selectPrefixViewModel) {
        loginConfigLiveData.observe(viewLifecycleOwner) {
            // A null configuration is ignored, leaving the list empty and search unwired.
            it?.let { loginConfigurationModel ->
                initialize(loginConfigurationModel)
                setUpSearch(loginConfigurationModel)
            }
        }
    }

    private fun initializeActionBar() = with(binding) {
        backImageView.setOnClickListener {
            hideKeyboard()
            navigationUtil.popBackStack()
        }
        // Offsets the header guideline by the status bar height so the toolbar sits below it.
        statusBarLine.setGuidelineBegin(getStatusBarHeight())
    }

    private fun setUpSearch(loginConfigurationModel: LoginConfigurationModel) = with(binding) {
        searchImage.setOnClickListener {
            if (searching) {
                searching = false
                titleTextView.visibility = View.VISIBLE
                hideKeyboard()
                search.clearFocus()
                // Setting empty text fires onTextChanged with "". Every name contains "", so the
                // full country list comes back.
                search.setText("")
                search.visibility = View.GONE
                searchImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search))
            } else {
                searching = true
                titleTextView.visibility = View.GONE
                searchImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
                search.visibility = View.VISIBLE
                search.requestFocus()
                showKeyboard(search)
            }
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change filters the full configured list again, not the previous result.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                search(s.toString(), loginConfigurationModel)
        })
    }

    // Matches the query against the country name or its "+ <dial code>" label
    private fun search(qString: String, loginConfigurationModel: LoginConfigurationModel) {
        // Both sides are lowercased with the default locale. For a country with dial code 44, the
        // label is "+ 44", so "44" and "+ 44" match but "+44" does not.
        val filteredCountries = loginConfigurationModel.countries.filter { country ->
            country.name.lowercase(Locale.getDefault()).contains(qString.lowercase(Locale.getDefault())) ||
                    "+ ${country.dialCode}".lowercase(Locale.getDefault()).contains(qString.lowercase(Locale.getDefault()))
        }
        epoxyController.configurationCountries = filteredCountries
    }

    private fun initialize(loginConfigurationModel: LoginConfigurationModel) = with(binding) {
        // On selection the keyboard is hidden and the chosen id is saved before popping back.
        epoxyController = RegistrationDetailsController(type = REG_DETAIL_TYPE_CONFIG_COUNTRY, onConfigCountryClicked = { selectedCountry ->
            hideKeyboard()
            selectPrefixViewModel.selectCountryId(loginConfigurationModel, selectedCountry.id)
            navigationUtil.popBackStack()
        })
        recyclerView.setController(epoxyController)
        // Starts with every country shown.
        epoxyController.configurationCountries = loginConfigurationModel.countries
        binding.titleTextView.setText(R.string.selectACountry)
    }
}
