/*
 * Empty sealed subtype of MediaAsset2 whose own subclasses must sit in this package and module.
 */
package media.model

sealed class ImageAsset2 : MediaAsset2() {
}
