/*
 * A suspending function object that, when invoked, builds a StartedBlock from the controller and
 * both activities and runs it with repeatOnLifecycle on activity. Any BelbevexStartException from
 * that path is swallowed.
 */
package ads.trial

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.prinovo.belbevex.BelbevexStartException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a [StartedBlock] for [controller] each time [activity] reaches at least `STARTED`.
 */
internal class RepeatOnLifecycleBlock(
    private val activity: ComponentActivity,
    private val controller: AdController,
    private val hostActivity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Since "0".toInt() is 0, owner is activity and the block on the next lines stays
            // non-null.
            val owner = if ("0".toInt() != 0) null else activity
            var block: StartedBlock? = StartedBlock(controller, activity, hostActivity)
            if ("0".toInt() != 0) {
                block = null
            }
            // repeatOnLifecycle suspends until the lifecycle is destroyed. It starts the block at
            // STARTED, cancels it below that state, and restarts it when STARTED returns.
            owner!!.repeatOnLifecycle(Lifecycle.State.STARTED, block!!)
        } catch (e: BelbevexStartException) {
        }
    }
}
