/*
 * RecyclerView adapter that shows StatisticItem rows inflated from the statistic_item layout and
 * reports a tapped item to an optional StatisticsClickListener. items starts as an empty list, so
 * nothing is shown until setItems is called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticViewHolder> {
    public List<StatisticItem> items = Collections.emptyList();
    public StatisticsPage.StatisticsClickListener clickListener;

    private void onItemClicked(int i, View view) {
        if (this.clickListener != null) {
            // A click with no listener set is ignored.
            this.clickListener.onStatisticClicked(this.items.get(i));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticViewHolder itemViewHolder, int i) {
        // The click listener captures the position at bind time and is replaced on each rebind.
        itemViewHolder.itemView.setOnClickListener(view -> onItemClicked(i, view));
        itemViewHolder.bind(this.items.get(i));
    }

    @Override
    @NonNull
    public StatisticViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new StatisticViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.statistic_item, viewGroup, false));
    }

    public void setItems(@NonNull List<StatisticItem> list) {
        this.items = list;
        // The list is used as given, and notifyDataSetChanged rebinds every row, which also
        // refreshes the captured positions.
        notifyDataSetChanged();
    }

    public void setClickListener(StatisticsPage.StatisticsClickListener statisticsClickListener) {
        this.clickListener = statisticsClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
