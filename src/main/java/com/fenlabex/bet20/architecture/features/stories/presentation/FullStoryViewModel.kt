package com.fenlabex.bet20.architecture.features.stories.presentation

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.features.stories.domain.FullStoryUseCase
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of one full-screen story page (current slide, pager state, click throttle) and the app
 * links a slide's action may hold: an e-mail confirmation link (token confirmed, then PIN or
 * Login) or a password reset link (token to ForgotPassword). Other action URLs open in the web view.
 */
internal class FullStoryViewModel(
    private val fullStoryUseCase: FullStoryUseCase,
) : ViewModel() {

    var counter: Int = 0
    var settled: Boolean = false
    var positionForClose: Int = 0
    var lastClickTime: Long = 0L

    val recoveryToken: MutableLiveData<String?> by lazy { MutableLiveData() }
    val navigationDestination: MutableLiveData<String> by lazy { MutableLiveData() }

    fun checkDeepLinksInPath(path: String): Boolean =
        path.contains(CONFIRMATION) || path.contains(PASSWORD_EDIT)

    fun checkOnDeepLinks(activity: Activity, actionUrl: String?, isUserRemembered: Boolean) {
        val link = actionUrl.orEmpty()
        when {
            link.contains(CONFIRMATION) -> {
                val token = link.substringAfter("token=").substringBefore(":").substringBefore("&")
                viewModelScope.launch {
                    runCatching { fullStoryUseCase.confirmToken(token) }.onFailure { Timber.e(it) }
                    activity.runOnUiThread {
                        navigationDestination.value = if (isUserRemembered) "PinFragment" else "LoginFragment"
                    }
                }
            }
            link.contains(PASSWORD_EDIT) -> {
                recoveryToken.value = link.substringAfter("token=").substringBefore(":").substringBefore("&")
            }
        }
    }

    private companion object {
        const val CONFIRMATION = "confirmation"
        const val PASSWORD_EDIT = "user/password/edit"
    }
}
