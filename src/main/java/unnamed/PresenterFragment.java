/*
 * Fragment whose presenter is a HeaderBackFragment built from the parent HeaderDataComponent's
 * data. A title resource always hides the presenter's icon, while a string title shows it only
 * when the title is blank.
 */
package unnamed;

import android.view.View;

import com.quanorix.commongui.gui.common.fragments.CommonFragment;
import com.quanorix.commongui.gui.common.fragments.ItemListView;

public class PresenterFragment extends CommonFragment {
	public PresenterFragment(View view) {
		super(view);
	}

	@Override
	public void setTitleResource(int titleResource) {
		super.setTitleResource(titleResource);

		ItemListView presenter = getPresenter();
		presenter.setIconVisible(false);
	}

	@Override
	public void setTitle(String title) {
		super.setTitle(title);

		ItemListView presenter = getPresenter();
		presenter.setIconVisible(StringUtils.isBlank(title));
	}

	@Override
	public ItemListView createPresenter() {
		return new HeaderBackFragment(getParentComponent(HeaderDataComponent.class).getData());
	}
}
