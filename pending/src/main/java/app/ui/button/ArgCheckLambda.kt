/*
 * Stateless function object from LayoutScope to Unit whose invoke forwards to validate, which does
 * nothing; callers share the companion instance.
 */
package app.ui.button

import app.render2.layout.scope.LayoutScope

internal class ArgCheckLambda private constructor() : Function1<LayoutScope, Unit> {
    override fun invoke(jl: LayoutScope) {
        validate(jl)
    }

    // Accepts the non-null argument without further effect.
    fun validate(jl: LayoutScope) {
    }

    companion object {
        val instance: ArgCheckLambda = ArgCheckLambda()
    }
}
