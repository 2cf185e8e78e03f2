/*
 * Predicate that is true when the entity is in the captured set.
 */
package app.scope

import entity.Entity

internal class SetContainsLambda(
    private val set: Set<Entity>,
) : (Entity) -> Boolean {

    override fun invoke(it: Entity): Boolean {
        return it in set
    }
}
