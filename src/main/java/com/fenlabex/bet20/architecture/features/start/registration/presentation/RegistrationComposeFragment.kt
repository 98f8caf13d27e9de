/*
 * Hosts the registration screen in Compose and prepares the registration view model before the
 * base setup runs. On view creation it starts collecting the view model's effects into
 * RegistrationFragmentActions and renders RegistrationScreen with the same view model and actions.
 * Its F override looks up which package installed the app and passes setNeedToCleanCache a flag
 * that is true only for installers on a fixed allow-list. It also clears any stored registration
 * fields. Results posted under "eparakstsCallback" are forwarded to the view model.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import ep.RegistrationFragmentActions
import ep.RegistrationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rg.BaseComposeFragment

class RegistrationComposeFragment : BaseComposeFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Koin resolves this on first access with the host activity as a parameter, and
     * requireActivity throws if that access happens while the fragment is detached.
     */
    private val authProvider by inject<EparakstsProvider> { parametersOf(requireActivity()) }

    private val sessionState by inject<EparakstsSessionState>()

    private val eparakstsHandler by inject<EparakstsHandler>()

    private val viewModel by viewModel<RegistrationViewModel>()

    /**
     * Holds the running effects collector so the next view creation can cancel it.
     */
    private var effectsJob: Job? = null

    override fun G(inflater: LayoutInflater, container: ViewGroup?): View {
        val actions = RegistrationFragmentActions(this)
        // The effects are collected in the fragment's lifecycle scope, not the view's, and each
        // newly created view replaces the previous collector.
        effectsJob?.cancel()
        effectsJob = lifecycleScope.launch {
            viewModel.effects.collect { effect -> actions.handle(effect) }
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { RegistrationScreen(viewModel = viewModel, actions = actions) }
        }
    }

    override fun F(savedInstanceState: Bundle?) {
        val context = requireContext()
        // Only these two installers count as valid; the fallback strings below never match, so
        // direct installs and failed lookups give false.
        val allowedInstallers = listOf("com.android.vending", "com.google.android.feedback")
        val packageManager = context.packageManager
        val currentAppPackage = context.packageName
        val currentInstaller = try {
            when {
                // From API 30 the installer comes from InstallSourceInfo, and a null or empty
                // package name becomes "Direct Install".
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    packageManager.getInstallSourceInfo(currentAppPackage).installingPackageName
                        ?.takeIf { it.isNotEmpty() }
                        ?: "Direct Install"
                }
                else -> {
                    @Suppress("DEPRECATION")
                    packageManager.getInstallerPackageName(currentAppPackage)
                        ?: "Direct Install"
                }
            }
        } catch (e: Exception) {
            // Any failure of the lookup yields "Unknown", which also makes the check false.
            e.printStackTrace()
            "Unknown"
        }

        val isValid = currentInstaller in allowedInstallers

        // Clears the field list of the current state object in place, and only when registration
        // data exists.
        viewModel.state.value.registrationData?.fields?.clear()

        // Example: installed from the Play Store the installer is "com.android.vending", so true
        // is passed; sideloaded on API 30 or later it is "Direct Install", so false.
        viewModel.scope.launch {
            viewModel.setNeedToCleanCache(isValid)
        }

        // The base implementation runs only after the check and the clearing, though the launched
        // call may still be pending.
        super.F(savedInstanceState)
    }

    override fun O() {
        super.O()
        // Registered after the base call; every bundle delivered under this key is passed
        // unchanged to the view model.
        setFragmentResultListener("eparakstsCallback") { _, bundle ->
            viewModel.onEparakstsResult(bundle)
        }
    }
}
