package jobs

import error.Failure
import functional.Either
import kotlinx.coroutines.CoroutineScope
import ixrerex.EventPipeline

// Calls the supplier held by the captured sample and returns its result.
class DeferredInvoker(private val sample: EventPipeline.AudioGraph.Stage.EncodedSample) {

    suspend fun runSuspend(scope: CoroutineScope): Either<Failure, String> {
        return sample.supplier().invoke()
    }
}
