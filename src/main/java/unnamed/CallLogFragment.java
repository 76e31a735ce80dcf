/*
 * Lists activity-log entries, optionally narrowed by filter criteria passed in the fragment
 * arguments, and opens a rule editor for a tapped entry. onCreate reads the filter before fetching
 * the view model. onViewCreated shows a spinner, subscribes to the first-items LiveData and then
 * asks the model to observe updates. Each delivered list goes through showEntries, which hides the
 * spinner, applies the filter, installs a new adapter or shows the empty text, and finally calls
 * stopService on the model.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.dashboard.view.RecyclerContainer;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AnalyticsName("Call log")
public class CallLogFragment extends BaseDialogFragment implements ViewFactory3 {

    public SettingsViewModel viewModel;
	public ContentLoadingProgressBar loadingProgress;
	public RecyclerContainer recyclerContainer;
	public TextView emptyText;
	/**
	 * Stays null when no filter bundle was passed, and then every entry is shown unfiltered.
	 */
	public ActivityLogUtils filterParams;

	@Override
	public int getLayoutId() {
		return R.layout.page_call_log;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView) getContainer()).setTitle(R.string.call_log);

		((ActionBarView) getContainer()).setMenu(new ToolbarMenuHandler() {
			@Override
			public void populateMenu(Menu menu) {
				menu.add(Menu.NONE, 1, Menu.NONE, R.string.common_clear_all);
			}

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Id 1 is the single item added in populateMenu. True is returned for any item, so
				// every click counts as handled.
				if (1 == item.getItemId()) {
					viewModel.reloadAll();
				}

				return true;
			}

			@Override
			public int getThemeResId() {
				return PopupMenuStyles.getPopupMenuStyle(this);
			}
		});

		recyclerContainer = view.findViewById(R.id.recycler_view_call_log);
		recyclerContainer.setLayoutManager(new LinearLayoutManager(view.getContext()));
		registerScrollableView(recyclerContainer);

		emptyText = view.findViewById(R.id.empty_text);

		loadingProgress = view.findViewById(R.id.loading_progress_bar);
		loadingProgress.show();

		// Every list this LiveData delivers, including later updates, is rendered by showEntries.
		viewModel.getFirstItems().observe(this, this::showEntries);

		viewModel.observeUpdates();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readFilterParams();
		viewModel = getViewModel(SettingsViewModel.class);
	}

	private void openEntryDetail(ActivityLogEntry entry) {
		final Pair<String, String> pairData = CallLogEntryMapper.getPairData(entry);
		// Entries for which the mapper returns null cause no navigation. The third editor argument
		// is always false from this screen.
		if (pairData != null) {
			getNavigationView().showFragment(ReminderRuleEditPage.newInstanceWithNumber(pairData.first, pairData.second, false));
		}
	}

	/**
	 * When filters are present, only ActivityLogEntry values survive, and pairs holding any other
	 * object are dropped. An empty event set or an empty status set accepts everything for that
	 * criterion. Example: with logs {A} and no statuses, an entry of event A passes and one of
	 * event B is dropped. Without filter params the input list is returned as the same object, not
	 * a copy.
	 */
	public final List<Pair<Integer, Object>> filterEntries(List<Pair<Integer, Object>> entries) {
		if (filterParams != null) {
			List<Pair<Integer, Object>> filteredEntries = new ArrayList<>();

			for (Pair<Integer, Object> entry : entries) {
				if (entry.second instanceof ActivityLogEntry) {
					ActivityLogEntry activityLogEntry = (ActivityLogEntry) entry.second;
					ActivityEvent activityEvent = activityLogEntry.getType().getEvent();

					boolean isSuitable = true;

					if (!filterParams.getLogs().isEmpty()) {
						isSuitable = filterParams.getLogs().contains(activityEvent);
					}

					// The severity check runs only if the event check passed.
					if (isSuitable && !filterParams.getStatuses().isEmpty()) {
						isSuitable = filterParams.getStatuses().contains(activityLogEntry.getSeverity());
					}
					
					if (isSuitable) {
						filteredEntries.add(entry);
					}
				}
			}

			return filteredEntries;
		} else {
			return entries;
		}
	}

	public final void showEntries(List<Pair<Integer, Object>> entries) {
		loadingProgress.hide();

		// A null delivery is treated as empty and skips filtering, so it shows the empty text.
		if(entries == null){
			entries = Collections.emptyList();
		}
		else {
			entries = filterEntries(entries);
		}

		if (entries.size() > 0) {
			// A fresh adapter and click listener are built for each delivery instead of updating
			// the existing adapter.
			ActivityLogAdapter adapter = new ActivityLogAdapter(entries);
			adapter.setItemClickListener(this::openEntryDetail);
			recyclerContainer.setAdapter(adapter);
			recyclerContainer.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			recyclerContainer.setVisibility(View.GONE);
		}

		// Called after every delivery, whether the list ended up empty or not.
		viewModel.stopService();
	}

	public final void readFilterParams(){
		Bundle activityArgs = getArguments();
		
		if(activityArgs != null){
			// Either the arguments or the "filter_params" bundle may be absent, and either case
			// leaves filterParams null.
			Bundle filter = activityArgs.getBundle("filter_params");
			if(filter != null){
				filterParams = ActivityLogUtils.fromBundle(filter);
			}
		}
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
	public ViewGroup getContainer() {
		return FragmentViewAccessor.getView(this);
	}
}
