package media.model

/**
 * Sealed Identifier subtype that ImageItem extends and that Composition filters blocks by.
 */
sealed class VisualItem : Identifier()
