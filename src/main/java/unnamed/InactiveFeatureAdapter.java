/*
 * Shows a list of feature page configs as rows with an icon, a title and a premium badge. It
 * publishes the clicked row's config through a live value that observers read via
 * getItemsLiveData. Every row is inflated from one layout, and setItems swaps the backing list and
 * redraws all rows. A click looks up its item by adapter position in the current list, so that
 * list has to stay in step with what was last passed to setItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.LinkedList;
import java.util.List;

public class InactiveFeatureAdapter extends RecyclerView.Adapter<InactiveFeatureAdapter.FeatureViewHolder> {

    public List<PageConfig> items = new LinkedList<>();
    public MutableLiveValue<PageConfig> itemsLiveData = new MutableLiveValue<>();

    public LiveData<PageConfig> getItemsLiveData() {
        return itemsLiveData;
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated without attaching, because the RecyclerView attaches row views itself.
        View featureView = LayoutInflater.from(context).inflate(R.layout.inactive_feature, parent, false);
        return new FeatureViewHolder(featureView);
    }

    public void setItems(List<PageConfig> items) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list only show
        // after another refresh.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public ImageView premiumBadgeView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.feature_icon);
            nameView = itemView.findViewById(R.id.feature_name);
            premiumBadgeView = itemView.findViewById(R.id.premium_badge);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            itemsLiveData.postValue(items.get(getAdapterPosition()));
        }

        public void bind(PageConfig item) {
            iconView.setImageResource(item.getSecondaryIconRes());
            nameView.setText(item.getTitleRes());
            ViewUtils.setVisible(premiumBadgeView, shouldShowBadge(item));
        }

        public final boolean shouldShowBadge(PageConfig item) {
            // The badge appears only for items that have a close button while the license is not
            // premium.
            return item.hasCloseButton() && !LicenseInfo3.isPremium();
        }
    }
}
