package com.prinovo.app.motion.feed

/** What a feed card's action does with its target (the names are the feed function's). */
enum class FeedActionType {
    none, View, Email, YouTube, Instagram, Twitter, SaveElement, youtubePlaylist, youtubeChannelById,
    youtubeChannelByName, survey, newFeaturePopup, InAppNavigation,
}
