/*
 * Fills one scan log list row per ScanEvent. ScanLogFormatter supplies the icon, caption and
 * summary, and the event timestamp feeds both the date and time fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;

public class ScanLogItemBinder extends BaseListAdapter<ScanEvent> {
	@Override
	public void bindItem(BaseListAdapter.ItemHolder<ScanEvent> holder, ScanEvent item) {
		// Base binding runs first. Views are then looked up by id inside the row, so the layout
		// returned below must contain all five ids.
		super.bindItem(holder, item);

		View view = holder.itemView;

		((ImageView) view.findViewById(R.id.status_icon)).setImageResource(ScanLogFormatter.getScanIcon(item));
		((TextView) view.findViewById(R.id.log_caption)).setText(ScanLogFormatter.getScanTitle(item));
		((TextView) view.findViewById(R.id.log_status)).setText(ScanLogFormatter.getScanSummary(item));
		((TextView) view.findViewById(R.id.log_date)).setText(DateTimeUtils.formatShortDate(item.getTimestamp()));
		((TextView) view.findViewById(R.id.log_time)).setText(DateTimeUtils.formatLongTime(item.getTimestamp()));
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.antivirus_list_scan_log_item;
	}
}
