/*
 * Action bar view that differs from its base only by supplying the beta layout resource.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

/**
 * Action bar using the beta layout.
 */
public class BetaActionBarView extends ActionBarView {
    public BetaActionBarView(@NonNull final Context context) {
        super(context);
    }

    @Override
    public int getActionBarLayout() {
        return R.layout.actionbar_beta;
    }
}
