package app.scope

import entity.Entity

/**
 * Yields the entities whose resolved value can still be combined with the
 * running result, starting from [base].
 */
internal class FilterSequenceLambda(
    private val base: BaseActivity2,
    private val source: Sequence<Entity>,
    private val scope: app.scope.ScopeHost<*>,
) {

    fun toSequence(): Sequence<Entity> {
        // Lazy: nothing is resolved until iterated, and each new iteration restarts from base.
        val bySequence: Sequence<Entity> = sequence {
            var current: BaseActivity2 = base
            for (item in source) {
                val next: BaseActivity2 = app.scope.ScopeHost.resolveAsset(scope, item)
                // A rejected item leaves current unchanged, so later items are tested against the
                // last accepted combination.
                if (current.canCombine(next)) {
                    current = current.combine(next)
                    yield(item)
                }
            }
        }
        return bySequence
    }
}
