/*
 * Dialog page for a system threat: its continue button opens the app settings for the threat's
 * package, and legacy RTL handling is applied to the view after the buttons are set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * System threat removal dialog fragment view.
 */
public class SystemThreatRemoveFragment extends ThreatDialogFragment {

  @Override
  public int getLayoutId() {
    return R.layout.antivirus_dialog_system_threat_remove;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((ButtonBarHost) getBottomContainer()).setRightButtonText(R.string.common_continue);
    ((ButtonBarHost) getBottomContainer()).setRightClickListener(this::onContinueClicked);
    LocaleUtils.applyLegacyRtl(view);
  }

  private void onContinueClicked(View root) {
    IntentLauncher.openAppSettings(getThreat().getPackageName());
  }
}
