/*
 * Holds one privacy data entry: its category state, description, retention duration and an
 * optional policy link.
 */
package app.privacy.settings

import consent.CategoryState
import com.dormevan.legal.privacy.RetentionDuration

data class PrivacyDataItem(
    val name: String,
    val category: CategoryState,
    val description: String,
    val retentionDuration: RetentionDuration,
    val privacyPolicyUrl: String?,
)
