package com.prinovo.app.motion.activities.main

/** The element library as the home screen shows it: its downloads and the newest one's first sighting. */
data class RecommendationFeed(
    val recommendations: List<Recommendation>,
    val newestRecommendation: Long,
) {
    data class Recommendation(
        val title: String,
        val thumbnail: String,
        val download: String,
        val elementId: String,
        val isNewDownload: Boolean,
        val newTimestamp: Long,
    )
}
