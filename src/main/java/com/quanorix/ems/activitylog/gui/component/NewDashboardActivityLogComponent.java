/*
 * Shows a short activity-log list inside a dashboard card with a header and a loading bar. On
 * context attach it fills the card header's icon, title and slogan, sets up the list and loading
 * bar, then observes ActivityLogViewModel.limitItems(5). A non-empty list gets a new
 * ActivityLogAdapter2 and shows the card, while a null or empty one hides the card. The see-all
 * action is wired through the card header.
 */
package com.quanorix.ems.activitylog.gui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.gui.dashboard.view.DashboardCardHeaderView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.ActivityLogEntry;
import unnamed.ActivityLogItems;
import unnamed.ActivityLogViewModel;
import unnamed.LifecycleHolder;
import unnamed.ActivityLogAdapter2;
import unnamed.ResourceUtils;

public class NewDashboardActivityLogComponent extends PageComponent {

    public RecyclerView logList;
    public View loadingBar;
    public ActivityLogViewModel activityLogSource;
    public DashboardCardHeaderView cardHeader;

    public NewDashboardActivityLogComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewDashboardActivityLogComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.new_dashboard_component_activity_log;
    }

    /**
     * A new adapter is built on each emission, and no item click handler is attached here.
     */
    public final void showLog(List<ActivityLogEntry> items) {
        ActivityLogAdapter2 adapter = new ActivityLogAdapter2(ActivityLogItems.buildItemsWithHeaders(items));
        logList.setAdapter(adapter);
        logList.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        this.setVisibility(VISIBLE);
    }

    /**
     * Hiding the component itself removes the card when there is nothing to show. showLog reverses
     * this on the next non-empty list.
     */
    public final void showEmptyState() {
        loadingBar.setVisibility(GONE);
        logList.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    public void setNestedScrolling(boolean isEnabled) {
        logList.setNestedScrollingEnabled(isEnabled);
    }

    public final void onLogLoaded(List<ActivityLogEntry> items) {
        if (items != null && !items.isEmpty()) {
            showLog(items);
        } else {
            showEmptyState();
        }
    }

    /**
     * The title and slogan come from string resources and are passed to the header as plain
     * strings.
     */
    public final void initCardHeader() {
        cardHeader = findViewById(R.id.dashboard_card_header);
        cardHeader.setHeaderIcon(R.drawable.dashboard_icon_activity_log);
        cardHeader.setFeatureTitleText(ResourceUtils.getText(R.string.activity_log).toString());
        cardHeader.setFeatureSloganText(ResourceUtils.getText(R.string.activity_log_description).toString());
    }

    public final void initLogList() {
        logList = findViewById(R.id.activity_log_list);
        logList.setLayoutManager(new LinearLayoutManager(getContext()));
        logList.setNestedScrollingEnabled(false);
    }

    public final void initLoadingBar() {
        loadingBar = findViewById(R.id.loading_progress_bar);
    }

    /**
     * This depends on cardHeader, which initCardHeader sets during onAttachContext, so call it
     * only after the component has its context.
     */
    public void setOnSeeAllClickListener(View.OnClickListener listener) {
        cardHeader.setOnSeeAllClickListener(listener);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycle, @NonNull Context context) {
        super.onAttachContext(lifecycle, context);

        // The views are initialised before observing, since onLogLoaded touches logList and
        // loadingBar as soon as a list is delivered.
        initCardHeader();
        initLogList();
        initLoadingBar();

        this.activityLogSource = obtainViewModel(ActivityLogViewModel.class);
        activityLogSource.limitItems(5).observe(lifecycle, this::onLogLoaded);
    }

}
