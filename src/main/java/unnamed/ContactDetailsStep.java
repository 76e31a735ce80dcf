/*
 * Wizard step for contact details that counts as incomplete until the stored contact details
 * include the user's email. Saving reads the stored details, or starts from an empty payload, and
 * appends the user's email if there is one and writes the payload under the updated-details key.
 * It marks the contact-details feature as filled when the payload is not empty and finishes with
 * result -1. The remaining methods resolve the context and injected objects through
 * LegacyExtensionsKt helpers.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.ArrayList;
import java.util.List;

@AnalyticsName("Step 10 - Contact details")
public class ContactDetailsStep extends WizardStepBase implements ComponentHolder2 {

    public final CacheStore getContactRepository() {
        return getScopeProvider().getProvidedViewModel(CacheStore.class);
    }

    @Override
    public boolean isStepIncomplete() {
        return !isContactAdded();
    }

    @Override
    public void saveContactDetails() {
        // The e() call unwraps the stored entry; it may give null or the NO_OP marker.
        SyncPayload contactDetails = (SyncPayload) getDataStore().getEntry(PreferenceKeys.storedContactDetails).e();
        // A missing value and the NO_OP marker both mean nothing is stored, so a fresh payload is
        // used.
        if (contactDetails == null || contactDetails == SyncPayload.NO_OP) {
            contactDetails = new SyncPayload();
        }
        String email = (String) getContactRepository().getItem(SettingKeys2.USER_EMAIL);
        // With no email nothing is written back. The email is appended even if it is already
        // listed, so [a] becomes [a, a].
        if (email != null) {
            List emails = new ArrayList<>(contactDetails.getEmails());
            emails.add(email);
            contactDetails.setEmails(emails);
            getDataStore().putEntry(PreferenceKeys.updatedContactDetails, contactDetails);
        }
        // The filled flag is only ever set here, never cleared.
        if (!contactDetails.isEmpty()) {
            getContactRepository().setItem(FeatureId.contactDetailsFilled, Boolean.TRUE);
        }
        finishWithResult(-1);
    }

    public final boolean isContactAdded() {
        SyncPayload contactDetails = (SyncPayload) getDataStore().getEntry(PreferenceKeys.storedContactDetails).e();
        String email = (String) getContactRepository().getItem(SettingKeys2.USER_EMAIL);
        // A missing payload, or one without the email, counts as not added; with no email set,
        // contains is asked about null.
        return contactDetails != null && contactDetails.getEmails().contains(email);
    }

    public final ApkScanTask getDataStore() {
        return (ApkScanTask) getViewModel(ApkScanTask.class);
    }

    public ComponentHolder getScopeProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getViewModel(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getService(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
