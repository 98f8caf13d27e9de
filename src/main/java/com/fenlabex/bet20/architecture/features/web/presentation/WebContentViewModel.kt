/*
 * Backs a web-content screen by exposing the user's balance and a payment session status as
 * LiveData, downloading a package through the system DownloadManager and opening the package
 * installer when that download succeeds, and passing a URL from latrobetManager back to a
 * callback. observeBalance must be called once to start mirroring the balance flow.
 * downloadListener enqueues the request and then starts a background loop that polls its status
 * until it ends. Enqueue errors go to errorMessageFlow.
 */
package com.fenlabex.bet20.architecture.features.web.presentation

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManager
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.domain.PaymentSessionStatus
import com.fenlabex.bet20.architecture.features.web.domain.WebContentUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WebContentViewModel(
    private val webContentUseCase: WebContentUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val latrobetManager: LatrobetManager,
    private val dispatchers: AppDispatchers,
) : BaseArcViewModel() {

    /**
     * Set by the polling loop on success and cleared just before the installer is launched, so one
     * success opens the installer once; the flag is shared by every download this view model
     * starts.
     */
    private var isSuccess: Boolean = false

    /**
     * Created on first access and filled by getCashInfo through postValue, so it can be written
     * from any thread.
     */
    val cashUrlLiveData: MutableLiveData<PaymentSessionStatus> by lazy { MutableLiveData() }

    private val _userBalanceLiveData = MutableLiveData<String?>()
    val userBalanceLiveData: LiveData<String?>
        get() = _userBalanceLiveData

    /**
     * Posts each balance emission only while the user is authenticated and posts null otherwise,
     * so observers can hide the balance after logout. Each call starts another collector in
     * coroutineScope.
     */
    fun observeBalance() {
        userBalanceAmountManager.balanceFlow.onEach {
            if (userAlreadyLoggedInManager.isAuth()) {
                _userBalanceLiveData.postValue(it.balance)
            } else {
                _userBalanceLiveData.postValue(null)
            }
        }
            .launchIn(coroutineScope)
    }

    /**
     * Saves the file under the public Downloads directory, using the current environment's apkName
     * as both title and file name, with a notification that stays after completion. Any exception
     * from parsing the URL, building the request or enqueueing is sent as a message to
     * errorMessageFlow instead of propagating.
     */
    fun downloadListener(url: String, activity: Activity) {
        try {
            with(
                DownloadManager.Request(Uri.parse(url))
            ) {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                setTitle(EnvironmentControl.currentEnvironment.apkName)
                setDescription(activity.getString(R.string.downloading))
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setMimeType(activity.getString(R.string.mime_type_download_app))
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    EnvironmentControl.currentEnvironment.apkName
                )
                val downloadManager =
                    activity.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadId = downloadManager.enqueue(this)
                changeProgress(
                    manager = downloadManager,
                    downloadId = downloadId,
                    activity = activity
                )
            }

        } catch (e: java.lang.Exception) {
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(e.message.toString()))
        }
    }

    /**
     * Runs on the IO dispatcher in viewModelScope and re-queries the download by id without any
     * delay until its status is successful or failed.
     */
    private fun changeProgress(
        manager: DownloadManager,
        downloadId: Long,
        activity: Activity
    ) {
        // Captured before launching so the coroutine holds the application context, which is why
        // the installer intent needs FLAG_ACTIVITY_NEW_TASK.
        val appContext = activity.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            // Poll the download until it finishes, then open the installer on success
            var finishDownload = false
            while (!finishDownload) {
                val cursor: Cursor =
                    manager.query(
                        DownloadManager.Query().setFilterById(downloadId)
                    )
                // No row for this id means the download no longer exists, so it is removed and the
                // coroutine ends without opening the installer.
                if (cursor.count == 0) {
                    manager.remove(downloadId)
                    cursor.close()
                    return@launch
                }

                if (cursor.moveToFirst()) {
                    // A status such as STATUS_RUNNING or STATUS_PAUSED matches neither branch, so
                    // finishDownload stays false and the loop queries again after closing this
                    // cursor.
                    when (cursor.getInt(
                        cursor.getColumnIndex(
                            DownloadManager.COLUMN_STATUS
                        )
                    )) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            finishDownload = true
                            isSuccess = true
                        }
                        DownloadManager.STATUS_FAILED -> {
                            finishDownload = true
                        }
                    }
                }
                cursor.close()
            }

            if (isSuccess) {
                isSuccess = false
                // The content URI of the finished file is handed to the installer with read
                // permission granted.
                val uriApp: Uri = manager.getUriForDownloadedFile(downloadId)!!
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uriApp, "application/vnd.android.package-archive")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                    appContext.startActivity(this)
                }
            }
        }
    }

    /**
     * Opens the package installer for the given URI directly from the activity, granting read
     * access to the URI.
     */
    private fun silentInstall(activity: Activity, uriApp: Uri) {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uriApp, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(this)
        }
    }

    /**
     * Fetches the session status for the chosen payment type in coroutineScope and posts it to
     * cashUrlLiveData.
     */
    fun getCashInfo(paymentType: CashType) {
        coroutineScope.launch {
            cashUrlLiveData.postValue(webContentUseCase.getCashInfo(paymentType))
        }
    }

    /**
     * Builds the URL on dispatchers.io and always invokes the callback on dispatchers.main, with
     * the URL on success or "" if createLatrobetUrl throws. The returned Job lets the caller
     * cancel the request.
     */
    fun getLatrobetUrl(latrobetUrlCallback: (String) -> Unit): Job = io(
        dispatchers.io
    ) {
        runCatching {
            latrobetManager.createLatrobetUrl()
        }.onSuccess { latrobetUrl ->
            withContext(dispatchers.main) {
                latrobetUrlCallback(latrobetUrl)
            }
        }.onFailure {
            withContext(dispatchers.main) {
                latrobetUrlCallback("")
            }
        }
    }
}
