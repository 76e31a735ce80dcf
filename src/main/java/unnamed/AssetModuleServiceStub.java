package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * <p>
 * Base class for a binder stub of the asset module service.
 */
public abstract class AssetModuleServiceStub extends BinderStub3 implements PackService {

  /**
   * Casts an {@link IBinder} to a {@link PackService}.
   *
   * @param binder the {@link IBinder} to cast
   * @return the {@link PackService}, or {@code null} if the binder is {@code null}
   */
  public static PackService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // A binder from the same process yields its local object directly; any other binder is wrapped
    // in AssetModuleServiceProxy. The descriptor must match the service's exactly.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    if (iInterface instanceof PackService) {
      return (PackService) iInterface;
    }
    return new AssetModuleServiceProxy(binder);
  }

  protected AssetModuleServiceStub() {
    super(null);
  }
}
