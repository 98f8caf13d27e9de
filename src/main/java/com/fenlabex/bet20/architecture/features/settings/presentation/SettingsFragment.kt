/*
 * Builds the account settings screen. It reads current values from a screen-scoped view model and
 * from a view model shared with the host activity, fills the switches and rows, and wires each row
 * to navigation, a dialog or persistence. onViewCreated sets the initial switch states, initData
 * then attaches rows and listeners, and subscribeSettings keeps the odds-format row in step with
 * the shared settings. Marketing switches write a copied settings object back to the shared
 * LiveData and save it. The notification switch moves a push topic subscription and a stored flag
 * together, and the biometric switch needs a cipher and a successful prompt before anything is
 * saved.
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import com.livechatinc.inappchat.ChatWindowUtils
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.DeleteAccountDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.LogoutDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.NotificationsDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.biometric.showUseBiometricPrompt
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.utils.PushFirebaseService
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.databinding.FragmentSettingsBinding
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.secure.utils.EncrypterBiometric
import javax.crypto.Cipher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SettingsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentSettingsBinding
    internal val model: SettingsViewModel by viewModel()
    /**
     * Shared with the host activity, so edits to settings here are seen by other screens that use
     * the same activity-scoped model.
     */
    private val homeModel: HomeViewModel by sharedViewModel()
    /**
     * Injected lazily, so requireParentFragment is resolved on first use and throws if this
     * fragment has no parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val amplitudeUtils: AmplitudeUtils by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeActionBar()
        // The marketing flags are stored as ints, and only an exact 1 checks the switch; null
        // settings leave it off. These states are set before initSettingsPushNotifications
        // attaches listeners, so loading them triggers no save.
        binding.emailSwitch.isChecked = homeModel.settings.value?.emailMarketingAllowed == 1
        binding.smsSwitch.isChecked = homeModel.settings.value?.phoneMarketingAllowed == 1
        // Shown as on only when both the app's stored preference and the system-level notification
        // permission allow it.
        binding.notificationsSwitch.isChecked = model.isAllowNotifications() && NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        initData()
        subscribeSettings()
    }

    private fun initializeActionBar() = binding.actionBar.init(
        false,
        resources.getText(R.string.settings).toString(),
        navigationUtil::popBackStack,
        statusBarHeight = getStatusBarHeight()
    )

    fun initData() {
        homeModel.updateRemotePreferences()
        // When the fast-bet feature flag is off, emissions are ignored and the switch and hint
        // keep their layout state.
        model.isFastBetEnabled.observe(viewLifecycleOwner) {
            if (FeaturesControl.fastBetFeatureEnabled) {
                binding.fastBetSwitch.isChecked = it
                binding.hintFastBet.text = setTipForFastBet(it)
            }
        }

        // The row is set up again on each emission, so both the label and the argument passed to
        // navigation reflect the latest value: true shows "change password", false shows "create
        // password".
        model.userHasPassword.observe(viewLifecycleOwner) { userHasPassword ->
            binding.changePasswordView.setUp(R.drawable.ic_lock, text = getString(
                if (userHasPassword) R.string.changePassword else R.string.create_password
            )
            ) {
                if (isClickAllowed()) {
                        navigationUtil.navigateToChangePasswordFragment(userHasPassword)
                }
            }
        }

        binding.changePinView.setUp(R.drawable.ic_pin, text = getString(R.string.changePin)) {
            if (isClickAllowed()) navigationUtil.navigateToChangePin()
        }

        binding.logoutView.removeArrow()
        binding.logoutView.setUp(R.drawable.ic_logout, text = getString(R.string.logout)) {
            if(isClickAllowed()){
                // Confirming runs confirmLogout. The cancel button is given no action of its own.
                LogoutDialog(
                    DefaultDialogModel(
                        R.string.logoutSeparate,
                        descriptionTextResource = DescriptionText.DescriptionTextResource(R.string.areYouSureLogout),
                        confirmButton = ButtonParameters(R.string.yes, {
                            confirmLogout()
                        }),
                        cancelButton = ButtonParameters(R.string.no)
                    )
                ).show(requireActivity().supportFragmentManager, "LogoutDialog")
            }
        }

        binding.deleteAccountView.removeArrow()
        binding.deleteAccountView.setUp(R.drawable.ic_delete_account, text = getString(R.string.deleteAccount)) {
            // Confirming opens the support window; no account deletion call is made from this
            // screen.
            if(isClickAllowed()) DeleteAccountDialog(
                DefaultDialogModel(
                    mainTextResource = R.string.deleteAccount,
                    descriptionTextResource = DescriptionText.DescriptionTextResource(
                        R.string.deleteAccountDescription
                    ),
                    animationResource = R.raw.delete_account_anim,
                    cancelButton = ButtonParameters(R.string.notNow),
                    confirmButton = ButtonParameters(R.string.gotoSupport, { openSupportWindow() })
                )
            ).show(requireActivity().supportFragmentManager, "DeleteAccountDialog")
            
        }

        if(FeaturesControl.fastBetFeatureEnabled) {
            binding.fastBetView.isVisible = true
            // The isPressed check filters out programmatic changes, such as the observer above
            // setting isChecked, so only real user taps log analytics and toggle the model.
            binding.fastBetSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    amplitudeUtils.onFastBetSwitch(isChecked)
                    // Toggles rather than sets, so it relies on the model's stored value matching
                    // what the switch showed before the tap.
                    model.toggleFastBetEnabled()
                }
            }
        }
        else binding.fastBetView.isVisible = false
        // The keyboard-type row is gated by the same fast-bet flag. Its details text is read once
        // here and is refreshed only when initData runs again.
        if(FeaturesControl.fastBetFeatureEnabled) {
            binding.keyboardTypeView.isVisible = true
            binding.keyboardTypeView.setUp(
                R.drawable.ic_keyboard,
                text = getString(R.string.keyboardType),
                detailsText = if (model.isSystemKeyboardEnabled()) getString(R.string.system) else getString(
                    R.string.twoRows
                )
            ) {
                if(isClickAllowed()) {
                    navigationUtil.navigateToKeyboardTypeFragment(isFromSettings = true)
                }
            }
        }
        else binding.keyboardTypeView.isVisible = false
        binding.languageView.isVisible = true
        // The language details text is also read once at setup.
        binding.languageView.setUp(
            R.drawable.ic_lang,
            text = getString(R.string.language),
            detailsText = model.applicationLanguageData.selfName
        ) {
            if(isClickAllowed()) navigationUtil.navigateToLanguageFragment()
        }

        // Falls back to decimal when no settings are loaded yet. subscribeSettings later replaces
        // this setup and passes a null format through unchanged.
        binding.formatOfCoefficientsView.setUp(
            R.drawable.ic_format_of_coefficients,
            text = getString(R.string.format_of_coefficients),
            detailsText = context?.getStringByType(homeModel.settings.value?.oddsFormat ?: OddsFormatType.ODDS_FORMAT_DECIMAL)
        ) {
            if(isClickAllowed()) navigationUtil.navigationOddsFormatPicker()
        }

        // The row appears only when strong biometrics can authenticate; otherwise biometricView
        // keeps its layout visibility and no listener is attached.
        if (biometricLoginAllowed())  initBiometricsSettings()
        initSettingsPushNotifications()

    }

    private fun initBiometricsSettings() {
        binding.biometricView.isVisible = true

        // Set before the listener is attached, so restoring the saved state does not open a
        // prompt.
        binding.biometricSwitch.isChecked = model.isBiometricEnabled()

        binding.biometricSwitch.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                // Turning the switch on needs an encryption cipher. A null cipher, a declined
                // prompt or a failed save all end in biometricTurnedOff. That call sets the switch
                // to false and re-enters this listener once with false, which calls
                // biometricTurnedOff again; the switch is already off, so no further callback
                // fires.
                EncrypterBiometric.getInitializedCipherForEncryption()?.let { cipher ->
                    initUseBiometricPrompt(cipher) { enabled, cipher ->
                        if (enabled) model.saveSecretByBiometric(cipher) { biometricTurnedOff() }
                        else biometricTurnedOff()
                    }
                } ?: run { biometricTurnedOff() }
            } else biometricTurnedOff()

        }
    }

    private fun initSettingsPushNotifications() {
        // If settings is null, copy yields null, the LiveData is set to null and saveSettings
        // still runs.
        binding.emailSwitch.setOnCheckedChangeListener { _, isChecked ->
            homeModel.settings.value = homeModel.settings.value?.copy(emailMarketingAllowed = if(isChecked) 1 else 0)
            homeModel.saveSettings()
        }

        binding.smsSwitch.setOnCheckedChangeListener { _, isChecked ->
            homeModel.settings.value = homeModel.settings.value?.copy(phoneMarketingAllowed = if(isChecked) 1 else 0)
            homeModel.saveSettings()
        }

        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                saveSettingsNotifications(isChecked)
            }else{
                // When system notifications are blocked, the switch is forced off and a dialog
                // offers to open the system settings instead.
                binding.notificationsSwitch.isChecked = false
                DefaultDialogModel(
                    mainTextResource = R.string.just_do_it,
                    descriptionTextResource = DescriptionText.DescriptionTextResource(R.string.go_to_settings_to_enable_push_notifications),
                    cancelButton = ButtonParameters(R.string.cancel),
                    confirmButton = ButtonParameters(R.string.settings, {
                        // Subscribes and stores true before leaving for the system settings.
                        // onResume then shows the switch as on only if the user actually enabled
                        // notifications there.
                        PushFirebaseService.subscribeToTopic(getString(R.string.firebase_topic_name))
                        model.saveAllowNotifications(true)
                        openNotificationSettings()
                    })
                ).let { model -> NotificationsDialog(model).show(requireActivity().supportFragmentManager, "NotificationsDialog") }
            }
        }
    }

    /**
     * Only the two lockout errors show a message, and both use the same text; other errors,
     * failures and successes produce no UI here. The enable result is reported through
     * onBiometricEnable.
     */
    private fun initUseBiometricPrompt(cipher: Cipher, onBiometricEnable: (Boolean, Cipher?) -> Unit) {
        showUseBiometricPrompt(
            cipher = cipher,
            isFromBiometricError = false,
            onAuthenticationSucceeded = {},
            onAuthenticationError = { errorCode, _ ->
                when(errorCode){
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> showWarningBalloonSnack(getString(R.string.biometrics_permanent_locked_message))
                    BiometricPrompt.ERROR_LOCKOUT -> showWarningBalloonSnack(getString(R.string.biometrics_permanent_locked_message))
                }
            },
            onAuthenticationFailed = {},
            onBiometricEnable = onBiometricEnable
        )
    }

    private fun subscribeSettings() {
        // The LiveData observer fires with the current value when it starts, replacing the click
        // handler and details text set in initData, and again on every change made by the odds
        // format picker or the switches.
        homeModel.settings.observe(viewLifecycleOwner){ settings->
            binding.formatOfCoefficientsView.setUp(
                R.drawable.ic_format_of_coefficients,
                text = getString(R.string.format_of_coefficients),
                detailsText = context?.getStringByType(settings?.oddsFormat)
            ) {
                if (isClickAllowed()) navigationUtil.navigationOddsFormatPicker()
            }
        }
    }

    /**
     * Clears the stored biometric password by saving null, so the switch state and the stored
     * secret stay consistent.
     */
    internal fun biometricTurnedOff() {
        binding.biometricSwitch.isChecked = false
        model.saveBiometricPassword(null)
    }

    /**
     * Runs only after the shared model's logout calls back. It clears the chat session, logs the
     * event with "settings" as the source, and then restarts at StartActivity.
     */
    internal fun confirmLogout() {
        homeModel.logOut {
            ChatWindowUtils.clearSession(context)
            amplitudeUtils.logoutEvent("settings")
            (activity as? HomeActivity)?.openActivity(StartActivity::class.java) ?: run {
                Intent(activity, StartActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }.also {
                    startActivity(it)
                }
            }
            (activity as? HomeActivity)?.finish()
        }
    }

    private fun setTipForFastBet(isChecked: Boolean): String {
        return "${getString(if(isChecked) R.string.fastbetOnTip else R.string.fastbetOffTip)}"
    }

    private fun biometricLoginAllowed(): Boolean{
        val biometricManager = BiometricManager.from(requireContext())
        // Only BIOMETRIC_STRONG is accepted. Any other result code, such as missing hardware or no
        // enrolled biometric, makes this return false.
        val authCode = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        return authCode == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Keeps the push topic subscription and the stored preference changing together, using the
     * topic name from resources.
     */
    private fun saveSettingsNotifications(isChecked: Boolean) = if (isChecked) {
        PushFirebaseService.subscribeToTopic(getString(R.string.firebase_topic_name))
        model.saveAllowNotifications(true)
    } else {
        PushFirebaseService.unsubscribeFromTopic(getString(R.string.firebase_topic_name))
        model.saveAllowNotifications(false)
    }

    override fun onResume() {
        // Recomputed on each resume with the same rule as onViewCreated, so a permission change
        // made in the system settings shows up when the user comes back.
        binding.notificationsSwitch.isChecked = model.isAllowNotifications() && NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        super.onResume()
    }
}
