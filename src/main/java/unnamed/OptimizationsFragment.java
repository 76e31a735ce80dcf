/*
 * Lists the optimization items from OptimizationItemRegistry in a RecyclerView under a titled
 * header, and opens OptimizationDetailFragment for the tapped item. All list setup happens in
 * onViewCreated.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.Arrays;

public class OptimizationsFragment extends BaseDialogFragment implements ViewFactory3 {

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView) getHeaderView()).setTitle(R.string.web_portal_optimizations);

		OptimizationListAdapter antitheftItemAdapter = new OptimizationListAdapter();
		// Items are read from the registry singleton's array each time the view is created;
		// Arrays.asList gives the adapter a fixed-size list over that array.
		antitheftItemAdapter.setItems(Arrays.asList(OptimizationItemRegistry.getInstance().getItems()));
		antitheftItemAdapter.setOnItemClickListener(this::onOptimizationClick);

		RecyclerView recyclerView = view.findViewById(R.id.antitheft_optimization_list);

		recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setItemAnimator(null);
		recyclerView.setAdapter(antitheftItemAdapter);

		LocaleUtils.applyLegacyRtl(view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.antitheft_optimization_page;
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	/**
	 * The root view is cast to ActionBarView in onViewCreated to set the title.
	 */
	public ViewGroup getHeaderView() {
		return getRootView();
	}

	private void onOptimizationClick(View view, int position, SecuritySettingItem item) {
		// The detail page is identified only by the item's key as a string, and is opened through
		// the navigation view.
		getNavigationView().showFragment(OptimizationDetailFragment.newInstance(item.getKey().toString()));
	}
}
