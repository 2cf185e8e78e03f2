/*
 * An empty final class with no fields, methods or behavior.
 */
package app.assetpack;

public final class AssetPackStub {
}
