/*
 * Holds one share session, a SessionIdentifier created on first use. Its uuid and the main
 * component's push registration value together build an enrollment URI. From construction on, it
 * listens to LogStateSource events and emits SharedInstanceHolder.INSTANCE on its subject whenever
 * an event id equals the session uuid. onCleared refreshes that subscription before the base
 * clearing.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public class ShareLinkActivity extends BaseComponentActivity {
    public SessionIdentifier shareInfo;
    public final ResultSubject<SharedInstanceHolder> subject;
    public final RefreshableState subscription;

    public ShareLinkActivity() {
        this.subject = new ResultSubject<>();
        // Subscribing in the constructor means an event can arrive before any other call, and
        // onSelectionChanged then creates the session through getShareInfo.
        this.subscription = ((LogStateSource) this.resolveAppComponent(LogStateSource.class)).getEvents().subscribe((id) -> this.onSelectionChanged((String) id));
    }

    private void onSelectionChanged(String id) throws Throwable {
        if (id.equals(this.getShareInfo().getUuid())) {
            this.subject.emit(SharedInstanceHolder.INSTANCE);
        }

    }

    public Uri buildShareUri() {
        String uuid = this.getShareInfo().getUuid();
        return new EnrollQrUriBuilder().buildEnrollUri(uuid, this.getMainComponent().getValue(EventType.pushMessagingRegistrationIdChangedEvent));
    }

    @NonNull
    public SessionIdentifier getShareInfo() {
        if (this.shareInfo == null) {
            this.shareInfo = new SessionIdentifier();
        }

        return this.shareInfo;
    }

    public void storeSetting(String value) {
        ((SettingsRepository) this.resolveAppComponent(SettingsRepository.class)).setValue(ConfigurationKey.SHARE_LINK_SETTING, value);
    }

    @Override
    public void onCleared() {
        this.subscription.refresh();
        super.onCleared();
    }

    public ObservableData<SharedInstanceHolder> getSubjectStream() {
        return this.subject;
    }
}
