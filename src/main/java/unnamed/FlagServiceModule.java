/*
 * Service module registered under FLAG_MODULE. Its value is a BooleanFlag built from
 * FeatureSupport.getValue() and false, it is available only when FeatureSupport reports support,
 * and its start and stop do nothing.
 */
package unnamed;

public class FlagServiceModule extends ServiceModule {
  public FlagServiceModule() {
    super(ServiceModuleTwo.FLAG_MODULE);
  }

  @Override
  public ModuleValue createValue() {
    return new BooleanFlag(FeatureSupport.getValue(), false);
  }

  @Override
  public void onStop() {
  }

  @Override
  public boolean isAvailable() {
    return FeatureSupport.isSupported();
  }

  @Override
  public void onStart() {
  }
}
