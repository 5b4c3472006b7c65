/*
 * Builds Retrofit services with fixed timeouts and request headers, and turns Sandwich ApiResponse
 * results into the app's ApiResult. Each createService call makes a new OkHttpClient whose
 * interceptors add a sourceinfo header and an AppId header from appInfo to every request, plus
 * body logging when the feature flag is on. The coroutine call adapter lets services return
 * ApiResponse, and safeApiCall maps its three outcomes to the matching ApiResult cases, parsing
 * HTTP error bodies into an ErrorModel.
 */
package app.di.module

import config.FeatureFlags
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory
import java.util.concurrent.TimeUnit
import net.lordenix.payments.data.model.AppInfo
import net.lordenix.payments.data.remote.response.ErrorModel
import network.result.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.PaymentHelper

private const val CONNECTION_TIMEOUT = 10L
/**
 * Seconds allowed for each read and each write, and also the limit on a whole call from start to
 * finish.
 */
private const val REQUEST_TIMEOUT = 30L

abstract class BaseApiClient(
    open val appInfo: AppInfo,
) {
    /**
     * Reading the body here consumes it, so nothing after this can read the error body again.
     */
    private fun parseErrorBody(errorBody: ResponseBody?, statusCode: Int): ErrorModel {
        val errorBodyString = errorBody?.string() ?: ""
        return if (errorBodyString.isNotBlank()) {
            // A 403 gets the fixed description only when its body is non-blank. A 403 with an
            // empty body falls through to the bare model below, with description null.
            if (statusCode == 403) {
                // check if request rejected due to "Unauthorized" exception
                ErrorModel(statusCode = statusCode, message = null, description = "Unauthorized application.", errors = null)
            } else {
                // The HTTP status overrides any statusCode in the JSON body. A body that is not
                // JSON, such as a proxy's HTML page, gives the bare model.
                try {
                    Gson().fromJson(errorBodyString, ErrorModel::class.java).apply { this.statusCode = statusCode }
                } catch (e: JsonParseException) {
                    ErrorModel(statusCode = statusCode, message = null, description = null, errors = null)
                }
            }
        } else {
            ErrorModel(statusCode = statusCode, message = null, description = null, errors = null)
        }
    }

    suspend fun <T> safeApiCall(handler: suspend () -> ApiResponse<T>): ApiResult<T> {
        // Runs the call once. For example, HTTP 404 with a JSON body becomes ApiError(404, parsed
        // model whose statusCode is 404).
        return when (val response = handler.invoke()) {
            is ApiResponse.Success -> ApiResult.ApiSuccess(response)
            is ApiResponse.Failure.Error ->
                ApiResult.ApiError(
                    response.statusCode.code,
                    parseErrorBody(
                        errorBody = response.errorBody,
                        statusCode = response.statusCode.code
                    )
                )

            is ApiResponse.Failure.Exception -> ApiResult.ApiException(response.exception)
        }
    }

    // Adds the sourceinfo header
    private fun addSourceInfoHeader(chain: Interceptor.Chain): Response {
        // Device info is built again for every request, so changes show up without rebuilding the
        // client.
        val newRequest: Request = chain.request().newBuilder()
            .addHeader("sourceinfo", PaymentHelper.getDeviceInfoJson())
            .build()
        return chain.proceed(newRequest)
    }

    private fun addAppIdHeader(chain: Interceptor.Chain): Response {
        val newRequest: Request = chain.request().newBuilder().addHeader("AppId", appInfo.packageName).build()
        return chain.proceed(newRequest)
    }

    fun <Api> createService(api: Class<Api>): Api {
        val client = OkHttpClient.Builder().apply {
            connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            callTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)

            // Interceptors run in the order they are added, so the logging interceptor, added
            // last, logs the request with both headers.
            addInterceptor { chain -> addSourceInfoHeader(chain) }
            addInterceptor { chain -> addAppIdHeader(chain) }
            if (FeatureFlags.isLoggingEnabled()) {
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }.build()

        // The base URL is read only when the service is built, so an existing service keeps the
        // URL it was built with.
        return Retrofit.Builder()
            .baseUrl(PaymentHelper.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .build().create(api)
    }
}
