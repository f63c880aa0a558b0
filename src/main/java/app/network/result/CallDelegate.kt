/*
 * Holds two Retrofit Call wrappers that forward everything to an inner call except enqueue and
 * clone. CallDelegate turns every outcome into a successful Response: the body on a 2xx code, an
 * HttpError on other codes, and an IOError or UnexpectedCallError on failure. Its enqueue
 * therefore never calls the callback's onFailure. ExecutorCallDelegate only moves callback
 * delivery onto an executor. Each clone wraps a clone of the inner call, so a cloned call keeps
 * its wrapper.
 */
package app.network.result

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Wraps a call so that errors reach the callback as ApiError values instead of failures.
class CallDelegate(
    private val delegate: Call<Any>,
    private val _type: Type,
) : Call<Any> by delegate {
    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(
            object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // isSuccessful means a code from 200 to 299. A successful response with no
                    // body yields a null result.
                    val result = if (response.isSuccessful) {
                        response.body()
                    } else {
                        // Reads the error body into a string, and uses an empty string when there
                        // is none.
                        HttpError(
                            code = response.code(),
                            message = response.message(),
                            body = response.errorBody()?.string().orEmpty(),
                        )
                    }
                    // The callback sees this wrapper as the call, not the inner one.
                    callback.onResponse(this@CallDelegate, Response.success(result))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // IOException failures become IOError, and every other throwable becomes
                    // UnexpectedCallError.
                    val error = if (t is IOException) IOError(t) else UnexpectedCallError(t)
                    callback.onResponse(this@CallDelegate, Response.success(error))
                }
            }
        )
    }

    override fun clone(): Call<Any> = CallDelegate(delegate.clone(), _type)

}

// Delivers the callbacks of the wrapped call on the given executor.
class ExecutorCallDelegate(
    private val callbackExecutor: Executor,
    private val delegate: Call<Any>,
) : Call<Any> by delegate {
    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(
            object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Both outcomes are handed to callbackExecutor, so the callback runs wherever
                    // that executor runs its tasks, not on the inner call's callback thread.
                    callbackExecutor.execute {
                        callback.onResponse(this@ExecutorCallDelegate, response)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callbackExecutor.execute {
                        callback.onFailure(this@ExecutorCallDelegate, t)
                    }
                }
            }
        )
    }

    override fun clone(): Call<Any> = ExecutorCallDelegate(callbackExecutor, delegate.clone())

}
