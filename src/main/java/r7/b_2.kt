package r7

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/** Stands for dagger.internal.DoubleCheck: [b] is its provider, [a] its lazy, handed on as the memoizing provider its callers take. */
object b_2 {
    @JvmStatic
    fun <T> b(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)

    /**
     * The cast is unchecked: the caller fixes T, and the provider's values are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> a(provider: Provider<*>): Provider<T> = DoubleCheck.provider(provider as Provider<T>)
}
