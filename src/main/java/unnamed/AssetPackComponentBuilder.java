/*
 * Takes a LocalTestingConfig module through checkerModule and turns it into an
 * AssetPackExtractionComponent when build is called.
 */
package unnamed;

public final class AssetPackComponentBuilder {
  public LocalTestingConfig module;

  public AssetPackComponentBuilder(byte[] marker) {}

  public final void checkerModule(LocalTestingConfig module) {
    this.module = module;
  }

  public final AssetPackServiceInjector build() {
    // Checks that checkerModule has supplied a module before the component is created.
    Preconditions.checkBuilderRequirement(module, LocalTestingConfig.class);
    return new AssetPackExtractionComponent(module);
  }
}
