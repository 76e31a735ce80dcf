/*
 * Tells the user that a verification email was sent to the account address held by
 * MyEsetViewModel, with an OK button that finishes the page with Activity.RESULT_OK.
 * accountViewModel is assigned in onCreate and read in onViewCreated, so it depends on the
 * fragment lifecycle calling onCreate first. Finishing, cancelling, result sending, state and back
 * handling are passed to DeviceAdminHelper2, and the action bar and bottom bar come from
 * FragmentViewFactory and ViewFactory2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("MyEset - Verify Account Email")
public class VerifyEmailScreen extends BaseDialogFragment implements AntitheftPage, ViewFactory3,
                                                                    PermissionPage {

  public MyEsetViewModel accountViewModel;

  private void onOkClicked(View v) {
    closeWithOk();
  }

  /**
   * RESULT_OK (-1) is passed to selectPage, which DeviceAdminHelper2 turns into this page's finish
   * result.
   */
  public void closeWithOk() {
    selectPage(Activity.RESULT_OK);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView email = view.findViewById(R.id.email);
    // The current email value is put into the formatted request-sent string once, at view
    // creation. A later change to the view model's email does not update this text.
    email.setText(ResourceUtils.getFormattedText(
        R.string.myeset_verify_email_request_sent, accountViewModel.getEmail().getValue()));

    ActionBarView actionBar = (ActionBarView) getActionBarView();
    actionBar.setTitle(R.string.myeset_actionbar_title);

    ((ButtonBarHost) getBottomBar()).setRightButtonText(R.string.common_ok);
    ((ButtonBarHost) getBottomBar()).setRightClickListener(this::onOkClicked);

    LocaleUtils.applyLegacyRtl(view);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fragments call onCreate before onViewCreated, so the view model is always set by the time
    // the email text is built.
    accountViewModel = getViewModel(MyEsetViewModel.class);
  }

  @Override public boolean isActive() {
    return DeviceAdminHelper2.hasDialogFragment(this);
  }

  @Override public Fragment getFragment() {
    // The fragment exposed to the page helpers is the parent, not this dialog fragment itself.
    return getParentFragment();
  }

  @Override public void selectPage(int result) {
    DeviceAdminHelper2.finishWithResult(this, result);
  }

  @Override public int getLayoutId() {
    return R.layout.myeset_verify_email_info_page;
  }

  @Override public void navigateBack() {
    DeviceAdminHelper2.cancel(this);
  }

  @Override public void sendResult(int result, Object data) {
    DeviceAdminHelper2.sendResult(this, result, data);
  }

  @Override public ViewGroup createView(Context context) {
    return FragmentViewFactory.createView(this, context);
  }

  @Override public ActionBarView createPresenter(Context context) {
    return FragmentViewFactory.createPresenter(this, context);
  }

  @Override public ViewGroup createView2(Context context) {
    return ViewFactory2.createContainer(this, context);
  }

  @Override public ButtonBarHost createHolder(Context context) {
    return ViewFactory2.createView(this, context);
  }

  public ViewGroup getActionBarView() {
    return getRootView();
  }

  public ViewGroup getBottomBar() {
    return getViewGroup();
  }

  /**
   * The incoming bundle goes to DeviceAdminHelper2.saveState together with this page.
   */
  @Override public void restoreState(Bundle bundle) {
    DeviceAdminHelper2.saveState(this, bundle);
  }

  @Override public boolean canNavigateBack() {
    return DeviceAdminHelper2.canHandleBack(this);
  }
}
