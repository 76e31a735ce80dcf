package unnamed;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

/**
 * Injects dependencies into an {@link AssetPackExtractionService}.
 */
public interface AssetPackServiceInjector {
  /**
   * Injects the given {@link AssetPackExtractionService}.
   */
  void inject(AssetPackExtractionService service);
}
