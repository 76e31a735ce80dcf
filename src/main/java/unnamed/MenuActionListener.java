/*
 * Callback contract invoked with a view and an optional action object. The nested final classes
 * extend ActionBase without adding members and serve only as distinct action types. ActionBase's
 * restore hook does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public interface MenuActionListener {

    final class ClickBehavior extends ActionBase {

    }

    final class DragBehavior extends ActionBase {

    }

    final class FlingBehavior extends ActionBase {
    }

    final class FocusBehavior extends ActionBase {

    }

    final class HoverBehavior extends ActionBase {

    }

    final class ScrollBehavior extends ActionBase {

    }

    final class SwipeBehavior extends ActionBase {

    }

    /**
     * Implementations must accept a null action.
     */
    boolean onAction(@NonNull View view, @Nullable ActionBase actionBase);

    abstract class ActionBase {

        @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
        public void onRestoreState(Bundle savedInstanceState) {}

    }
}
