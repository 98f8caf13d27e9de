/*
 * Runs the lobby's load use cases with the current app language, read synchronously on every call.
 * For both sport menus, a Success also pushes its count into SportManager: live loads go to
 * updateLiveEventsCount and line loads to updatePreMatchEventsCount. Any other status leaves the
 * counts as they were. The stories load only passes the use case's status back. Every method
 * returns the status it got from its use case, unchanged.
 */
package com.fenlabex.bet20.architecture.features.lobby.domain

import com.fenlabex.bet20.architecture.features.home.domain.SportManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStoryList
import com.fenlabex.core.data.domain.models.LangAndAttemptsDto
import com.fenlabex.core.domain.OperationStatus

class LobbyLoaderManagerImpl internal constructor(
    private val loadStoriesWithAttemptsUseCase: LoadStoriesWithAttemptsUseCase,
    private val loadSportMenuLineWithAttemptsUseCase: LoadSportMenuLineWithAttemptsUseCase,
    private val loadSportMenuLiveWithAttemptsUseCase: LoadSportMenuLiveWithAttemptsUseCase,
    private val sportManager: SportManager,
    private val appLanguageManager: AppLanguageManager,
) : LobbyLoaderManager {

    override suspend fun loadSportMenuLiveWithAttempts(): OperationStatus<NumberOfSports> {
        // The language is read at call time, so a language switch takes effect on the next load.
        val loadLanguageUseCaseDto = LangAndAttemptsDto(
            lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
        )
        val operationStatus = loadSportMenuLiveWithAttemptsUseCase.execute(loadLanguageUseCaseDto)
        // Only a Success updates the live count. If data.count is 12, SportManager's live count
        // becomes 12 before the status is returned.
        if (operationStatus is OperationStatus.Success) {
            sportManager.updateLiveEventsCount(operationStatus.data.count)
        }
        return operationStatus
    }

    override suspend fun loadSportMenuLineWithAttempts(): OperationStatus<NumberOfSports> {
        val loadLanguageUseCaseDto = LangAndAttemptsDto(
            lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
        )
        val operationStatus = loadSportMenuLineWithAttemptsUseCase.execute(loadLanguageUseCaseDto)
        // Same pattern as the live load, but it feeds the pre-match count.
        if (operationStatus is OperationStatus.Success) {
            sportManager.updatePreMatchEventsCount(operationStatus.data.count)
        }
        return operationStatus
    }

    override suspend fun loadStoriesWithAttempts(): OperationStatus<SmallStoryList> {
        return loadStoriesWithAttemptsUseCase.execute(
            LangAndAttemptsDto(
                lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
            )
        )
    }

}
