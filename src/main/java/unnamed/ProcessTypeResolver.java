/*
 * Classifies the running process into a BootMode by its name. getCurrentProcessName uses
 * Application.getProcessName on API 28 and later and a reflective lookup before that; when that
 * yields a blank name, it scans the running app processes for the current pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;

import dagger.Reusable;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@Reusable
public class ProcessTypeResolver {
    public final Application application;
    public final ActivityManager activityManager;

    @Inject
    public ProcessTypeResolver(Application application, ActivityManager activityManager) {
        this.application = application;
        this.activityManager = activityManager;
    }

    public BootMode getProcessType() {
        // Only the two exact names below change the result; any other name, including an empty
        // one, yields DEFAULT.
        BootMode bootMode = BootMode.DEFAULT;
        String processName = getCurrentProcessName();
        if ("com.quanorix.RecoveryMode".equals(processName)) {
            return BootMode.RECOVERY;
        }
        if ("com.quanorix.DirectBoot".equals(processName)) {
            return BootMode.DIRECT_BOOT;
        }
        return bootMode;
    }

    public final String getCurrentProcessName() {
        String currentProcessName;
        if (Build.VERSION.SDK_INT >= 28) {
            currentProcessName = Application.getProcessName();
        } else {
            currentProcessName = getProcessNameByReflection(this.application);
        }
        return StringUtils.isBlank(currentProcessName) ? getProcessNameFromRunningProcesses(this.activityManager) : currentProcessName;
    }

    public final String getProcessNameFromRunningProcesses(ActivityManager activityManager) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case and a pid with no match both give "",
        // which getProcessType turns into DEFAULT.
        if (runningAppProcesses != null) {
            int myPid = android.os.Process.myPid();
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = it.next();
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return "";
    }

    // Reads the process name from the application's activity thread via reflection.
    public final String getProcessNameByReflection(Application application) {
        String str = "";
        // Any failure in the chain, such as a missing field or method, a null intermediate object
        // or a non-String result, is caught and yields "", which sends getCurrentProcessName to
        // the running-process scan.
        try {
            Field field = application.getClass().getField("mLoadedApk");
            field.setAccessible(true);
            Object obj = field.get(application);
            Field declaredField = obj.getClass().getDeclaredField("mActivityThread");
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(obj);
            return (String) obj2.getClass().getDeclaredMethod("getProcessName", new Class[0]).invoke(obj2, new Object[0]);
        } catch (Throwable unused) {
            return str;
        }
    }
}
