/*
 * Exposes MatchResult.next as a one-argument function reference; the shared INSTANCE maps a match
 * to its next match, and a non-MatchResult argument fails at the cast.
 */
package app.dispatch2

import kotlin.jvm.internal.FunctionReferenceImpl

class MatchNextFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val match = p0 as MatchResult
        return match.next()
    }

    companion object {
        @JvmField
        val INSTANCE = MatchNextFunction(1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0)
    }
}
