/*
 * Empty sealed root of a closed hierarchy that includes FMAudioAsset and ImageAsset2.
 */
package media.model

sealed class MediaAsset2 {
}
