package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

/**
 * Dialog displaying countdown and description of Antitheft test.
 */
 @AnalyticsName("Antitheft - Test Dialog")
public class AntitheftTestDialog extends BaseDialogFragment implements ViewFactory3, ToolbarPageFactory {

    public CountdownViewModel viewModel;
    public TextView bodyView; //UI. Shows the description of the antitheft test.
    public TextView countdownView; //UI. Shows the remaining countdown.

    /**
     * Called by clicking on the decline button. Shows a warning and calls the dismissDialog() function.
     */
    private void onDeclineClicked(View view) {
        viewModel.showWarning();
        dismissDialog();
    }

    private void onAcceptClicked(View view) {
        viewModel.hideWarning();
        dismissDialog();
    }

    /**
     * Update the UI countdown as long as the time remaining for the antitheft test is bigger then 0. Else the dialog is dismissed.
     * @param countDown the time remaining before testing the antitheft on the device (millisecond).
     */
    public final void updateCountdown(long countDown) {
        if (countDown > 0) {
            // Adding one second minus 1 ms rounds up, so 1500 ms shows as 2 seconds and 1 ms still
            // shows 1 second.
            countdownView.setText(DateTimeUtils.formatElapsed(countDown + DateUtils.SECOND_IN_MILLIS - 1L));
        } else {
            // Zero or negative remaining time closes the dialog.
            dismissDialog();
        }
    }

    /**
     * Set the description of the antitheft test on the UI.
     * @param pcName the name inserted into the description.
     */
    public final void showDescription(String pcName) {
        String body = StringUtils.format(ResourceUtils.getString(R.string.web_portal_antitheft_test_description),pcName);
        bodyView.setText(body);
    }


    @Override
    public int getLayoutId() {
        return R.layout.antitheft_dialog_portal_test;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countdownView = view.findViewById(R.id.dialog_countdown);
        bodyView = view.findViewById(R.id.dialog_body);

        showDescription(resolve(UserSession.class).getPcName());

        ((ActionBarView) getHeaderView()).setTitle(R.string.web_portal_antitheft_test);
        ((ActionBarView) getHeaderView()).setBackgroundResource(R.drawable.dialog_header_security_warning);
        ((ButtonBarHost) getBottomBar()).setLeftButtonText(R.string.startup_decline);
        ((ButtonBarHost) getBottomBar()).setLeftClickListener(this::onDeclineClicked);
        ((ButtonBarHost) getBottomBar()).setRightButtonText(R.string.startup_accept);
        ((ButtonBarHost) getBottomBar()).setRightClickListener(this::onAcceptClicked);


        // Observed with this fragment as owner, so updates stop once it is destroyed.
        viewModel.observeRemaining().observe(this, this::updateCountdown);
        viewModel.startTimer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved in onCreate because onViewCreated uses it.
        viewModel = resolve(CountdownViewModel.class);
    }

    @Override
    public void onStop() {
        // Stopped before super so no ticks reach a stopped fragment; onViewCreated starts it
        // again.
        viewModel.stopTimer();
        super.onStop();
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    public ViewGroup getHeaderView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    public ViewGroup getBottomBar() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
