/*
 * Dialog page offering several sign-in choices that reports the user's pick as an integer page
 * result. onViewCreated binds every button to a handler that calls selectPage with a fixed number.
 * selectPage passes that number to DeviceAdminHelper2, which finishes the fragment with it. The
 * Mode stored in the arguments bundle under "mode" decides whether the skip button or the
 * create-account link is shown. The page and view-factory interface methods all delegate to static
 * helpers and pass this fragment along.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("MyEset - Choose Log In method")
public class LoginMethodFragment extends BaseDialogFragment implements AntitheftPage, PermissionPage, ViewFactory3 {

    @Override
    public int getLayoutId() {
        return R.layout.myeset_login_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView)getActionBarContainer()).showLogoHideTitle();

        // Each handler ends in selectPage, so a click closes this page and returns its fixed
        // number to whoever opened it.
        view.findViewById(R.id.btn_sso_google).setOnClickListener(this::onSsoGoogleClicked);
        view.findViewById(R.id.btn_sso_apple).setOnClickListener(this::onSsoAppleClicked);
        view.findViewById(R.id.btn_sso_qr).setOnClickListener(this::onSsoQrClicked);
        view.findViewById(R.id.btn_sso_email).setOnClickListener(this::onSsoEmailClicked);

        view.findViewById(R.id.btn_skip).setOnClickListener(this::onSkipClicked);

        // Read once here, so a later setMode call does not change buttons that are already shown.
        Mode mode = getMode();
        view.findViewById(R.id.btn_skip).setVisibility(mode == Mode.SKIP ? View.VISIBLE : View.GONE);

        TextView btnCreateAccount = view.findViewById(R.id.btn_create_account);
        // Turns the string resource into styled text coloured with aura_normal before it is set on
        // the link.
        CharSequence text = RtfFormatter.buildSpannable(
            ResourceUtils.getText(R.string.eset_home_connect_account_create_account),
            R.color.aura_normal,
            false,
            null
        );

        btnCreateAccount.setText(text);
        // Only CREATE_ACCOUNT shows this link and only SKIP shows the skip button, so exactly one
        // of the two is visible.
        btnCreateAccount.setVisibility(mode == Mode.CREATE_ACCOUNT ? View.VISIBLE : View.GONE);
        btnCreateAccount.setOnClickListener(this::onCreateAccountClicked);
    }

    private void onSsoGoogleClicked(View view) {
        // The result depends on FeatureGate.isGooglePlayAvailable(): 17 when the check passes and
        // 20 otherwise.
        selectPage(FeatureGate.isGooglePlayAvailable()
                       ? 17
                       : 20);
    }


    private void onSsoAppleClicked(View view){
        selectPage(13);
    }

    private void onSsoQrClicked(View view){
        selectPage(14);
    }

    private void onSsoEmailClicked(View view) {
        selectPage(-1);
    }

    private void onSkipClicked(View view) {
        selectPage(15);
    }

    private void onCreateAccountClicked(View view) {
        selectPage(6);
    }

    public final Mode getMode() {
        // Falls back to SKIP when no "mode" entry exists. Because the value is an ordinal,
        // reordering Mode would change the meaning of stored arguments, and an out-of-range value
        // throws.
        int ordinal = getArguments().getInt("mode", Mode.SKIP.ordinal());
        return Mode.values()[ordinal];
    }

    public LoginMethodFragment setMode(Mode mode) {
        // Reuses the existing arguments bundle so other entries survive, and writes the same
        // "mode" key that getMode reads.
        Bundle arguments = getArguments();
        arguments.putInt("mode", mode.ordinal());
        setArguments(arguments);

        return this;
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int page) {
        DeviceAdminHelper2.finishWithResult(this, page);
    }

    @Override
    public void cancel() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void sendResult(int rejectedCode, Object payload) {
        DeviceAdminHelper2.sendResult(this, rejectedCode, payload);
    }

    @Override
    public void restoreState(Bundle state) {
        DeviceAdminHelper2.saveState(this, state);
    }

    /**
     * Stored by ordinal in the arguments, so the order of these constants must stay fixed.
     */
    public enum Mode {
        SKIP,
        CREATE_ACCOUNT
    }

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

    /**
     * Supplies the view that onViewCreated casts to ActionBarView.
     */
    @Override
    public ViewGroup getActionBarContainer() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup getContentView() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
