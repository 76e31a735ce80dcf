/*
 * Builds the activity log filter panel: a collapsible area of toggleable chips, one per filter
 * option from the view model, split into feature and status rows, plus a sort button that opens a
 * popup menu. Chip taps update the view model and menu picks update the sort order. Both paths end
 * in notifyFilterListener, which hands the model's feature and status rule sets and the current
 * sort order to the registered listener. The view model is obtained in onAttachContext and read by
 * bindChips during onAttached.
 */
package com.quanorix.ems.activitylog.gui.filtercomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.activitylog.ActivityCategory;
import com.quanorix.ems.gui.view.CollapsibleLayout;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityLogFilterViewModel;
import unnamed.EventTypeFilter;
import unnamed.FeatureFilter;
import unnamed.FilterChip;
import unnamed.FilterOption;
import unnamed.LifecycleHolder;
import unnamed.LogSeverity;
import unnamed.PopupMenu;
import unnamed.ResourceUtils;
import unnamed.RuleSet;
import unnamed.SortOrder;

/**
 * This class displays a switch list along with filtering settings for the activity log
 */

public class ActivityLogFilterComponent extends PageComponent
{

	/**
	 * Receives each filter change whenever notifyFilterListener finds both a listener and a model.
	 */
	public interface FilterListener
	{

		void onFilterChanged(
				RuleSet featureFilter,
				RuleSet statusFilter,
				SortOrder sortOrder);
	}

	public static class FilterLabels
	{

		/**
		 * A category missing from this map gets an empty chip label, because getLabelText turns a
		 * missing entry into id 0.
		 */
		public final static Map<ActivityCategory, Integer> featureLabels = new HashMap<ActivityCategory, Integer>()
		{{
			put(ActivityCategory.ANTIVIRUS, R.string.tile_antivirus);
			put(ActivityCategory.ANTITHEFT, R.string.tile_antitheft);
			put(ActivityCategory.ANTIPHISHING, R.string.tile_antiphishing);
			put(ActivityCategory.APP_LOCK, R.string.app_lock_feature);
			put(ActivityCategory.BANKING_PROTECTION, R.string.banking_protection_label);
			put(ActivityCategory.CONNECTED_HOME, R.string.connected_home_feature);
			put(ActivityCategory.ANTISPAM, R.string.call_filter);
			put(ActivityCategory.SECURITY_AUDIT, R.string.tile_security_audit);
			put(ActivityCategory.OTHER, R.string.common_license);
		}};


		/**
		 * Captions for status chips; the chip's icon color comes from getColor on the same
		 * severity value, not from this map.
		 */
		public final static Map<LogSeverity, Integer> statusLabels = new HashMap<LogSeverity, Integer>()
		{{
			put(LogSeverity.ERROR, R.string.activity_log_status_security_risk);
			put(LogSeverity.WARNING, R.string.activity_log_status_warning);
			put(LogSeverity.INFORMATION, R.string.activity_log_status_info);
			put(LogSeverity.OK, R.string.activity_log_status_protected);
		}};

		/**
		 * Returns the shared map itself, so any change made through it affects every later label
		 * lookup.
		 */
		public static Map<ActivityCategory, Integer> getFeatureLabels()
		{
			return featureLabels;
		}

		public static Map<LogSeverity, Integer> getStatusLabels()
		{
			return statusLabels;
		}
	}

	public CollapsibleLayout collapsibleLayout;

	public View sortButton;

	/**
	 * Reset to NEWEST by initSortView on each attach and replaced through setSortOrder; it is sent
	 * with every notification.
	 */
	public SortOrder sortOrder;

	public TextView sortText;

	public ActivityLogFilterComponent.FilterListener filterListener;

	public ActivityLogFilterViewModel filterModel;

	/**
	 * One listener is shared by all chips; onChipClicked finds which filter was tapped from the
	 * chip's tag.
	 */
	public final View.OnClickListener chipClickListener = view -> {
		onChipClicked(view);
	};

	public ActivityLogFilterComponent(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ActivityLogFilterComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayout()
	{
		return R.layout.activity_log_filter;
	}

	@Override
	public void onAttached(LifecycleHolder lifecycleHolder)
	{
		super.onAttached(lifecycleHolder);
		// Chips and the sort view are set up before refreshFilter, so the first notification
		// carries a non-null sort order.
		bindChips();
		initSortView();
		refreshFilter();
	}

	@Override
	public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context)
	{
		super.onAttachContext(lifecycleHolder, context);
		filterModel = obtainViewModel(ActivityLogFilterViewModel.class);
	}

