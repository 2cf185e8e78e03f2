package texture.cache

interface CachedFrame : MediaInfo
