/*
 * Holds two frame timestamps and a layer number; data class equality compares all three.
 */
package app.codec

data class TestFrame(
    val framePtsUs: Long,
    val decodeTsUs: Long,
    val layerNum: Int
)
