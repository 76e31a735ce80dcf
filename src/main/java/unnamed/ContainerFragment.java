/*
 * Hosts a presenter inside a FrameLayout found in the fragment's view. mContainer stays null until
 * onViewClicked runs, and attachPresenter and PresenterBinder read it when they are called or
 * constructed, so both must come after it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public class ContainerFragment extends PaddedFragment {
    public ContainerPresenter mPresenter;
    public FrameLayout mContainer;

    public ContainerFragment() {
        setLayoutResId(LayoutIds.fragmentContainer);
    }

    private FrameLayout getContainer() {
        return mContainer;
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);

        // Fills mContainer from the given view, replacing any earlier reference.
        mContainer = (FrameLayout) v.findViewById(ResourceIds.container);
    }

    public void attachPresenter(ContainerPresenter presenter) {
        mPresenter = presenter;
        mPresenter.attachTo(getContainer());
    }

    public class PresenterBinder extends FragmentHolder {
        public PresenterBinder() {
            setContainer(getContainer());
        }
    }

    public FragmentHolder createPresenterBinder() {
        return new PresenterBinder();
    }
}
