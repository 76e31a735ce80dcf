/*
 * Shows a dialog that lists the available locale codes as radio buttons and returns the chosen one
 * to its caller. The selection lives in selectedLocaleCode: newInstance stores it in the
 * arguments, onCreateFragment reads it from there, onContentViewCreated replaces it with any
 * saved-state value and then builds the list. The check listener keeps the field in step with the
 * checked button. OK returns it under KEY_SELECTED_LOCAL_CODE with result -1, and Cancel returns
 * result 0 with no extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class LanguageSelectionDialog extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    public LanguageRepository languageRepository;
    public String selectedLocaleCode;

    /**
     * Runs for both checking and unchecking, but only the newly checked button's tag (its locale
     * code) is stored, so the previous button being unchecked never clears the selection.
     */
    private void onLanguageChecked(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.selectedLocaleCode = (String) compoundButton.getTag();
        }
    }

    /**
     * Scrolls so the child's top edge sits at the viewport top; getTop is only meaningful after
     * layout, which is why the caller posts this.
     */
    public static void scrollToChild(ScrollView scrollView, View view) {
        scrollView.scrollTo(0, view.getTop());
    }

    private void onCancelClicked(View view) {
        setDialogResult(0, null);
        dismiss();
    }

    /**
     * The code may be null here if no argument was given and no listed locale matched the current
     * one.
     */
    private void onOkClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SELECTED_LOCAL_CODE", this.selectedLocaleCode);
        setDialogResult(-1, bundle);
        dismiss();
    }

    /**
     * Falls back to the repository's current locale when nothing is selected yet. For example,
     * with codes [en, ru, de] and current "ru", selectedIndex becomes 1 and the second button is
     * checked. With duplicate codes the last match wins, and with no match nothing is checked or
     * scrolled.
     */
    public final void populateLanguages(View view) {
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.list);
        String currentCode = this.selectedLocaleCode;
        if (StringUtils.isBlank(currentCode)) {
            currentCode = this.languageRepository.getCurrentLocaleCode();
        }
        List<String> localeCodes = this.languageRepository.getAvailableLocaleCodes();
        int selectedIndex = -1;
        for (int index = 0; index < localeCodes.size(); index++) {
            String localeCode = localeCodes.get(index);
            if (localeCode.equals(currentCode)) {
                selectedIndex = index;
            }
            RadioButton radioButton = new RadioButton(requireContext());
            radioButton.setTag(localeCode);
            radioButton.setMinHeight(ResourceUtils.getDimension(R.dimen.aura_radio_button_min_height));
            radioButton.setText(ResourceUtils.getText(this.languageRepository.getLanguageName(localeCode)));
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    LanguageSelectionDialog.this.onLanguageChecked(compoundButton, z);
                }
            });
            // Inserting at the loop index keeps the buttons in the repository's order, so
            // selectedIndex maps directly to getChildAt.
            radioGroup.addView(radioButton, index);
        }
        if (selectedIndex >= 0) {
            View childAt = radioGroup.getChildAt(selectedIndex);
            // check() fires the listener above, so a fallback code taken from the repository also
            // becomes selectedLocaleCode.
            radioGroup.check(childAt.getId());
            final ScrollView scrollView = (ScrollView) view.findViewById(R.id.container);
            // Posted so the scroll runs after layout, when the button's top position is known.
            scrollView.post(new Runnable() {
                @Override
                public final void run() {
                    LanguageSelectionDialog.scrollToChild(scrollView, childAt);
                }
            });
        }
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        super.saveInstanceState(bundle);
        bundle.putString("KEY_SELECTED_LOCAL_CODE", this.selectedLocaleCode);
    }

    @Override
    public void onContentViewCreated(View view, @Nullable Bundle bundle) {
        super.onContentViewCreated(view, bundle);
        // Saved state takes priority over the argument read in onCreateFragment, so a selection
        // made before recreation survives it.
        if (bundle != null) {
            this.selectedLocaleCode = bundle.getString("KEY_SELECTED_LOCAL_CODE", null);
        }
        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getView2()).setLeftClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                LanguageSelectionDialog.this.onCancelClicked(view2);
            }
        });
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_ok);
        ((ButtonBarHost) getView2()).setRightClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                LanguageSelectionDialog.this.onOkClicked(view2);
            }
        });
        ((DialogTitleBar) getContentContainer()).setTitle(R.string.settings_select_language);
        // Must follow the restore above so the list checks the restored code.
        populateLanguages(view);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle bundle) {
        super.onCreateFragment(bundle);
        this.languageRepository = resolve(LanguageRepository.class);
        this.selectedLocaleCode = requireArgumentsBundle().getString("KEY_SELECTED_LOCAL_CODE", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aura_radio_group_dialog;
    }

    @Override
    public ViewGroup createContentView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public DialogTitleBar createDialog(Context context) {
        return ViewCreators.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    @Override
    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }

    /**
     * The initial code goes into the arguments under the same key that is used for saved state and
     * for the result.
     */
    public static LanguageSelectionDialog newInstance(@NonNull String str) {
        LanguageSelectionDialog languageSelectionDialog = new LanguageSelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SELECTED_LOCAL_CODE", str);
        languageSelectionDialog.setArgumentsBundle(bundle);
        return languageSelectionDialog;
    }
}
