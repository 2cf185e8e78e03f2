package app.rewards

/** The kind of full-screen ad that an ad event is about. */
enum class AdFormat {
    INTERSTITIAL, REWARDED
}
