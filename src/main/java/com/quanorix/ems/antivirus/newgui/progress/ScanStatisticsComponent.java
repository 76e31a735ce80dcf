/*
 * Displays a scan's progress bar, target text, threat count and a statistics table with rows for
 * scan level, duration and scanned files. inflateLayout wraps the context in the theme named by
 * the AntivirusComponents styleable before the layout is inflated. onAttached binds every view
 * field, hides the target and shows the "no threats" state. The setters and updateThreats then
 * write into those views, so they may only be called after onAttached has run.
 */
package com.quanorix.ems.antivirus.newgui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.Collections;
import java.util.List;

import unnamed.DateTimeUtils;
import unnamed.EntryRegistry2;
import unnamed.LifecycleHolder;
import unnamed.ListEntry;
import unnamed.ResourceUtils;
import unnamed.ScanController4;
import unnamed.ScanUiResources;
import unnamed.ThreatHelper;
import unnamed.ViewUtils;

public class ScanStatisticsComponent extends PageComponent {
    /**
     * Every view field is null until onAttached binds it.
     */
    public ProgressBar progressBar;
    public TextView scanTargetCategory;
    public TextView threatsCount;
    public TextView threatsLabel;
    public TextView scanTarget;
    public View delimiter;
    public TableLayout statisticGrid;
    public TableRow levelRow;
    public TableRow durationRow;
    public TableRow scannedFilesRow;

    public ScanStatisticsComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        // The grid has to be found before the three rows, because the rows are looked up inside it
        // rather than in the whole component.
        statisticGrid = findViewById(R.id.statistic_grid);
        scanTarget = findViewById(R.id.scan_target);
        // Each row has its own child with id value, which findValueView reads, so the rows must be
        // distinct table rows in the grid.
        levelRow = statisticGrid.findViewById(R.id.scan_level);
        durationRow = statisticGrid.findViewById(R.id.scan_duration);
        scannedFilesRow = statisticGrid.findViewById(R.id.scanned_files);
        scanTargetCategory = findViewById(R.id.scan_target_category);
        delimiter = findViewById(R.id.v_delimiter);
        progressBar = findViewById(R.id.scan_progressbar);
        threatsCount = findViewById(R.id.found_threats);
        threatsLabel = findViewById(R.id.found_threats_label);

        // The initial state hides the target text and resets the threat label, so the page never
        // shows stale layout defaults.
        setScanTargetVisibility(false);

        updateThreats(Collections.emptyList());
    }

    /**
     * Reads the style resource at index 0 of the AntivirusComponents styleable from the XML
     * attributes, returning 0 when it is not set. inflateLayout calls this before any view exists.
     */
    public final int getThemeResId(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        final TypedArray pageComponentArray = context.obtainStyledAttributes(attributeSet,
                com.quanorix.ems2.megafon.R.styleable.AntivirusComponents);

        return pageComponentArray.getResourceId(0, 0);
    }

    /**
     * The search runs inside the given row, so it returns that row's value cell and not the first
     * view with id value on the page.
     */
    public final TextView findValueView(TableRow tableRow) {
        return tableRow.findViewById(R.id.value);
    }

    /**
     * Overrides the threat area with a message in the attention colour. The count uses GONE here,
     * so it takes no space, unlike the INVISIBLE state in updateThreats.
     */
    public void showThreatsMessage(@StringRes int resId) {
        threatsLabel.setVisibility(View.VISIBLE);
        ViewUtils.setTextColorById(threatsLabel, R.color.text_attention);
        threatsLabel.setText(resId);
        threatsCount.setVisibility(View.GONE);
    }

    /**
     * Null and empty lists are treated the same. For three entries the count shows "3", and the
     * label is the detections text when ThreatHelper.containsThreat is true, otherwise the threats
     * text.
     */
    public void updateThreats(@Nullable List<ListEntry> found) {
        if (found == null || found.isEmpty()) {
            threatsLabel.setText(ResourceUtils.getString(R.string.antivirus_no_threats_found));
            // INVISIBLE keeps the count's space, so the label does not shift when the count
            // appears later.
            threatsCount.setVisibility(View.INVISIBLE);
        } else {
            threatsLabel.setText(ResourceUtils.getString(ThreatHelper.containsThreat(found)
                    ? R.string.antivirus_detections_found : R.string.antivirus_threats_found
            ));
            threatsCount.setVisibility(View.VISIBLE);
            threatsCount.setText(String.valueOf(found.size()));
        }
    }

    public View getDelimiter() {
        return delimiter;
    }

    public TextView getScanDetailText() {
        return scanTargetCategory;
    }

    public TableLayout getScanInfoContainer() {
        return statisticGrid;
    }

    public TextView getScanTargetText() {
        return scanTarget;
    }

    public TextView getThreadLabel() {
        return threatsLabel;
    }

    public TextView getThreatsFoundCountLabel() {
        return threatsCount;
    }

    @Override
    public void inflateLayout(
            @NonNull Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super.inflateLayout(new ContextThemeWrapper(context, getThemeResId(context, attrs)),
                attrs, defStyle);
    }

    // region Setters
    public void setDuration(long duration) {
        // DateTimeUtils turns the raw duration into the displayed text.
        findValueView(durationRow).setText(DateTimeUtils.formatDuration(duration));
    }

    public void setDurationVisibility(boolean visible) {
        ViewUtils.setVisible(durationRow, visible);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressVisibility(boolean visible) {
        ViewUtils.setVisible(progressBar, visible);
    }

    /**
     * Changes the text only when a mode is given and it maps to a non-negative title id. A null
     * mode gives -1, so the previous text stays.
     */
    public void setScanDetailText(@Nullable ScanController4.ScanType scanMode) {
        final int titleResId = scanMode != null ? ScanUiResources.getScanCardTitle(scanMode) : -1;
        final String scanDetailText =
                (scanMode != null && titleResId >= 0) ? ResourceUtils.getString(titleResId) : null;
        if (scanDetailText != null) {
            scanTargetCategory.setText(scanDetailText);
        }
    }

    public void setScanDetailText(int resId) {
        scanTargetCategory.setText(resId);
    }

    public void setScanLevel(int level) {
        // The entry is dereferenced without a check, so level must match an entry known to
        // EntryRegistry2.
        final EntryRegistry2.Entry scanLevel = EntryRegistry2.findEntry(level);

        findValueView(levelRow).setText(scanLevel.getResId());
    }

    public void setScanLevelVisibility(boolean visible) {
        ViewUtils.setVisible(levelRow, visible);
    }

    public void setScanTarget(@Nullable String target) {
        scanTarget.setText(target);
    }

    public void setScanTargetVisibility(boolean visible) {
        ViewUtils.setVisible(scanTarget, visible);
    }

    public void setScannedFilesCount(int scannedFilesCount) {
        // Written as plain decimal, for example 1200 becomes "1200".
        findValueView(scannedFilesRow).setText(Integer.toString(scannedFilesCount));
    }

    public void setScannedFilesVisibility(boolean visible) {
        ViewUtils.setVisible(scannedFilesRow, visible);
    }

    @Override
    public int getLayout() {
        // The layout must contain every id that onAttached looks up, or those fields stay null.
        return R.layout.antivirus_scan_statistics_page_component;
    }
    // endregion
}
