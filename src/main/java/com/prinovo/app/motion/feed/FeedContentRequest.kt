package com.prinovo.app.motion.feed

/** What the home feed asks the feed function with: the app, the device, the user's progress and the hidden cards. */
data class FeedContentRequest(
    val platform: String,
    val packageName: String,
    val versionName: String?,
    val versionCode: Int,
    val product: String,
    val device: String,
    val deviceCategory: String,
    val locale: String,
    val sdk: String,
    val appDay: Int,
    val purchases: List<String>,
    val signature: String,
    val showDevMessages: String,
    val projectCount: Int,
    val elementCount: Int,
    val projectsExported: Int,
    val firstInstallTime: Long,
    val disabledMessageIds: List<String>,
)
