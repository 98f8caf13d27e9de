/*
 * Declares a flow of UserUnwatchedDocument values plus two suspend operations named for loading
 * and resetting a user documents count.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument
import kotlinx.coroutines.flow.Flow

interface UserUnwatchedDocumentsManager {
    fun getUserUnwatchedDocumentsFlow(): Flow<UserUnwatchedDocument>
    suspend fun loadUserDocumentsCount()
    suspend fun resetUserDocumentsCount()
}
