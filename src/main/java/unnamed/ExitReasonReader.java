/*
 * Reads the system's record of past process exits through reflection and turns each record into a
 * ProcessInfo. getHistoricalExitReasons looks up getHistoricalProcessExitReasons on
 * ActivityManager at run time. It calls that method with a null package name and zeros for pid and
 * maximum count, then hands each returned object to parseExitInfo. parseExitInfo calls the
 * record's getters by name and keeps the record only when every required getter returns non-null.
 * Any failure in the outer method ends with the records gathered so far instead of an exception.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Class reads process exit reasons parcelable object using reflection.
 */
@RequiresApi(30)
public class ExitReasonReader {
    /**
     * Receiver of the reflective call in getHistoricalExitReasons.
     */
    @NonNull
    public ActivityManager activityManager;

    public ExitReasonReader(@NonNull ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Nullable
    public final ProcessInfo parseExitInfo(@NonNull Object exitInfo) {
        ProcessInfo processInfo = null;

        // parse process exit reasons using reflection

        Integer definingUid = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getDefiningUid");
        // Each cast assumes the getter's return type; a mismatch throws ClassCastException here,
        // which getHistoricalExitReasons catches.
        Integer importance = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getImportance");
        Integer packageUid = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getPackageUid");
        Integer pid = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getPid");
        String processName = (String) ReflectionUtils2.invokeMethodOn(exitInfo, "getProcessName");
        Long pss = (Long) ReflectionUtils2.invokeMethodOn(exitInfo, "getPss");
        Integer realUid = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getRealUid");
        Integer reason = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getReason");
        Long rss = (Long) ReflectionUtils2.invokeMethodOn(exitInfo, "getRss");
        Integer status = (Integer) ReflectionUtils2.invokeMethodOn(exitInfo, "getStatus");
        Long timestamp = (Long) ReflectionUtils2.invokeMethodOn(exitInfo, "getTimestamp");
        UserHandle userHandle = (UserHandle) ReflectionUtils2.invokeMethodOn(exitInfo, "getUserHandle");

        // Description, state summary and trace stream are not part of this check, so they may be
        // null in a returned ProcessInfo.
        boolean valid = definingUid != null && importance != null && packageUid != null && pid != null && pss != null && realUid != null && reason != null && rss != null && status != null && timestamp != null && userHandle != null && processName != null;
        if (valid) {
            String description = (String) ReflectionUtils2.invokeMethodOn(exitInfo, "getDescription");

            byte[] processStateSummary = (byte[]) ReflectionUtils2.invokeMethodOn(exitInfo, "getProcessStateSummary");
            // The stream is stored as returned and is neither read nor closed here, so whoever
            // uses the ProcessInfo owns it.
            InputStream inputStream = (InputStream) ReflectionUtils2.invokeMethodOn(exitInfo, "getTraceInputStream");

            processInfo = new ProcessInfo();
            processInfo.setDefiningUid(definingUid);
            processInfo.setDescription(description);
            processInfo.setImportance(importance);
            processInfo.setPackageUid(packageUid);
            processInfo.setPid(pid);
            processInfo.setProcessName(processName);
            // The process state summary bytes go into the icon data field.
            processInfo.setIconData(processStateSummary);
            processInfo.setPss(pss);
            processInfo.setRealUid(realUid);
            processInfo.setReason(reason);
            processInfo.setRss(rss);
            // The exit status goes into the extra code field.
            processInfo.setExtraCode(status);
            processInfo.setTimestamp(timestamp);
            processInfo.setDataStream(inputStream);
            processInfo.setUserHandle(userHandle);
        }

        // Null when any required getter returned null.
        return processInfo;
    }

    @NonNull
    public List<ProcessInfo> getHistoricalExitReasons() {
        List<ProcessInfo> exitReasons = new ArrayList<>();

        try {
            Class activityManagerClass = ActivityManager.class;
            // getMethod needs the exact parameter types: a String and two primitive ints, not
            // Integer.
            Class<?>[] methodArgClasses = new Class<?>[]{String.class, int.class, int.class};

            // invoke call
            Method method = activityManagerClass.getMethod("getHistoricalProcessExitReasons", methodArgClasses);
            // The receiver is the ActivityManager passed to the constructor; invoke unboxes the
            // two 0 arguments to the int parameters.
            Object resultObject = method.invoke(activityManager, null, 0, 0);
            // A result of any other type leaves the list empty.
            if (resultObject instanceof List) {
                // parse objects
                List<?> potentialExitInfos = (List<?>) resultObject;
                for (Object exitInfoObj : potentialExitInfos) {
                    ProcessInfo processInfo = parseExitInfo(exitInfoObj);
                    // Records missing a required value are skipped, so the list never holds null.
                    if (processInfo != null) {
                        exitReasons.add(processInfo);
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // After a Throwable, the list holds only the records parsed before it, possibly none.
        return exitReasons;
    }
}
