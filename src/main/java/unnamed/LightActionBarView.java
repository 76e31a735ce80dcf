/*
 * Action bar variant whose only change is to supply the light layout resource from
 * getActionBarLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

/**
 * Action bar using the light layout
 */
public class LightActionBarView extends ActionBarView {
    public LightActionBarView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getActionBarLayout() {
        return R.layout.actionbar_light;
    }
}
