/*
 * RecyclerView view holder for an application header row: create inflates the row layout without
 * attaching it to the parent, and bind writes a group's display name into the row's text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

public class AppHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public AppHeaderViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.application_header_list_item_text);
    }

    public static AppHeaderViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.application_header_list_item, parent, false);
        return new AppHeaderViewHolder(view);
    }

    public void bind(GroupedItem2 model) {
        // The cast assumes every model bound here is a GroupIdName; any other GroupedItem2 throws
        // ClassCastException.
        textView.setText(((GroupIdName) model).getDisplayName());
        LocaleUtils.applyLegacyRtl(itemView);
    }
}
