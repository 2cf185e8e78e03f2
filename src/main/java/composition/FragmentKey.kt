package composition

import media.model.Identifier

/** A fragment of a sliced composition, keyed by the [id] of the item that it sounds. */
interface FragmentKey {
    val id: Identifier.Id2
}
