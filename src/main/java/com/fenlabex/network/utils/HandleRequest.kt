/*
 * Converts a suspend Retrofit call into an ApiResult. handleRequest judges a completed answer by
 * the status code inside its body rather than by the HTTP status, and passes HTTP failures to
 * formError. formError reads the error body once as raw JSON, optionally re-parses it as
 * errorClass, and uses dataType to find the declared data type from the request's Invocation tag.
 */
package com.fenlabex.network.utils

import com.fenlabex.network.model.error.ApiError
import com.fenlabex.network.model.error.BaseErrorResponse
import com.fenlabex.network.model.error.ForbiddenErrorExtended
import com.fenlabex.network.model.error.RegistrationError
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.BaseApiResponseParent
import com.fenlabex.network.retrofit.ApiResult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.sentry.Sentry
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import retrofit2.HttpException
import retrofit2.Invocation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

private const val DEFAULT_ERROR = "Unknown error"
private const val GLOBAL_ERROR = "Global error"
private const val CANCELLED_ERROR = "StandaloneCoroutine was cancelled"

/**
 * A plain Gson with default settings, separate from any injected one, used for every error-body
 * parse.
 */
private val errorGson = Gson()

/**
 * Runs [request] and turns its answer into an ApiResult: Success with the body's data when the
 * body says 200 and carries data, otherwise Error. An HTTP error status is read through
 * [formError], its body parsed as [errorClass] when one is given. With [isUseCustomErrorCodes],
 * the server's apiErrorCode 81 and 82 become a BANNED error with the app's ban codes 4 and 2.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> handleRequest(
    isUseCustomErrorCodes: Boolean = true,
    errorClass: KClass<*>? = null,
    request: suspend () -> BaseApiResponse<out T?>,
): ApiResult<T> = try {
    val response = request()
    val data = response.data
    when {
        response.code == 200 && data != null -> ApiResult.Success(data)
        // A 200 with a status but no data is a success without a value, as in the other requests.
        response.code == 200 -> ApiResult.Success(emptyList<Any>() as T)
        else -> {
            // Message order is the first entry of messages, then message as a string, then Unknown
            // error; empty messages with a null message gives Unknown error.
            val message = response.messages.firstOrNull() ?: response.message?.toString() ?: DEFAULT_ERROR
            val apiErrorCode = (data as? BaseApiResponseParent)?.apiErrorCode
            // Example: apiErrorCode 81 gives banCode 4, type BANNED and apiErrorCode 4; 77 gives
            // no ban code, type REQUEST and apiErrorCode 77.
            val banCode = if (isUseCustomErrorCodes) customBanCode(apiErrorCode) else null
            ApiResult.Error(
                message = message,
                throwable = RequestException(message),
                type = if (banCode != null) ApiResult.Error.Type.BANNED else ApiResult.Error.Type.REQUEST,
                apiErrorCode = banCode ?: apiErrorCode,
                code = response.code,
                data = data,
                listMessages = response.messages,
            )
        }
    }
} catch (e: HttpException) {
    // A 5xx keeps only the HTTP reason and status; the error body is read only for 401, 403 and
    // other statuses, through formError with no override message.
    when (e.code()) {
        in 500..599 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.SERVER, code = e.code())
        401 -> formError(null, e, ApiResult.Error.Type.UNAUTHORIZED, errorClass, isUseCustomErrorCodes)
        403 -> formError(null, e, ApiResult.Error.Type.FORBIDDEN, errorClass, isUseCustomErrorCodes)
        else -> formError(null, e, ApiResult.Error.Type.REQUEST, errorClass, isUseCustomErrorCodes)
    }
} catch (e: CancellationException) {
    ApiResult.Error(CANCELLED_ERROR, e, ApiResult.Error.Type.CANCELLED)
} catch (e: Exception) {
    // Host-resolution failures are expected offline and are not reported.
    if (e !is UnknownHostException) Sentry.captureException(e)
    ApiResult.Error(GLOBAL_ERROR, e, ApiResult.Error.Type.GLOBAL)
}

/**
 * Builds the Error of a failed call. When [throwable] is an HTTP error, its body (the server's
 * `{code, message, messages, data}` answer) gives the messages, the HTTP body code, and from
 * `data` the apiErrorCode and the verification auth type; a 403 that carries an apiErrorCode is
 * a BANNED error. [errorClass] names the body's type: its field errors (RegistrationError.data,
 * ApiError.errors) become hashMap, and ForbiddenErrorExtended/BaseErrorResponse give the message.
 * [message], when given, wins over the body's. `data` is the body's data read as the type the request's answer declares.
 */
