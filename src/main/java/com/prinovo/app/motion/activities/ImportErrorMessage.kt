/*
 * Supplies a probe result's string form as a message when invoked.
 */
package com.prinovo.app.motion.activities

import media.probe.SealedBase

internal class ImportErrorMessage(private val info: SealedBase) : Function0<String> {
    override fun invoke(): String {
        return ("" + info)
    }
}
