/*
 * Fragment for one alert row with a title and a subtitle text view. onViewClicked looks up the two
 * views, so it has to run before bindText. bindText shows both views, sets the title from a
 * resource id through AnimationUtils2 and sends title clicks back to this fragment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class AlertItemHolder extends PaddedFragment {
    public TextView subtitleView;
    public TextView titleView;

    public AlertItemHolder() {
        setLayoutResId(DialogStyle.layoutAlertItem);
    }

    public void bindText(int i, String str) {
        this.titleView.setVisibility(0);
        AnimationUtils2.setSpannableText(this.titleView, i);
        this.titleView.setOnClickListener(this);
        this.subtitleView.setVisibility(0);
        this.subtitleView.setText(str);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        TextView headerView = (TextView) view.findViewById(ResourceIds.headerText);
        this.titleView = (TextView) view.findViewById(ResourceIds.titleText);
        this.subtitleView = (TextView) view.findViewById(ResourceIds.subtitleText);
    }
}
