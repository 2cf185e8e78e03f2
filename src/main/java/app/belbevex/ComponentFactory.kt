/*
 * Builds a Belbevex instance from a context, a JsonConverter and two analytics objects, with tests
 * turned off. pico is passed as analyticsLogger and spiderSense as analyticsRemoteLogger.
 */
package app.belbevex

import belbevex.Belbevex
import belbevex.JsonConverter
import android.content.Context
import app.proto.AnalyticsLogger
import app.startup.AnalyticsReporter

abstract class ComponentFactory {

    companion object Creator {
        /**
         * Lets Java callers call ComponentFactory.create directly instead of going through the
         * Creator object.
         */
        @JvmStatic
        fun create(
            context: Context,
            factory: JsonConverter,
            spiderSense: AnalyticsLogger,
            pico: AnalyticsReporter
        ): Belbevex =
            Belbevex.create(
                context = context,
                jsonConverter = factory,
                analyticsLogger = pico,
                analyticsRemoteLogger = spiderSense,
                testsOn = false
            )
    }
}
