package unnamed;

/** A dependency of a component on an interface. */
public final class Dependency {

  /** A required, single dependency. */
  private static final int REQUIRED = 1;

  /** An optional, single dependency. */
  private static final int OPTIONAL = 0;

  /** A set dependency. */
  private static final int SET_VALUE = 2;

  /** A direct dependency. */
  private static final int DIRECT = 0;

  /**
   * Creates a required dependency on {@code anInterface}.
   *
   * @param anInterface an interface that the component depends on
   */
  public static Dependency required(Class<?> anInterface) {
    return new Dependency(anInterface, REQUIRED, DIRECT);
  }

  /**
   * Creates an optional dependency on {@code anInterface}.
   *
   * @param anInterface an interface that the component depends on
   */
  public static Dependency optional(Class<?> anInterface) {
    return new Dependency(anInterface, OPTIONAL, DIRECT);
  }

  /**
   * A dependency on the set of all implementations of the interface.
   */
  public static Dependency setOf(Class<?> anInterface) {
    return new Dependency(anInterface, SET_VALUE, DIRECT);
  }

  public final Class<?> interfaceType;
  public final int type;
  public final int directFlag;

  /**
   * type is one of REQUIRED, OPTIONAL or SET_VALUE. Only DIRECT is used by the factories here.
   */
  public Dependency(Class<?> anInterface, int type, int direct) {
    this.interfaceType = Preconditions.checkNotNull(anInterface, "Null dependency anInterface.");
    this.type = type;
    this.directFlag = direct;
  }

  public Class<?> getInterfaceType() {
    return interfaceType;
  }

  /**
   * Any value other than DIRECT counts as indirect.
   */
  public boolean isDirect() {
    return directFlag == DIRECT;
  }

  /** Returns {@code true} if the component must be present. */
  public boolean isRequired() {
    return type == REQUIRED;
  }

  public boolean isSet() {
    return type == SET_VALUE;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Dependency) {
      Dependency that = (Dependency) o;
      // Class objects are compared by identity, which matches equality for a single class loader.
      return this.interfaceType == that.interfaceType
          && this.type == that.type
          && this.directFlag == that.directFlag;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field-by-field multiply and XOR hash, consistent with equals over the same three fields.
    int h = 1;
    h *= 1000003;
    h ^= interfaceType.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= directFlag;
    return h;
  }

  @Override
  public String toString() {
    return "Dependency{"
        + "anInterface="
        + interfaceType
        + ", "
        + "type="
        + (type == REQUIRED ? "required" : type == OPTIONAL ? "optional" : "set")
        + ", "
        + "direct="
        + (directFlag == DIRECT)
        + "}";
  }
}
