/*
 * Declares the antitheft permission groups (a key plus request and notification strings) and the
 * single runtime permissions, each pairing a title and a description with Android manifest tags,
 * some added only from a given SDK level. Static getters build the lists a screen asks for. Some
 * of them read view models from a ComponentHolder (SimInfoProvider telephony support, AppSettings2
 * flags, AntitheftFeature) and leave out permissions the device or configuration can't use.
 * Location permissions come from factory methods that branch on Build.VERSION.SDK_INT.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AntitheftPermissions {

  public static final BackupRestorePermission smsPermissionGroup = new BackupRestorePermission(
      "antitheft_sms",
      R.string.antitheft_sms_permission_request,
      R.string.antitheft_sms_permission_notification);

  public static final BackupRestorePermission portalPermissionGroup = new BackupRestorePermission(
      "antitheft_portal",
      R.string.antitheft_permission_portal_request,
      R.string.antitheft_permission_portal_notification);

  public static final BackupRestorePermission backgroundLocationGroup = new BackupRestorePermission(
      "antitheft_location",
      R.string.antitheft_permission_description_collect_background_location,
      R.string.antitheft_permission_portal_notification);

  public static final BackupRestorePermission locationGroup = new BackupRestorePermission(
      "antitheft_location",
      R.string.antitheft_permission_description_collect_background_location,
      R.string.antitheft_permission_portal_notification);

  public static final BackupRestorePermission simGuardGroup = new BackupRestorePermission(
      "antitheft_sim_guard",
      R.string.antitheft_simguard_permission_request_without_notify_friends,
      R.string.antitheft_simguard_permission_notification);

  public static final BackupRestorePermission simGuardAltGroup = new BackupRestorePermission(
      "antitheft_sim_guard",
      R.string.antitheft_simguard_permission_request_without_notify_friends,
      R.string.antitheft_simguard_permission_notification);

  public static final BackupRestorePermission allMandatoryGroup = new BackupRestorePermission(
      "antitheft_all_mandatory",
      R.string.antitheft_permission_global_request,
      R.string.antitheft_permission_global_notification);

  public static final BackupRestorePermission allOptionalGroup = new BackupRestorePermission(
      "antitheft_all_optional",
      R.string.antitheft_permission_global_request,
      R.string.antitheft_permission_global_notification);

  /**
   * One entry covers both READ_SMS and RECEIVE_SMS, so granting it asks for both tags together.
   */
  public static final Permission readMessagesPermission = new Permission(
      R.string.permission_read_messages, R.string.antitheft_sms_permission_desc_read_messages,
      Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS).build();

  public static final Permission sendMessagesPermission = new Permission(
      R.string.permission_send_messages, R.string.antitheft_sms_permission_desc_send_messages,
      Manifest.permission.SEND_SMS).build();

  public static final Permission findLocationPermission = createFindLocationPermission();

  public static final Permission backgroundLocationPermission = createBackgroundLocationPermission();

  /**
   * ACTIVITY_RECOGNITION only exists from API 29 (Q), and the lint suppression allows naming the
   * constant. The tag is added only on Q and above, so older devices get no tag from this chain.
   */
  @SuppressLint("InlinedApi")
  public static final Permission activityPermission = new Permission(
      R.string.permission_access_physical_activity,
      R.string.antitheft_activity_permission_desc)
      .addTagIfSdkAtLeast(Manifest.permission.ACTIVITY_RECOGNITION, Build.VERSION_CODES.Q)
      .build();

  public static final Permission cameraPermission = new Permission(
      R.string.permission_access_camera, R.string.antitheft_permission_desc_access_camera_new,
      Manifest.permission.CAMERA);

  public static final Permission editFilesPermission = new Permission(
      R.string.permission_edit_files, R.string.antitheft_permission_desc_edit_files_wipe,
      Manifest.permission.WRITE_EXTERNAL_STORAGE);

  /**
   * READ_PHONE_STATE is always tagged. READ_CONTACTS and WRITE_CONTACTS join it only on API 29 and
   * above.
   */
  public static final Permission phoneInfoPermission = new Permission(
      R.string.permission_read_phone_info,
      R.string.antitheft_simguard_permission_desc_read_phone_state,
      Manifest.permission.READ_PHONE_STATE)
      .addTagIfSdkAtLeast(Manifest.permission.READ_CONTACTS, Build.VERSION_CODES.Q)
      .addTagIfSdkAtLeast(Manifest.permission.WRITE_CONTACTS, Build.VERSION_CODES.Q)
      .build();

  static {
    new Permission(
        R.string.permission_send_messages, R.string.antitheft_simguard_permission_desc_send_messages,
        Manifest.permission.SEND_SMS).build();
  }

  public static final Permission contactsPermission = new Permission(
      R.string.permission_read_contacts, R.string.antitheft_simguard_permission_read_contacts,
      Manifest.permission.READ_CONTACTS);

  @NonNull
  public static List<Permission> getAntitheftPermissions(ComponentHolder holder) {
    List<Permission> permissions = new ArrayList<>();
    permissions.addAll(getCameraAndFilesPermissions());
    permissions.addAll(getPhoneInfoPermissions(holder));
    permissions.add(createFindLocationPermission());
    return permissions;
  }

  @NonNull
  public static List<Permission> getActivityPermissions(ComponentHolder holder) {
    List<Permission> permissions = new ArrayList<>();
    permissions.addAll(getActivityPermissionList());
    return permissions;
  }

  @NonNull
  public static Permission createBackgroundLocationPermission() {
    Permission permission = new Permission(
        R.string.permission_allow_background_location,
        R.string.antitheft_permission_description_access_background_location,
        R.string.permission_allow_background_location_sharing_description);
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
      permission
          .addTagIf(android.Manifest.permission.ACCESS_FINE_LOCATION, true)
          .addTagIfSdkAtLeast(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                Build.VERSION_CODES.Q)
          .setEvent(AnalyticsEvent.BACKGROUND_LOCATION_PERMISSION_REQUEST).build();
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
      permission
          .addTagIfSdkAtLeast(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                Build.VERSION_CODES.Q)
          .setEvent(AnalyticsEvent.BACKGROUND_LOCATION_PERMISSION_REQUEST).build();
    }
    return permission;
  }

  @NonNull
  public static Permission createFindLocationPermission() {
    Permission permission = new Permission(R.string.permission_find_location,
        R.string.antitheft_permission_description_access_background_location,
        R.string.permission_allow_background_location_sharing_description);
    // Since R is 30, this range holds only for API 29.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      permission = new Permission(R.string.permission_find_location,
          R.string.antitheft_permission_description_access_background_location,
          R.string.permission_allow_background_location_sharing_description);
    } else {
      permission.addTagIf(android.Manifest.permission.ACCESS_FINE_LOCATION, true);
    }
    return permission;
  }

  @NonNull
  public static List<Permission> getContactsPermissions() {
    return Collections.singletonList(contactsPermission);
  }

  @NonNull
  public static List<Permission> getCameraAndFilesPermissions() {
    Permission[] permissions = { cameraPermission, editFilesPermission };
    return Arrays.asList(permissions);
  }

  @NonNull
  public static List<Permission> getActivityPermissionList() {
    final Permission[] permissions = new Permission[]{ activityPermission };
    return Arrays.asList(permissions);
  }

  @NonNull
  public static List<Permission> getPhoneInfoPermissions(@NonNull ComponentHolder holder) {
    List<Permission> permissions = new ArrayList<>();
    SimInfoProvider simInfoProvider = holder.getProvidedViewModel(SimInfoProvider.class);
    boolean telephonySupported = simInfoProvider.isTelephonySupported();
    if (telephonySupported) {
      permissions.add(phoneInfoPermission);
    }
    return permissions;
  }

  @NonNull
  public static BackupRestorePermission getSimGuardGroup(@NonNull ComponentHolder componentHolder) {
    boolean needJobify = RemoteFeatureFlags.getInstance().enabled
        && componentHolder.getProvidedViewModel(AntitheftFeature.class).isEnabled();
    if (needJobify)
      return simGuardAltGroup;
    else
      return simGuardGroup;
  }

  @NonNull
  public static List<Permission> getSmsPermissions(@NonNull ComponentHolder componentHolder) {
    List<Permission> permissions = new ArrayList<>();
    SimInfoProvider simInfoProvider = componentHolder.getProvidedViewModel(SimInfoProvider.class);
    boolean telephonySupported = simInfoProvider.isTelephonySupported();
    if (telephonySupported) {
      ComponentHolder3 componentsHolder3 = componentHolder.getProvidedViewModel(ComponentHolder3.class);
      Boolean featureO = componentsHolder3.resolve(AppSettings2.featureOFlag);
      if (!Boolean.TRUE.equals(featureO)) {
        permissions.add(readMessagesPermission);
        permissions.add(sendMessagesPermission);
      }
    }
    return permissions;
  }
}
