/*
 * Ties a list page to a SelectionModel component. attachPresenter registers the fragment as the
 * component's listener, wraps the component in a fresh TaskObserver2 and calls flushTasks; this
 * happens both at construction and in onDestroy, while onPause calls detachPresenter before super.
 * getComponent runs from the constructor, before subclass fields are initialized, so it must not
 * depend on them.
 */
package unnamed;

import java.util.List;

public abstract class ComponentBoundFragment<T extends SelectionModel> extends BaseComponent2 implements SelectionModel.SelectionListener, ListPageContract {
    public TaskObserver2 presenter;

    public abstract T getComponent();

    public ComponentBoundFragment() {
        attachPresenter();
    }

    @Override
    public List<ListEntry> getEntries() {
        return getComponent().getItems();
    }

    @Override
    public Class<? extends PageContract> getStepClass() {
        return ListPageContract.class;
    }

    @Override
    public void onPause() {
        detachPresenter();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        attachPresenter();
    }

    public void detachPresenter() {
        if (presenter != null) {
            presenter.registerObserver();
        }
    }

    public void attachPresenter() {
        getComponent().registerListener(this);
        this.presenter = new TaskObserver2(getComponent());
        this.presenter.flushTasks();
    }
}
