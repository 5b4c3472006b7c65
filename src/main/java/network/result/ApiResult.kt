package network.result

import com.skydoves.sandwich.ApiResponse
import net.lordenix.payments.data.remote.response.ErrorModel

/**
 * Sealed, so a when over results can cover all three cases without else.
 */
sealed class ApiResult<out T> {

    data class ApiSuccess<T>(val success: ApiResponse.Success<T>) : ApiResult<T>() {
        val statusCode: Int = success.statusCode.code
        /** The body as sent: a success without content, such as a 204, carries null. */
        @Suppress("UNCHECKED_CAST")
        val data: T = success.response.body() as T
    }

    /**
     * statusCode is 0 unless the caller passes one.
     */
    data class ApiError<out T>(val statusCode: Int = 0, val errorModel: ErrorModel) : ApiResult<T>()

    data class ApiException<out T>(val exception: Throwable) : ApiResult<T>()

}
