/*
 * Key that identifies a window by the WindowId of a view shown in it, so views in the same window
 * give equal keys. The id is read once in the constructor, and equals and hashCode both delegate
 * to it.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class WindowIdApi18 implements BinderKey {
    public final WindowId windowId;

    public WindowIdApi18(@NonNull View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowIdApi18 && ((WindowIdApi18) obj).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
