/*
 * A single stateless Function0 instance that ignores every invocation, for slots needing a
 * callback.
 */
package app.pririno.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
