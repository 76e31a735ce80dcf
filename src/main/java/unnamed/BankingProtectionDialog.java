/*
 * Shows a banking-protection warning with a "show again" checkbox and lets the user proceed anyway
 * or leave, passing the choice and the checkbox state to postResult. onViewCreated sets the header
 * title and wires the button bar. When the WIZARD_MODE_UNSAFE_LAUNCH extra is true, only the
 * proceed button is set up, and the header hides its back button and shows the logo instead of the
 * title. Proceeding with the box checked also stores RiskType.ROOT as the launch state in
 * LaunchViewModel.
 */
package unnamed;

import android.view.ViewGroup;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class BankingProtectionDialog extends BaseDialogFragment implements AntitheftPage, ViewFactory3,
    PermissionPage {
  @Override
  public int getLayoutId() {
    return R.layout.bp_page_resolve_root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    ((ActionBarView) getHeaderView()).setTitle(R.string.banking_protection_label);
    CheckBox checkBox = (CheckBox) view.findViewById(R.id.show_again);
    ((ButtonBarHost) getButtonBarView()).setLeftButtonText(R.string.banking_protection_scan_option_proceed_anyway);
    ((ButtonBarHost) getButtonBarView()).setLeftClickListener(v -> onProceedClicked(checkBox, v));
    // Bundle.getBoolean returns false for a missing key, so the leave button is shown unless the
    // extra is explicitly true.
    if (!getExtras().getBoolean("WIZARD_MODE_UNSAFE_LAUNCH")) {
      ((ButtonBarHost) getButtonBarView()).setRightButtonText(R.string.banking_protection_scan_option_leave);
      ((ButtonBarHost) getButtonBarView()).setRightClickListener(v -> onLeaveClicked(checkBox, v));
    } else {
      ((ActionBarView) getHeaderView()).getBackButton().setVisibility(8);
      ((ActionBarView) getHeaderView()).showLogoHideTitle();
    }
    LocaleUtils.applyLegacyRtl(view);
  }

  private void onLeaveClicked(CheckBox checkBox, View view) {
    // Leaving posts 0 and still forwards the checkbox state, so both paths report it.
    postResult(0, checkBox.isChecked());
  }

  private void onProceedClicked(CheckBox checkBox, View view) {
    boolean checked = checkBox.isChecked();
    if (checked) {
      // The view model write happens only when the box is checked; an unchecked proceed changes no
      // shared state.
      new androidx.lifecycle.ViewModelProvider(g()).get(LaunchViewModel.class).setLaunchState(RiskType.ROOT);
    }
    // Posts -1 whether or not the box is checked; only the launch-state write above depends on it.
    postResult(-1, checked);
  }

    /**
     * These factory hooks build the root, header, container and button bar through static helpers,
     * each passing this fragment and the context.
     */
    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }
}
