/*
 * Shows the details of one earlier scan. setItemId stores the scan id in the fragment arguments,
 * and onCreate reads it and asks ScanDetailViewModel to load that scan. Each ScanEvent the view
 * model delivers is bound into the statistics component and the threat list. onCreate builds the
 * adapter before onViewCreated attaches it to the RecyclerView, and the app bar controller made in
 * onViewCreated is asked to refresh its scroll flags whenever the list contents change. Real-time
 * scans and scans that failed because another scan was running hide parts of the statistics.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.antivirus.newgui.progress.ScanStatisticsComponent;
import com.quanorix.ems2.megafon.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Page with detail about a previous scan
 */

@AnalyticsName("Scan log detail")
public class ScanLogDetailPage extends BaseDialogFragment implements ViewFactory3
{
	/**
	 * Key under which setItemId writes the scan id and onCreate reads it back from the arguments
	 * bundle.
	 */
	private static final String KEY_ITEM_ID = "KEY_ITEM_ID";

	/**
	 * Created in onCreate so that it already exists when onViewCreated hands it to the
	 * RecyclerView; showThreatList replaces its items.
	 */
	public ThreatListItem mThreatsAdapter;

	public ScanStatisticsComponent mScanStatisticsComponent;

	/**
	 * Created in onViewCreated and used by showThreatList, so results have to arrive after the
	 * view exists.
	 */
	public AppBarScrollController mAppBarController;

	@Override
	public void onViewCreated(View root, @Nullable Bundle b)
	{
		super.onViewCreated(root, b);
		mScanStatisticsComponent = root.findViewById(R.id.statistics);
		mScanStatisticsComponent.setOwner(this);
		// The page shows a stored scan rather than a running one, so no progress is displayed.
		mScanStatisticsComponent.setProgressVisibility(false);

		RecyclerView threat_list = root.findViewById(R.id.threats_list);
		threat_list.setLayoutManager(new LinearLayoutManager(getContext()));
		threat_list.setAdapter(mThreatsAdapter);

		ActionBarView bar = (ActionBarView) getContentContainer();
		bar.setTitle(R.string.antivirus_log_detail);

		// Built after the adapter is attached, so the controller sees the list it scrolls together
		// with the app bar.
		mAppBarController = new AppBarScrollController((AppBarLayout) getView().findViewById(R.id.main_appbar_layout), threat_list);
		mAppBarController.scheduleScrollFlagsUpdate();

		LocaleUtils.applyLegacyRtl(root);
	}

	public void setItemId(int id)
	{
		// Writes into the existing arguments bundle, so arguments must already be set, and this
		// must run before onCreate reads the id.
		Bundle b = getArguments();
		b.putInt(KEY_ITEM_ID, id);
		setArguments(b);
	}

	@Override
	public void onCreate(@Nullable Bundle b)
	{
		super.onCreate(b);

		// getInt yields 0 when the key was never stored.
		int item_id = getArguments().getInt(KEY_ITEM_ID);

		ScanDetailViewModel lf = getViewModel(ScanDetailViewModel.class);
		// LiveData observed with the fragment as owner delivers only once the fragment is started,
		// which is after onViewCreated, so the view fields are set by then.
		lf.getScanResultLiveData().observe(this, this::showScanResult);
		lf.loadScan(item_id);
		mThreatsAdapter = new ThreatListItem();
	}

