package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Supplies the token state as a Task of TokenResult.
 */
public interface StateProvider {
    Task<TokenResult> observeState();
}
