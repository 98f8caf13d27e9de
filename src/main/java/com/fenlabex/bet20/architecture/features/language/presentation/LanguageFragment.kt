/*
 * Shows a selectable list of languages in a RecyclerView under an action bar. Picking a language
 * logs the change and stores the locale through the ViewModel. It then asks the ViewModel to load
 * that language and restarts the host activity from its own intent. The back button pops the
 * navigation stack.
 */
package com.fenlabex.bet20.architecture.features.language.presentation

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.language.data.models.allLanguagesData
import com.fenlabex.bet20.architecture.features.language.presentation.epoxy.LanguageController
import com.fenlabex.bet20.databinding.FragmentLanguageBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LanguageFragment: BaseFragment(R.layout.fragment_language) {

    private lateinit var epoxyController: LanguageController
    private val binding: FragmentLanguageBinding by viewBinding(FragmentLanguageBinding::bind)
    /**
     * Resolved lazily with the parent fragment as its parameter. requireParentFragment throws if
     * this fragment has no parent when the value is first used.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val viewModel: LanguageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeActionBar()
        initializeController()
    }

    private fun initializeController() {
        // The ViewModel's locale string is passed in as currentLanguage. In the click handler, the
        // previous language is read for the analytics event before saveLanguage runs. The activity
        // is then finished and relaunched with the same intent it was started with.
        epoxyController = LanguageController(
            currentLanguage = viewModel.languageLocaleString,
            onClicked = {
                amplitudeUtils.languageChange(
                    selectedLanguage = it.localeData.locale,
                    languageChangedFrom = viewModel.getPreviousLanguage()
                )
                viewModel.saveLanguage(locale = it.localeData.locale)

                viewModel.getLang(ignoreSavedLanguage = true, lang = it.localeData.locale)

                val intent = activity?.intent
                activity?.finish()
                activity?.startActivity(intent)
            }
        )
        binding.recyclerView.setController(epoxyController)
        // The rows come from the static allLanguagesData list, not from languages loaded by the
        // ViewModel.
        epoxyController.languages = allLanguagesData
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = resources.getText(R.string.selectALanguage).toString(),
            onBackClicked = {
                navigationUtil.popBackStack()
            },
            statusBarHeight = getStatusBarHeight()
        )
    }
}
