package unnamed;

import android.view.View;

/**
 * Told of a view animation: onViewClicked when it starts, onViewHidden when it ends and
 * onViewShown when it is cancelled.
 */
public interface ViewActionListener {
    void onViewClicked(View view);

    void onViewHidden(View view);

    void onViewShown(View view);
}
