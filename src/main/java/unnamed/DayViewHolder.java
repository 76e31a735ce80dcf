/*
 * RecyclerView holder that looks up its day label once when it is built, then on each bind sets
 * the text and applies legacy RTL handling.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class DayViewHolder extends RecyclerView.ViewHolder {
    public TextView dayView;

    public DayViewHolder(View view) {
        super(view);
        dayView = (TextView) view.findViewById(com.quanorix.ems2.megafon.R.id.day);
    }

    public void bind(String day) {
        dayView.setText(day);

        LocaleUtils.applyLegacyRtl(dayView);
    }
}