	public final void bindScanDetails(ScanEvent sed)
	{
		// Real-time scans get a fixed title; every other trigger gets a title formatted from the
		// event.
		if (sed.getScanTrigger() == ScanEvent.ScanTrigger.ON_ACCESS)
		{
			mScanStatisticsComponent.getScanDetailText().setText(R.string.antivirus_realtime_scan);
		}
		else
		{
			mScanStatisticsComponent.getScanDetailText().setText(ScanDetailFormatter.getScanTitle(sed));
		}

		mScanStatisticsComponent.getScanDetailText().setTextColor(ThemeColors.getColor(mScanStatisticsComponent.getContext(), R.color.aura_text_headline));
		mScanStatisticsComponent.getScanInfoContainer().setBackgroundResource(R.color.transparent);
		mScanStatisticsComponent.getDelimiter().setBackgroundColor(ThemeColors.getColor(mScanStatisticsComponent.getContext(), R.color.aura_text_headline));
		mScanStatisticsComponent.getThreadLabel().setTypeface(mScanStatisticsComponent.getThreadLabel().getTypeface(), Typeface.BOLD);
		mScanStatisticsComponent.getThreadLabel().setTextColor(ThemeColors.getColor(mScanStatisticsComponent.getContext(), R.color.aura_text_headline));
		mScanStatisticsComponent.getThreatsFoundCountLabel().setTypeface(mScanStatisticsComponent.getThreatsFoundCountLabel().getTypeface(), Typeface.BOLD);
		mScanStatisticsComponent.getThreatsFoundCountLabel().setTextColor(ThemeColors.getColor(mScanStatisticsComponent.getContext(), R.color.aura_text_headline));

		mScanStatisticsComponent.setScannedFilesCount(sed.getDetectionCount());
		mScanStatisticsComponent.setDuration(sed.getScanDuration());

		if (sed.isSuccessful())
		{
			mScanStatisticsComponent.getScanTargetText().setText(R.string.antivirus_scan_canceled);
		}
		else
		{
			mScanStatisticsComponent.getScanTargetText().setText(DateTimeUtils.formatDateAndTime(sed.getTimestamp()));
		}
		mScanStatisticsComponent.getScanTargetText().setVisibility(View.VISIBLE);

		// The level is set for every scan, but real-time scans hide it again further down.
		mScanStatisticsComponent.setScanLevel(sed.getScanLevel());

		// Don't show size/time progress for failed or real-time scan
		if (sed.getScanTrigger() == ScanEvent.ScanTrigger.FAILED_ANOTHER_SCAN_IN_PROGRESS ||
				sed.getScanTrigger() == ScanEvent.ScanTrigger.ON_ACCESS)
		{
			mScanStatisticsComponent.setScannedFilesVisibility(false);
			mScanStatisticsComponent.setDurationVisibility(false);
		}

		// Don't show level of real-time scan
		if (sed.getScanTrigger() == ScanEvent.ScanTrigger.ON_ACCESS)
		{
			mScanStatisticsComponent.setScanLevelVisibility(false);
		}

		if (sed.getScanTrigger() == ScanEvent.ScanTrigger.FAILED_ANOTHER_SCAN_IN_PROGRESS)
		{
			mScanStatisticsComponent.showThreatsMessage(R.string.antivirus_scheduled_failed_another_scan);
		}
	}

	public final void showCommonFiles(List<ListEntry> records)
	{
		showThreatList(R.string.common_file, records);
	}

	public final void showScanResult(ScanEvent scan)
	{
		if (scan != null)
		{
			bindScanDetails(scan);

			// Copies the scan's items into a new list before it is inspected and filtered.
			List<ListEntry> entries = new ArrayList<>(scan.getItems());
			// Only the first entry is checked. An ON_ACCESS scan whose first entry has a blank
			// path is listed under the common-file header, while a manual scan with the same
			// entries still gets the threats header.
			boolean common_files =
					scan.getScanTrigger() == ScanEvent.ScanTrigger.ON_ACCESS &&
							entries.size() > 0 &&
							StringUtils.isBlank(entries.get(0).getPath());
			if (common_files)
			{
				showCommonFiles(entries);
			}
			else
			{
				showThreatsHeader(entries);
			}
			// The statistics receive only entries with a non-blank path, while the list itself
			// keeps every entry.
			mScanStatisticsComponent.updateThreats(filterDetections(entries));
		}
	}

	public final void showThreatList(@StringRes int header_resource, List<ListEntry> records)
	{
		TextView list_caption_text_view = getView().findViewById(R.id.list_caption);
		// The caption is hidden when there are no records, but its text is still set so that it is
		// correct later.
		ViewUtils.setVisible(list_caption_text_view, records.size() > 0);
		list_caption_text_view.setText(header_resource);
		mThreatsAdapter.setItems(records);
		mAppBarController.scheduleScrollFlagsUpdate();
	}

	public final void showThreatsHeader(List<ListEntry> records)
	{
		// The header is the detections string when containsThreat is true and the threats string
		// otherwise.
		showThreatList(ThreatHelper.containsThreat(records) ? R.string.antivirus_detections : R.string.antivirus_threats, records);
	}

	public final List<ListEntry> filterDetections(List<ListEntry> entries)
	{
		List<ListEntry> result = new ArrayList<>();
		for (ListEntry list_entry : entries)
		{
			// Keeps entries with a non-blank path in their original order.
			if (!StringUtils.isBlank(list_entry.getPath()))
			{
				result.add(list_entry);
			}
		}
		return result;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.antivirus_scanlog_detail_page;
	}

	@Override
	public ViewGroup createView(Context context)
	{
		// View and presenter creation are both delegated to FragmentViewFactory, which is passed
		// this page.
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context)
	{
		return FragmentViewFactory.createPresenter(this, context);
	}

	public ViewGroup getContentContainer()
	{
		// onViewCreated casts this root view to ActionBarView to set the title.
		return getRootView();
	}
}
