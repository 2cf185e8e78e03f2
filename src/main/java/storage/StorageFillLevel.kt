package storage

/** How full the cloud storage is: below half, past half, past nine tenths, or full. */
enum class StorageFillLevel {
    EMPTY, HALF, ALMOST_FULL, FULL;

    companion object {
        /** The level of [used] bytes out of [total]; no storage at all counts as full. */
        fun of(used: Long, total: Long): StorageFillLevel = when {
            total <= 0L || used >= total -> FULL
            used * 10 >= total * 9 -> ALMOST_FULL
            used * 2 >= total -> HALF
            else -> EMPTY
        }
    }
}