	/**
	 * Displays a switch list with all available filters
	 */
	public final void bindChips()
	{
		final View toggle = findViewById(R.id.filter_toggle);
		collapsibleLayout = (CollapsibleLayout) findViewById(R.id.filter_content);

		final FlexboxLayout statusContainer = (FlexboxLayout) findViewById(R.id.filter_sort_status_items);
		final FlexboxLayout featuresContainer = (FlexboxLayout) findViewById(R.id.filter_sort_feature_items);

		toggle.setOnClickListener(this::onToggleClicked);

		// Clearing both rows lets bindChips run again without duplicating chips.
		statusContainer.removeAllViewsInLayout();
		featuresContainer.removeAllViewsInLayout();

		// Each option becomes a chip tagged with the option itself. Feature filters go to the
		// feature row, and event-type filters get their severity color and go to the status row. A
		// chip for any other option type is built but never added.
		for (FilterOption item : filterModel.getFilters())
		{
			final FilterChip chip = new FilterChip(getContext());
			chip.setTag(item);
			chip.setText(getLabelText(item));
			chip.setOnClickListener(chipClickListener);
			chip.setActive(item.isActive());

			if (item instanceof FeatureFilter)
			{
				featuresContainer.addView(chip);
			}
			else if (item instanceof EventTypeFilter)
			{
				EventTypeFilter eventTypeFilter = (EventTypeFilter) item;

				chip.setCustomIconBackgroundColor(eventTypeFilter.getEventType().getColor());

				statusContainer.addView(chip);
			}
		}
	}

	public final String getLabelText(FilterOption filter)
	{
		// Zero means no label: a filter of another type, or one whose key has no map entry, yields
		// the empty string without a resource lookup.
		int textId = 0;
		if (filter instanceof FeatureFilter)
		{
			Integer temp = FilterLabels.getFeatureLabels().get(((FeatureFilter) filter).getCategory());
			textId = (temp != null) ? temp : 0;
		}
		else if (filter instanceof EventTypeFilter)
		{
			Integer temp = FilterLabels.getStatusLabels().get(((EventTypeFilter) filter).getEventType());
			textId = (temp != null) ? temp : 0;
		}

		return (textId == 0) ? "" : ResourceUtils.getString(textId);
	}

	/**
	 * Initialize the View to sort by event date
	 */
	public final void initSortView()
	{
		// Only the field is reset; sortText keeps its layout text until a menu item is picked.
		sortOrder = SortOrder.NEWEST;
		sortText = (TextView) findViewById(R.id.filter_sort_text);
		sortButton = findViewById(R.id.filter_sort);
		sortButton.setOnClickListener(this::onSortClicked);
	}

	/**
	 * Emit the filter in its current configuration
	 */
	public void refreshFilter()
	{
		notifyFilterListener();
	}

	private void onToggleClicked(View v)
	{
		if (collapsibleLayout != null)
		{
			collapsibleLayout.toggle();
		}
	}

	private void onSortClicked(View v)
	{
		showSortMenu();
	}

	public final void showSortMenu()
	{
		// The popup is anchored to sortButton, so initSortView must have run first.
		PopupMenu menu = new PopupMenu(getContext(), sortButton);
		menu.inflate(R.menu.activity_log_filter);
		menu.setOnMenuItemClickListener(this::onSortMenuItemClicked);
		menu.show();
	}

	public final void onChipClicked(View chip)
	{
		// Clicks from views that are not filter chips, or chips without a FilterOption tag, are
		// ignored.
		if (!(chip instanceof FilterChip))
		{
			return;
		}
		Object tag = chip.getTag();
		if (!(tag instanceof FilterOption))
		{
			return;
		}
		// The model receives the chip's active state as read after the tap, and then listeners get
		// the updated rule sets.
		filterModel.setFilterActive(((FilterOption) tag), ((FilterChip) chip).isActive());
		notifyFilterListener();
	}

	private boolean onSortMenuItemClicked(MenuItem item)
	{
		// Item ids that fromMenuItemId cannot map give null, which leaves the sort order and its
		// label unchanged.
		SortOrder newSortOrder = SortOrder.fromMenuItemId(item.getItemId());
		if (newSortOrder != null)
		{
			setSortOrder(newSortOrder);
			if (sortText != null)
			{
				sortText.setText(ResourceUtils.getString(newSortOrder.getTitleRes()));
			}
		}
		return false;
	}

	public final void setSortOrder(SortOrder sortOrder)
	{
		this.sortOrder = sortOrder;
		notifyFilterListener();
	}

	public void collapse()
	{
		if (collapsibleLayout != null)
		{
			collapsibleLayout.collapse();
		}
	}

	public final void notifyFilterListener()
	{
		// Without a listener or a model nothing is sent. Setting a listener later does not replay
		// the current state; it waits for the next change or a call to refreshFilter.
		if (filterListener != null && filterModel != null)
		{
			filterListener.onFilterChanged(filterModel.getFeatureFilter(), filterModel.getStatusFilter(), sortOrder);
		}
	}

	public void setFilterListener(ActivityLogFilterComponent.FilterListener filterListener)
	{
		this.filterListener = filterListener;
	}
}
