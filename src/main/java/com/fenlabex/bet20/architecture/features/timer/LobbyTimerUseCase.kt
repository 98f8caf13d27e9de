package com.fenlabex.bet20.architecture.features.timer

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.lobby.presentation.utils.TimerFlow
import com.fenlabex.core.dispatchers.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The session timer shown in the lobby of a logged-in user (hh:mm:ss). It counts while the app is
 * in front, keeps its count when paused (app in the background) and starts from zero after
 * resetTimer (logout).
 */
class LobbyTimerUseCase(
    dispatchers: AppDispatchers,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
) {
    private val coroutineScope = RootCoroutineScope(javaClass.simpleName, dispatchers) { }
    private var timerJob: Job? = null
    private var seconds: Int = 0

    private val _timerFlow = MutableStateFlow<String?>(null)
    val timerFlow: StateFlow<String?> = _timerFlow

    fun startTimer() {
        if (!userAlreadyLoggedInManager.isAuth() || timerJob?.isActive == true) return
        timerJob = coroutineScope.launch {
            TimerFlow.getTimer(startTime = seconds) { text, second ->
                seconds = second
                _timerFlow.value = text
            }
        }
    }

    fun pauseTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun resetTimer() {
        pauseTimer()
        seconds = 0
        _timerFlow.value = null
    }
}
