package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.GenericFileProvider;

import java.io.File;

/**
 * Hands out content URIs for local files through the app's {@link GenericFileProvider}, whose
 * authority is the package name followed by ".fileprovider".
 */
public final class FileUriProvider {

    private FileUriProvider() {
    }

    @NonNull
    public static Uri getUriForFile(@NonNull Context context, @NonNull String filePath) {
        return GenericFileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(filePath));
    }
}
