package ads.trial

/** The alerts whose upgrade and unlock buttons start an experience at a hook of their own. */
enum class AlertOption {
    LOCKED_RESOLUTION;

    fun optionName(): String = name.lowercase()
}
