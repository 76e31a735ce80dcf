package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

/**
 * Combines the presenter base with view click handling. The view is inflated from the layout set
 * with setLayoutResId, added to the given parent and handed to onViewClicked once, to find and bind
 * its parts.
 */
public class PaddedFragment extends GuiPresenter implements ViewClickListener {
    public int layoutResId;

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, parent, false);
        if (parent != null) {
            parent.addView(view);
        }
        setRootView(view);
        onViewClicked(view);
        return view;
    }

    /**
     * Subclasses find and bind their views here; the base keeps the root view only.
     */
    @Override
    public void onViewClicked(View view) {
    }

    /**
     * The context the view is inflated with; subclasses may wrap it in another theme.
     */
    public Context wrapContext(Context context) {
        return context;
    }

    /**
     * Writes the presenter's state when the page is saved; the base has none.
     */
    public void saveState(StateWriter<StateKey> writer) {
    }

    /**
     * Reads back what saveState wrote when the page is opened again.
     */
    public void restoreState(StateReader<StateKey> reader) {
    }
}
