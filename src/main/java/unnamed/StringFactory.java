package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringFactory implements Provider2<String> {
  public static String provideString() {
    // Fails if the module returns null instead of passing null on.
    return ProvisionChecks.requireNonNull(ViewModelKeysModule.provideManageStoragePermissionKey());
  }
}
