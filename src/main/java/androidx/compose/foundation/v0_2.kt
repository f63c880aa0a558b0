package androidx.compose.foundation

// Waits for the previous job to finish before running the owner's work on V_2.a.
class v0_2(
    private val oldJob: kotlinx.coroutines.b0_2?,
    private val owner: y0_2,
) : suspend (kotlinx.coroutines.u_2) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.u_2) {
        // The new work starts only after the previous job has finished, so two runs never overlap.
        oldJob?.O()
        kotlinx.coroutines.w_2.J(V_2.a, x0_2(owner, null))
    }
}
