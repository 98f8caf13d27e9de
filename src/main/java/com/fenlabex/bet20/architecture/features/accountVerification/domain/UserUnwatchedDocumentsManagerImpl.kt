/*
 * Keeps the count of unwatched verification documents in a state flow that starts at zero. The
 * load use case refreshes the count and the reset use case clears it. Collectors get the current
 * value at once, then each later change.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.network.model.response.accountVerification.ChangedDocumentCount
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UserUnwatchedDocumentsManagerImpl(
    private val loadUserUnwatchedDocumentsCountUseCase: LoadUserUnwatchedDocumentsCountUseCase,
    private val resetUserUnwatchedDocumentsCountUseCase: ResetUserUnwatchedDocumentsCountUseCase
) : UserUnwatchedDocumentsManager{

    private val _userUnwatchedDocumentsFlow = MutableStateFlow(UserUnwatchedDocument(ChangedDocumentCount(0)))
    override fun getUserUnwatchedDocumentsFlow(): Flow<UserUnwatchedDocument> = _userUnwatchedDocumentsFlow

    /**
     * Emits whatever the use case returns; a StateFlow skips a value equal to its current one, so
     * collectors see nothing new in that case.
     */
    override suspend fun loadUserDocumentsCount() {
        val userDocumentsCount = loadUserUnwatchedDocumentsCountUseCase.execute(Unit)
        _userUnwatchedDocumentsFlow.emit(userDocumentsCount)
    }

    /**
     * The reset use case runs first; if it throws, the emit is skipped and collectors keep the
     * previous count.
     */
    override suspend fun resetUserDocumentsCount() {
        resetUserUnwatchedDocumentsCountUseCase.execute(Unit)
        _userUnwatchedDocumentsFlow.emit(UserUnwatchedDocument(ChangedDocumentCount(0)))
    }

}
