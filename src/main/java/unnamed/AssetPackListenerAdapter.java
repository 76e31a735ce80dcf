/*
 * Adapts ResultCallback15 to the asset-pack delegate d. Each result object is cast to a raw List
 * and handed to the delegate's g method.
 */
package unnamed;

import java.util.List;

public final class AssetPackListenerAdapter implements ResultCallback15{
  public final com.google.android.play.core.assetpacks.d delegate;

  public AssetPackListenerAdapter(com.google.android.play.core.assetpacks.d delegate) {
    this.delegate = delegate;
  }

  public static ResultCallback15 create(com.google.android.play.core.assetpacks.d delegate) {
    return new AssetPackListenerAdapter(delegate);
  }

  @Override
  public final void onResult(Object packStates) {
    // The cast is unchecked, so a result that is not a List throws ClassCastException here.
    delegate.g((List)packStates);
  }
}
