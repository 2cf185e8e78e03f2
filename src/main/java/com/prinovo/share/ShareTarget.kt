/*
 * Result passed to the share callback: a plain message or the chosen app's component details.
 */
package com.prinovo.share

sealed class ShareTarget {
    data class MessageShareTarget(val message: String) : ShareTarget()
    data class ComponentShareTarget(val packageName: String, val nonLocalizedLabel: String, val componentName: String, val mimeType: String) : ShareTarget()
}
