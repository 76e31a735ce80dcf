/*
 * Shows SecurityAuditItem entries as tiles in a RecyclerView and reports taps through LiveData.
 * onCreateViewHolder inflates the tile layout, and onBindViewHolder maps each item's type to an
 * AuditTileSpec that supplies its title and icon. The item's count appears on the top label only
 * when it is positive. Tapping a tile posts that item's type to count, which other code observes
 * through getCountLiveData. setItems copies the given list into the adapter's own list without
 * calling any notify method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.securityaudit.newgui.view.SecurityAuditTileView;

import java.util.ArrayList;
import java.util.List;

public class SecurityAuditAdapter extends RecyclerView.Adapter<SecurityAuditAdapter.TileViewHolder> {

    public List<SecurityAuditItem> items = new ArrayList<>();
    /**
     * Despite its name, this carries the type of the last tapped item, not a number of items.
     */
    public MutableLiveValue<Integer> count = new MutableLiveValue<Integer>();

    public LiveData<Integer> getCountLiveData() {
        return count;
    }

    public final SecurityAuditItem getItem(int adapterPosition) {
        return items.get(adapterPosition);
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        SecurityAuditItem item = getItem(position);
        AuditTileSpec spec = AuditTileSpec.fromType(item.getType());

        // Stores the title resource id on the tile's root view under the gui_content key, so code
        // that gets the view can read which tile it is.
        holder.itemView.setTag(com.quanorix.ems2.megafon.R.id.gui_content, spec.getTitleRes());

        holder.tileView.getTileTitle().setText(spec.getTitleRes());
        holder.tileView.getTileIcon().setImageResource(spec.getIconRes());

        // The bottom label and status icon are hidden on every bind, whatever the item holds.
        holder.tileView.getBottomLabel().setVisibility(View.INVISIBLE);
        holder.tileView.getStatusIcon().setVisibility(View.INVISIBLE);

        // A count of zero or less hides the top label; for example, a count of 4 shows "4" and a
        // count of 0 shows nothing.
        if (item.getCount() > 0) {
            holder.tileView.getTopLabel().setText(String.valueOf(item.getCount()));
            holder.tileView.getTopLabel().setVisibility(View.VISIBLE);
        } else {
            holder.tileView.getTopLabel().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.quanorix.ems2.megafon.R.layout.security_audit_tile_item, parent, false);
        TileViewHolder tileViewHolder = new TileViewHolder(view);

        return tileViewHolder;
    }

    public void setItems(List<SecurityAuditItem> items) {
        // Clearing and refilling the adapter's own list means later changes to the caller's list
        // do not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TileViewHolder extends RecyclerView.ViewHolder {

        public SecurityAuditTileView tileView;

        public TileViewHolder(View itemView) {
            super(itemView);

            tileView = itemView.findViewById(com.quanorix.ems2.megafon.R.id.security_audit_tile);

            itemView.setOnClickListener(this::handleClick);
        }

        private void handleClick(View view) {
            // Skips taps that arrive while the holder has no adapter position, such as just after
            // its item was removed, which would otherwise index outside the list.
            if(getAdapterPosition() != RecyclerView.NO_POSITION) {
                SecurityAuditItem item = getItem(getAdapterPosition());

                count.postValue(item.getType());
            }
        }
    }

}
