package ads.trial

/** A named point in the app where a paywall or message may be shown; [value] is its id. */
interface BelbevexHook {
    val value: String
}
