package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Presenter that shows its content inside a frame container given by its host fragment.
 */
public interface ContainerPresenter {

    /**
     * Attaches the presenter to the container; the container may be null when the host view is
     * not there yet.
     */
    void attachTo(@Nullable FrameLayout container);
}
