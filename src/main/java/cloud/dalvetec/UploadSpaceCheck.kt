/*
 * Answers whether an upload of the given Long size still fits.
 */
package cloud.dalvetec

interface UploadSpaceCheck {
  fun hasRoomFor(uploadSize: Long): Boolean
}
