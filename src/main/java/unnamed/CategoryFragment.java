/*
 * Dialog page that shows a category id as its action bar title. The id travels through the
 * fragment arguments. newInstance stores it with createArguments under KEY_CATEGORY_ID, and
 * onCreate reads it back. onViewCreated, which the fragment lifecycle calls after onCreate, then
 * puts it on the action bar. Presenter and view creation, and view lookup, are passed to
 * FragmentViewFactory and FragmentViewAccessor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryFragment extends BaseDialogFragment implements ViewFactory3 {
    private static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    /**
     * Null until onCreate fills it from the arguments.
     */
    public String categoryId;

    @NonNull
    public static Bundle createArguments(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, categoryId);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.antiphishing_browser_unsupported_page;
    }

    public static CategoryFragment newInstance(String categoryId) {
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(createArguments(categoryId));
        return categoryFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ActionBarView) viewProperty_getView()).setTitle(this.categoryId);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A missing key gives an empty title, not null; requireArguments throws if the fragment
        // has no arguments at all.
        this.categoryId = requireArguments().getString(KEY_CATEGORY_ID, "");
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup viewProperty_getView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }
}
