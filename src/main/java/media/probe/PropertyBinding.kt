package media.probe

import kotlin.reflect.KMutableProperty1

/*
 * Holds a named, mutable property of a MediaItem together with its type.
 */
internal class PropertyBinding(
    val name: String,
    val property: KMutableProperty1<MediaItem, *>,
    val type: CardComponents
)
