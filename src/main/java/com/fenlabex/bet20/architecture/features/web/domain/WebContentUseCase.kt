/*
 * Turns a cash info API result into a PaymentSessionStatus for the web payment screen. On error
 * the server message is translated, and code 69 leads to the permission dialog instead of a plain
 * error. On success the response ids, the user's currency and the current app language are
 * assembled into a query URL on the cash host.
 */
package com.fenlabex.bet20.architecture.features.web.domain

import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.web.data.WebContentRepository
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager

class WebContentUseCase(
    private val webContentRepository: WebContentRepository,
    private val appLanguageManager: AppLanguageManager,
    private val userCurrencyCodeManager: UserCurrencyCodeManager,
    private val appTranslationsManager: AppTranslationsManager,
) {
    suspend fun getCashInfo(paymentType: CashType): PaymentSessionStatus {
        // The when has no else branch, so Error and Success cover every result and each maps to
        // exactly one status.
        return when (val result = webContentRepository.getCashInfo(paymentType)) {
            is ApiResult.Error -> {
                when (result.apiErrorCode) {
                    // Server error code that requires the payment permission dialog
                    69 -> PaymentSessionStatus.OpenPaymentPermissionDialog(appTranslationsManager.translate(result.message))
                    else -> PaymentSessionStatus.Error(appTranslationsManager.translate(result.message))
                }
            }
            is ApiResult.Success -> {
                // with exposes the response fields; accountId is passed on as the userId
                // parameter.
                with(result.value) {
                    val currency = userCurrencyCodeManager.getUserCurrencyCode()
                    val url = createCashUrl(accountId, sessionId, pgwMerchantId, paymentType, currency)

                    PaymentSessionStatus.Success(url)
                }
            }
        }
    }

    /**
     * getCashInfo never passes bonus, so the URL always carries an empty bonus value.
     */
    private fun createCashUrl(
        userId: String,
        sessionId: String,
        merchantId: String,
        paymentType: CashType,
        currency: String,
        bonus: String = ""
    ): String {
        // The language is read at call time and feeds both the terms page path and the language
        // parameter.
        val appLang = appLanguageManager.getCurrentAppLanguageSynchronously().lang

        val termsUrl = EnvironmentControl.mainUrl + appLang + "/mobile-app/label-page/terms"
        val host = EnvironmentControl.mainUrl + "cabinet/deposit"

        // Values are concatenated straight into the query string, and termsUrl and host are full
        // URLs placed as parameters; DEPOSIT, for example, gives paymentType=deposit.
        return EnvironmentControl.cashHostUrl + "?userId=$userId&sessionId=$sessionId&merchantId=$merchantId&paymentType=${paymentType.nameType}&currency=$currency&bonus=$bonus&language=$appLang&termsUrl=$termsUrl&platform=tonybetcom&host=$host"
    }
}
