/*
 * Shows a list of ItemModel entries in a RecyclerView, binding each one to an ItemViewHolder2. The
 * list is kept by reference, and getItemCount reads its current size.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class PremiumFeatureAdapter extends RecyclerView.Adapter<ItemViewHolder2> {

    public List<ItemModel> items;

    public PremiumFeatureAdapter(List<ItemModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder2 holder, int position) {
        ItemModel deviceModel = items.get(position);
        holder.bind(deviceModel);
    }

    @NonNull
    @Override
    public ItemViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return ItemViewHolder2.create(parent, R.layout.premium_feature_item_variant_a);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
