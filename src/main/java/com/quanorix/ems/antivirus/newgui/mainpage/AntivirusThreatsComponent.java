/*
 * Antivirus page section with a header and two menu entries, one for unresolved threats and one
 * for the ignore list; the whole section hides when neither entry is visible. Threat items arrive
 * from a view model observed once the context is attached. The ignore list is read from a settings
 * view model on each refresh. Click listeners must be set before the component is attached,
 * because onAttached applies the stored listeners to the views it finds.
 */
package com.quanorix.ems.antivirus.newgui.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.LifecycleHolder;
import unnamed.ListEntry;
import unnamed.ThreatItem;
import unnamed.ThreatType;
import unnamed.ResourceUtils;
import unnamed.SettingsAccessor;
import unnamed.ThreatHelper;
import unnamed.ThreatsViewModel;
import unnamed.ViewUtils;

public class AntivirusThreatsComponent extends PageComponent {

    public SimpleMenuItemView unresolvedThreatsItem;
    public SimpleMenuItemView whiteListItem;
    public TextView unresolvedThreatsHeader;
    /**
     * Obtained in onAttachContext; updateWhiteList and refresh depend on it being set.
     */
    public SettingsAccessor threatsStore;
    public View.OnClickListener onUnresolvedThreatsClickListener;
    public View.OnClickListener onWhiteListClickListener;

    public AntivirusThreatsComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.antivirus_threats_component;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        unresolvedThreatsHeader = findViewById(R.id.unresolved_threats_header);
        unresolvedThreatsItem = findViewById(R.id.unresolved_threats_menu_item);
        // The listener is read at this moment; setting it later through
        // setOnUnresolvedThreatsClickListener does not reach the view.
        unresolvedThreatsItem.setOnClickListener(onUnresolvedThreatsClickListener);
        whiteListItem = findViewById(R.id.white_list);
        whiteListItem.setOnClickListener(onWhiteListClickListener);
    }

    public final boolean isUnresolvedThreatsVisible() {
        return unresolvedThreatsItem != null && unresolvedThreatsItem.getVisibility() == View.VISIBLE;
    }

    public boolean isWhiteListVisible() {
        return whiteListItem != null && whiteListItem.getVisibility() == View.VISIBLE;
    }

    /**
     * Only the ignore-list entry is re-read; the threats entry updates through its observer.
     */
    public void refresh() {
        updateWhiteList();
    }

    public final void updateVisibility() {
        // Relies on the entries' own visibility, so it must run after each update has set them.
        boolean hasVisibleItem = isUnresolvedThreatsVisible() || isWhiteListVisible();
        setVisibility(hasVisibleItem ? View.VISIBLE : View.GONE);
    }

    public final void updateUnresolvedThreats(List<ListEntry> threats) {
        // An empty list hides the entry, but the texts below are still updated; three items show
        // the entry with a description formatted with 3.
        ViewUtils.setVisible(unresolvedThreatsItem, threats.size() > 0);
        // Whether the list holds a detection picks between the "detections" and "threats" wordings
        // for the header, description and title alike.
        boolean hasDetections = ThreatHelper.containsThreat(threats);
        unresolvedThreatsHeader.setText(hasDetections ? R.string.antivirus_detections : R.string.antivirus_threats);
        String description = ResourceUtils.getFormattedString(hasDetections ? R.string.antivirus_unresolved_detections : R.string.antivirus_unresolved_threats, threats.size());
        unresolvedThreatsItem.setDescription(description);
        unresolvedThreatsItem.setTitle(ResourceUtils.getString(hasDetections ? R.string.menu_unresolved_detections : R.string.menu_unresolved_threats));

        ThreatType.ScanStatus worstSeverity = ThreatHelper.getWorstThreatLevel(threats);
        // Only the warning and critical levels set a status; any other level leaves the item's
        // previous status in place.
        switch (worstSeverity)
        {
            case SCAN_WARNING:
                unresolvedThreatsItem.setStatus(SimpleMenuItemView.MenuItemStatus.ATTENTION_REQUIRED);
                break;
            case SCAN_CRITICAL:
                unresolvedThreatsItem.setStatus(SimpleMenuItemView.MenuItemStatus.SECURITY_RISK);
                break;
        }

        updateVisibility();
    }

    public final void updateWhiteList() {
        List<ThreatItem> resolvedRules = threatsStore.getResolvedRules();
        int resolvedCount = resolvedRules.size();
        // Visible only with at least one resolved rule; the same count fills the description.
        ViewUtils.setVisible(whiteListItem, resolvedCount > 0);

        boolean hasDetections = ThreatHelper.containsThreat(resolvedRules);
        String description = ResourceUtils.getFormattedString(hasDetections ? R.string.antivirus_rules_detections_with_count : R.string.antivirus_rules_with_count, resolvedCount);
        whiteListItem.setDescription(description);
        whiteListItem.setTitle(ResourceUtils.getString(hasDetections ? R.string.antivirus_ignore_detections : R.string.antivirus_ignore_rules));
        updateVisibility();
    }

    /**
     * Stores the listener only; onAttached is what applies it.
     */
    public void setOnUnresolvedThreatsClickListener(View.OnClickListener listener) {
        onUnresolvedThreatsClickListener = listener;
    }

    public void setOnWhiteListClickListener(View.OnClickListener listener) {
        onWhiteListClickListener = listener;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        // Each new item list from the view model calls updateUnresolvedThreats for as long as the
        // given lifecycle holder is active.
        obtainViewModel(ThreatsViewModel.class).getItems().observe(lifecycleHolder, t -> updateUnresolvedThreats(t));
        threatsStore = obtainViewModel(SettingsAccessor.class);
    }
}
