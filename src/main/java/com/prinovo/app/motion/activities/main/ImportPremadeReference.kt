/*
 * Adapts the activity's package-import handler to a two-argument function taking a String and an
 * ImportSummary.
 */
package com.prinovo.app.motion.activities.main

/** (String, ImportSummary) -> Unit — bound reference to MainActivity.onPackageImported */
internal class ImportPremadePropertyRef(private val receiver: MainActivity) : Function2<String, app.export4.ImportSummary, Unit?> {
    override fun invoke(p1: String, p2: app.export4.ImportSummary): Unit? {
        return try {
            receiver.onPackageImported(p1, p2)
            Unit
        } catch (e: ImportPremadeContent2ArrayOutOfBoundsException) {
            // When the handler throws ImportPremadeContent2ArrayOutOfBoundsException, invoke
            // returns null; any other exception reaches the caller.
            null
        }
    }
}
