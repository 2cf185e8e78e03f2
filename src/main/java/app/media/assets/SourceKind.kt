package app.media.assets

/** Where a bundled sample comes from: an image in the app's assets, or a placeholder. */
enum class SourceKind {
    ASSET,
    PLACEHOLDER
}
