/*
 * Posts two cleanup settings keys to EventBus2, first then second.
 */
package unnamed;

public class CleanupTask2 extends BaseComponentActivity {

    public void applyCleanup() {
        EventBus2.post(SettingKeys2.CLEANUP_FIRST);
        EventBus2.post(SettingKeys2.CLEANUP_SECOND);
    }

}
