/*
 * Adapts a ScopeHost into a suspend function that forwards each image to newTextureFor.
 */
package app.scope

import app.graphics.Entity

internal class NewTextureFunctionRef(private val receiver: ScopeHost) : suspend (Entity.Image) -> Any? {
    override suspend operator fun invoke(image: Entity.Image): Any? = receiver.newTextureFor(image)
}
