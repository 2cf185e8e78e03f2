/*
 * An empty final class; it declares no members at all.
 */
package app.assetpack;

public final class AssetPackUtils {
}
