/*
 * Requests a customization package and passes the resulting path to a task that the subclass
 * creates. performSync takes a sync duration from the license or else from the plan option
 * matching the network operator. When that duration is non-zero and a seat id is stored, it posts
 * a CustomizationRequest. The result stores the package version and calls runSync with the
 * ConfigSource's current value. runSync creates the task lazily, forwards the value to it, pushes
 * the enabled state and posts the task as a sticky event.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.framework.commands.Handler;

import java.io.File;

public abstract class ProfileSyncBase extends unnamed.BaseComponent2 {
    public unnamed.StatusListener2 task;

    /**
     * The license timestamp is used only when the app is licensed and the timestamp is neither 0
     * nor 58. Otherwise the matching plan's duration is used, or 0 when no plan matches.
     */
    public long getSyncTimestamp() {
        long duration = 0;
        unnamed.LicenseInfo6 licenseInfo = unnamed.LicenseInfo3.getLicenseInfo();
        if (!(unnamed.LicenseInfo3.isLicensed() && licenseInfo.getTimestamp() != 0 && licenseInfo.getTimestamp() != 58)) {
            PlanOption plan = findMatchingGroup(getComponent(SimInfoProvider.class).getNetworkOperator());
            if (plan != unnamed.PlanOption.NONE) {
                duration = plan.getDuration();
            }
        } else {
            duration = licenseInfo.getTimestamp();
        }
        return duration;
    }

    public unnamed.StatusListener2 getCurrentTask() {
        return this.task;
    }

    public String getCustomizationDir() {
        return ServiceLocator.getComponent(unnamed.StoragePaths.class).getFilesPath() + File.separator + "customization/";
    }

    /**
     * The first plan option, in config order, whose prefix begins the operator string wins; with
     * no match the result is PlanOption.NONE.
     */
    public final PlanOption findMatchingGroup(String str) {
        PlanOption planOption = unnamed.PlanOption.NONE;
        for (PlanOption candidate : unnamed.RemoteConfig.getInstance().planOptions) {
            if (str.startsWith(candidate.getPrefix())) {
                planOption = candidate;
                break;
            }
        }
        return planOption;
    }

    public final void onPathChanged(String str) {
        runSync(str);
    }

    @Handler(declaredIn = unnamed.EventType.class, key = "ECP_ASSOCIATION_FINISHED")
    public void onAssociationFinished(unnamed.AssociationType associationType) {
        trySync();
    }

    @Handler(declaredIn = unnamed.EventType.class, key = "${1462}")
    public void onPeriodicCheck() {
        if (unnamed.LicenseInfo3.isLicensed()) {
            trySync();
        }
    }

    public final void updateTaskState() {
        unnamed.StatusListener2 statusListener2 = this.task;
        // Before runSync has created the task there is nothing to update.
        if (statusListener2 != null) {
            statusListener2.onStateChanged(isEnabled());
        }
    }

    public void runSync(String str) {
        // The task is created on first use and reused for every later value.
        if (this.task == null) {
            this.task = createTask();
        }
        this.task.onMessage(str);
        updateTaskState();
        unnamed.EventBus2.post(unnamed.EventType.stickyEvent, this.task);
    }

    public void trySync() {
        performSync();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Every value that ConfigSource emits triggers runSync with that value.
        getComponent(unnamed.ConfigSource.class).observe().subscribe(str -> onPathChanged(str));
    }

    @Override
    public void onBindData(unnamed.LicenseLevel licenseLevel) {
        super.onBindData(licenseLevel);
        updateTaskState();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Only the presence of the stored version key is checked, not its value.
        if (unnamed.ItemStoreUtils.contains(unnamed.SettingKeys2.VERSION_OF_DOWNLOADED_CUSTOMIZATION_PACKAGE)) {
            trySync();
        }
    }

    public final void performSync() {
        long syncTimestamp = getSyncTimestamp();
        unnamed.ConfigSetting<Integer> configSetting = unnamed.SettingKeys2.VERSION_OF_DOWNLOADED_CUSTOMIZATION_PACKAGE;
        int intValue = ((Integer) unnamed.ItemStoreUtils.get(configSetting)).intValue();
        // The stored version is reset to 0 when the feature is disabled, but the request below
        // still sends the value that was read before the reset.
        if (intValue != 0 && !isEnabled()) {
            unnamed.ItemStoreUtils.set(configSetting, 0);
        }
        // A request needs both a non-zero duration and a non-blank seat id; otherwise nothing is
        // posted.
        if (syncTimestamp != 0 && !unnamed.StringUtils.isBlank(unnamed.ItemStoreUtils.get(unnamed.SettingKeys2.ECP_SEAT_ID))) {
            String encodedImsi = getComponent(SimInfoProvider.class).getEncodedImsi();
            unnamed.AppConfigFactory.postEvent(new unnamed.CustomizationRequest(new unnamed.BaseApiRequest.ResponseCallback<Integer>() {
                @Override
                public void onResult(unnamed.CommandResult<Integer> commandResult) {
                    // The returned version is saved first, then runSync is run with the current
                    // ConfigSource value so the task receives the new package.
                    unnamed.ItemStoreUtils.set(unnamed.SettingKeys2.VERSION_OF_DOWNLOADED_CUSTOMIZATION_PACKAGE, (Integer) commandResult.getPayload());
                    ProfileSyncBase profileSyncBase = ProfileSyncBase.this;
                    profileSyncBase.runSync(profileSyncBase.getComponent(unnamed.ConfigSource.class).getValue());
                }

                @Override
                public void onDelay(long delay) {
                }
            }, getCustomizationDir(), syncTimestamp, encodedImsi, intValue));
        }
    }

    @NonNull
    public abstract unnamed.StatusListener2 createTask();

    public abstract boolean isEnabled();
}
