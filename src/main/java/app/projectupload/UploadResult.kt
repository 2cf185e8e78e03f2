/*
 * Holds the outcome of one upload as an immutable data class whose equality covers all six values,
 * including the nullable bitmaps.
 */
package app.projectupload

data class UploadResult(val link: String,
                        val largePackage: Boolean,
                        val litePackageAvailable: Boolean,
                        val uploadSize: Long,
                        val projectPackageId: String,
                        val bitmaps: ThumbnailSet?)
