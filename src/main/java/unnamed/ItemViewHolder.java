/*
 * RecyclerView row for an ActivityLogEntry. The constructor looks up the icon, name, extra-info,
 * date and delete views once, and bind fills them for one entry. In delete mode the row shows the
 * delete icon and a selectable background in place of the time; otherwise it shows the entry's
 * short time. Clicks are reported to the Listener by adapter position, split into delete clicks
 * and item clicks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	public ImageView statusIcon;

	public TextView nameText;

	public TextView infoText;

	public TextView dateText;

	public ImageView deleteButton;

	public ItemViewHolder.Listener listener;


	public ItemViewHolder(View view, ItemViewHolder.Listener listener) {
		super(view);

		statusIcon = (ImageView) view.findViewById(R.id.item_status);
		nameText = (TextView) view.findViewById(R.id.item_name);
		infoText = (TextView) view.findViewById(R.id.item_additionalInfo);
		dateText = (TextView) view.findViewById(R.id.item_date);
		deleteButton = (ImageView) view.findViewById(R.id.item_action_delete);
		this.listener = listener;
		// With a null listener no click handlers are attached, so onClick never runs for such a
		// row.
		if (listener != null) {
			deleteButton.setOnClickListener(this);
			view.setOnClickListener(this);
		}
	}

	public void bind(ActivityLogEntry entry, boolean useDeleteButton) {
		statusIcon.setImageResource(entry.getIconRes());
		nameText.setText(entry.getTitle());

		// The extra-info text is shown only when it is not blank; otherwise the view is GONE and
		// takes no space.
		if (!StringUtils.isBlank(entry.getText())) {
			infoText.setVisibility(View.VISIBLE);
			infoText.setText(entry.getText());
		} else {
			infoText.setVisibility(View.GONE);
		}

		if (useDeleteButton) {
			deleteButton.setVisibility(View.VISIBLE);
			dateText.setVisibility(View.GONE);
			itemView.setBackgroundColor(ResourceUtils.getColor(R.color.selectable_background));
		} else {
			deleteButton.setVisibility(View.GONE);
			dateText.setVisibility(View.VISIBLE);
			dateText.setText(DateTimeUtils.formatShortTime(entry.getType().getDateId()));
			itemView.setBackgroundColor(ResourceUtils.getColor(R.color.page_background));
		}

		LocaleUtils.applyLegacyRtl(itemView);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View view) {
		if (R.id.item_action_delete == view.getId()) {
			// getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
			// removed or laid out; the listener gets that value unchanged.
			listener.onDeleteClick(getAdapterPosition());
		} else {
			listener.onItemClick(getAdapterPosition());
		}
	}

	public interface Listener {

		void onItemClick(int position);

		void onDeleteClick(int position);
	}
}
