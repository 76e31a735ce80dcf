/*
 * Returns the app's files directory path, falling back to "/data/data/<package>/files" when
 * getFilesDir throws, returns null or gives a blank path. A thrown error is logged here and not
 * passed on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

@Deprecated
public class FilesDirProvider {
    @SuppressLint({"SdCardPath"})
    public static String getFilesDirPath(Context context) {
        String str = null;
        try {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                str = filesDir.getAbsolutePath();
            }
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(FilesDirProvider.class).withCause(th).error("${54}");
        }
        if (StringUtils.isBlank(str)) {
            return StringUtils.format("/data/data/%s/files", context.getPackageName());
        }
        return str;
    }
}
