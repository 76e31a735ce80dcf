package unnamed;

public final class LicenseConstants {
  // Raw resource identifier
  public static final int RESOURCE_ID = 2130968588;
}
