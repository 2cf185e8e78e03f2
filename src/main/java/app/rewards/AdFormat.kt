package app.rewards

/** The kinds of full-screen ads the app shows. */
enum class AdFormat { INTERSTITIAL, REWARDED }
