/*
 * Holds state for entering and validating a code tied to a link. Only link has no default, and
 * loading starts true.
 */
package app.ui.state

data class CodeDetails(
    val code: String = "",
    val link: String,
    val error: String? = null,
    val loading: Boolean = true,
    val description: String = "",
    val validated: Boolean = false
) {
    override fun toString(): String =
        "LoginUiState(code=$code, link=$link, error=$error, loading=$loading, description=$description" +
            ", validated=$validated)"
}
