/*
 * Filter and sort bar for the user samples list: it builds one toggleable chip per selectable
 * code, a collapse toggle for the chip area and a popup menu for choosing the sort order. Chip
 * clicks update filterSelection and menu choices update sortOrder. Either change, and attaching to
 * a page, calls notifyFilterChanged, which hands the current condition store and sort order to the
 * registered listener. The sort menu can only open after onAttached, since the sort button's click
 * listener is set there.
 */
package com.quanorix.ems.usersamples.filteringcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.gui.view.CollapsibleLayout;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConditionList;
import unnamed.FilterTagView;
import unnamed.ItemHolder2;
import unnamed.LifecycleHolder;
import unnamed.PopupMenu;
import unnamed.ResourceUtils;
import unnamed.SelectableCode;
import unnamed.SortOrder2;

public class SelectAppFilterComponent extends PageComponent {

    public static class FilterLabels {
        /**
         * Maps a selectable code to the string resource used as its chip label; only code 1 is
         * listed here.
         */
        public static Map<Integer, Integer> labels= new HashMap<Integer, Integer>(){
            {
                put(1, R.string.security_audit_application_filter_system);
            }
        };

        public static Map getLabels() {
            return labels;
        }
    }
    public SelectAppFilterComponent.FilterChangedListener filterChangedListener;
    public ItemHolder2 filterSelection = new ItemHolder2();
    /**
     * Null until initSortControls sets NEWEST during onAttached.
     */
    public SortOrder2 sortOrder;
    public TextView sortText;
    public CollapsibleLayout collapsibleLayout;
    public View sortButton;
    /**
     * One listener instance is shared by every chip, and the clicked chip is told apart by its
     * tag.
     */
    public final View.OnClickListener itemClickListener = this::onFilterItemClicked;

    public SelectAppFilterComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectAppFilterComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.select_app_filter;
    }

    private void onToggleClicked(View view) {
       if (collapsibleLayout != null) {
            collapsibleLayout.toggle();
        }
    }

    private void onSortClicked(View view) {
        showSortMenu();
    }

    private boolean onSortItemSelected(MenuItem item) {
        // Menu item ids become a sort order through SortOrder2.fromViewId; a null result leaves
        // both the order and the label unchanged.
        SortOrder2 sortOrder = SortOrder2.fromViewId(item.getItemId());
        if (sortOrder != null) {
            setSortOrder(sortOrder);
            if (sortText != null) {
                sortText.setText(ResourceUtils.getString(sortOrder.getLabelRes()));
            }
        }
        return false;
    }

    @Override
    public void onAttached(LifecycleHolder holder) {
        super.onAttached(holder);
        // Chips, then sort controls, then the notification: because the listener is notified last,
        // its first callback already carries NEWEST rather than a null order.
        populateFilterChips();
        initSortControls();
        notifyFilterChanged();
    }

    public final String getFilterLabel(SelectableCode item) {
        int labelRes = (Integer) SelectAppFilterComponent.FilterLabels.getLabels().get(item.getCode());
        // A code mapped to 0 yields an empty label instead of a resource lookup.
        return (labelRes == 0) ? "" : ResourceUtils.getString(labelRes);
    }

    public final void setSortOrder(SortOrder2 sortOrder) {
        this.sortOrder = sortOrder;
        notifyFilterChanged();
    }

    public final void onFilterItemClicked(View view) {
        if (view instanceof FilterTagView) {
            Object tag = view.getTag();
            if (tag instanceof SelectableCode) {
                // The chip's current isActive state becomes the selection for the code stored in
                // its tag; views that are not a FilterTagView, or lack a SelectableCode tag, are
                // ignored.
                filterSelection.updateItem((SelectableCode) tag, ((FilterTagView) view).isActive());
                notifyFilterChanged();
            }
        }
    }

    public final void populateFilterChips() {
        View collapseToggle = findViewById(R.id.filter_toggle);
        collapsibleLayout = findViewById(R.id.filter_content);
        FlexboxLayout container = findViewById(R.id.filter_sort_feature_items);

        collapseToggle.setOnClickListener(this::onToggleClicked);
        // Clears existing chips so that attaching again rebuilds the list instead of appending
        // duplicates.
        container.removeAllViewsInLayout();
        for (SelectableCode item : filterSelection.getItems()) {
            FilterTagView tagView = new FilterTagView(getContext());
            // The tag carries the SelectableCode back to onFilterItemClicked.
            tagView.setTag(item);
            tagView.setText(getFilterLabel(item));
            tagView.setOnClickListener(itemClickListener);
            // Each chip starts in the state already recorded for its code.
            tagView.setActive(item.getSelected());
            container.addView(tagView);
        }
    }

    public final void initSortControls() {
        sortOrder = SortOrder2.NEWEST;
        sortText = findViewById(R.id.filter_sort_text);
        sortButton = findViewById(R.id.filter_sort);
        sortButton.setOnClickListener(this::onSortClicked);
    }

    public final void showSortMenu() {
        PopupMenu menu = new PopupMenu(getContext(), sortButton);
        menu.inflate(R.menu.user_samples_filter);
        menu.setOnMenuItemClickListener(this::onSortItemSelected);
        menu.show();
    }

    public final void notifyFilterChanged() {
        // Without a listener, changes are kept locally and not reported.
        if (filterChangedListener != null) {
            filterChangedListener.onFilterChanged(filterSelection.getStore(), sortOrder);
        }
    }

    public interface FilterChangedListener {
        void onFilterChanged(ConditionList filterSelection, SortOrder2 sortOrder);
    }
    public void setFilterChangedListener(FilterChangedListener filterChangedListener) {
        this.filterChangedListener = filterChangedListener;
    }
}
