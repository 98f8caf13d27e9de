/*
 * Downloads an update APK through the system DownloadManager, shows its progress on a progress
 * bar, and opens the package installer once the download finishes. downloadUpdateApp builds and
 * enqueues the request, then changeProgress polls that download's row on an IO coroutine in
 * viewModelScope, so polling stops if the ViewModel is cleared. Errors while enqueueing or polling
 * are reported by posting true to updateFailed. The finished file's URI is kept in updateFileUri,
 * so checkAlreadyDownloaded and tryInstallUpdate can reopen the installer later without
 * downloading again.
 */
package com.fenlabex.bet20.architecture.features.start.updateapp.presentation

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class NeedUpdateViewModel : ViewModel() {

    /**
     * Last computed percentage; stays null until a positive total size is reported, so the bar is
     * left alone until then.
     */
    private var dlProgress: Int? = null
    /**
     * Set when the status turns successful and cleared as soon as it is read after the loop, so
     * each completed download leads to one install.
     */
    var isSuccess = false
    /**
     * Non-null only after a successful download.
     */
    private var updateFileUri: Uri? = null

    /**
     * Written with postValue because it is set both from the caller's thread and from the IO
     * coroutine.
     */
    val updateFailed = MutableLiveData<Boolean>()

    fun downloadUpdateApp(
        url: String,
        activity: Activity,
        mProgressBar: ProgressBar,
        onDownloadComplete: () -> Unit
    ) {
        // Any exception while building or enqueueing the request is turned into an updateFailed
        // signal instead of propagating.
        try {
            val mManager =
                activity.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            //getting input address
            val mRqRequest = DownloadManager.Request(Uri.parse(url))

            mRqRequest.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            mRqRequest.setTitle(EnvironmentControl.currentEnvironment.apkName)
            mRqRequest.setDescription(activity.getString(R.string.downloading))

            mRqRequest.allowScanningByMediaScanner()
            mRqRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            mRqRequest.setMimeType(activity.getString(R.string.mime_type_download_app))
            // The install URI is later obtained from DownloadManager by id rather than built from
            // this path.
            mRqRequest.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, EnvironmentControl.currentEnvironment.apkName
            )
            // The returned id is what the polling loop queries and, on failure, removes.
            val id = mManager.enqueue(mRqRequest)
            changeProgress(mManager, id, activity, mProgressBar, onDownloadComplete)

        } catch (e: Exception) {
            updateFailed.postValue(true)
        }
    }

    private fun changeProgress(
        manager: DownloadManager,
        downloadId: Long,
        activity: Activity,
        mProgressBar: ProgressBar,
        onDownloadComplete: () -> Unit
    ) {
        val appContext = activity.applicationContext
        // A weak reference lets the coroutine outlive the screen without holding the view;
        // progress updates are skipped once it is collected.
        val progressBarRef = WeakReference(mProgressBar)
        viewModelScope.launch(Dispatchers.IO) {
            var downloading = true

            // polls the download state until it succeeds or fails
            while (downloading) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor = manager.query(query)

                // No row matches the id, so the download is treated as gone, removed and reported
                // as failed.
                if (cursor.count == 0) {
                    manager.remove(downloadId)
                    cursor.close()
                    updateFailed.postValue(true)
                    return@launch
                }

                if (cursor != null && cursor.moveToFirst()) {
                    // maximum size
                    val bytes_total =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // A total of zero or less means the size is not known yet, so the previous
                    // percentage is kept. Example: 3,000,000 of 12,000,000 bytes gives 300,000,000
                    // / 12,000,000 = 25; multiplying by 100L keeps the product in Long so it
                    // cannot overflow Int.
                    if (bytes_total > 0) {
                        // currently loaded size
                        val bytes_downloaded =
                            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

                        //Download percentage
                        dlProgress = ((bytes_downloaded * 100L) / bytes_total).toInt()
                    }

                    dlProgress?.let {
                        progressBarRef.get()?.progress = it
                    }

                    // Pending, running and other paused states fall through, so the loop queries
                    // again.
                    when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            downloading = false
                            isSuccess = true
                        }
                        DownloadManager.STATUS_PAUSED -> {
                            val reason = cursor.getInt(
                                cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)
                            )
                            // A pause waiting to retry is treated as a failure and the download is
                            // removed.
                            if (reason == DownloadManager.PAUSED_WAITING_TO_RETRY) {
                                manager.remove(downloadId)
                                cursor.close()
                                updateFailed.postValue(true)
                            }
                        }
                        // Removes the download, reports failure and ends the coroutine without
                        // reaching the install step.
                        DownloadManager.STATUS_FAILED -> {
                            manager.remove(downloadId)
                            cursor.close()
                            updateFailed.postValue(true)
                            return@launch
                        }
                    }
                    cursor.close()
                }
            }

            if (isSuccess) {
                isSuccess = false
                val uriApp = manager.getUriForDownloadedFile(downloadId)
                // Runs on the IO thread, before the URI is stored and the installer is opened.
                onDownloadComplete()
                updateFileUri = uriApp
                silentInstall(appContext, uriApp!!)
            }
        }
    }

    fun checkAlreadyDownloaded() = updateFileUri != null

    /**
     * Does nothing until a download has completed in this ViewModel.
     */
    fun tryInstallUpdate(activity: Activity) {
        updateFileUri?.let {
            silentInstall(activity, it)
        }
    }

    /**
     * Hands the APK to the system installer by MIME type and grants it read access to the URI;
     * NEW_TASK is needed because the polling path passes the application context rather than an
     * activity.
     */
    private fun silentInstall(context: Context, uriApp: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriApp, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
