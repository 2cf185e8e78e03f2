package texture.cache

interface MediaInfo: Releasable.Releasable2 {
        val rotation: Int
        val duration: Int
        val frameCount: Int
        val height: Int
        val size: Int
        val width: Int
}
