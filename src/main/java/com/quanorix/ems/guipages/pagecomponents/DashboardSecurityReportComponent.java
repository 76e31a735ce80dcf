/*
 * Shows the security report card: a header with icon, title and slogan above a RecyclerView of
 * report features. onAttachContext does all the setup in a fixed order. It finds the RecyclerView
 * before setupRecyclerView uses it, fills the header, asks the view model to load monthly data,
 * and installs the adapter. The owner later passes the loaded configs to showReport. That call
 * sets a grid layout manager with one column per feature and hands the features to the adapter.
 * cardHeader is assigned only in bindHeader, so setOnSeeAllClickListener must come after
 * onAttachContext.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.gui.dashboard.view.DashboardCardHeaderView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.LifecycleHolder;
import unnamed.PageConfig;
import unnamed.ResourceUtils;
import unnamed.SecurityReportAdapter;
import unnamed.SecuritySummaryViewModel;

public class DashboardSecurityReportComponent extends PageComponent {
    public DashboardCardHeaderView cardHeader;
    public RecyclerView recyclerView;
    public SecuritySummaryViewModel securityViewModel;
    public SecurityReportAdapter reportAdapter;

    public DashboardSecurityReportComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getLayout() {
        return R.layout.dashboard_security_report_component;
    }

    public final void bindHeader() {
        cardHeader = findViewById(R.id.dashboard_card_header);
        cardHeader.setHeaderIcon(R.drawable.dashboard_icon_security_report);
        cardHeader.setFeatureTitleText(ResourceUtils.getText(R.string.tile_security_report).toString());
        cardHeader.setFeatureSloganText(ResourceUtils.getText(R.string.security_report_card).toString());
    }

    public final void loadReport() {
        // Only asks the view model to load the data; this class does not observe the result, so
        // the data reaches the list only through showReport.
        securityViewModel.loadMonthlyData(0);
    }

    public final void setupRecyclerView() {
        reportAdapter = new SecurityReportAdapter();
        // 80 px of horizontal padding on each side of every item, so two neighbouring items sit
        // 160 px apart.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(80);
        recyclerView.setAdapter(reportAdapter);
        recyclerView.addItemDecoration(spacingItemDecoration);
    }

    public void showReport(List<PageConfig> list) {
        // The span count is the feature count of the first config. For example, 3 features give 3
        // columns. An empty list throws IndexOutOfBoundsException here, and a null first element
        // throws NullPointerException.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), list.get(0).getFeaturesList().size()));
        for (PageConfig pagereports : list) {
            // Each non-null config replaces the adapter's items, so the list ends up showing the
            // features of the last non-null config.
            if (pagereports != null) {
                reportAdapter.setItems(pagereports.getFeaturesList());
            }
        }
    }

    public void setOnSeeAllClickListener(OnClickListener onClickListener) {
        cardHeader.setOnSeeAllClickListener(onClickListener);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        recyclerView = findViewById(R.id.card_content);
        securityViewModel = obtainViewModel(SecuritySummaryViewModel.class);
        bindHeader();
        loadReport();
        setupRecyclerView();
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration(int i) {
            spacing = i;
        }

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            int i = spacing;
            // Only left and right offsets are set; top and bottom stay 0.
            rect.set(i, 0, i, 0);
        }
    }
}
