/*
 * Task that, when executed, posts its BackupRestorePermission target to EventBus2 under the
 * permission config key.
 */
package unnamed;

public class RunCommandAction extends BaseScopedTask {
    public BackupRestorePermission target;

    public RunCommandAction(BackupRestorePermission target) {
        this.target = target;
    }

    @Override
    public void execute() {
        EventBus2.post(ConfigKeys.permissionKey, target);
    }
}
