/*
 * Creates a FlowLauncher. It first calls PlayCoreDialogWrapperActivity.a with the context, then
 * resolves the context, builds a PlayCoreManager on it and wraps that manager in
 * PlayCoreDialogLauncherImpl.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public class PlayCoreFactory {
    @NonNull
    public static FlowLauncher createManager(@NonNull Context context) {
        PlayCoreDialogWrapperActivity.a(context);
        context = ContextResolver.resolve(context);
        PlayCoreManager inAppUpdateManager = new PlayCoreManager(context);
        return new PlayCoreDialogLauncherImpl(inAppUpdateManager);
    }
}
