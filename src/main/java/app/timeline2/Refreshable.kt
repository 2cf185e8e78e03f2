package app.timeline2

interface Refreshable {
    fun refresh()
}
