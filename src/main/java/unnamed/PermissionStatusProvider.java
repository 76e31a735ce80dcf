package unnamed;

/**
 * Type of the components that tell whether the app holds Android permissions.
 */
public interface PermissionStatusProvider {
}
