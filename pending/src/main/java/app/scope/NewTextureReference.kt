/*
 * A suspend function value that passes each image straight to the receiver's newTextureFor.
 */
package app.scope

import app.graphics.Entity

internal class NewTextureReference(private val receiver: ScopeHost) : suspend (Entity.Image) -> Any? {
    override suspend operator fun invoke(image: Entity.Image): Any? = receiver.newTextureFor(image)
}
