/*
 * Static helpers that build intents, start them from the application context and return false or
 * stay silent on failure instead of throwing, except in openAppDetailsSettings. Dialogs, the
 * default activity and navigation paths share the nested IntentBuilder, whose startWithFallback
 * retries once as a new task. The static defaultActivity is shared by launchDefaultActivity,
 * openNavigationPathWithWizards and scheduleRestart, so setDefaultActivity should run before any
 * of them. Keyguard checks also refresh the LockScreenHandler component as a side effect.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quanorix.commongui.gui.DialogActivity;
import com.quanorix.commongui.gui.common.controllers.AppComponent;
import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class IntentLauncher {

  /**
   * Global and mutable, set only through setDefaultActivity. A null value is logged by
   * checkDefaultActivity but never prevents the launch attempt that follows.
   */
  public static Class<? extends Activity> defaultActivity;
  /**
   * Only read through getClassMap; nothing in this class assigns it.
   */
  public static Map<AppComponent.ModuleId, Class<?>> classMap;

  public static void showDialogActivity(
      Class<? extends PermissionFragment> dialogClass, StateWriter<ArgumentKey> args) {
    showDialogDetached(dialogClass, args, false);
  }

  public static void showDialogWithFlags(
      Class<? extends PermissionFragment> dialogClass,
      StateWriter<ArgumentKey> args,
      int flags) {
    new IntentBuilder()
        .setDialogActivity()
        .putDetachedDialog(dialogClass)
        .putDialogArgs(args)
        .setFlags(flags)
        .startWithFallback();
  }

  public static void showDialogDetached(
      Class<? extends PermissionFragment> dialogClass,
      StateWriter<ArgumentKey> args,
      boolean isDetached) {
    // With isDetached true the flags are SINGLE_TOP|NEW_TASK|EXCLUDE_FROM_RECENTS. With false,
    // MULTIPLE_TASK replaces SINGLE_TOP, so repeated calls can open separate dialog tasks.
    // showDialogActivity always passes false.
    int dialogStartFlags =
        (isDetached ? Intent.FLAG_ACTIVITY_SINGLE_TOP : Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            | Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;

    showDialogWithFlags(dialogClass, args, dialogStartFlags);
  }

  public static void startDialogForResult(
      Fragment fragment,
      int requestCode,
      Class<? extends PermissionFragment> dialogClass,
      StateWriter<ArgumentKey> args) {

    Context context = ServiceLocator.getAppContext();

    Intent intent = new Intent(context, DialogActivity.class);
    // setFlags replaces all flags; NEW_TASK is left out because the start goes through the
    // fragment rather than the application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    intent.putExtra("DETACHED_DIALOG_NAME", dialogClass);

    // A null args leaves the dialog without controller extras.
    if (args != null) {
      intent.putExtras(DialogActivity.createControllerArgs(args));
    }

    // The boolean result is dropped, so a failed start is silent to the caller.
    startFragmentActivitySafely(fragment, requestCode, intent);
  }

  public static void launchDefaultActivity() {
    // The check only logs, so a null defaultActivity still reaches startActivityClass.
    checkDefaultActivity();
    startActivityClass(defaultActivity);
  }

  public static void showNotification(int id, Notification note) {
    NotificationManager nm =
        (NotificationManager) ServiceLocator.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    nm.notify(id, note);
  }

  /**
   * Any exception from the fragment's start, such as an unresolvable intent, is swallowed and
   * reported as false.
   */
  public static boolean startFragmentActivitySafely(
      Fragment fragment, int requestCode, Intent intent) {
    try {
      fragment.startActivityForResult(intent, requestCode);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean startActivitySafely(Intent intent) {
    return startActivityLogged(intent, false);
  }

  /**
   * Failures are logged only when logErrors is true; startActivitySafely passes false, so its
   * failures are never logged.
   */
  public static boolean startActivityLogged(Intent intent, boolean logErrors) {
    try {
      ServiceLocator.getAppContext().startActivity(intent);
      return true;
    } catch (Exception e) {
      if (logErrors) {
        Logger2.logErrorValues(IntentLauncher.class, "${997}", e);
      }
      return false;
    }
  }

  @TargetApi(16)
  public static boolean handleKeyguard(boolean skipUnlockWizards) {
    KeyguardManager keyguardManager =
        (KeyguardManager) ServiceLocator.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);

    // Without the keyguard service the screen counts as unlocked, and the LockScreenHandler is not
    // updated.
    if (keyguardManager == null) {
      return false;
    }

    // The handler is updated when the screen is unlocked, or while it is locked if
    // skipUnlockWizards forces it.
    if (!keyguardManager.isKeyguardLocked() || skipUnlockWizards) {
      ServiceLocator.getComponent(LockScreenHandler.class).update();
    }

    // The keyguard is queried again, so the result reflects its state after the handler update.
    return keyguardManager.isKeyguardLocked();
  }

  public static void callPhone(String number) {
    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    PackageManager packageManager = ServiceLocator.getAppContext().getPackageManager();
    List<ResolveInfo> dialIntents =
        packageManager.queryIntentActivities(callIntent, PackageManager.MATCH_DEFAULT_ONLY);
    ResolveInfo dialIntent = null;

    // With no matching activities the intent stays implicit and is left for the system to resolve.
    if ((dialIntents != null) && (!dialIntents.isEmpty())) {
      // prefer a system dialer, else take the first match
      for (ResolveInfo info : dialIntents) {
        // FLAG_SYSTEM marks an app installed in the system image; the first such match wins.
        boolean isSystemApp = (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        if (isSystemApp) {
          dialIntent = info;
          break;
        }
      }
      if (dialIntent == null) {
        dialIntent = dialIntents.get(0);
      }
    }

    if (dialIntent != null) {
      ActivityInfo activityInfo = dialIntent.activityInfo;
      // Pinning the component starts that dialer directly instead of letting the system choose.
      callIntent.setClassName(activityInfo.packageName, activityInfo.name);
    }

    startActivitySafely(callIntent);
  }

  public static void cancelNotification(int id) {
    NotificationManager nm =
        (NotificationManager) ServiceLocator.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancel(id);
  }

  public static void checkDefaultActivity() {
    // Only logs; callers continue even when the activity is null.
    if (defaultActivity == null) {
      Logger2.logDebug(IntentLauncher.class, "${998}");
    }
  }

  public static void reset() {
    IntentLauncher2.sendCloseSystemDialogs();
  }

  /**
   * A cancelled or failing PendingIntent yields false instead of an exception.
   */
  public static boolean sendPendingIntent(PendingIntent pendingIntent) {
    try {
      pendingIntent.send();
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static Class<? extends Activity> getDefaultActivity() {
    return defaultActivity;
  }

  public static Map<AppComponent.ModuleId, Class<?>> getClassMap() {
    return classMap;
  }

  public static void setDefaultActivity(Class<? extends Activity> defaultActivity) {
    IntentLauncher.defaultActivity = defaultActivity;
  }

  public static boolean isKeyguardLocked() {
    // Passing false means the LockScreenHandler update happens here only when the screen is
    // unlocked.
    return checkKeyguard(false);
  }

  public static boolean checkKeyguard(boolean skipUnlockWizards) {
    return handleKeyguard(skipUnlockWizards);
  }

  public static void openMarketPage(String appName) {
    Intent intent =
        new Intent(
            Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // If no app handles the market scheme, the same id is opened as a web page; the result of that
    // second attempt is ignored.
    if (!startActivitySafely(intent)) {
      intent =
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivitySafely(intent);
    }
  }

  public static void goHome() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    // NO_ANIMATION suppresses the transition; NEW_TASK is needed because the start uses the
    // application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivitySafely(intent);
  }

  public static void openNavigationPath(GuiModuleNavigationPath path) {
    openNavigationPathWithWizards(path, false);
  }

  public static void openNavigationPathWithWizards(
      GuiModuleNavigationPath path, boolean skipWizards) {
    final Class<? extends Fragment> fragmentClass =
        (Class<? extends Fragment>) path.getNavigationStack().getTop().getPageClass();
    // The top page of the stack opens in place when it is a FragmentHost or a provider exists.
    // Otherwise the whole path travels as an extra to the default activity.
    if (FragmentHost.class.isAssignableFrom(fragmentClass) || PageNavigator.hasFragmentProvider()) {
      PageNavigator.openPageWithArgs(
          fragmentClass, path.getNavigationStack().getTop().getArguments());
    } else {
      // launch default activity
      checkDefaultActivity();

      IntentBuilder builder =
          new IntentBuilder().setActivityClass(defaultActivity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      // The IGNORE_WIZARDS extra is only added when true; receivers see it absent otherwise.
      if (skipWizards) {
        builder.getIntent().putExtra("IGNORE_WIZARDS", true);
      }

      builder.getIntent().putExtra("DETAIL_PAGE_LOADER", path);
      builder.startWithFallback();
    }

  }

  public static void sendEmail(String address, String subject, String text, String chooserTitle) {
    Intent emailIntent =
        new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
    emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    emailIntent.putExtra(Intent.EXTRA_TEXT, text);

    // The chooser wraps the mailto intent and needs its own NEW_TASK flag, because it, not the
    // inner intent, is what gets started.
    Intent intent = Intent.createChooser(emailIntent, chooserTitle);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivitySafely(intent);
  }

  public static void shareText(String title, String text) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    // The text is repeated under sms_body, the key that messaging apps read for the message body.
    intent.putExtra("sms_body", text);
    intent.setType("text/plain");
    Intent chooser = Intent.createChooser(intent, title);
    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivitySafely(chooser);
  }

  public static void openWebUrl(String url) {
    FileUtils2 fs = ServiceLocator2.get(FileUtils2.class);
    // The Uri returned by FileUtils2 becomes the intent data unchanged.
    Uri companyUri = fs.parseUri(url, "http");

    Intent webIntent = new Intent(Intent.ACTION_VIEW);
    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    webIntent.setData(companyUri);

    startActivitySafely(webIntent);
  }

  public static void showStartupScreen() {
    EventBus2.trigger(EventType.startupEvent);
  }

  public static void showDetachedDialog(Fragment fragment, int requestCode, PermissionEntry permission) {
    startDialogForResult(fragment, requestCode, PermissionDialogFragment.class,
        PermissionDialogFragment.createArgs(new StateWriter<>(), permission));
  }

  public static void scheduleRestart() {
    Context context = ServiceLocator.getAppContext();
    // Request code 100 with FLAG_CANCEL_CURRENT replaces any earlier matching pending intent, so
    // repeated calls leave one alarm. It fires about 100 ms later on the RTC clock, before
    // RestartScheduler.restart runs.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(
            context, 100, new Intent(context, defaultActivity), PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);

    ServiceLocator2.get(RestartScheduler.class).restart();
  }

  public static void shareFile(Context context, String path) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.setType("text/plain");
    ArrayList list = new ArrayList<Uri>();
    // ACTION_SEND_MULTIPLE is given a one-element list containing the provider Uri for the path.
    Uri uri = FileUriProvider.getUriForFile(context, path);
    list.add(uri);
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
    Intent chooser = Intent.createChooser(shareIntent, ResourceUtils.getString(ResourceIds5.shareChooserTitle));
    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivitySafely(chooser);
  }

  public static void startActivityClass(Class<? extends Activity> activityClass) {
    new IntentBuilder().setActivityClass(activityClass)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .startWithFallback();
  }

  public static void openUrl(String url) {
    openWebUrl(url);
  }

  public static void openAppSettings(String packageName) {
    openAppDetailsSettings(packageName);
  }

  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public static void openAppDetailsSettings(String packageName) {
    Context context = ServiceLocator.getAppContext();
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    Uri packageUri = Uri.fromParts("package", packageName, null);
    intent.setData(packageUri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Unlike the other helpers, exceptions from startActivity here propagate to the caller.
    context.startActivity(intent);
  }

  /**
   * The intent is null until setAction, setActivityClass, setDialogActivity or setIntent runs. The
   * flag, extra and component methods dereference it, so one of those must come first. The context
   * defaults to the application context unless setContext changes it.
   */
  public static class IntentBuilder {
    public Context context;
    public Intent intent;

    public IntentBuilder() {
      context = ServiceLocator.getAppContext();
    }

    public IntentBuilder addFlags(int flags) {
      intent.addFlags(flags);
      return this;
    }

    public IntentBuilder setAction(String action) {
      // Each creating setter replaces the whole intent, discarding flags and extras added earlier.
      IntentBuilder.this.intent = new Intent(action);
      return this;
    }

    public IntentBuilder setActivityClass(Class<? extends Activity> activity) {
      IntentBuilder.this.intent = new Intent(ServiceLocator.getAppContext(), activity);
      return this;
    }

    public IntentBuilder setDialogActivity() {
      IntentBuilder.this.intent =
          new Intent(ServiceLocator.getAppContext(), DialogActivity.class);
      return this;
    }

    public Intent getIntent() {
      return intent;
    }

    public ComponentName getComponent() {
      return intent.getComponent();
    }

    public IntentBuilder putDialogArgs(StateWriter<ArgumentKey> controllerArgs) {
      if (controllerArgs != null) {
        Bundle bundle = DialogActivity.createControllerArgs(controllerArgs);
        intent.putExtras(bundle);
      }
      return this;
    }

    public IntentBuilder setIntent(Intent intent) {
      this.intent = intent;
      return this;
    }

    public IntentBuilder setComponent(ComponentName component) {
      intent.setComponent(component);
      return this;
    }

    public IntentBuilder setFlags(int flags) {
      intent.setFlags(flags);
      return this;
    }

    public IntentBuilder setContext(Context context) {
      this.context = context;
      return this;
    }

    public IntentBuilder putDetachedDialog(
        Class<? extends FragmentHostActivity> detachedDialogClass) {
      intent.putExtra("DETACHED_DIALOG_NAME", detachedDialogClass);
      return this;
    }

    /**
     * Example: flags 0 and the first start fails, so NEW_TASK is added and the start retried,
     * after which the flags return to 0. If NEW_TASK was already set, there is no retry.
     */
    public boolean startWithFallback() {
      boolean isStarted = tryStart();

      // retry once as a new task, then restore the original flags
      if (!isStarted && ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0)) {

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        isStarted = tryStart();

        // Only NEW_TASK is cleared, so other flags present before the retry are kept and the
        // builder's intent can be reused as it was.
        int flags = intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.setFlags(flags);
      }
      return isStarted;
    }

    /**
     * Every exception from startActivity, including an unresolvable intent, becomes false.
     */
    public final boolean tryStart() {
      try {
        context.startActivity(intent);
        return true;
      } catch (Exception e) {
        return false;
      }
    }
  }
}
