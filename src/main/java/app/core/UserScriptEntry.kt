package app.core

/**
 * Data class représentant un script utilisateur.
 */
data class UserScriptEntry(
    val id: String,
    val name: String,
    val matches: List<String> = listOf("*://*/*"),
    val runAt: String = "document-end",
    val enabled: Boolean = true,
    val code: String = ""
)
