/*
 * A shared function object that does nothing, for callers expecting a () -> Unit.
 */
package com.prinovo.widget

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
