/*
 * Shows an antitheft operation failure: a header and description picked from an error code in the
 * fragment arguments, plus a retry button that finishes the page with result 3. onViewCreated
 * reads the code, fills the two text views, then wires the bottom bar. Result delivery, closing
 * and back or up navigation are handed to AntitheftPageDefaults, and the page's action bar and
 * bottom bar are built through FragmentViewFactory and ViewFactory2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - Error")
public class AntitheftErrorScreen extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

  /**
   * Result 3 is passed unchanged to finishWithResult, which routes it through
   * AntitheftPageDefaults to whatever handles this page's result.
   */
  private void onRetryClicked(View view) {
    finishWithResult(3);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ActionBarView actionBar = (ActionBarView) getActionBarView();
    actionBar.setTitle(R.string.menu_antitheft);

    TextView errorHeader = view.findViewById(R.id.antitheft_operation_error_header);
    TextView errorDescription = view.findViewById(R.id.antitheft_operation_error_description);

    // Code 1 gets the shared no-internet texts. Every other code goes to ErrorTexts, including -1,
    // which getErrorCode returns when no code was stored.
    long errorCode = getErrorCode();
    if (1 == errorCode) {
      errorHeader.setText(R.string.common_no_internet_connection);
      errorDescription.setText(R.string.common_check_internet_connection);
    } else {
      errorHeader.setText(ErrorTexts.getErrorTitle(errorCode));
      errorDescription.setText(ErrorTexts.getErrorDescription(errorCode));
    }

    ((ButtonBarHost) getBottomBar()).setRightButtonText(R.string.common_retry);
    ((ButtonBarHost) getBottomBar()).setRightClickListener(this::onRetryClicked);

    LocaleExtension.applyLocale(view);
  }

  public final long getErrorCode() {
    Bundle arguments = getArguments();
    // The screen must be created with an arguments Bundle, because getArguments returns null
    // otherwise. A missing "error_code" key yields -1.
    return arguments.getLong("error_code", -1);
  }

  @Override public boolean isActive() {
    return AntitheftPageDefaults.handleBack(this);
  }

  @Override public void finishWithResult(int result) {
    AntitheftPageDefaults.finishWithResult(this, result);
  }

  @Override public int getLayoutId() {
    return R.layout.antitheft_operation_error;
  }

  @Override public void closeScreen() {
    AntitheftPageDefaults.closeScreen(this);
  }

  @Override public void finishWithResultData(int result, Object data) {
    AntitheftPageDefaults.finishWithResultData(this, result, data);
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

  @Override public void finishWithArguments(Bundle bundle) {
    AntitheftPageDefaults.finishWithArguments(this, bundle);
  }

  @Override public boolean handleNavigateUp() {
    return AntitheftPageDefaults.handleNavigateUp(this);
  }
}
