/*
 * Binds one SelectableItem into a list row with name, status and icon views, which the constructor
 * looks up once and which are reused on every bind. bind fills both texts and starts an
 * IconAnimator on the icon only when a click action is given. It applies legacy RTL layout to the
 * row last.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;

public class AntiphishingBrowserViewHolder extends BaseListAdapter.ItemHolder<SelectableItem> {
    public final TextView nameView;
    public final TextView statusView;
    public final ImageView iconView;

    public AntiphishingBrowserViewHolder(View rootView) {
        super(rootView);
        this.nameView = (TextView) rootView.findViewById(R.id.name);
        this.statusView = (TextView) rootView.findViewById(R.id.status);
        this.iconView = (ImageView) rootView.findViewById(R.id.icon);
    }

    public void bind(SelectableItem selectableItem, ImageSource clickAction) {
        this.nameView.setText(selectableItem.getLabel());
        this.statusView.setText(getStatusText(selectableItem));
        if (clickAction != null) {
            new IconAnimator(selectableItem.getUniqueId(), this.iconView, clickAction).start();
        }
        LocaleUtils.applyLegacyRtl(this.itemView);
    }

    public final String getStatusText(SelectableItem selectableItem) {
        if (selectableItem.isVisible()) {
            return ResourceUtils.getString(R.string.antiphishing_unprotected_accessibility);
        }
        // The checks run in order: visible wins, then enabled, then selected. For example, an item
        // that is neither visible nor enabled but is selected with count 12 gets the checked-pages
        // text formatted with 12. An item that is none of these gets the not-supported text.
        return selectableItem.isEnabled() ? ResourceUtils.getString(R.string.antiphishing_browser_built_in) : selectableItem.isSelected() ? ResourceUtils.formatString(R.string.antiphishing_browser_checked_pages, Integer.valueOf(selectableItem.getCount())) : ResourceUtils.getString(R.string.antiphishing_browser_not_supported);
    }
}
