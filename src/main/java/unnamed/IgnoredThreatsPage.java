/*
 * Dialog page listing ignored threats and rules from SettingsAccessor, with per-item delete and a
 * Remove all menu action. onCreate fetches the store; onViewCreated wires the adapter, list and
 * menu, then loads the items. Every removal updates the store, drops the items from the adapter,
 * retitles the bar by whether any threat remains, and pops the whole back stack once the list is
 * empty.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class IgnoredThreatsPage extends BaseDialogFragment implements ViewFactory3 {

	public SettingsAccessor threatsStore;
	public ActivationItemsAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.antivirus_ignored_threats_list_page;
	}

	public final void refreshIgnoredList() {
		List<ThreatItem> ignoredThreats = threatsStore.getResolvedRules();
		// A null list leaves the page untouched: no title, no items and no empty check.
		if (ignoredThreats != null) {
			List<ThreatItem> threats = new LinkedList<>();
			List<ThreatItem> ignoredRules = new LinkedList<>();
			// Splits by isInfected so replaceAll receives the infected entries and the remaining
			// ones as two separate lists.
			for (ThreatItem threat : ignoredThreats) {
				if (threat.isInfected()) {
					threats.add(threat);
				} else {
					ignoredRules.add(threat);
				}
			}
			((ActionBarView) getActionBarView()).setTitle(ThreatHelper.containsThreat(ignoredThreats) ? R.string.antivirus_ignore_detections : R.string.antivirus_ignore_rules);
			((ActivationItemsAdapter) adapter).getItems().replaceAll(threats, ignoredRules);
			updateEmptyState();
		}
	}

	public final void updateEmptyState() {
		// An empty list pops every back-stack entry instead of showing an empty state.
		if (adapter.getItems().size() == 0) {
			getNavigation().getBackStack().popAll();
		}
	}

	public final void removeIgnoredThreat(ThreatItem threat) {
		removeIgnoredThreats(Collections.singletonList(threat));
	}

	public final void removeIgnoredThreats(List<ThreatItem> threats) {
		// The store is updated first so the title check below reads the rules after removal.
		threatsStore.setRules(threats);
		for (ThreatItem threat : threats) {
			adapter.getItems().remove(threat);
		}
		((ActionBarView) getActionBarView()).setTitle(ThreatHelper.containsThreat(threatsStore.getResolvedRules()) ? R.string.antivirus_ignore_detections : R.string.antivirus_ignore_rules);
		updateEmptyState();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter = new ActivationItemsAdapter();
		((ActivationItemsAdapter) adapter).setDeleteListener(item -> removeIgnoredThreat(item));
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		((ActionBarView) getActionBarView()).setMenu(new ToolbarMenuHandler() {
			@Override
			public void populateMenu(Menu menu) {
				menu.add(Menu.NONE, R.id.remove_all, Menu.NONE, R.string.common_remove_all);
			}

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (item.getItemId() == R.id.remove_all) {
					// Passes the store's full resolved list, so every entry is removed in one
					// call.
					removeIgnoredThreats(threatsStore.getResolvedRules());
					return true;
				}
				return false;
			}

			@Override
			public int getThemeResId() {
				return PopupMenuStyles.getPopupMenuStyle(this);
			}
		});
		// Runs last because it needs the adapter and action bar set up above.
		refreshIgnoredList();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onViewCreated, so the store is ready when refreshIgnoredList first
		// uses it.
		threatsStore = findComponent(SettingsAccessor.class);
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	@Override
	public ViewGroup getActionBarView() {
		return ActionBarHostDefaults.getActionBarView(this);
	}
}
