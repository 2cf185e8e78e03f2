/*
 * Registers a labeled menu entry in the MAIN section of Analytics that opens a
 * RecognizerBrimeDexScreen.
 */
package app.brimedex.recognizer

import install.Analytics
import app.menu.MenuItem2
import app.proto.AnalyticsLogger
import util.StringDecoder

public fun Analytics.registerItems(
    logger: AnalyticsLogger,
) {
    // The item's factory ignores its argument and builds a new screen around the logger passed in.
    updateItem(
        Analytics.Section.MAIN,
        MenuItem2.LabelItem(
            StringDecoder.decode(819, ""),
            StringDecoder.decode(121, ""),
        ) { _ ->
            RecognizerBrimeDexScreen(logger)
        }
    )
}
