/*
 * Wraps the activity's onPackageImported as a (String, ImportSummary) function value, so invoking
 * it passes both arguments straight to the activity.
 */
package com.prinovo.app.motion.activities.main

import app.export4.ImportSummary

internal class ResultHandlerReference(
    private val receiver: MainActivity,
) : (String, ImportSummary) -> Unit {

    fun handleResult(packageName: String, summary: ImportSummary) {
        receiver.onPackageImported(packageName, summary)
    }

    override fun invoke(packageName: String, summary: ImportSummary) {
        handleResult(packageName, summary)
    }
}
