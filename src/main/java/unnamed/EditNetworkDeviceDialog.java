/*
 * Edits a network device's category and name in a dialog. newInstance packs the device's category
 * id, name and router flag into the fragment extras. onCreate then picks the working category from
 * saved state or those extras, and onViewCreated builds the spinner, the name field and the
 * Cancel/OK buttons. The spinner writes each pick into the category field, and a non-empty check
 * on the name decides whether OK is enabled. OK reports -1 with the chosen category id and typed
 * name; Cancel, or cancelling the dialog, reports 0 with no data.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.connectedhome.core.common.entities.Category;
import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.gui.aura.custom_views.AuraSpinner;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.EnumSet;

@AnalyticsName("Connected Home - Edit device")
public class EditNetworkDeviceDialog extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    /**
     * Working category: set in onCreate, replaced by every spinner selection, and read by both
     * onSaveInstanceState and onSaveClicked, so it must be non-null before either runs.
     */
    public Category category;
    public AuraEditText nameInput;
    public TextInputField nameValidator;

    /**
     * Writes into the existing extras bundle and sets it back as the arguments; the three keys
     * written here are the ones the getters below read.
     */
    public final void putArguments(Category category, String str, boolean isMyRouter) {
        Bundle bundle = getExtras();
        bundle.putInt("network_device_category", category.getId());
        bundle.putString("network_device_name", str);
        bundle.putBoolean("is_my_router", isMyRouter);
        setArguments(bundle);
    }

    public static EditNetworkDeviceDialog newInstance(Device device) {
        EditNetworkDeviceDialog editNetworkDeviceDialog = new EditNetworkDeviceDialog();
        editNetworkDeviceDialog.putArguments(device.getCategory(), device.getName(), device.isMyRouter());
        return editNetworkDeviceDialog;
    }

    private void setCategory(Category category) {
        this.category = category;
    }

    private void showKeyboard() {
        AnimationUtils2.showKeyboard(this.nameInput.getEditText());
    }

    private void onCancelClicked(View view) {
        onResult(0, null);
        dismiss();
    }

    /**
     * Only the name text and the category field go into the result; the router flag is not
     * returned.
     */
    private void onSaveClicked(View view) {
        Bundle bundle = new Bundle();
        // The same key is used for the result, the arguments and the saved state, so the receiver
        // reads the category id under one name.
        bundle.putInt("network_device_category", this.category.getId());
        bundle.putString("network_device_name", this.nameInput.getText().toString());
        onResult(-1, bundle);
        dismiss();
    }

    public final Category getCategoryArg() {
        return Category.getById(getExtras().getInt("network_device_category"));
    }

    public final String getNameArg() {
        return getExtras().getString("network_device_name");
    }

    public final void setupCategorySpinner(View view) {
        View findViewById = view.findViewById(R.id.edit_network_device_category_label);
        AuraSpinner auraSpinner = (AuraSpinner) view.findViewById(R.id.edit_network_device_category);
        // The router flag comes from the arguments. When it is set, both the label and the spinner
        // are removed from layout (8 is View.GONE), so the category field keeps whatever onCreate
        // loaded.
        if (isMyRouter()) {
            findViewById.setVisibility(8);
            auraSpinner.setVisibility(8);
            return;
        }
        // Offers every constant of the Category enum as a choice, in declaration order.
        ArrayList arrayList = new ArrayList<>(EnumSet.allOf(Category.class));
        auraSpinner.setAdapter(new CountryAdapter<Category>(requireContext(), arrayList) {
            @Override
            public String getItemLabel(Category category) {
                return ResourceUtils.getString(NetworkDeviceItems.getCategoryTitle(category));
            }

            @Override
            public void bindDropDownHeader(View view2, Category category) {
                TextView textView = (TextView) view2.findViewById(R.id.dropdownItemId);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw
                // pixels.
                textView.setTextSize(0, ResourceUtils.getDimension(R.dimen.aura_textheadline3_size));
                textView.setText(R.string.edit_network_device_category_description);
            }
        });
        // Every selection is copied into the category field, which is what Save and state saving
        // read later.
        auraSpinner.addSelectionListener((AuraSpinner.SelectionListener<Category>) selected -> setCategory(selected));
        // Preselects the category that onCreate restored, so a recreated dialog shows the user's
        // earlier pick.
        auraSpinner.setSelectedItem(this.category);
        findViewById.setVisibility(0);
        auraSpinner.setVisibility(0);
    }

    public final void setupNameInput(View view) {
        String nameArg = getNameArg();
        AuraEditText auraEditText = (AuraEditText) view.findViewById(R.id.edit_network_device_name);
        this.nameInput = auraEditText;
        // Caps the field at 50 characters and places the cursor at the end of the text, clamped to
        // that cap. For example, a 12-character name puts the cursor at 12, and a 70-character one
        // puts it at 50.
        int i = 50;
        auraEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        this.nameInput.setText(nameArg);
        AuraEditText auraEditText2 = this.nameInput;
        if (nameArg.length() <= 50) {
            i = nameArg.length();
        }
        auraEditText2.getEditText().setSelection(i);
        // Posting defers the keyboard until the view has been attached and laid out.
        this.nameInput.post(() -> showKeyboard());
        TextInputField textInputField = new TextInputField(this.nameInput, EmailValidator.NOT_EMPTY);
        this.nameValidator = textInputField;
        // The validator's verdict switches the OK button on or off. Running validate once straight
        // away sets the button's starting state, so an empty name starts with OK disabled.
        textInputField.setValidityListener(((ButtonBarHost) getButtonBar()).getRightButton()::setEnabled);
        this.nameValidator.validate();
    }

    public final boolean isMyRouter() {
        return getExtras().getBoolean("is_my_router");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the category is saved here; onCreate reads it back under the same key.
        bundle.putInt("network_device_category", this.category.getId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ActionBarView) getHeaderView()).setTitle(R.string.edit_network_device_header);
        // The spinner is set up before the name input. Both depend on onCreate having already
        // filled in the category.
        setupCategorySpinner(view);
        setupNameInput(view);
        ((ButtonBarHost) getButtonBar()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getButtonBar()).setLeftClickListener(view2 -> onCancelClicked(view2));
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_ok);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(view2 -> onSaveClicked(view2));
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // On recreation the saved category wins over the arguments; if the key is missing, the
            // UNKNOWN id is used.
            this.category = Category.getById(bundle.getInt("network_device_category", Category.UNKNOWN.getId()));
        } else {
            this.category = getCategoryArg();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Back press or an outside tap reports the same code 0 as the Cancel button.
        onResult(0, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_network_device_dialog;
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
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

    public ViewGroup getHeaderView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
