/*
 * Logs out by sending the current Firebase messaging token and the stored public key to
 * AuthRepository. getToken turns the callback-based Firebase task into a suspending call. It
 * resumes with null on cancellation or failure, so logout still goes ahead without a token.
 */
package com.fenlabex.bet20.architecture.features.start.login.domain

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.preferences.AppPrefs
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val appPrefs: AppPrefs
) : UseCase<Unit, Unit> {
    override suspend fun execute(input: Unit) {
        authRepository.logOut(
            getToken(),
            appPrefs.publicKey.get()
        )
    }

    suspend fun getToken(): String? = suspendCoroutine { em ->
        Firebase.messaging.token.addOnSuccessListener {
            em.resume(it)
        }.addOnCanceledListener {
            em.resume(null)
        }.addOnFailureListener {
            em.resume(null)
        }
    }
}
