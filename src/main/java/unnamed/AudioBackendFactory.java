package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.Audio;

public class AudioBackendFactory {

    /**
     * Creates new {@link RecordingBackend} instance for audio recording backend according to
     * the device's API level
     *
     * @param componentHolder receiver component holder
     *
     * @return backend for the device's API level
     */
    @SuppressLint("NewApi")
    @NonNull
    public static RecordingBackend create(@NonNull ComponentHolder2 componentHolder) {
        Context context = componentHolder.getApplicationContext();

        // Chooses by API level, LOLLIPOP and above versus older; only the older path gets the
        // Audio component.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new CameraController(context) :
                new CameraPhotoTaker(context, componentHolder.resolve(Audio.class));
    }
}
