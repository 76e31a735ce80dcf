/*
 * Shows the introductory page for submitting a sample: a file path and an optional email, both
 * prefilled from the start arguments. Both fields feed an ActionQueue whose validity enables the
 * Next button. Next saves both values into a Bundle and reports it with result -1. A file picker
 * opened as a child with request code 100 fills the path field when it returns, and most page and
 * view-factory methods delegate to PageResultDelegate, FragmentViewFactory and ViewFactory2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

import java.io.File;

@AnalyticsName(value = "Submit sample - Introductory")
public class SubmitSampleFragment extends BaseDialogFragment implements DeviceAdminHelper2, PermissionPage, ViewFactory3 {

    public AuraEditText fileField;
    public AuraEditText emailField;


    /**
     * Holds both field validators and passes their combined validity to the Next button's enabled
     * state.
     */
    public final ActionQueue validator = new ActionQueue();


    /**
     * The same Bundle goes to onSaveState first and then to updateState with -1, so both the saved
     * state and the result carry the path and email.
     */
    private void submitSample(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("path", fileField.getText().toString());
        bundle.putString("email", emailField.getText().toString());
        onSaveState(bundle);
        updateState(-1, bundle);
    }

    private boolean validateFile(String path) {
        // Clears any earlier error first, so a blank path then fails without showing a message.
        fileField.setError("");
        boolean result = false;
        if (StringUtils.isBlank(path)) {
            return false;
        }

        File f = new File(path);

        if (!f.exists() || !f.isFile()) {
            fileField.setError(getLocalizedResources().getString(R.string.user_samples_file_does_not_exit));

        } else if (f.length() > 64L * 1024 * 1024) {
            fileField.setError(getLocalizedResources().getString(R.string.user_samples_big_file));

        } else {
            result = true;
        }

        return result;
    }

    /**
     * A blank email counts as valid, which makes the email optional; any other value must pass the
     * email validator.
     */
    public static boolean isValidSampleInput(String value) {
        return StringUtils.isBlank(value) || EmailValidator.EMAIL.isValid(value);
    }

    private void openFilePicker(View view) {
        // Request code 100 must match the check in onActivityResult that copies the chosen path
        // back.
        new SelectAppPage().attachChildFragment(this, 100);
    }

    public final void setupNextButton() {
        ((ButtonBarHost) getBottomContainer()).setRightButtonText(R.string.common_next);
        ((ButtonBarHost) getBottomContainer()).setRightClickListener(this::submitSample);
    }

    public final void setupValidation() {
        validator.addInput(new TextInputField(fileField, this::validateFile));
        validator.addInput(new TextInputField(emailField, SubmitSampleFragment::isValidSampleInput));
        validator.addValidityListener(((ButtonBarHost) getBottomContainer()).getRightButton()::setEnabled);
        // Validates once right away so the button starts in the correct state for the prefilled
        // fields.
        validator.validate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getHeaderContainer()).setTitle(R.string.user_samples_menu);
        view.findViewById(R.id.select_file).setOnClickListener(this::openFilePicker);
        fileField = view.findViewById(R.id.file);
        emailField = view.findViewById(R.id.email);
        // The fields must be found and filled before setupValidation, which wraps them and
        // validates their current text.
        fileField.setText(getStartArguments().getString("path"));
        emailField.setText(getStartArguments().getString("email"));
        setupValidation();
        setupNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Bundle or a different request code leaves the path field unchanged.
        if (requestCode == 100 && data != null) {
            fileField.setText(data.getString("path"));
        }
    }

    @Override
    public boolean handleBack() {
        return PageResultDelegate.handleBack(this);
    }

    @Override
    public void setResultCode(int code) {
        PageResultDelegate.setResultCode(this, code);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.submit_sample_introductory_page;
    }

    @Override
    public void closePage() {
        PageResultDelegate.closePage(this);
    }

    @Override
    public void updateState(int resultCode, Object result) {
        PageResultDelegate.updateState(this, resultCode, result);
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
     * The header is the root view and the bottom container is getViewGroup; other methods cast
     * them to ActionBarView and ButtonBarHost, so those views must be of those types.
     */
    public ViewGroup getHeaderContainer() {
        return getRootView();
    }

    public ViewGroup getBottomContainer() {
        return getViewGroup();
    }

    @Override
    public void onSaveState(Bundle bundle) {
        PageResultDelegate.onSaveState(this, bundle);
    }

    @Override
    public boolean canClose() {
        return PageResultDelegate.canClose(this);
    }
}
