package geometry

/** The size the encoder's frames are stored at: the stored size; the rotation is only shown. */
fun Dimensions.toVideoSize(): Resolution = size
