package app.view.pooling

/**
 * Dinleyici tutucusu tarafından bildirilen havuzlama kapsayıcısı dinleyicisi.
 */
fun interface PoolingContainerListener {
    /**
     * Dinleyici tutucusu bildirim yaptığında çağrılır.
     */
    fun onRecycled()
}
