/*
 * Exposes the version-check state as LiveData and answers license questions by executing
 * VersionCommands on the ApkScanTask component. The constructor registers this object with that
 * component and fills in the state when a license key setting exists. Later changes arrive through
 * the handler for VERSION_CHECK_STATE_CHANGED, and getVersionCheckState fetches the state itself
 * if nothing has been posted yet.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.UpdateState;
import com.quanorix.framework.commands.Handler;

public class VersionCheckViewModel extends BaseComponentActivity implements LegacyContract {
    public final MutableLiveValue<UpdateState> versionCheckState = new MutableLiveValue<>();

    public VersionCheckViewModel() {
        findComponent(ApkScanTask.class).register(this);
        if (hasLicenseKey()) {
            versionCheckState.postValue((UpdateState) findComponent(ApkScanTask.class)
                .execute(VersionCommands.GET_VERSION_CHECK_STATE)
                .getResult());
        }
    }

    @Handler(declaredIn = EventType.class, key = "VERSION_CHECK_STATE_CHANGED")
    private void onVersionCheckStateChanged(UpdateState updateState) {
        versionCheckState.postValue(updateState);
    }

    public LiveData<UpdateState> getVersionCheckState() {
        if (versionCheckState.getValue() == null) {
            versionCheckState.postValue((UpdateState) findComponent(ApkScanTask.class)
                    .execute(VersionCommands.GET_VERSION_CHECK_STATE)
                    .getResult());
        }
        return versionCheckState;
    }

    public final boolean hasLicenseKey() {
        // A license key counts as present only when the settings lookup by this fixed id returns
        // non-null.
        return findComponent(ComponentHolder3.class).getComponent(SettingsKeys.class).findById("b2a6b8d4-5d7f-45a2-90aa-b938a4da73f8") != null;
    }

    public boolean isLicenseActive() {
        // Boolean.TRUE.equals treats a null or non-Boolean result as inactive, and the command is
        // not executed when no key setting exists.
        return hasLicenseKey() && Boolean.TRUE.equals(
            findComponent(ApkScanTask.class).execute(VersionCommands.IS_LICENSE_ACTIVE).getResult());
    }

    public void updateLicenseAction() {
        LicenseInfo license = (LicenseInfo) findComponent(ApkScanTask.class).execute(VersionCommands.GET_LICENSE)
            .getResult();
        // Runs one of the two action commands, chosen by whether GET_LICENSE returns a license.
        if (license != null) {
            findComponent(ApkScanTask.class).execute(VersionCommands.LICENSE_PRESENT_ACTION);
        } else {
            findComponent(ApkScanTask.class).execute(VersionCommands.LICENSE_MISSING_ACTION);
        }
    }

    public String getLicenseKey() {
        return ((LicenseInfo) findComponent(ApkScanTask.class).execute(VersionCommands.GET_LICENSE)
                .getResult()).getKey();
    }
}
