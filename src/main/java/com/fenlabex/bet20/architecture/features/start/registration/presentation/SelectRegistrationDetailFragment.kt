/*
 * Shows a pick-list for one registration detail (country, phone dial code, currency or province),
 * chosen by an integer "type" argument. On view creation it reads that argument and observes the
 * registration state in the activity-shared RegistrationViewModel. Each Success state builds a
 * RegistrationDetailsController for the type and binds it to the recycler view. A header search
 * toggle filters the cached country or currency list into the controller as the user types.
 * Picking an item posts an updated copy of the presentation model back to the shared LiveData as a
 * new Success, then pops back to the previous screen.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_COUNTRY
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_CURRENCY
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_PHONE
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.REG_DETAIL_TYPE_PROVINCE
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.RegistrationDetailsController
import com.fenlabex.bet20.databinding.FragmentSelectCountryBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.common.Currency
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SelectRegistrationDetailFragment : BaseFragment(R.layout.fragment_select_country) {

    private val binding by viewBinding(FragmentSelectCountryBinding::bind)
    /**
     * Resolved lazily from Koin with the parent fragment as its parameter, so the first access
     * throws unless this fragment is hosted inside another fragment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    /**
     * Scoped to the activity, so the screen that opened this picker sees the same view model and
     * receives the selection through its LiveData.
     */
    private val model: RegistrationViewModel by sharedViewModel()

    /**
     * Holds one of the REG_DETAIL_TYPE_* constants and decides which initializer and which search
     * filter run.
     */
    private var type: Int = 0

    /**
     * Full, unfiltered lists; each search filters these, never the previous result. They are
     * assigned only by the initializers of the types that search them.
     */
    private lateinit var countries: List<Country>
    private lateinit var currencies: List<Currency>

    /**
     * Tracks whether the search field is open, so the same icon alternates between opening and
     * closing it.
     */
    private var searching = false

    /**
     * Assigned only when a Success state arrives, so search and list updates depend on that state
     * having been delivered.
     */
    private lateinit var epoxyController: RegistrationDetailsController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()

        setUpSearch()

        binding.backImageView.setOnClickListener {
            hideKeyboard()
            navigationUtil.popBackStack()
        }

        // Offsets the header guideline by the status bar height so the title row starts below the
        // status bar.
        binding.statusBarLine.setGuidelineBegin(getStatusBarHeight())
    }

    private fun setUpSearch() {
        binding.searchImage.setOnClickListener {
            if (searching) {
                searching = false
                binding.titleTextView.visibility = View.VISIBLE
                (requireActivity() as? BaseActivity)?.hideKeyboard()
                binding.search.clearFocus()
                // Clearing the text fires the watcher with an empty query; every name contains "",
                // so the full list is restored.
                binding.search.setText("")
                binding.search.visibility = View.GONE
                binding.searchImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search))
            } else {
                searching = true
                binding.titleTextView.visibility = View.GONE
                binding.searchImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
                binding.search.visibility = View.VISIBLE
                // Focus is requested before showSoftInput because the input method only opens for
                // a focused view.
                binding.search.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    binding.search,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }

        // Only onTextChanged acts: each keystroke reruns the filter on the full list, so deleting
        // characters widens the results again.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                search(s.toString())
            }
        }

        binding.search.addTextChangedListener(textWatcher)
    }

    private fun search(qString: String) {
        // Both sides are lowercased for a case-insensitive substring match, e.g. "GER" becomes
        // "ger" and matches "Germany".
        val q = qString.lowercase()
        // Province has no branch here; its search icon is hidden, so no query can reach it.
        when (type) {
            REG_DETAIL_TYPE_COUNTRY -> {
                epoxyController.countries = (countries.filter { item ->
                    item.name.lowercase().contains(q)
                })
            }
            // The phone picker also matches dial codes, so a query "49" keeps any country whose
            // dial code contains "49".
            REG_DETAIL_TYPE_PHONE -> {
                epoxyController.countries = (countries.filter { item ->
                    item.name.lowercase().contains(q) || item.dialCode.lowercase().contains(q)
                })
            }
            REG_DETAIL_TYPE_CURRENCY -> {
                epoxyController.currencies = (currencies.filter { item ->
                    item.code.lowercase().contains(q) || item.description.lowercase().contains(q)
                })
            }
        }
    }

    private fun initArguments() {
        // Falls back to 0 when there are no arguments, and getInt itself returns 0 for a missing
        // key.
        type = arguments?.getInt("type") ?: 0


        // Bound to the view lifecycle; non-Success states are ignored, and every Success rebuilds
        // the controller and list for the current type.
        model.registrationStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OperationStatus.Success -> {
                    when (type) {
                        REG_DETAIL_TYPE_COUNTRY -> initializeAsCountry(state.data)
                        REG_DETAIL_TYPE_PHONE -> initializeAsPhone(state.data)
                        REG_DETAIL_TYPE_CURRENCY -> initializeAsCurrency(state.data)
                        REG_DETAIL_TYPE_PROVINCE -> initializeAsProvince(state.data)
                    }
                }
                else -> {}
            }
        }
    }

    private fun initializeAsCountry(model: RegistrationPresentationModel) {
        // Null entries in the configured list are dropped before display and search.
        countries = model.registrationConfiguration.allowedCountries.filterNotNull()
        // Inside the lambda, a bare model is the presentation snapshot passed in, and the view
        // model is reached through the qualified this. Picking a country updates the form fields,
        // the phone prefix, the country code and the country object together, and writes the
        // country name into the "country" field.
        epoxyController = RegistrationDetailsController(type, onCountryClicked = {
            (activity as BaseActivity).hideKeyboard()
            val fields = this@SelectRegistrationDetailFragment.model.updateFieldsForCountry(it.alpha2, model)

            val phoneData = this@SelectRegistrationDetailFragment.model.updatePhonePrefix(
                it.dialCode,
                model.phoneData,
                model.registrationConfiguration
            )

            fields["country"]?.text = it.name

            this@SelectRegistrationDetailFragment.model.registrationStateLiveData.postValue(OperationStatus.Success(model.copy(
                fields = fields,
                phoneData = phoneData,
                countryCode = it.alpha2,
                country = it
            )))

            navigationUtil.popBackStack()
        })
        binding.recyclerView.setController(epoxyController)
        epoxyController.countries = countries
        binding.titleTextView.setText(R.string.selectACountry)
    }

    private fun initializeAsCurrency(model: RegistrationPresentationModel) {
        // Currencies come from the view model rather than from the presentation model.
        currencies = this@SelectRegistrationDetailFragment.model.currencies
        // The chosen currency text is written into the snapshot's "currency" field entry, if
        // present, before that field map goes into the copy.
        epoxyController = RegistrationDetailsController(type, onClicked = {
                (activity as BaseActivity).hideKeyboard()
                val fields = model.fields
                fields["currency"]?.text = it

                this@SelectRegistrationDetailFragment.model.registrationStateLiveData.postValue(
                    OperationStatus.Success(
                        model.copy(
                            fields = fields,
                            currency = it
                        )
                    )
                )
                navigationUtil.popBackStack()
            })
        binding.recyclerView.setController(epoxyController)
        // Data is assigned after setController so the controller builds its models on the bound
        // view.
        epoxyController.currencies = currencies
        binding.titleTextView.setText(R.string.currency)
    }

    /**
     * Uses the same allowed-country list as the country picker, but a pick changes only phoneData.
     */
    private fun initializeAsPhone(model: RegistrationPresentationModel) {
        countries = model.registrationConfiguration.allowedCountries.filterNotNull()

        // The click passes just a dial code string, and updatePhonePrefix derives new phone data
        // from it; country and other fields stay as they were.
        epoxyController = RegistrationDetailsController(type, onClicked = {
                (activity as BaseActivity).hideKeyboard()
                val phoneData = this@SelectRegistrationDetailFragment.model.updatePhonePrefix(
                    it,
                    model.phoneData,
                    model.registrationConfiguration
                )

                this@SelectRegistrationDetailFragment.model.registrationStateLiveData.postValue(
                    OperationStatus.Success(
                        model.copy(
                            phoneData = phoneData
                        )
                    )
                )
                navigationUtil.popBackStack()
            })

        binding.recyclerView.setController(epoxyController)
        epoxyController.countries = countries
        binding.titleTextView.setText(R.string.selectACode)
    }

    private fun initializeAsProvince(model: RegistrationPresentationModel) {
        // The province id goes into the model while the province name is shown in the "provinceId"
        // field.
        epoxyController = RegistrationDetailsController(type, onProvinceClicked = {
                (activity as BaseActivity).hideKeyboard()
                val fields = model.fields
                fields["provinceId"]?.text = it.name

                this@SelectRegistrationDetailFragment.model.registrationStateLiveData.postValue(
                    OperationStatus.Success(
                        model.copy(
                            fields = fields,
                            provinceId = it.id
                        )
                    )
                )
                navigationUtil.popBackStack()
            })
        binding.recyclerView.setController(epoxyController)
        // The list comes from the view model for the country held in the current snapshot.
        epoxyController.provinces = this@SelectRegistrationDetailFragment.model.getProvincesForCurrentCountry(model)
        // The search icon is hidden because search has no province filter.
        binding.searchImage.visibility = View.GONE
        binding.titleTextView.setText(R.string.region)
    }
}
