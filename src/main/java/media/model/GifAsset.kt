package media.model

/** A GIF asset, under the name that the resource info uses. */
typealias GifAsset = FMGifAsset
