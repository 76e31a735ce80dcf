package unnamed;

import android.view.View;

import com.quanorix.commongui.gui.common.fragments.ItemListView;
import com.quanorix.ems2.megafon.R;

public class HeaderBackFragment extends ItemListView {

    public HeaderBackFragment(String title) {
        super(title);
    }

    @Override
    public void setStatusType(SecurityLevel level) {
        // ignore setting status type
        super.setStatusType(SecurityLevel.NONE);
    }

    @Override
    public void onViewClicked(View v) {
        // super runs first, so these header settings are applied after whatever it sets.
        super.onViewClicked(v);

        int backIconImageId;
        if (CompatUtils.isSupported()) {
            // set icon with right to left layout direction
            backIconImageId = R.drawable.header_back_rtl;
        } else {
            // set icon with left to right layout direction
            backIconImageId = R.drawable.left_arrow_bitmap;
        }
        setActionIcon(backIconImageId);

        setTitleBold(true);
        setTitleColor(R.color.action_bar_header_color);
        setHeaderGradient(true);
    }

    @Override
    public boolean shouldUppercase() {
        return true;
    }
}
