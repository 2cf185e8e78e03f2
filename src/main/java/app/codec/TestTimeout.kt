package app.codec

private class TestTimeout(
    private val totalTimeoutMillis: Long,
    private val actvityTimeoutMillis: Long
) {
    private val startTimeNanos = System.nanoTime()
    private var lastActivityTimeNanos = System.nanoTime()
    
    private val totalTimeoutNanos = totalTimeoutMillis * 1_000_000L
    private val activityTimeoutNanos = actvityTimeoutMillis * 1_000_000L
    
    /**
     * Check if any timeout has occurred
     */
    fun isTimedOut(): Boolean {
        val nowNanos = System.nanoTime()
        
        // Check activity timeout (no progress for too long)
        if (nowNanos - lastActivityTimeNanos > activityTimeoutNanos) {
            return true
        }
        
        // Check total timeout (safety net)
        if (nowNanos - startTimeNanos > totalTimeoutNanos) {
            return true
        }
        
        return false
    }
    
    /**
     * Mark activity to reset activity timeout
     */
    fun markActivity() {
        lastActivityTimeNanos = System.nanoTime()
    }
}
