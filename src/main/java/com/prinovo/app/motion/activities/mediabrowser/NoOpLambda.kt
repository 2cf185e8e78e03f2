/*
 * Provides one shared () -> Unit that does nothing when invoked.
 */
package com.prinovo.app.motion.activities.mediabrowser

internal object NoOpLambda : () -> Unit { override fun invoke() {} }
