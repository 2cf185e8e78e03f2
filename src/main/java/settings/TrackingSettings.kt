package settings

/** The user's tracking choices, kept on the device. */
interface TrackingSettings {
    fun isTrackingEnabled(): Boolean

    fun setTrackingEnabled(isEnabled: Boolean)

    /** Whether the user agreed to personalised use of their data (personalised ads). */
    fun isConsentGiven(): Boolean

    fun setConsentGiven(isGiven: Boolean)
}
