/*
 * Takes intruder photos when an unlock fails and discards them once a session succeeds, exposing
 * the newest surviving photo as a toggle icon. subscribe ties the event bus and three observable
 * streams (auth results, unlock state, alert state) to the enabled setting. Failures and inactive
 * sessions trigger loadPhotos, while successes trigger deleteOldPhotos. Photos live in a
 * newest-first sorted set, and lastPhoto/lastPhotoTime mirror its first element, with
 * Long.MAX_VALUE meaning no photo. Deletion from storage is asynchronous and refreshes the
 * mirrored photo when it completes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class IntruderPhotoController extends BaseComponent2 implements IconToggleItem {
    public static final List<ServiceHandler<?>> SUBSCRIBED_EVENTS = Arrays.asList(EventType.permissionGrantedEvent, FeatureKeys.statusChangedEvent);
    public Drawable lastPhoto;
    public long lastPhotoTime;
    /**
     * The TreeSet treats photos with equal timestamps as the same element, so a photo whose
     * timestamp is already present is not added.
     */
    public final SortedSet<CapturedPhoto> photos = new TreeSet<>((first, second) -> compareNewestFirst(first, second));
    public MediaStoreWriter photoProvider;
    public boolean sessionSucceeded;
    public DisposableGroup subscription;

    // Orders photos from the newest to the oldest
    public static int compareNewestFirst(CapturedPhoto first, CapturedPhoto second) {
        return -Long.compare(first.getTimestamp(), second.getTimestamp());
    }

    private void onPhotoCreated(CapturedPhoto capturedPhoto) throws Throwable {
        // The EMPTY sentinel from the camera means no photo was taken, so it is ignored.
        if (CapturedPhoto.EMPTY != capturedPhoto) {
            this.photos.add(capturedPhoto);
            // If a success arrived while the capture was in flight, the new photo is immediately
            // subject to the 15 s cleanup.
            if (this.sessionSucceeded) {
                deleteOldPhotos();
            } else {
                updateLastPhoto();
            }
            ComponentBuilders.newServiceBuilder(ActivityLog.class).log("Intruder photo created");
        }
    }

    public static void logPhotoError(Throwable e) throws Throwable {
        ActivityLogger.get().forClass(IntruderPhotoController.class).withThrowable(e).error("${43}");
    }

    public final void subscribe() {
        boolean isEnabled = isEnabled();
        // Event-bus handlers stay registered only while the feature is enabled.
        getCommandBus().setSubscribed(this, SUBSCRIBED_EVENTS, isEnabled);
        refreshState();
        if (isEnabled) {
            // Each enable builds a new group holding the three stream subscriptions. The disabled
            // path instead calls refresh on the old group when its isReady reports false.
            this.subscription = new DisposableGroup();
            this.subscription.add(getLockEvents().observe().subscribe(result -> onAuthResult(result)));
            this.subscription.add(getUnlockEvents().observe().subscribe(unlocked -> onUnlockChanged((boolean) unlocked)));
            this.subscription.add(getAlertEvents().observe().subscribe(active -> onAlertChanged((boolean) active)));
        } else {
            DisposableGroup disposables = this.subscription;
            if (disposables != null && !disposables.isReady()) {
                this.subscription.refresh();
            }
        }
        // Photos are cleared on every subscribe, whichever branch ran.
        clearPhotos();
    }

    public final boolean isIntruderEnabled() {
        return getDependency(PermissionChecker.class).isGranted(AppLockPermissions.INTRUDER_PERMISSION);
    }

    public final void clearPhotos() {
        this.photos.clear();
        this.lastPhoto = null;
        // Long.MAX_VALUE marks that there is no photo. getIcon then computes a negative age and
        // returns null.
        this.lastPhotoTime = Long.MAX_VALUE;
    }

    public final void updateLastPhoto() {
        if (!this.photos.isEmpty()) {
            CapturedPhoto photo = this.photos.first();
            this.lastPhoto = PhotoDrawables.load(photo, getPhotoStorage());
            this.lastPhotoTime = photo.getTimestamp();
            return;
        }
        this.lastPhoto = null;
        this.lastPhotoTime = Long.MAX_VALUE;
    }

    public final void deletePhotos(List<CapturedPhoto> toDelete) {
        if (!toDelete.isEmpty()) {
            this.photos.removeAll(toDelete);
            // The set shrinks right away, but lastPhoto is refreshed only after the storage
            // deletion completes on the main thread.
            getPhotoStorage().deleteLater(toDelete).observeOn(MainThreadScheduler.instance()).doOnComplete(() -> updateLastPhoto()).subscribe();
            ComponentBuilders.newServiceBuilder(ActivityLog.class).log("Intruder photos deleted");
        }
    }

    // Discards the photos taken within 15 s before a successful unlock
    public final void deleteOldPhotos() {
        if (isIntruderEnabled() && !this.photos.isEmpty()) {
            List<CapturedPhoto> oldPhotos = new ArrayList<>();
            long curTime = getCurrentTime();
            Iterator<CapturedPhoto> it = this.photos.iterator();
            while (it.hasNext()) {
                CapturedPhoto photo = it.next();
                // Because the walk runs newest first, the first photo 15 s or older ends the loop,
                // since every later one is older still. Example: with now at 100000 and photos at
                // 95000, 90000 and 80000, the ages are 5000, 10000 and 20000, so only the first
                // two are deleted.
                if (curTime - photo.getTimestamp() >= 15000L) {
                    break;
                }
                oldPhotos.add(photo);
            }
            deletePhotos(oldPhotos);
        }
    }

    public final StateController getCameraFeature() {
        return getFeature(StateController.class);
    }

    public final long getCurrentTime() {
        return getDependency(LegacyTimestampProvider.class).getTimestamp();
    }

    public final AuthEvents getLockEvents() {
        return getComponent(AuthEvents.class);
    }

    public final ActivationStore getAlertEvents() {
        return getComponent(ActivationStore.class);
    }

    public final PermissionChecker getSettingsFeature() {
        return getDependency(PermissionChecker.class);
    }

    public final MediaStoreWriter getPhotoStorage() {
        if (this.photoProvider == null) {
            this.photoProvider = new MediaStoreWriter(getApplicationContext());
        }
        return this.photoProvider;
    }

    public final UnlockEvents getUnlockEvents() {
        return getComponent(UnlockEvents.class);
    }

    public final void onAuthResult(AuthResult result) {
        // SUCCEEDED matches setSessionActive(true) and FAILED/LOCKOUT match
        // setSessionActive(false). Any other result leaves the state unchanged.
        switch (result) {
            case SUCCEEDED:
                this.sessionSucceeded = true;
                deleteOldPhotos();
                break;
            case FAILED:
            case LOCKOUT:
                this.sessionSucceeded = false;
                loadPhotos();
                break;
            default:
                break;
        }
    }

    public final void onAlertChanged(boolean z) {
        setSessionActive(z);
    }

    @Handler(declaredIn = EventType.class, key = "PERMISSION_GRANTED")
    @InactiveHandler
    public void onPermissionGranted(String permission) {
        refreshState();
    }

    @Handler(declaredIn = FeatureEventRegistry.class, key = "${727}")
    @InactiveHandler
    public void onPermissionsChanged() {
        refreshState();
    }

    public final void onUnlockChanged(boolean z) {
        setSessionActive(z);
    }

    public final void refreshState() {
        // The intruder permission is marked required only when both the protection feature and
        // this feature are enabled.
        getSettingsFeature().setRequired(AppLockPermissions.FEATURE_PERMISSION, AppLockPermissions.INTRUDER_PERMISSION, getFeature(StateController.class).isEnabled() && isEnabled());
    }

    public final void setSessionActive(boolean z) {
        // An active unlock or alert counts as a success and prunes recent photos. An inactive one
        // captures another photo.
        if (z) {
            this.sessionSucceeded = true;
            deleteOldPhotos();
            return;
        }
        this.sessionSucceeded = false;
        loadPhotos();
    }

    public final void loadPhotos() {
        // No photo is taken without the intruder permission. Capture errors are logged, not
        // rethrown.
        if (isIntruderEnabled()) {
            getModule(IntruderCamera.class).takePhoto().subscribe(photo -> onPhotoCreated(photo), e -> logPhotoError(e));
        }
    }

    @Override // unnamed.IconToggleItem
    public Class<? extends LegacyWizardStep> getStepClass() {
        return IconToggleItem.class;
    }

    @Override // unnamed.IconToggleItem
    public boolean isEnabled() {
        return getSettings().getItem(ProtectionKeys.INTRUDER_ENABLED).booleanValue() && getCameraFeature().isEnabled();
    }

    @Override // unnamed.IconToggleItem
    public void reset() {
        if (isEnabled()) {
            clearPhotos();
            ComponentBuilders.newServiceBuilder(ActivityLog.class).log("Intruder alert resolved");
        }
    }

    @Override // unnamed.IconToggleItem
    public void setEnabled(boolean z) {
        // The setting is written and the feature resubscribed only on a real change, so setting
        // the current value does nothing.
        if (getSettings().getItem(ProtectionKeys.INTRUDER_ENABLED).booleanValue() != z) {
            getSettings().setItem(ProtectionKeys.INTRUDER_ENABLED, z);
            subscribe();
        }
    }

    @Override // unnamed.BaseComponent2
    public void reload() {
        super.reload();
        subscribe();
    }

    @Override // unnamed.IconToggleItem
    public boolean isVisible() {
        return getIcon() != null;
    }

    // The latest photo is shown only once it is at least 15 s old
    @Override // unnamed.IconToggleItem
    @Nullable
    public Drawable getIcon() {
        // Example: a photo taken at 50000, with now at 60000, is 10000 ms old, which is under
        // 15000. No icon is shown until now reaches 65000.
        return (!isEnabled() || getCurrentTime() - this.lastPhotoTime < 15000L) ? null : this.lastPhoto;
    }
}
