/*
 * Carries the prefetched media for one frame, keyed by item identifier.
 */
package app.motion.render

import media.model.Identifier

data class ExternalRenderRequest<out R> (val media : Map<Identifier.Id2, R>) {
    override fun toString(): String = "FMExternalRenderRequest(media=$media)"
}
