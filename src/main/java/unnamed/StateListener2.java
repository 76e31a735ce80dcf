/*
 * Callback that receives each state value of type StateT; callers must pass a non-null state.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateListener2<StateT> {

    void dispatchState(@NonNull StateT state);
}
