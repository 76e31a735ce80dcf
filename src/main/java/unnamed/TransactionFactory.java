package unnamed;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

/**
 * Builds the transaction a {@link FragmentNavigator2} hands out.
 */
public interface TransactionFactory {
    FragmentTransactionWrapper create(FragmentManager fragmentManager, @IdRes int containerId);
}
