/*
 * Shows a page asking the user to turn on an accessibility feature, then moves on to the
 * antiphishing page once it is on. onCreate gets the view model, subscribes the status icon to its
 * result, and restores whether settings were already requested. onViewCreated wires the ignore
 * checkbox to the view model's switch value and the footer's allow button to the settings launch.
 * After the user returns from system settings, onResume checks the feature and advances only if
 * this page had sent them there. The pending-request flag survives recreation through the saved
 * instance state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Enable Accessibility")
public class AccessibilityFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage {
   public OverlayToggleViewModel viewModel;
   public CheckBox ignoreCheckBox;
   public ImageView statusIcon;
   public boolean accessibilityRequested;

   private void onCheckClicked(View view) {
      this.setEnabledState(this.ignoreCheckBox.isChecked());
   }

   private void onAllowClicked(View view) {
      this.openAccessibilitySettings();
   }

   /**
    * Called from onCreate before statusIcon exists; LiveData delivers values only once the
    * fragment is started, after onViewCreated has set the icon.
    */
   public final void observeState() {
      this.viewModel.getResult().observe(this, enabled -> this.updateStatusIcon((boolean) enabled));
   }

   public final void updateStatusIcon(boolean enabled) {
      ImageView icon = this.statusIcon;
      int iconRes;
      if (enabled) {
         iconRes = R.drawable.icon_screen_ok;
      } else {
         iconRes = R.drawable.icon_screen_warning;
      }

      icon.setImageResource(iconRes);
   }

   /**
    * The flag is cleared on every resume, so returning from settings without enabling stops a
    * later resume from advancing. For example, flag true and feature still off clears the flag and
    * stays on this page.
    */
   public final void handleEnabled(boolean enabled) {
      if (enabled && this.accessibilityRequested) {
         this.onAccessibilityEnabled();
      }

      this.accessibilityRequested = false;
   }

   /**
    * A null or false value leaves the box unchecked.
    */
   private void updateCheckBox(Boolean checked) {
      this.ignoreCheckBox.setChecked(checked == Boolean.TRUE);
   }

   public final void setEnabledState(boolean enabled) {
      this.viewModel.setEnabled(enabled);
   }

   public final void onAccessibilityEnabled() {
      IntentLauncher.showStartupScreen();
      PageNavigator.openPage(AntiphishingPage.class);
   }

   /**
    * The flag is set before leaving so that the next onResume knows the user came back from
    * settings.
    */
   public final void openAccessibilitySettings() {
      this.accessibilityRequested = true;
      this.viewModel.dispatchIntent(new Intent(this.getContext(), PageNavigator.getMainActivityClass()));
      Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
      intent.setFlags(8388608);
      this.startActivity(intent);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.handleEnabled(this.viewModel.isFeatureEnabled());
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      // The key must match the one read in onCreate, or a recreated page forgets the pending
      // request and will not advance.
      outState.putBoolean("KEY_ENABLE_ACCESSIBILITY_REQUESTED", this.accessibilityRequested);
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((ActionBarView) this.getHeader()).setTitle(R.string.tile_antiphishing);
      this.ignoreCheckBox = (CheckBox) view.findViewById(R.id.ignore_issue);
      // The checkbox mirrors the view model's switch value, and a click writes its new state back
      // through setEnabledState.
      this.viewModel.getSwitchValue().observe(this, checked -> this.updateCheckBox(checked));
      this.ignoreCheckBox.setOnClickListener(clicked -> this.onCheckClicked(clicked));
      this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
      ((ButtonBarHost) this.getFooter()).setRightButtonText(R.string.common_allow);
      ((ButtonBarHost) this.getFooter()).setRightClickListener(clicked -> this.onAllowClicked(clicked));
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The view model must be assigned before observeState and before any lifecycle callback that
      // reads it.
      this.viewModel = this.getViewModel(OverlayToggleViewModel.class);
      this.observeState();
      if (savedInstanceState != null) {
         this.accessibilityRequested = savedInstanceState.getBoolean("KEY_ENABLE_ACCESSIBILITY_REQUESTED");
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.ems_enable_accessibility_page;
   }

   @Override
   public ViewGroup createView(Context context) {
      return FragmentViewFactory.createView(this, context);
   }

   @Override
   public ActionBarView createPresenter(Context context) {
      return FragmentViewFactory.createPresenter(this, context);
   }

   public ViewGroup getHeader() {
      return FragmentViewAccessor.getView(this);
   }

   @Override
   public ViewGroup createView2(Context context) {
      return ViewFactory2.createContainer(this, context);
   }

   @Override
   public ButtonBarHost createHolder(Context context) {
      return ViewFactory2.createView(this, context);
   }

   public ViewGroup getFooter() {
      return ViewGroupUtils.getViewGroup(this);
   }
}
