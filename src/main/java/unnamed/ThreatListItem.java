/*
 * Adapter that binds ListEntry records into the scan threat item layout. Each bind runs the base
 * binding, then a ThreatIconBinder that allows async icon loading and falls back to the shared
 * file icon, and finally the legacy RTL adjustment.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.quanorix.ems2.megafon.R;

public class ThreatListItem extends BaseListAdapter<ListEntry> {

	/**
	 * Loaded once for each adapter and shared as the fallback icon by every row it binds.
	 */
	public Drawable fileIcon = ResourceUtils.getDrawable(R.drawable.menu_icon_file);

	@Override
	public int getItemLayoutId() {
		return R.layout.scan_in_progress_threat_item;
	}

	@Override
	public View inflateItemView(ViewGroup parent) {
		final View view = super.inflateItemView(parent);

		// The check runs at inflation, so a click listener set later does not add the background
		// to views that already exist.
		if (getClickListener() != null) {
			// show item background only if click listener has provided
			view.setBackgroundResource(R.drawable.item_background);
		}

		return view;
	}

	@Override
	public void bindItem(ItemHolder itemHolder, ListEntry record) {
		super.bindItem(itemHolder, record);
		final ViewGroup item = (ViewGroup) itemHolder.itemView;

		// A new binder is made for each bind. The record is passed where a ScanResultInfo is
		// expected, and false lets infected entries load their own icon.
		ThreatIconBinder icon = new ThreatIconBinder(record, fileIcon, false);
		icon.bindItem(item);

		LocaleUtils.applyLegacyRtl(itemHolder.itemView);
	}

}
