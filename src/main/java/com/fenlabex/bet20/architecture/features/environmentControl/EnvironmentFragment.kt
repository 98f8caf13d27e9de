/*
 * Hidden settings screen that lets a user switch between production and staging and toggle eight
 * feature flags. The chosen environment is kept in a local field, seeded from
 * EnvironmentControl.currentEnvironment, and is committed only when the confirm button is pressed.
 * A change saves it, refreshes URLs and relaunches from StartActivity; otherwise the screen just
 * pops. Checkbox toggles, by contrast, take effect at once, writing both FeaturesControl's
 * in-memory flag and its persisted value.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.databinding.FragmentEnvironmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EnvironmentFragment: BaseFragment(R.layout.fragment_environment)  {
    /**
     * Bound to the view inflated from fragment_environment, so it is usable only while that view
     * exists.
     */
    private val binding: FragmentEnvironmentBinding by viewBinding(FragmentEnvironmentBinding::bind)
    /**
     * Resolved lazily, so requireParentFragment runs on first use and throws if this fragment is
     * not nested inside a parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    /**
     * Pending selection, changed by the dev and prod rows and compared with the stored environment
     * only when the confirm button is pressed.
     */
    private var environment: ApplicationInfo = EnvironmentControl.currentEnvironment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeActionBar()
        initUI()
        initFeaturesUI()
    }

    /**
     * Each checkbox is seeded before its listener is attached, so setting isChecked here triggers
     * no write. Each toggle then sets the in-memory flag and persists it under the same key,
     * keeping the two in step.
     */
    private fun initFeaturesUI() {
        binding.cashoutsCheckBox.isChecked = FeaturesControl.cashoutsFeatureEnabled
        binding.cashoutsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.cashoutsFeatureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.CASHOUTS_FEATURE_KEY, isChecked)
        }

        binding.fastBetCheckBox.isChecked = FeaturesControl.fastBetFeatureEnabled
        binding.fastBetCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.fastBetFeatureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.FAST_BET_FEATURE_KEY, isChecked)
        }

        binding.vipSportWidgetCheckBox.isChecked = FeaturesControl.vipSportWidgetFeatureEnabled
        binding.vipSportWidgetCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.vipSportWidgetFeatureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.VIP_SPORT_FEATURE_KEY, isChecked)
        }

        binding.vipCasinoWidgetCheckBox.isChecked = FeaturesControl.vipCasinoWidgetFeatureEnabled
        binding.vipCasinoWidgetCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.vipCasinoWidgetFeatureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.VIP_CASINO_FEATURE_KEY, isChecked)
        }

        binding.exchangeCheckBox.isChecked = FeaturesControl.exchangeFutureEnabled
        binding.exchangeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.exchangeFutureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.EXCHANGE_FEATURE_KEY, isChecked)
        }

        binding.betShareCheckBox.isChecked = FeaturesControl.betShareFutureEnabled
        binding.betShareCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.betShareFutureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.BET_SHARE_FEATURE_KEY, isChecked)
        }

        binding.redCardsCheckBox.isChecked = FeaturesControl.redCardsFutureEnabled
        binding.redCardsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.redCardsFutureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.RED_CARDS_FEATURE_KEY, isChecked)
        }

        binding.latrobetCheckBox.isChecked = FeaturesControl.latrobetFutureEnabled
        binding.latrobetCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FeaturesControl.latrobetFutureEnabled = isChecked
            FeaturesControl.setFeatureEnabled(FeaturesControl.LATROBET_FEATURE_KEY, isChecked)
        }
    }

    private fun initUI() {
        // Any value other than PRODUCTION or STAGING, such as UNDEFINED, is shown as production
        // but left unchanged in the environment field.
        when (environment) {
            ApplicationInfo.PRODUCTION -> {
                selectProduction()
            }
            ApplicationInfo.STAGING -> {
                selectDevelopment()
            }
            else -> {
                selectProduction()
            }
        }

        binding.devLayout.setOnTouchListener(ListenersUtil.onTouch())
        binding.devLayout.setOnClickListener {
            environment = setDevEnvironment(environment)
            selectDevelopment()
        }

        binding.prodLayout.setOnTouchListener(ListenersUtil.onTouch())
        binding.prodLayout.setOnClickListener {
            environment = setProdEnvironment(environment)
            selectProduction()
        }

        binding.yesButton.setText(R.string.updateSettings)
        binding.yesButton.setClickListener {
            // Only a real change is saved; picking dev and then prod again when prod was stored
            // leaves the values equal, so the screen just closes.
            if (EnvironmentControl.currentEnvironment != environment) {
                EnvironmentControl.saveEnvironment(environment)
                // The new environment is saved before the URLs are updated, and both happen before
                // any activity is finished.
                EnvironmentControl.updateUrls()

                // Restart from the start screen with the new environment
                requireActivity().finishAffinity()
                openActivity(StartActivity::class.java)
            } else {
                // No change, so leave the same way the back arrow does.
                navigationUtil.popBackStack()
            }
        }
    }

    /**
     * Marks dev as the chosen row, with its radio checked and its text green, while prod is
     * unchecked and grey; selectProduction is the mirror image.
     */
    private fun selectDevelopment() {
        binding.devRadioButton.isChecked = true
        binding.prodRadioButton.isChecked = false

        binding.devTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
        binding.prodTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
    }

    private fun selectProduction() {
        binding.prodRadioButton.isChecked = true
        binding.devRadioButton.isChecked = false

        binding.prodTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGreen))
        binding.devTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dtGrayFont))
    }

    /**
     * The back arrow pops without saving, so any pending environment choice is discarded.
     */
    private fun initializeActionBar() {
        binding.actionBar.init(
            title = resources.getText(R.string.hiddenSettings).toString(),
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight()
        )
    }

    /**
     * The result is decided by the environment field: PRODUCTION or STAGING both yield STAGING,
     * and anything else yields UNDEFINED.
     */
    private fun setDevEnvironment(current: ApplicationInfo): ApplicationInfo {
        return when (environment) {
            ApplicationInfo.PRODUCTION -> {
                ApplicationInfo.STAGING
            }
            ApplicationInfo.STAGING -> {
                ApplicationInfo.STAGING
            }
            else -> {
                ApplicationInfo.UNDEFINED
            }
        }
    }

    /**
     * Mirror of setDevEnvironment: PRODUCTION or STAGING yields PRODUCTION, and any other value
     * yields UNDEFINED, which confirm would then save if it differs from the stored environment.
     */
    private fun setProdEnvironment(current: ApplicationInfo): ApplicationInfo {
        return when (environment) {
            ApplicationInfo.PRODUCTION -> {
                ApplicationInfo.PRODUCTION
            }
            ApplicationInfo.STAGING -> {
                ApplicationInfo.PRODUCTION
            }
            else -> {
                ApplicationInfo.UNDEFINED
            }
        }
    }

}
