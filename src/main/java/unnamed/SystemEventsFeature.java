/*
 * Command handler that reacts to system and app events. It routes results from the contact picker
 * and image picker back onto the event bus, launches those pickers on request, and watches for the
 * Samsung control panel starting. Request code 1 is the one openContactPicker launches with, so
 * its result is looked up as a contact. Code 8 results, when successful, are resolved as picked
 * images. Each handler is bound by its @Handler key and receives its events from the command
 * framework.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.quanorix.commoncore.androidapi.ContactsProvider;
import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.framework.commands.Handler;

public class SystemEventsFeature extends BaseCommandHandler {

    public ContactPickerHelper<SystemEventsFeature> helper;

    @Handler(
            declaredIn = EventType.class,
            key = "APPLICATION_STARTED"
    )
    public void onApplicationStarted(ItemEvent event) {
        String pkgName = event.getPackageName();
        if ("com.sec.android.app.controlpanel".equals(pkgName)) {
            // The guard is notified only when the control panel feature flag is set.
            Boolean enabled = EventBus2.get(FeatureKeys.CONTROL_PANEL_ENABLED);
            if (enabled) {
                ServiceLocator2.get(ControlPanelGuard.class).onControlPanelStarted();
            }
        }
    }

    @Handler(
            declaredIn = EventType.class,
            key = "EXTERNAL_ACTIVITY_RESULT"
    )
    public void onExternalActivityResult(ActivityResult event) {
        switch (event.getRequestCode()) {
            case 1:
                // The result data string of the contact pick is looked up as a contact. Blank data
                // or a contact that is not found posts nothing.
                if (!StringUtils.isBlank(event.getDataString())) {
                    ItemListHolder newContact = getModule(ContactsProvider.class).lookupContact(
                            event.getDataString()
                    );
                    if (null != newContact) {
                        EventBus2.post(
                                EventType.contactsContactSelectedEvent,
                                newContact
                        );
                    }
                }
                break;
            case 8:
                // Only RESULT_OK results are processed, so cancelled picks post nothing.
                if (event.getResultCode() == Activity.RESULT_OK) {
                    processActivityResult(event);
                }
                break;
            default:
                break;
        }
    }

    public final void processActivityResult(ActivityResult result) {
        PickedImage pickedImage = ImagePickerHelper.resolvePickedImage(result);

        // When no picked image can be resolved, no event is posted.
        if (pickedImage != null) {
            EventBus2.post(EventType.photoPickedEvent, pickedImage);
        }
    }

    @Handler(
            declaredIn = FeatureKeys.class,
            key = "${704}"
    )
    public void onSamsungCheck(Boolean samsungBohemians) {
        // Starts the helper at most once. The first call on a Samsung device with the feature
        // enabled creates and starts it, and later calls find it already set.
        if ("samsung".equals(getModule(DeviceInfo.class).getManufacturer())
                && isFeatureEnabled()
        ) {

            if (null == helper) {
                helper = new ContactPickerHelper<>(this);
                helper.start();
            }
        }
    }

    @Override
    public void handleCommand5() {
        // Notifications are disabled only when a controller instance exists.
        if (null != NotificationController.getInstance()) {
            NotificationController.getInstance().setEnabled(false);
        }
    }

    @Handler(
            declaredIn = BaseSettings.class,
            key = "${800}"
    )
    public void openContactPicker() {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // Request code 1 ties the picked contact back to the case 1 branch of
        // onExternalActivityResult.
        ActivityLauncher.startExternalUri(Intent.ACTION_PICK, uri.toString(), 1);
    }

    @Handler(
            declaredIn = BaseSettings.class,
            key = "${801}"
    )
    public void openImagePicker() {
        ImagePickerHelper.launchImagePicker();
    }

    @Handler(
            declaredIn = BaseSettings.class,
            key = "${792}"
    )
    public void onNavigationRequested(FileErrorRequest navigationRequest) {
        // Opens the error dialog with arguments built from the request's error type and file list.
        IntentLauncher.showDialogActivity(FileManipulationErrorFragment.class, FileManipulationErrorFragment.createArguments(navigationRequest.getErrorType(), navigationRequest.getFiles()));
    }
}
