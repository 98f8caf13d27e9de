package com.fenlabex.bet20.architecture.features.account

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepositoryImpl
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserDocumentsUseCaseImpl
import com.fenlabex.bet20.architecture.features.accountVerification.domain.OperationStatus
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserDocumentUseCaseImpl
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserMultiDocumentUseCaseImpl
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserDocumentsManagerImpl
import com.fenlabex.bet20.architecture.features.accountVerification.domain.VerificationStatus
import com.fenlabex.bet20.architecture.features.transactionHistory.data.TransactionHistoryRepository
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.transactionHistory.TransactionHistoryApi
import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.UserFile
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** Account jobs through their repositories and managers, against the stand-in platform server. */
@RunWith(RobolectricTestRunner::class)
class AccountStandInTest {
    companion object {
        private lateinit var server: StandInServer
        private lateinit var domain: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            domain = server.domain()
        }

        @AfterClass
        @JvmStatic
        fun closeServer() = server.close()
    }

    private inline fun <reified T> api(token: String = ""): T = Retrofit.Builder()
        .baseUrl("https://platform.$domain/api/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private suspend fun token() = api<UnauthorizedAuthApi>().auth(
        password = "Secret123", email = "anna@example.test", firebaseToken = "", gpsAdId = "", phone = "",
        confirmationCode = "", prefix = "", type = 1, referer = "https://$domain/",
    ).data.atoken

    @Test
    fun uploadedDocumentReplacesItsLoadingPlaceholder() = runBlocking {
        val repository = AccountVerificationRepositoryImpl(api<AccountVerificationApi>(token()))
        val manager = UserDocumentsManagerImpl(
            LoadUserDocumentsUseCaseImpl(repository),
            SendUserDocumentUseCaseImpl(repository),
            SendUserMultiDocumentUseCaseImpl(repository)
        )
        manager.loadDocument()
        val before = (manager.userDocumentsFlow.first() as OperationStatus.Success).userDocuments.size

        manager.sendUserDocument(RequestUserFile(UserFile("passport.png", "aGVsbG8=")))

        val documents = (manager.userDocumentsFlow.first() as OperationStatus.Success).userDocuments
        assertEquals(before + 1, documents.size)
        assertEquals("passport.png", documents.first().uploadName)
        assertNotNull(documents.first().id)
        assertTrue(documents.first().status != VerificationStatus.LOADING)
    }

    @Test
    fun transactionHistoryPagesByTypeAndLimit() = runBlocking {
        val repository = TransactionHistoryRepository(api<TransactionHistoryApi>(token()))
        val all = repository.getTransactionHistory(1, null, null, 100, null) as ApiResult.Success
        val deposits = repository.getTransactionHistory(1, null, null, 100, listOf("1", "5")) as ApiResult.Success
        assertTrue(deposits.value.payments.all { it.type == "1" || it.type == "5" })
        assertEquals(all.value.payments.count { it.type == "1" || it.type == "5" }, deposits.value.payments.size)

        val firstPage = repository.getTransactionHistory(1, null, null, 1, null) as ApiResult.Success
        val secondPage = repository.getTransactionHistory(2, null, null, 1, null) as ApiResult.Success
        assertEquals(all.value.payments.take(2).map { it.id },
            (firstPage.value.payments + secondPage.value.payments).map { it.id })
    }
}
