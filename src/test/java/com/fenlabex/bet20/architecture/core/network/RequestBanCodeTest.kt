/*
 * Checks how request() turns a server error answer or an HTTP failure into ApiResult.Error. answer
 * builds an error BaseResponse whose data holds the api error code under test and a single
 * message. The first test sends codes 81, 82 and 5 through request. The second throws a 401
 * HttpException from the block.
 */
package com.fenlabex.bet20.architecture.core.network

import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The ban branches of request(): apiErrorCode 81 and 82 and HTTP 401 come back as BANNED errors. */
class RequestBanCodeTest {
    private fun answer(apiErrorCode: Int?) = BaseResponse<Any>(
        status = "error", hash = null, code = 400, message = null,
        messages = listOf("blocked"), data = BaseResponseParent(apiErrorCode),
    )

    @Test
    fun apiErrorCodes81And82AreSuspensionAndCoolingOff() = runBlocking {
        val suspended = request { answer(81) } as ApiResult.Error
        assertEquals(ApiResult.Error.Type.BANNED, suspended.type)
        // The code is not passed through: 81 comes back as apiErrorCode 4, and 82 as 2.
        assertEquals(4, suspended.apiErrorCode)
        // The message comes from the messages list, since the answer's own message is null.
        assertEquals("blocked", suspended.message)

        val coolingOff = request { answer(82) } as ApiResult.Error
        assertEquals(ApiResult.Error.Type.BANNED, coolingOff.type)
        assertEquals(2, coolingOff.apiErrorCode)

        val other = request { answer(5) } as ApiResult.Error
        // Any other code, here 5, stays a REQUEST error.
        assertEquals(ApiResult.Error.Type.REQUEST, other.type)
    }

    @Test
    fun unauthorizedAnswerIsABan() = runBlocking {
        val unauthorized = request<Any> {
            // The block throws instead of answering, so this follows request's exception branch
            // rather than its error-body branch.
            throw HttpException(Response.error<Any>(401, "{}".toResponseBody()))
        }
        assertTrue(unauthorized is ApiResult.Error)
        assertEquals(ApiResult.Error.Type.BANNED, (unauthorized as ApiResult.Error).type)
    }
}
