package app.capability.probe

/** Tells that the probe stored new device limits: they are reported as crash keys, as the other paths that store them do. */
object CapsCheckNotifier {
    fun notifyUpdated() = setDeviceCapsKeys()
}
