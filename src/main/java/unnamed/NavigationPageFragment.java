package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Page that shows its child pages in a container of its own view, through the fragment host the
 * subclass builds. Child pages get their navigation from getNavigation. The page is active while
 * it is shown: onPageActive and onPageInactive follow onShown and onHidden.
 */
public abstract class NavigationPageFragment extends BaseScreenFragment implements HasHolder<FragmentNavigationView> {

    /**
     * Navigation handed to the child pages.
     */
    @NonNull
    public abstract FragmentNavigationView getNavigation();

    /**
     * Builds the host that shows the child pages in the container; called once, on first use.
     */
    public abstract BaseFragmentHost createFragmentHost();

    @Override
    public BaseFragmentHost createNavigator() {
        return createFragmentHost();
    }

    @Override
    public FragmentNavigationView getHolder() {
        return getNavigation();
    }

    @Override
    public int getContainerId() {
        return R.id.page_container;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout pageContainer = new FrameLayout(inflater.getContext());
        pageContainer.setId(getContainerId());
        return pageContainer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreated(savedInstanceState);
    }

    public void onCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onShown() {
        super.onShown();
        onPageActive();
    }

    @Override
    public void onHidden() {
        onPageInactive();
        super.onHidden();
    }

    public void onPageActive() {
    }

    public void onPageInactive() {
    }

    @Override
    public void onDestroy() {
        onDestroyed();
        super.onDestroy();
    }

    public void onDestroyed() {
    }
}