fun <T> formError(
    message: String?,
    throwable: Throwable,
    errorType: ApiResult.Error.Type,
    errorClass: KClass<*>? = null,
    isUseCustomErrorCodes: Boolean = true,
): ApiResult<T> {
    val httpException = throwable as? HttpException
    // An error body can be read only once; an I/O failure here, or a throwable that is not an
    // HttpException, leaves bodyText null.
    val bodyText = runCatching { httpException?.response()?.errorBody()?.string() }.getOrNull()
    // Text that is not a JSON object leaves body null, and every field below then falls back to
    // null.
    val body = bodyText?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
    val bodyData = body?.get("data")?.takeIf(JsonElement::isJsonObject)?.asJsonObject

    // Keeps primitive entries only, as strings: ["a", 5, {}] gives ["a", "5"].
    val listMessages = body?.get("messages")?.takeIf(JsonElement::isJsonArray)?.asJsonArray
        ?.mapNotNull { it.takeIf(JsonElement::isJsonPrimitive)?.asString }
    var bodyMessage = body.string("message") ?: bodyData.string("message") ?: listMessages?.firstOrNull()
    var apiErrorCode = bodyData.int("apiErrorCode")
    var hashMap: HashMap<String, String>? = null

    // Re-parses the same tree into errorClass; a mismatch leaves parsed null, and the raw values
    // stand.
    val parsed = if (errorClass != null && body != null) {
        runCatching { errorGson.fromJson(body, errorClass.java) }.getOrNull()
    } else {
        null
    }
    // Only the first matching branch runs; ForbiddenErrorExtended overrides the raw code and
    // message only with non-null values.
    when (parsed) {
        is RegistrationError -> hashMap = parsed.data
        is ApiError -> hashMap = parsed.errors
        is ForbiddenErrorExtended -> {
            apiErrorCode = parsed.data?.apiErrorCode ?: apiErrorCode
            bodyMessage = parsed.data?.message ?: bodyMessage
        }
        is BaseErrorResponse -> bodyMessage = parsed.message
    }

    val banCode = if (isUseCustomErrorCodes) customBanCode(apiErrorCode) else null
    // With custom codes on: 403 or 400 with code 81 gives BANNED and 4; 403 with 55 gives BANNED
    // and 55; 400 with 55 stays REQUEST; 403 without a code stays FORBIDDEN.
    val type = when {
        banCode != null -> ApiResult.Error.Type.BANNED
        errorType == ApiResult.Error.Type.FORBIDDEN && apiErrorCode != null -> ApiResult.Error.Type.BANNED
        else -> errorType
    }
    // The message argument beats the body, and the body's code field beats the HTTP status; data
    // is null when the body has no data object or it does not fit the declared type.
    return ApiResult.Error(
        message = message ?: bodyMessage ?: httpException?.message() ?: throwable.message ?: DEFAULT_ERROR,
        throwable = throwable,
        type = type,
        apiErrorCode = banCode ?: apiErrorCode,
        verificationAuthType = bodyData.int("authType"),
        code = body.int("code") ?: httpException?.code(),
        hashMap = hashMap,
        data = runCatching { errorGson.fromJson<T>(bodyData, dataType(httpException)) }.getOrNull(),
        listMessages = listMessages,
    )
}

// The type of `data` in the answer the Retrofit method of the failed request declares (its continuation's BaseApiResponse<T>).
private fun dataType(e: HttpException?): Type? {
    val method = e?.response()?.raw()?.request?.tag(Invocation::class.java)?.method() ?: return null
    // For suspend fun f(): BaseApiResponse<UserDto>, the last parameter is Continuation<? super
    // BaseApiResponse<UserDto>>, and its first type argument is that wildcard.
    val answer = (method.genericParameterTypes.lastOrNull() as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
    // The wildcard's lower bound gives BaseApiResponse<UserDto> and its first argument gives
    // UserDto; a method with no parameters gives null, and so no data.
    return (((answer as? WildcardType)?.lowerBounds?.firstOrNull() ?: answer) as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
}

// The server's ban codes 81 and 82 are the app's ban codes 4 (suspended) and 2 (cooling off).
private fun customBanCode(apiErrorCode: Int?): Int? = when (apiErrorCode) {
    81 -> 4
    82 -> 2
    else -> null
}

/**
 * Primitives only: a number 5 reads as "5", while JSON null, objects and arrays give null.
 */
private fun JsonObject?.string(name: String): String? =
    this?.get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asString

/**
 * Numeric primitives only: the string "5" gives null, while 5.7 truncates to 5.
 */
private fun JsonObject?.int(name: String): Int? =
    this?.get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
