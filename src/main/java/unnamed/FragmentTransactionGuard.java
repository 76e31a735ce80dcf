package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction that asks its host before committing a transaction that brings in pages; the host
 * may hold it back (for authorization) and commit it later.
 */
public class FragmentTransactionGuard extends FragmentTransactionWrapper {
    @NonNull
    public final MessageHandler host;
    @NonNull
    public final List<Fragment> pages = new ArrayList<>();

    public FragmentTransactionGuard(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @IdRes int containerId,
                                    @NonNull MessageHandler host) {
        super(fragmentManager, containerId);
        this.host = host;
    }

    /**
     * The pages this transaction adds or puts in place, in call order.
     */
    @NonNull
    public List<Fragment> getPages() {
        return pages;
    }

    /**
     * Names the back stack entry of this transaction, so it can be popped by that name.
     */
    public void addFlag(String name) {
        addToBackStack(name);
    }

    @Override
    public FragmentTransactionWrapper add(@IdRes int i, Fragment fragment) {
        addPage(fragment);
        return super.add(i, fragment);
    }

    @Override
    public FragmentTransactionWrapper add(@IdRes int i, Fragment fragment, @Nullable String str) {
        addPage(fragment);
        return super.add(i, fragment, str);
    }

    @Override
    public FragmentTransactionWrapper replace(@IdRes int i, Fragment fragment) {
        addPage(fragment);
        return super.replace(i, fragment);
    }

    @Override
    public FragmentTransactionWrapper replace(@IdRes int i, Fragment fragment, @Nullable String str) {
        addPage(fragment);
        return super.replace(i, fragment, str);
    }

    public final void addPage(Fragment fragment) {
        if (fragment != null) {
            pages.add(fragment);
        }
    }

    /**
     * A transaction without pages (a removal) commits at once; otherwise the host decides. A
     * held transaction gives -1.
     */
    @Override
    public int commit() {
        if (pages.isEmpty() || host.accept(this)) {
            return super.commit();
        }
        return -1;
    }

    @Override
    public int commitAllowingStateLoss() {
        if (pages.isEmpty() || host.accept(this)) {
            return super.commitAllowingStateLoss();
        }
        return -1;
    }
}
