/*
 * RecyclerView holder for an icon, header and description row. create inflates a layout, the
 * constructor looks up the three views by id, and bind copies an ItemModel's header, description
 * and icon into them through setters that skip any view the layout lacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView header;
    public TextView description;

    public ItemViewHolder2(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(com.quanorix.ems2.megafon.R.id.icon);
        header = itemView.findViewById(com.quanorix.ems2.megafon.R.id.header);
        description = itemView.findViewById(com.quanorix.ems2.megafon.R.id.description);
    }

    /**
     * Inflates with the parent for layout parameters but without attaching, because RecyclerView
     * attaches the holder's view itself.
     */
    public static ItemViewHolder2 create(ViewGroup p, @LayoutRes int id) {
        View v = LayoutInflater.from(p.getContext()).inflate(id, p, false);
        return new ItemViewHolder2(v);
    }

    public void bind(ItemModel itemModel) {
        setHeader(itemModel.getHeader());
        setDescription(itemModel.getDescription());
        setIcon(itemModel.getIcon());
    }

    public final void setHeader(String s) {
        // findViewById returns null when the inflated layout lacks that id, so the setter then
        // does nothing instead of throwing.
        if (header != null) {
            header.setText(s);
        }
    }

    public final void setIcon(int res) {
        if (icon != null) {
            icon.setImageResource(res);
        }
    }

    public final void setDescription(String s) {
        if (description != null) {
            // The description passes through ResourceUtils.formatText before display, unlike the
            // header, which is set as given.
            description.setText(ResourceUtils.formatText(s));
        }
    }
}
