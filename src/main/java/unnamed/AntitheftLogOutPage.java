/*
 * A dialog page that asks the signed-in user to type their password again before signing out of
 * the anti-theft feature. When the view is created it restores any saved password text, wires the
 * hint link and the title, and ties the right button's enabled state to a password validator
 * through an action queue. Pressing the button hides the keyboard and sends an OK result that
 * carries the presenter's email address paired with the typed password. The permission, result and
 * view-factory methods all pass this fragment to shared helper classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;

@AnalyticsName("Antitheft - Log Out")
public class AntitheftLogOutPage extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    public final ActionQueue bindings = new ActionQueue();
    public AuraEditText passwordEdit;
    public UserSession presenter;

    /**
     * Builds the sign-out request from two sources: the email comes from the view model fetched in
     * onCreate, and the password is the field text exactly as typed, without trimming.
     */
    private void onConfirmClick(View view) {
        AnimationUtils2.hideKeyboard(passwordEdit.getEditText());

        String emailAddress = presenter.getEmailAddress();
        String password = passwordEdit.getText().toString();
        Object requestPayload = new StringPair2(emailAddress, password);

        sendResult(Activity.RESULT_OK, requestPayload);
    }

    /**
     * Leaves the dialog open and sends no result; it only hands the user off to the password
     * recovery page in a browser.
     */
    private void onForgotPasswordClick(View view) {
        AnimationUtils2.hideKeyboard(passwordEdit.getEditText());
        IntentLauncher.openWebUrl("https://login.vendor.example/lostpassword");
    }

    public final void initTitle() {
        ((ActionBarView) getActionBar()).setTitle(com.quanorix.ems2.megafon.R.string.menu_antitheft);
    }

    public final void initRightButton() {
        ((ButtonBarHost) getButtonBar())
                .setRightButtonText(com.quanorix.ems2.megafon.R.string.web_portal_sign_out);
        ((ButtonBarHost) getButtonBar())
                .setRightClickListener(this::onConfirmClick);
    }

    public final void initHintLink(View v) {
        v.findViewById(com.quanorix.ems2.megafon.R.id.antitheft_log_out_password_hint)
                .setOnClickListener(this::onForgotPasswordClick);
    }

    /**
     * Adds the password field to the queue with the PASSWORD validator and forwards the queue's
     * state to the right button's enabled flag.
     */
    public final void initButtonBinding() {
        bindings.add(new TextInputField(passwordEdit, EmailValidator.PASSWORD));
        bindings.observe(((ButtonBarHost) getButtonBar()).getRightButton()::setEnabled);
        // Runs after observe, so the button's state is set from text already restored into the
        // field, not only after the next edit.
        bindings.refresh();
    }

    /**
     * Must run before any other setup step, because it assigns passwordEdit, which the binding and
     * both click handlers read.
     */
    public final void restorePasswordField(View v, @Nullable Bundle savedInstanceState) {
        passwordEdit = (AuraEditText) v.findViewById(com.quanorix.ems2.megafon.R.id.antitheft_log_out_password);
        // The bundle is null on first creation, so the field keeps its layout default; on
        // recreation it gets back the text saved under "password".
        if (savedInstanceState != null) {
            passwordEdit.setText(savedInstanceState.getString("password"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same "password" key that restorePasswordField reads back.
        outState.putString("password", passwordEdit.getText().toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restorePasswordField(view, savedInstanceState);
        initHintLink(view);
        initTitle();
        initRightButton();
        // Binding comes after the restore so that the first validity check sees the restored
        // password.
        initButtonBinding();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to be set here, before onViewCreated, because onConfirmClick reads the
        // email address from it.
        presenter = getViewModel(UserSession.class);
    }

    @Override
    public boolean isGranted() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void request(int requestCode) {
        DeviceAdminHelper2.finishWithResult(this, requestCode);
    }

    /**
     * Retrieves layout resource id.
     *
     * @return the id.
     */
    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.antitheft_log_out;
    }

    @Override
    public void ensureGranted() {
        DeviceAdminHelper2.cancel(this);
    }

    /**
     * This is the path onConfirmClick uses to deliver the email and password pair.
     */
    @Override
    public void sendResult(int status, Object payload) {
        DeviceAdminHelper2.sendResult(this, status, payload);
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
     * Returns a plain ViewGroup that initTitle casts to ActionBarView.
     */
    public ViewGroup getActionBar() {
        return FragmentViewAccessor.getView(this);
    }

    /**
     * Returns a plain ViewGroup that callers cast to ButtonBarHost to reach the right button.
     */
    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void saveState(Bundle outState) {
        DeviceAdminHelper2.saveState(this, outState);
    }

    @Override
    public boolean isRequired() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
