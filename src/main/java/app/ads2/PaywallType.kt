package app.ads2

/** The paywall variant that the remote configuration picks; Default when it names none. */
enum class PaywallType {
    Default,
    Trial,
    Intro,
    Premium,
    Lifetime,
    Upsell
}
