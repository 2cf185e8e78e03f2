package ads.trial

/** The points of the create-project screen at which the scripted experiences may show something. */
enum class RouteType : BelbevexHook {
    NEW_PROJECT;

    override val value: String get() = name.lowercase()
}
