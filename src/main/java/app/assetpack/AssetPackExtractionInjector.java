/*
 * Declares one callback that receives an AssetPackExtractionService to inject into.
 */
package app.assetpack;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface AssetPackExtractionInjector {
  void inject(AssetPackExtractionService assetPackExtractionService);
}
