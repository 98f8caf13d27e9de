/*
 * Fragment whose single button takes the user to a replacement app. It reads an UpdateAppPackage
 * from its arguments and launches that package when the device can start it; otherwise it opens
 * the package's url in whatever app handles it. The progress bar is hidden as soon as the view is
 * created.
 */
package com.fenlabex.bet20.architecture.features.start.deprecated_app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.features.start.splash.data.UpdateAppPackage
import com.fenlabex.bet20.databinding.FragmentDeprecatedAppBinding

/**
 * Shown by the splash when remote config names another package for the app: the button opens
 * that package when it is installed, else its download page.
 */
class DeprecatedAppFragment : BaseFragment(R.layout.fragment_deprecated_app) {
    private val binding by viewBinding(FragmentDeprecatedAppBinding::bind)
    private val viewModel: DeprecatedAppViewModel by viewModels()

    /**
     * Read once, on first use; missing arguments or a value of another type give null, and the
     * button then does nothing.
     */
    private val updateAppPackage: UpdateAppPackage? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable("updateAppPackage") as? UpdateAppPackage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBarUpdating.visibility = View.GONE
        binding.buttonToUpdateApp.setOnClickListener { openNewApp() }
    }

    private fun openNewApp() {
        val packageName = updateAppPackage?.packageName ?: return
        // The launch intent is null when the package is not installed or has no launcher activity;
        // then the url is opened instead, and a null url ends the call with no feedback.
        val launch = requireContext().packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(updateAppPackage?.url ?: return))
        try {
            startActivity(launch)
        } catch (e: ActivityNotFoundException) {
            showErrorBalloonSnack(R.string.updateWasntComplete)
        }
    }
}
