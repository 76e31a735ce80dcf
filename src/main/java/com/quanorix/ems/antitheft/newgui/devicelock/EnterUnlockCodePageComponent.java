/*
 * A page where the user types an offline unlock code of the form XXXX-XXXX-XXXX. Three input
 * filters run in array order, each getting the previous one's output as its source: upper-casing,
 * dash insertion, then capping the total at 14 characters. A TextInputField binding checks the
 * text against codePattern and enables OK only while it matches. OK submits the code to
 * LoginViewModel.validateLogin and maps failure results to error texts on the input.
 * onAttachContext supplies the UserSession and LoginViewModel that onAttached and submitUnlockCode
 * use.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

import java.util.regex.Pattern;

import unnamed.DeviceProtectionViewModel;
import unnamed.FormBinding;
import unnamed.LifecycleHolder;
import unnamed.LoginViewModel;
import unnamed.ResourceUtils;
import unnamed.TextInputField;
import unnamed.UnlockCodeActivation;
import unnamed.UserSession;

public class EnterUnlockCodePageComponent extends AsyncPageComponent {
    public InputFilter nameFilter = (source, start, end, dest, dstart, dend) -> {
        return toUpperCaseFilter(source, start, end, dest, dstart, dend);
    };

    public InputFilter codeFilter = (source, start, end, dest, dstart, dend) -> {
        return dashInsertFilter(source, start, end, dest, dstart, dend);
    };

    public InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        return maxLengthFilter(source, start, end, dest, dstart, dend);
    };

    /**
     * Three groups of four upper-case letters or digits joined by dashes, 14 characters in all.
     * Only upper-case letters match, so the upper-casing filter is what lets typed lower-case
     * letters pass.
     */
    public Pattern codePattern = Pattern.compile("[A-Z0-9]{4}-[A-Z0-9]{4}-[A-Z0-9]{4}");
    public AuraEditText unlockCodeInput;
    public UserSession offlinePolicy;
    public LoginViewModel deviceLockViewModel;

    private void onOkClick(View view) {
        submitUnlockCode();
    }

    private boolean matchesCode(String s) {
        return codePattern.matcher(s).matches();
    }

    /**
     * Keeps the OK button in step with the input's validity.
     */
    private void setOkEnabled(Button okButton, boolean enabled) {
        okButton.setEnabled(enabled);
        if (!enabled) {
            unlockCodeInput.setErrorMessage("");
        }
    }

    /**
     * Results other than the three failure cases leave the input unchanged.
     */
    private void showUnlockError(UnlockCodeActivation.ActivationResult result) throws Throwable {
        switch (result) {
            case FAILED_EXPIRED:
                unlockCodeInput.setError(ResourceUtils.getString(R.string.lock_unlock_code_expired));
                break;
            case FAILED_WRONG_DEVICE:
                unlockCodeInput.setError(ResourceUtils.getString(R.string.lock_unlock_code_wrong_device));
                break;
            case FAILED_INVALID:
                unlockCodeInput.setError(ResourceUtils.getString(R.string.lock_unlock_code_invalid));
                break;
        }
    }

    @Override
    public void onAttached(LifecycleHolder view) {
        super.onAttached(view);

        DeviceProtectionViewModel deviceProtectionViewModel = obtainViewModel(DeviceProtectionViewModel.class);
        // When device protection is enabled, the offline hint text is hidden.
        if (deviceProtectionViewModel.isEnabled()) {
            findViewById(R.id.device_offline_text).setVisibility(GONE);
        }

        unlockCodeInput = (AuraEditText) findViewById(R.id.unlock_code);

        Button okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(this::onOkClick);

        // Validity is recomputed by matchesCode as the text changes and pushed to setOkEnabled.
        FormBinding from = new TextInputField(unlockCodeInput, this::matchesCode);
        from.onValidityChanged(valid -> setOkEnabled(okButton, valid));
        from.attach();
        // The order matters: dash insertion sees already upper-cased text, and the length cap
        // counts the dashes it added.
        unlockCodeInput.getEditText().setFilters(new InputFilter[]{nameFilter, codeFilter, lengthFilter});

        ((TextView)findViewById(R.id.step2_desc)).setText(
                ResourceUtils.getFormattedString(R.string.lock_forgotten_offline_details_steps_2,
                        offlinePolicy.getSupportCode()));
    }

    /**
     * Transform all lower case characters into upper case ones.
     */
    public static CharSequence toUpperCaseFilter(CharSequence source, int start, int end,
                                                 Spanned dest, int dstart, int dend) {
        CharSequence result = null;
        // An empty insertion, such as a deletion, returns null so the change is kept unchanged.
        // Otherwise the range is copied with only ASCII a to z upper-cased; for example, "ab1"
        // becomes "AB1".
        if (end > start) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < (end - start); i++) {
                char c = source.charAt(start + i);
                if (c >= 'a' && c <= 'z') {
                    c = Character.toUpperCase(c);
                }
                builder.append(c);
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Inserts - (dash) character into source where necessary.
     */
    public static CharSequence dashInsertFilter(CharSequence source, int start, int end,
                                                Spanned dest, int dstart, int dend) {
        CharSequence result = null;
        // Only acts when characters are appended at the very end without replacing anything and
        // the insertion has no dash of its own. Edits in the middle, replacements and typed dashes
        // pass through as they are.
        if ((dstart == dest.length()) && (dstart == dend) && !source.toString().contains("-")) {
            StringBuilder builder = new StringBuilder();
            int length = end - start;
            for (int i = 0; i < length; i++) {
                builder.append(source.charAt(start + i));
                // dstart counts the destination position of each source character. Example: with
                // "ABC" present, typing "D" gives dstart 3, so "D-" is inserted and the text
                // becomes "ABCD-". Likewise, typing at position 8 after "ABCD-EFG" yields "H-".
                if ((dstart == 3) || (dstart == 8)) {
                    builder.append("-");
                }
                ++dstart;
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Limits source length to 14 (correct for code according to "XXXX-XXXX-XXXX").
     */
    public static CharSequence maxLengthFilter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
        CharSequence result = null;
        // The length the text would have after the edit, counting replaced characters as removed.
        int length = dest.length() - (dend - dstart) + (end - start);
        int maxLength = 14; // 12 chars + 2 dashes
        if (length > maxLength) {
            // Keeps only as much of the insertion as fits. Example: with 12 characters present,
            // inserting "XYZ" gives a length of 15 and keep = 3 - 1 = 2, so "XY" is kept. With 14
            // characters present, any insertion is cut to nothing.
            int keep = (end - start) - (length - maxLength);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < keep; i++) {
                builder.append(source.charAt(start + i));
            }
            result = builder.toString();
        }
        return result;
    }

    public final void submitUnlockCode() {
        String code = unlockCodeInput.getText().toString();
        // The code is sent as typed after filtering; only the result callback is handled here,
        // through showUnlockError.
        deviceLockViewModel.validateLogin(code)
                .onResult(this::showUnlockError);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder view, @NonNull Context context) {
        super.onAttachContext(view, context);

        offlinePolicy= obtainViewModel(UserSession.class);
        deviceLockViewModel= obtainViewModel(LoginViewModel.class);

    }

    @Override
    public int getLayout() {
        return R.layout.enter_unlock_code_page_component;
    }

    public EnterUnlockCodePageComponent(@NonNull Context context) {
        super(context);
    }
}
