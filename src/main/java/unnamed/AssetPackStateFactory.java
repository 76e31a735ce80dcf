/*
 * Provider that builds a fresh AssetPackState around whatever its single injected provider yields,
 * once per get() call.
 */
package unnamed;

public final class AssetPackStateFactory implements Provider3 {
  public final Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider;

  public AssetPackStateFactory(
      Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider) {
    this.assetPackManagerProvider = assetPackManagerProvider;
  }

  @Override
  public final Object get() {
    return new AssetPackState(assetPackManagerProvider.get());
  }
}
