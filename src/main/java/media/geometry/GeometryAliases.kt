package media.geometry

/** The media composition names the output size Dimensions; it is [geometry.Dimensions]. */
typealias Dimensions = geometry.Dimensions

/** The media content names its size Resolution; it is [geometry.Resolution]. */
typealias Resolution = geometry.Resolution
