/*
 * RecyclerView adapter that inflates one security report row per item and binds it through
 * SecurityReportViewHolder.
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

public class SecurityReportAdapter extends RecyclerView.Adapter<SecurityReportViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setItems runs.
     */
    public List<SecurityReportItem> items = Collections.emptyList();

    @Override
    public void onBindViewHolder(@NonNull SecurityReportViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    @NonNull
    public SecurityReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_security_report_item, parent, false);

        return new SecurityReportViewHolder(view);
    }

    public void setItems(@NonNull List<SecurityReportItem> items) {
        // Keeps the caller's list rather than a copy; notifyDataSetChanged then rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
