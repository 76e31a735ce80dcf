/*
 * Dialog fragment that shows either the online or the offline reset instructions, chosen by a
 * boolean stored in its arguments. The bundle from newInstance must be set as the fragment's
 * arguments before onViewCreated runs, because isOnline reads it through requireArguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class InactiveFeatureFragment extends BaseDialogFragment {

    /**
     * Returns a Bundle, not a fragment, and its "online" key must match the key isOnline reads.
     */
    public static Bundle newInstance(boolean online) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("online", online);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reset_password_page_component;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView step2Desc = view.findViewById(R.id.step2_desc);
        step2Desc.setText(ResourceUtils.getFormattedText(R.string.lock_forgotten_offline_details_steps_2, "Telefunek"));

        View offlineResetLayout = view.findViewById(R.id.offline_reset_layout);
        View onlineResetLayout = view.findViewById(R.id.online_reset_layout);

        boolean isOnline = isOnline();
        // Only one of the two layouts is visible at a time, because the second call receives the
        // negated flag.
        ViewUtils.setVisible(onlineResetLayout, isOnline);
        ViewUtils.setVisible(offlineResetLayout, !isOnline);
    }

    public final boolean isOnline() {
        return requireArguments().getBoolean("online");
    }
}
