package gif

/** GifFrameExporter names the GIF encoder's palette mode GifEncoderMode; it is [quantize.Quantizer]. */
typealias GifEncoderMode = quantize.Quantizer
