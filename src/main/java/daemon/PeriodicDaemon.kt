package daemon

import actor.PeriodicTask
import dispatchers.DispatcherProvider
import time.util.DelayProvider

/** Runs a piece of work over and over, pausing between rounds as its [DelayProvider] says. */
interface PeriodicDaemon {
    /** Starts the rounds, or wakes a daemon that rests after a [Step.Reset]. */
    fun start()

    /** One round of the work; what it returns decides what comes next. */
    fun interface Work<DelayConditioner> {
        suspend fun next(): Step<DelayConditioner>
    }

    sealed class Step<out DelayConditioner> {
        /** Wait as long as the delay provider says for [value], then run again. */
        class Delay<DelayConditioner>(val value: DelayConditioner) : Step<DelayConditioner>()

        /** Start the delays over and rest until [start] is called again. */
        object Reset : Step<Nothing>()
    }

    /** Makes the daemons. */
    interface Factory {
        fun <DelayConditioner> create(
            delayProvider: DelayProvider<DelayConditioner>,
            work: Work<DelayConditioner>,
        ): PeriodicDaemon
    }

    companion object {
        fun <DelayConditioner> create(
            delayProvider: DelayProvider<DelayConditioner>,
            dispatcherProvider: DispatcherProvider,
            work: Work<DelayConditioner>,
        ): PeriodicDaemon = PeriodicTask(delayProvider, dispatcherProvider, work)
    }
}
