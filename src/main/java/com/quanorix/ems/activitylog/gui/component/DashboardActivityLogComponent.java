/*
 * Shows a short activity-log list on the dashboard, with a loading bar, an empty-state block and a
 * full-report button. When given its context it looks up and configures the views, then observes
 * ActivityLogViewModel.limitItems(5). Each emitted list either rebuilds the adapter and shows the
 * list, or switches to the empty state. Item clicks go to the navigator set from outside, and
 * full-report clicks go to the listener set from outside.
 */
package com.quanorix.ems.activitylog.gui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.ActivityLogAdapter;
import unnamed.ActivityLogEntry;
import unnamed.ActivityLogEventHandler;
import unnamed.ActivityLogItems;
import unnamed.ActivityLogViewModel;
import unnamed.LifecycleHolder;

public class DashboardActivityLogComponent extends PageComponent {

    /**
     * Receives clicked log entries. It must be set through setActivityLogNavigator before any item
     * is clicked, because onLogItemClick calls it directly.
     */
    public ActivityLogEventHandler navigator;
    public RecyclerView logList;
    public View loadingBar;
    public ActivityLogViewModel activityLogSource;
    public View.OnClickListener fullReportListener;
    public View emptyState;

    public DashboardActivityLogComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardActivityLogComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.dashboard_component_activity_log;
    }

    private void onLogItemClick(ActivityLogEntry entry) {
        if (logList != null) {
            navigator.onEvent(entry);
        }
    }

    /**
     * Builds a fresh adapter on every load, with headers inserted by ActivityLogItems. It shows
     * the list and the component, and hides the loading and empty views.
     */
    public final void showLog(List<ActivityLogEntry> items) {
        ActivityLogAdapter adapter = new ActivityLogAdapter(ActivityLogItems.buildItemsWithHeaders(items));
        logList.setAdapter(adapter);
        adapter.setItemClickListener(this::onLogItemClick);
        logList.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        emptyState.setVisibility(GONE);
        this.setVisibility(VISIBLE);
    }

    /**
     * The component itself is set to GONE as well, so a null or empty list removes the card from
     * the page. A later non-empty list makes it visible again through showLog.
     */
    public final void showEmptyState() {
        emptyState.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        logList.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    public void setNestedScrolling(boolean isEnabled) {
        logList.setNestedScrollingEnabled(isEnabled);
    }

    /**
     * The click is forwarded only when a listener has been set, so clicks that come before
     * setOnFullReportClickListener are dropped.
     */
    public final void onFullReportClick(View view) {
        if (fullReportListener != null) {
            fullReportListener.onClick(view);
        }
    }

    /**
     * Null and empty lists are treated alike, and both go to the empty state.
     */
    public final void onLogLoaded(List<ActivityLogEntry> items) {
        if (items != null && !items.isEmpty()) {
            showLog(items);
        } else {
            showEmptyState();
        }
    }

    public final void initLogList() {
        logList = findViewById(R.id.activity_log_list);
        logList.setLayoutManager(new LinearLayoutManager(getContext()));
        logList.setNestedScrollingEnabled(false);
    }

    public final void initEmptyState() {
        emptyState = findViewById(R.id.empty_state_content);
        TextView emptyStateHeader = emptyState.findViewById(R.id.empty_state_header);
        emptyStateHeader.setText(R.string.empty_state_header_no_recent_activity);
        TextView emptyStateDescription = emptyState.findViewById(R.id.empty_state_description);
        emptyStateDescription.setText(R.string.empty_state_activity_log_description);
    }

    /**
     * Also looks up the loading bar, which both showLog and showEmptyState hide. This must
     * therefore run before the first list arrives.
     */
    public final void initFullReportButton() {
        loadingBar = findViewById(R.id.loading_progress_bar);
        findViewById(R.id.full_report).setOnClickListener(this::onFullReportClick);
    }

    public void setActivityLogNavigator(ActivityLogEventHandler activityLogNavigator) {
        navigator = activityLogNavigator;
    }

    public void setOnFullReportClickListener(View.OnClickListener listener) {
        fullReportListener = listener;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycle, @NonNull Context context) {
        super.onAttachContext(lifecycle, context);

        // These three init calls must come before the observe call, since onLogLoaded touches the
        // list, loading-bar and empty-state views they fill in.
        initLogList();
        initFullReportButton();
        initEmptyState();

        this.activityLogSource = obtainViewModel(ActivityLogViewModel.class);
        activityLogSource.limitItems(5).observe(lifecycle, this::onLogLoaded);
    }

}
