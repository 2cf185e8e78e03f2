package app.export2

interface EventListener {
    fun onEvent(event: AdEvent)
}
