/*
 * Gets an asset's dimensions; a video reads them from its track format.
 */
package media.model

fun ImageAsset2.dimensions() = when(this) {
  is FMGifAsset -> dimensions
  is ImageAsset -> dimensions
  is VideoAsset -> track.format.dimensions
}
