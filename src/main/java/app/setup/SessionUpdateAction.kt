/*
 * Counts sessions and app days in PersistSettings: sessionNumber rises on every call, while appDay
 * rises only when more than 24 hours have passed since the stored lastAppExecution.
 */
package app.setup

import com.prinovo.app.motion.persist.PersistSettings
import java.util.concurrent.TimeUnit

/**
 * Action to update app session information
 */
object SessionUpdateAction : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        val lastExecutionTime = PersistSettings.lastAppExecution
        
        // The comparison is strictly greater, so 23h59m after the baseline changes nothing. The
        // baseline moves only here, so appDay counts 24-hour windows, not calendar days.
        if (currentTime - lastExecutionTime > TimeUnit.HOURS.toMillis(24)) {
            PersistSettings.lastAppExecution = currentTime
            PersistSettings.appDay = PersistSettings.appDay.plus(1)
        }
        
        PersistSettings.sessionNumber = PersistSettings.sessionNumber.plus(1)
    }
}
