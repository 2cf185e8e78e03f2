/*
 * Immutable state for the privacy settings screen; its defaults give a not-loading state with no
 * preferences and no pending navigation.
 */
package app.privacy.settings

import androidx.lifecycle.LiveData

data class PrivacySettingsViewState(
    val isLoading: Boolean = false,
    val preferences: Map<String, LiveData<Boolean>> = emptyMap(),
    val nextNavDestination: NavDestination? = null
) {
    /**
     * Sealed, so a when-expression over destinations can be exhaustive.
     */
    sealed interface NavDestination {
        data class DismissBanner(val shouldDismissBanner: Boolean) : NavDestination
        data class OpenLink(val value: String) : NavDestination
    }
}
