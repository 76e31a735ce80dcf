/*
 * A dialog page where the user types or pastes a code and submits it with the right button, which
 * stays disabled while the text fails the code pattern. On submit, the trimmed code is stored in a
 * bundle under "promo_code" and passed to saveState, and an analytics event is posted. The code is
 * then sent as the result. A code that looks like a license key gets its own request code and
 * event, and any other code goes out with RESULT_OK. The view model fetched in onCreate can supply
 * a promo config that changes the label text, and a non-blank "promo_code" argument fills in the
 * field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

import java.util.regex.Pattern;

@AnalyticsName("Insert promo code")
public class PromoCodeFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage, AntitheftPage {
    public AuraEditText promoCodeEdit;
    /**
     * With matches() the whole text must fit: one or more letters, digits or hyphens, then a final
     * letter or digit, so at least two characters. For example, "AB-12" passes, while "A" (too
     * short) and "AB-" (ends in a hyphen) fail.
     */
    public Pattern codePattern = Pattern.compile("[a-z-A-Z0-9]+[a-zA-Z0-9]+$");
    public PromoCodeViewModel promoCodeSource;

    private void onSubmitClicked(View v) {
        submitCode();
    }

    private boolean isValidCode(String s) {
        return codePattern.matcher(s).matches();
    }

    private void onPasteClicked(View v) {
        promoCodeEdit.setText(ClipboardHelper.getClipboardText());
    }

    /**
     * Trims the surrounding whitespace; submitCode calls this once for the bundle and again for
     * the check and the result.
     */
    public String getEnteredCode() {
        return promoCodeEdit.getText().toString().trim();
    }

    public final void submitCode() {
        // The bundle stores the code under "promo_code", the same key onViewCreated reads from the
        // arguments.
        Bundle button = new Bundle();
        button.putString("promo_code", getEnteredCode());

        saveState(button);
        EventDispatcher eventDispatcher = getViewModel(EventDispatcher.class);

        // A code matching the license key pattern is sent with promoRequestCode as the status
        // instead of RESULT_OK, so the receiver can tell the two kinds apart.
        if (PremiumActivationHandler2.LICENSE_KEY_PATTERN.matcher(getEnteredCode()).matches()) {
            eventDispatcher.post(AnalyticsEvent.PROMO_CODES_INSERT_PROMO_CODE_LICENSE_KEY);
            sendResult(PromoCodeStep2.promoRequestCode, getEnteredCode());
        } else {
            eventDispatcher.post(AnalyticsEvent.PROMO_CODES_INSERT_PROMO_CODE);
            sendResult(AppCompatActivity.RESULT_OK, getEnteredCode());
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        ((ActionBarView) getActionBar()).setTitle(R.string.promo_code_redeem_code);
        ((ActionBarView) getActionBar()).setHelpPage(HelpPages.referralCode);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_enter);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(this::onSubmitClicked);
        ((ButtonBarHost) getButtonBar()).getRightButton().setEnabled(false);
        promoCodeEdit = (AuraEditText) v.findViewById(R.id.insert_promo_edit_text);
        new TextInputField(promoCodeEdit, this::isValidCode).observe(((ButtonBarHost) getButtonBar()).getRightButton()::setEnabled);
        View pasteButton = v.findViewById(R.id.paste_key);
        // The clipboard is checked only once, when the view is created, so the paste button's
        // visibility does not follow later clipboard changes.
        pasteButton.setVisibility(ClipboardHelper.hasClipboardText() ? View.VISIBLE : View.GONE);
        pasteButton.setOnClickListener(this::onPasteClicked);

        // A non-null promo config swaps the label text; the label lookup is null-checked because
        // findViewById returns null when the layout has no view with that id.
        if (promoCodeSource.getPromoConfig() != null) {
            TextView promoCodeLabel = (TextView) v.findViewById(R.id.promo_code_label);

            if (promoCodeLabel != null) {
                promoCodeLabel.setText(ResourceUtils.getString(R.string.promo_code_redeem_your_code));
            }
        }

        // The "" default makes a missing key look like a blank code, so the field is left empty in
        // both cases.
        String settedCode = getArgumentBundle().getString("promo_code", "");
        if (!StringUtils.isBlank(settedCode)) {
            promoCodeEdit.setText(settedCode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here because onViewCreated reads getPromoConfig from it.
        promoCodeSource = getViewModel(PromoCodeViewModel.class);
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
        return R.layout.insert_promo_code_page;
    }

    @Override
    public void ensureGranted() {
        DeviceAdminHelper2.cancel(this);
    }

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

    public ViewGroup getActionBar() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void saveState(Bundle outState) {
        // submitCode calls this with the bundle holding the trimmed code.
        DeviceAdminHelper2.saveState(this, outState);
    }

    @Override
    public boolean isRequired() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
