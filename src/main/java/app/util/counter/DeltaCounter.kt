package app.util.counter

/**
 * Bir sayım değerini tutan ve üzerine ekleme yapılabilen basit bir sayaç.
 */
data class DeltaCounter(var count: Int = 0) {
    fun add(that: Int) {
        count += that
    }
}
