/*
 * Shows the screen that makes the user update the app. Tapping the button installs an update that
 * is already downloaded, or else starts a download; below Android 11 the download waits for
 * storage permission first. The progress bar is handed to the view model during the download, and
 * the completion callback brings the button back. When the view model reports a failed update, the
 * bar is filled, and one second later the user goes to the PIN screen if authenticated, otherwise
 * to login.
 */
package com.fenlabex.bet20.architecture.features.start.updateapp.presentation

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.databinding.FragmentUpdateAppBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NeedUpdateFragment : BaseFragment(R.layout.fragment_update_app) {
    private val binding by viewBinding(FragmentUpdateAppBinding::bind)
    private val needUpdateViewModel: NeedUpdateViewModel by viewModel()
    /**
     * Resolved lazily on first use with the parent fragment as a parameter, so it must first be
     * touched while this fragment is attached to a parent.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()

    /**
     * Registered as a property initializer so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        getPermission(isGranted)
    }

    /**
     * Read once from the fragment arguments under the key "url", falling back to an empty string
     * when arguments or the key are absent.
     */
    val url: String by lazy { arguments?.getString("url") ?: "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()

        binding.buttonToUpdateApp.setOnClickListener {
            // An update that is already downloaded goes straight to install, skipping both the
            // permission request and a second download.
            if (needUpdateViewModel.checkAlreadyDownloaded()) {
                needUpdateViewModel.tryInstallUpdate(requireActivity())
            } else {
                // Storage permission is only needed below Android 11
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R)
                    requestPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                else
                    downloadUpdate()
            }
        }
    }

    /**
     * Tries the Play Store app scheme first; if no activity handles it, the same package page
     * opens through the web URL.
     */
    private fun openGooglePlay() {
        val appPackageName = activity?.packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private fun observe() {
        needUpdateViewModel.updateFailed.observe(viewLifecycleOwner) {
            // This scope is tied to the view lifecycle, so the delayed navigation is cancelled
            // if the view is destroyed within the second.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.progressBarUpdating.progress = 100
                delay(1000)

                if (userAlreadyLoggedInManager.isAuth()) {
                    navigationUtil.navigateToPin(isUpdateFailed = true)
                } else {
                    navigationUtil.navigateToLogin(isUpdateFailed = true)
                }
            }
        }
    }

    /**
     * Denial only shows a message pointing to settings, so the button stays visible and the user
     * can tap again.
     */
    private fun getPermission(isGranted: Boolean) {
        if (isGranted) {
            downloadUpdate()
        } else {
            showErrorBalloonSnack(R.string.permission_settings)
        }
    }

    private fun downloadUpdate() {
        // Hiding the button blocks repeated taps while a download runs; INVISIBLE keeps its layout
        // space.
        binding.buttonToUpdateApp.visibility = View.INVISIBLE
        binding.progressBarUpdating.visibility = View.VISIBLE
        needUpdateViewModel.downloadUpdateApp(url, requireActivity(), binding.progressBarUpdating) {
            // The callback may run off the main thread, so view changes are posted to the UI
            // thread.
            activity?.runOnUiThread {
                binding.buttonToUpdateApp.visibility = View.VISIBLE
                binding.progressBarUpdating.visibility = View.GONE
            }
        }
    }
}
