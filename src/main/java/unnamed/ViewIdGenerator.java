/*
 * Hands out view IDs through View.generateViewId, which avoids clashes with IDs generated at build
 * time.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    public static int nextId() {
        return View.generateViewId();
    }
}
