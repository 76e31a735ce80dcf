/*
 * Gives a screen the module list from the main component's MODULE_LIST entry as LiveData, plus a
 * device id text formatted from the CPU architecture that DeviceInfo reports.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.List;

public class AccountScreen extends BaseComponentActivity {
    public LiveData<List<ModuleInfo>> getObservedItems() {
        return (LiveData) ((ApkScanTask) findComponent(ApkScanTask.class)).getEntry(SettingKeys2.MODULE_LIST).toLiveData();
    }

    public String getDeviceId() {
        return DeviceIdFormatter.Companion.format(((DeviceInfo) findComponent(DeviceInfo.class)).getCpuArch()).toString();
    }
}
