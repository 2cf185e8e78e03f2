package media.model

/**
 * Sealed ImageAsset2 subtype that VideoAsset extends.
 */
sealed class MediaAsset : ImageAsset2()
