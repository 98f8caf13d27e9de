/*
 * Lets the user choose between the system keyboard and a two-row keyboard, then saves the choice
 * and leaves the screen. onViewCreated reads the argument flags, sets up the action bar, attaches
 * listeners and then seeds the checkboxes from SettingsViewModel. The two checkboxes are kept
 * opposite so that exactly one is checked. The save button logs an analytics event, stores the
 * preference, clears the first-input flag and picks where to go next from the argument flags and
 * the host activity.
 */
package com.fenlabex.bet20.architecture.features.keyboardType.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.settings.presentation.SettingsViewModel
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.databinding.FragmentKeyboardTypeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KeyboardTypeFragment : BaseFragment(R.layout.fragment_keyboard_type) {

    private val binding by viewBinding(FragmentKeyboardTypeBinding::bind)

    /**
     * Resolved lazily on first use with the parent fragment as its parameter, so it needs this
     * fragment to be attached inside a parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    private val model: SettingsViewModel by viewModel()

    private val amplitudeUtils: AmplitudeUtils by inject()

    /**
     * Both flags are read from the arguments in onViewCreated; a missing bundle or key leaves them
     * false.
     */
    var isAfterRegistration = false
    var fromSettings = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isAfterRegistration = arguments?.getBoolean(ARG_AFTER_REG) ?: false

        fromSettings = arguments?.getBoolean("from settings") ?: false

        initActionBar()

        initListeners()

        initCheckBoxes()
    }

    /**
     * Runs after initListeners, so the change listeners fire here too, but they only assign the
     * opposite value that is already being set.
     */
    private fun initCheckBoxes() {
        binding.systemKeyboard.systemCheckBox.isChecked = model.isSystemKeyboardEnabled()
        binding.twoRowsKeyboard.twoRowsCheckBox.isChecked = model.isSystemKeyboardEnabled().not()
    }

    private fun initListeners() {

        // Tapping a row flips its own box and sets the other to the opposite, so with system
        // checked, tapping the system row selects two rows.
        binding.systemKeyboard.root.setOnClickListener {
            binding.systemKeyboard.systemCheckBox.isChecked = binding.systemKeyboard.systemCheckBox.isChecked.not()
            binding.twoRowsKeyboard.twoRowsCheckBox.isChecked = binding.systemKeyboard.systemCheckBox.isChecked.not()
        }
        binding.twoRowsKeyboard.root.setOnClickListener {
            binding.twoRowsKeyboard.twoRowsCheckBox.isChecked = binding.twoRowsKeyboard.twoRowsCheckBox.isChecked.not()
            binding.systemKeyboard.systemCheckBox.isChecked = binding.twoRowsKeyboard.twoRowsCheckBox.isChecked.not()
        }

        // CompoundButton calls this listener only when the state really changes, so the two
        // mirroring listeners stop after one round instead of looping.
        binding.systemKeyboard.systemCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.twoRowsKeyboard.twoRowsCheckBox.isChecked = isChecked.not()
        }
        binding.twoRowsKeyboard.twoRowsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.systemKeyboard.systemCheckBox.isChecked = isChecked.not()
        }

        binding.saveBtn.setOnTouchListener(ListenersUtil.onTouch())
        // The registration flow takes priority over settings, and settings takes priority over the
        // home path; the first-input flag is cleared before leaving.
        binding.saveBtn.setOnClickListener {
            if (binding.systemKeyboard.systemCheckBox.isChecked)
                amplitudeUtils.onKeyBoardTypeSelected("system", fromSettings)
            else
                amplitudeUtils.onKeyBoardTypeSelected("2_lines", fromSettings)

            model.setSystemKeyboardEnabled(binding.systemKeyboard.systemCheckBox.isChecked)
            if (model.isFirstInput()) model.setFirstInput(false)
            if (isAfterRegistration) navigationUtil.navigateToRegistrationComplete(true)
            else if (fromSettings) navigationUtil.popBackStack()
            else intentToHome()
        }
    }

    private fun intentToHome() {
        // Inside StartActivity a new HomeActivity is started with ARG_SHOW_SUCCESS set and the
        // current activity is closed; in any other activity the fragment goes to the lobby.
        if (activity is StartActivity) {
            val intent = Intent(activity as Context, HomeActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(ARG_SHOW_SUCCESS, true)
            intent.putExtras(bundle)
            startActivity(intent)
            closeActivity()
        } else navigationUtil.navigateToLobbyFragment()
    }

    private fun initActionBar() {
        // On first input no back handler is given, so saving is the only way off this screen.
        if (model.isFirstInput()) {
            binding.actionBar.init(
                title = getString(R.string.chooseKeyboardType),
                statusBarHeight = getStatusBarHeight()
            )
        } else {
            binding.actionBar.init(
                title = getString(R.string.chooseKeyboardType),
                onBackClicked = { navigationUtil.popBackStack() },
                statusBarHeight = getStatusBarHeight()
            )
        }
    }
}
