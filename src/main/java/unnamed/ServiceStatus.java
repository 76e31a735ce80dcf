/*
 * Protobuf enum of service states in which each constant carries its wire number, with
 * UNRECOGNIZED at -1 for numbers the enum does not define.
 */
package unnamed;

public enum ServiceStatus implements com.google.protobuf.Internal.EnumLite {
    STATUS_UNSPECIFIED(0),
    STATUS_ACTIVE(1),
    STATUS_INACTIVE(2),
    STATUS_INSTALLING(3),
    STATUS_STARTING(4),
    UNRECOGNIZED(-1);

    public final int value;

    static {
        new Object() {
        };
    }

    ServiceStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
