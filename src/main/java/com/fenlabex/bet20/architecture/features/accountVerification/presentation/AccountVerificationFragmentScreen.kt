/*
 * Fragment that lists the user's verification documents and uploads picked files through the view
 * model. Picked URIs are read into a name plus Base64 content, then sent as a single request or a
 * multi-file request, depending on how many could be read. The view model's LiveData drives both
 * the list controller and the refresh spinner.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy.AccountVerificationController
import com.fenlabex.bet20.databinding.FragmentAccountVerificationBinding
import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles
import com.fenlabex.network.model.request.accountVerification.UserFile
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The user's verification documents: the list with statuses, one or several files picked and
 * uploaded, and the info page behind the action bar icon.
 */
class AccountVerificationFragment : BaseFragment(R.layout.fragment_account_verification) {

    private val binding: FragmentAccountVerificationBinding by viewBinding(FragmentAccountVerificationBinding::bind)
    private val viewModel: AccountVerificationViewModel by viewModel()
    /**
     * Injected lazily, so the parent fragment is first required when the info icon is tapped.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    /**
     * Registered as a field so the launcher exists before the fragment starts, as the result API
     * requires.
     */
    private val pickFiles = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val files = uris.mapNotNull { readFile(it) }
        when {
            // Unreadable files are dropped before counting; zero files, as after a cancelled pick,
            // sends nothing.
            files.size == 1 -> viewModel.sendUserDocument(RequestUserFile(files.first()))
            files.size > 1 -> viewModel.sendUserMultiDocument(RequestUserFiles(files))
        }
    }

    /**
     * Built with the fragment; its callbacks touch viewModel only when clicked, and the picker
     * accepts any MIME type.
     */
    private val controller = AccountVerificationController(
        clickedChooseFile = { pickFiles.launch("*/*") },
        clickedTrash = { docId, localId -> viewModel.deleteDocument(docId, localId) },
        clickedRefresh = { viewModel.loadDocuments() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.init(
            title = getString(R.string.accountVerification),
            onBackClicked = { findNavController().popBackStack() },
            onInfoClicked = { navigationUtil.navigateToInfoFragment(viewModel.languageLocale) },
            statusBarHeight = getStatusBarHeight()
        )
        binding.epoxyRecyclerView.setController(controller)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadDocuments() }
        viewModel.userDocumentsLiveData.observe(viewLifecycleOwner) {
            // Every emission stops the spinner, whether the load came from a swipe, the refresh
            // button or the first load.
            binding.refreshLayout.isRefreshing = false
            controller.setData(it)
        }
        viewModel.loadDocuments()
        // Opening the screen clears the unwatched documents count.
        viewModel.resetCountUserUnwatchedDocuments()
    }

    private fun readFile(uri: Uri): UserFile? {
        val resolver = requireContext().contentResolver
        // Uses the provider's display name, falls back to the URI's last path segment, and skips
        // the file if neither exists.
        val name = resolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        } ?: uri.lastPathSegment ?: return null
        // The whole file is read into memory; NO_WRAP yields one Base64 line, so 3 bytes become 4
        // characters.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        return UserFile(name, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
