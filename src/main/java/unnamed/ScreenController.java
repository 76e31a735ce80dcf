package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sets up the content of the main activity for one UI mode; the activity's presenter forwards its
 * lifecycle calls to it.
 */
public abstract class ScreenController<T extends Activity> {
    public final T activity;

    public ScreenController(T activity) {
        this.activity = activity;
    }

    public T getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }
}
