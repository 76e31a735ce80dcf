package unnamed;

/**
 * The kind of process the application runs in, told by its process name.
 */
public enum BootMode {
    DEFAULT,
    RECOVERY,
    DIRECT_BOOT
}
