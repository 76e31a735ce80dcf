/*
 * A ButtonBarHost variant that changes only the bottom bar layout, using the tablet one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

public class BottomBarTabletPage extends ButtonBarHost {
	public BottomBarTabletPage(@NonNull Context context) {
		super(context);
	}

	@Override
	public int getBottomBarLayout() {
		return R.layout.bottom_bar_default_tablet;
	}
}
