/*
 * Turns license-request outcomes into activation results. Each handler picks a numeric result code
 * and an optional license, and sendActivationRequest wraps them with the current ActivationTask's
 * owner, tier, session id and request id, then posts the result as a sticky event. Unless the
 * error value is 1, an ACTIVATION_FINISHED analytics event follows, plus a second tagged event
 * when the error is non-zero. handleSuccess and handleUnavailable also write settings and
 * scan-service state, either before reporting or instead of it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ActivationPresenter2 extends ProductStatusController {
   @Override
   public void handleFailure(@NonNull LicenseFileRequest.Result result) {
      LicenseFileRequest.Result empty = LicenseFileRequest.Result.EMPTY;
      // 183 remains the result unless the empty sentinel is seen or the license is stored
      // successfully; both of those set 0.
      int code = 183;
      License2 license;
      // This is an identity comparison, so only the shared EMPTY instance takes this branch, not
      // an equal-looking result.
      if (empty == result) {
         license = LicenseInfo3.createEmpty();
         code = 0;
      } else {
         license = this.extractRoute(result);
         // A null license skips storage, so the code stays 183 and the task's default tier is
         // reported.
         if (license != null) {
            ScanServiceApi scanService = LicenseInfo3.getScanService();
            if (!(Boolean) ItemStoreUtils.get(SettingKeys2.LICENSE_MIGRATED)) {
               ItemStoreUtils.set(SettingKeys2.LICENSE_MIGRATED, Boolean.TRUE);
            }

            // The code becomes 0 only when addItemWithId reports success; a false return leaves
            // 183 with the license still attached.
            if (scanService.addItemWithId(result.getPath(), license)) {
               code = 0;
            }
         }
      }

      this.sendActivationRequest(code, license, 0L);
   }

   public final void sendActivationRequest(int code, License2 license, long error) {
      ActivationTask task = this.activationModule.getActivationTask();
      LicenseResult licenseResult = new LicenseResult(code, error);
      // With no license, the tier comes from the task's default.
      ReferralCodeResult activationResult = new ReferralCodeResult(task.getOwner(), licenseResult, license == null ? task.getDefaultTier() : license.getTier(), license, task.getSessionId());
      activationResult.setRequestId(task.getRequestId());
      EventBus2.post(EventType.stickyRecordEvent, activationResult);
      // An error value of exactly 1 posts the result without any analytics event.
      if (error != 1L) {
         this.sendActivationEvent(error, task);
      }

   }

   public final void sendActivationEvent(long error, ActivationTask task) {
      ActivationType2 activationType = task.getRequest().getActivationType();
      String option;
      if (activationType == null) {
         // This fallback option label is used when the request carries no activation type.
         option = "GET_LICENSE-FILE";
      } else {
         option = activationType.getValue();
      }

      List<KeyValue> params = new ArrayList<>();
      params.add(new KeyValue("activationOption", option));
      // The error is logged as hex, so 255 becomes "ff" and a negative value prints as sixteen hex
      // digits.
      params.add(new KeyValue("error", Long.toHexString(error)));
      this.getService(AnalyticsLogger2.class).track(new NamedValue(AnalyticsEvent.ACTIVATION_FINISHED.getName(), params));
      if (error != 0L) {
         // For example, option label "X" with error 255 gives "X, error: ff".
         String message = StringUtils.formatWithLocale(false, "%s, error: %s", option, Long.toHexString(error));
         this.getService(AnalyticsLogger2.class).trackWithParam(AnalyticsEventType.ACTIVATION_FINISHED, message);
      }

   }

   /**
    * The result's timestamp is passed as the error value, so it is what the analytics events
    * report; onItemFound and onScanFinished do the same with codes 10 and 11.
    */
   @Override
   public void onScanStopped(Result2<LicenseFileRequest.Result> result) {
      this.sendActivationRequest(183, null, result.getTimestamp());
   }

   @Override
   public void onItemFound(Result2<RequestPayload> result) {
      this.sendActivationRequest(10, null, result.getTimestamp());
   }

   @Override
   public void onScanFinished(Result2<AssociationRequest.AssociationData> result) {
      this.sendActivationRequest(11, null, result.getTimestamp());
   }

   /**
    * Returns true for the activated-like statuses and for any status not listed; NOT_ACTIVATED,
    * REGISTRATION_ATTRS_REQUIRED and LICENSE_ATTRS_REQUIRED break out and return false.
    */
   @Override
   public boolean handleSuccess(@NonNull RequestPayload payload) {
      boolean handled = true;
      switch (payload.getStatus()) {
         case NOT_ACTIVATED:
            // Reports code 10 with no license and no error.
            this.sendActivationRequest(10, null, 0L);
            break;
         case ACTIVATED:
         case NAME_CONFLICT:
         case EXPIRED_LICENSE_RENEWAL_POSSIBLE:
            // A blank key leaves the stored default name unchanged.
            if (!StringUtils.isBlank(payload.getKey())) {
               this.getManager(SettingsStore.class).setDefaultName(payload.getKey());
            }

            LicenseInfo3.getScanService().setActive(payload.isActive());
            LicenseInfo3.getScanService().setTimeout(payload.getExpiration());
            return handled;
         case REGISTRATION_ATTRS_REQUIRED: {
            String account = ServiceLocator.getComponent(AccountHelper.class).getStoredAccount();
            // The account is tracked only when registration is required and the account fails the
            // e-mail check.
            if (this.isRegistrationRequired() && !StringUtils.isValidEmail(account)) {
               this.getService(AnalyticsLogger2.class).trackWithParam(AnalyticsEventType.INVALID_EMAIL, account);
            }

            // The payload's product list is stored under blockedListKey whether or not the e-mail
            // check fired.
            EventBus2.put(SecuritySettings.blockedListKey, payload.getProducts());
            break;
         }
         case LICENSE_ATTRS_REQUIRED:
            this.getManager(LicenseAttributesController.class).requestAttributes(payload);
            break;
         default:
            // Unlisted statuses only update the active flag, and they reach the scan service
            // through getFeature rather than LicenseInfo3.
            this.getFeature(ScanServiceApi.class).setActive(payload.isActive());
            return handled;
      }

      return false;
   }

   @Override
   public boolean handleUnavailable(@NonNull AssociationRequest.AssociationData data) {
      boolean handled;
      // The seat id and the device name are stored only when both are non-blank.
      if (!StringUtils.isBlank(data.getSeatId()) && !StringUtils.isBlank(data.getDeviceName())) {
         ItemStoreUtils.set(SettingKeys2.ECP_SEAT_ID, data.getSeatId());
         this.getManager(SettingsStore.class).setDefaultName(data.getDeviceName());
         handled = true;
      } else {
         Logger2.logErrorWithTrace(ActivationPresenter2.class, "${662}");
         // Reports code 11 with no license; because the error is 0, the analytics event is also
         // sent.
         this.sendActivationRequest(11, null, 0L);
         handled = false;
      }

      return handled;
   }
}
