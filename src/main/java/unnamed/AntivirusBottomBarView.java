/*
 * Bottom bar host for the antivirus screen; its only customization is returning the antivirus
 * bottom bar layout as the bar's root resource.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

public class AntivirusBottomBarView extends ButtonBarHost {
	public AntivirusBottomBarView(@NonNull Context context) {
		super(context);
	}

	/**
	 * @return Bottom bar root view resource id.
	 */
	@Override
	public int getBottomBarLayout() {
		return R.layout.bottom_bar_antivirus;
	}
}
