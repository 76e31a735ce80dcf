/*
 * Contract for an object that creates a view from an inflater, container and saved state, and
 * exposes its root view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentViewFactory2 {
    View getRootView();

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
