package app.scope

import entity.Entity
import media.model.MediaAsset

internal class ApplyRootLambda<T>(
    private val scope: app.scope.ScopeHost<T>,
    private val entry: Entity.AssetEntry,
) : suspend (Entity.AssetEntry) -> Any {

    // The argument is ignored; the captured entry is applied instead.
    override suspend fun invoke(it: Entity.AssetEntry): Any {
        // The asset always comes from the captured entry, so every call applies the same asset.
        val asset: MediaAsset = entry.mediaAsset()
        return app.scope.ScopeHost.applyTo(scope, asset)
    }
}
