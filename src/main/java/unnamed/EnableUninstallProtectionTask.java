package unnamed;

/**
 * Opens the device admin permission page, through which uninstall protection is turned on; the
 * "enable" action of {@link UninstallProtectionNotification}.
 */
public class EnableUninstallProtectionTask extends BaseScopedTask {
    @Override
    public void execute() {
        PageNavigator.startPage(DeviceAdminPermissionPage.class);
    }
}
