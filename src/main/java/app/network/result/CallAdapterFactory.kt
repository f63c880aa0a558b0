package app.network.result

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import result.Failure
import result.Result
import result.Success

/**
 * Lets Retrofit interfaces return result.Result<ApiError, T>: the body arrives as Success, any
 * error as Failure holding the ApiError that CallDelegate gives.
 */
class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any other return type.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        // Index 1 is T of Result<E, T>. The error type argument is not checked against ApiError.
        val bodyType = getParameterUpperBound(1, resultType)
        // Suspend calls carry SkipCallbackExecutor, so they resume on the network thread.
        val executor = if (annotations.any { it is SkipCallbackExecutor }) null else retrofit.callbackExecutor()
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Any> {
                val resultCall = ResultCall(CallDelegate(call, bodyType), bodyType)
                // Without an executor, the callback runs on whatever thread the call completes on.
                return if (executor == null) resultCall else ExecutorCallDelegate(executor, resultCall)
            }
        }
    }
}

// Turns what CallDelegate delivers into Success (the body) or Failure (an ApiError).
class ResultCall(
    private val delegate: Call<Any>,
    private val bodyType: Type,
) : Call<Any> by delegate {
    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(
            object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val body = response.body()
                    // An empty body of a Unit call is still a success.
                    val result = when {
                        // Errors arrive as a body that is already an ApiError, and become a
                        // Failure.
                        body is ApiError -> Failure(body)
                        body == null && bodyType == Unit::class.java -> Success(Unit)
                        else -> Success(body)
                    }
                    // Always wrapped in a successful Response, so callers see errors inside the
                    // Result or through onFailure, never as an HTTP error response.
                    callback.onResponse(this@ResultCall, Response.success(result))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // Reports the wrapper, not the delegate, as the call.
                    callback.onFailure(this@ResultCall, t)
                }
            }
        )
    }

    /**
     * The clone is wrapped again, so it also yields Results with the same body type.
     */
    override fun clone(): Call<Any> = ResultCall(delegate.clone(), bodyType)
}
