/*
 * Submits a cashout through the remote repository and turns the HTTP response into a
 * CashoutResult. execute unpacks CashoutData and passes it to the private worker. A 2xx response
 * whose body code is 200 gives Successful. Otherwise, an error body, if present, is parsed with
 * the shared Gson and type token, and its message becomes an Error. With no error body, body code
 * 400 together with apiErrorCode 70 gives AmountWasChange with the new amount, and any other case
 * gives Error; each message is translated, used as is, or replaced by the generic string.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.network.model.response.CurrentAmountData

class SubmitCashoutUseCaseImpl(
    private val remoteRepository: MyBetsRemoteRepository,
    private val appTranslationsManager: AppTranslationsManager,
    private val resourceProvider: ResourceProvider,
) : SubmitCashoutUseCase {

    /**
     * Type for parsing error bodies into BaseResponse with untyped data, built once per instance.
     */
    private val type = object : TypeToken<BaseResponse<Any?>?>() {}.type
    /**
     * One Gson instance is reused for every error body.
     */
    private val gson = Gson()

    override suspend fun execute(input: CashoutData) = with(input) {
        submitCahsout(
            betId = betId,
            eventId = eventId,
            eventType = eventType,
            currentAmountData = currentAmountData,
        )
    }

    /**
     * Only betId and the amount go to the server; eventId and eventType are only echoed back in
     * AmountWasChange.
     */
    private suspend fun submitCahsout(
        betId: Long,
        eventId: Long,
        eventType: Int,
        currentAmountData: CurrentAmountData,
    ): CashoutResult {

        val result = remoteRepository.submitCashout(
            betId = betId,
            currentAmountData = currentAmountData,
        )
        // A 2xx response has a null errorBody, so a 2xx whose body code is not 200 skips the block
        // below and reaches the code-70 check.
        if (result.isSuccessful) {
            if (result.body()?.code == 200) {
                return CashoutResult.Successful(true)
            }
        }

        // A present error body decides the result, so the code-70 check below never sees it.
        // Malformed JSON here falls back to the generic message.
        result.errorBody()?.run {
            val errorBody: BaseResponse<*>? = try {
                gson.fromJson<BaseResponse<*>?>(this.charStream(), type)
            } catch (e: JsonParseException) {
                null
            }
            // Messages containing "_._" are translation keys
            val errorMessage = if ((errorBody?.message as? String)?.contains("_._") == true) {
                appTranslationsManager.translate(errorBody.message)
            } else {
                (errorBody?.message as? String) ?: resourceProvider.getString(R.string.somethingWentWrong)
            }
            return CashoutResult.Error(errorMessage)


        }

        // apiErrorCode 70 means the cashout amount has changed
        return if (result.body()?.code == 400 && (result.body()?.data as? LinkedTreeMap<*, *>)?.get(
                "apiErrorCode"
            ) == 70.0
        ) {
            // The check above compares with 70.0 because boxed equals needs matching types. A
            // newAmount of 12.5 gives "12.5"; a missing one falls back to 0f and is sent on as
            // "0.0".
            val newBetAmount = (result.body()?.data as? LinkedTreeMap<*, *>)?.get("newAmount") ?: 0f
            CashoutResult.AmountWasChange(betId, eventId, eventType, newBetAmount.toString())
        } else {
            // A null message fails the contains check and takes the generic string.
            val errorMessage = if ((result.body()?.message as? String)?.contains("_._") == true) {
                (result.body()?.message as? String)?.let { appTranslationsManager.translate(it) }
                    ?: resourceProvider.getString(R.string.somethingWentWrong)
            } else {
                (result.body()?.message as? String)
                    ?: resourceProvider.getString(R.string.somethingWentWrong)
            }
            CashoutResult.Error(errorMessage)
        }
    }
}
