/*
 * Sends the chosen odds format's id to the server and, only on success, stores the format in
 * AppPrefs. It returns the same input.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs

class SaveUserOddFormatUseCaseImpl(
    private val userInfoRepository: UserInfoRepository,
    private val appPrefs: AppPrefs,
) : SaveUserOddFormatUseCase {

    override suspend fun execute(input: OddsFormatType): OddsFormatType {
        when (val result = userInfoRepository.saveUserOddFormat(input.id)) {
            is ApiResult.Success -> {
                appPrefs.oddsFormat.set(input)
            }
            is ApiResult.Error -> throw Exception(result.message)
        }
        return input
    }

}
