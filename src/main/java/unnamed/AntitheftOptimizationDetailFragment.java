/*
 * Shows one optimization, chosen by a name stored in the fragment arguments, and lets the user act
 * on it or ignore it. onCreate keys a view model by that name and observes it; each emitted item
 * becomes the presenter and is drawn into the icon, description, checkbox, title and right button,
 * or, if it is not available, the fragment pops itself off the back stack. Checkbox changes,
 * right-button clicks and activity results are all forwarded to the last bound item. The name must
 * be set through newInstance or setOptimizationName before onCreate runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - Optimization Detail")
public class AntitheftOptimizationDetailFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage {
    public TextView descriptionView;
    public ImageView iconView;
    public CheckBox ignoreCheckBox;
    public SecuritySettingItem presenter;

    /**
     * Reads the name saved by setOptimizationName; onCreate uses it to key the view model.
     */
    public final String getOptimizationName() {
        return getArguments().getString("optimization_name");
    }

    public final void bindOptimization(SecuritySettingItem optimization) {
        this.presenter = optimization;

        // On the unavailable branch the views are left untouched and the back stack is popped, but
        // presenter still holds this item.
        if (optimization.getStatus().isAvailable()) {
            this.iconView.setImageResource(optimization.getIconResId());
            this.descriptionView.setText(optimization.getDescription());
            boolean ignored = optimization.isIgnored();
            // The checkbox shows the inverse of the ignored flag
            if (ignored == ignoreCheckBox.isChecked()) {
                ignoreCheckBox.setChecked(!ignored);
                // Skips the check animation so a state set by data appears at once.
                ignoreCheckBox.jumpDrawablesToCurrentState();
            }
            ((ActionBarView) getActionBarContainer()).setTitle(optimization.getTitle());
            ButtonBarHost buttonBar = (ButtonBarHost) getBottomBar();
            buttonBar.getRightButton().setText(optimization.getButtonText());
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Unchecked means ignored, matching the inverse mapping used in bindOptimization.
     */
    private void onIgnoreCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.presenter != null) {
            this.presenter.setIgnored(!isChecked);
        }
    }

    private void onRightButtonClick(View v) {
        if (this.presenter != null) {
            // The item receives this fragment; any results come back through onActivityResult
            // below.
            this.presenter.performAction(this);
        }
    }

    /**
     * Replaces the whole arguments bundle with one holding only the name.
     */
    public final void setOptimizationName(String optimizationName) {
        Bundle arguments = new Bundle();
        arguments.putString("optimization_name", optimizationName);
        setArguments(arguments);
    }

    public static AntitheftOptimizationDetailFragment newInstance(@NonNull String optimizationName) {
        AntitheftOptimizationDetailFragment fragment = new AntitheftOptimizationDetailFragment();
        fragment.setOptimizationName(optimizationName);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.iconView = (ImageView) view.findViewById(R.id.antitheft_optimization_detail_icon);
        this.descriptionView = (TextView) view.findViewById(R.id.antitheft_optimization_detail_description);
        this.ignoreCheckBox = (CheckBox) view.findViewById(R.id.antitheft_optimization_detail_ignore);
        // Listeners are set after the views are found, so bindOptimization and the handlers can
        // use them.
        this.ignoreCheckBox.setOnCheckedChangeListener((button, isChecked) -> onIgnoreCheckedChanged(button, isChecked));
        ((ButtonBarHost) getBottomBar()).setRightClickListener(view1 -> onRightButtonClick(view1));
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SecuritySettingItem currentOptimization = this.presenter;
        if (currentOptimization != null) {
            currentOptimization.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory gets the name, so the view model is tied to this optimization and scoped to
        // this fragment.
        OptimizationViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, new OptimizationViewModel.Factory(getOptimizationName())).get(OptimizationViewModel.class);
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.getOptimization().observe(this, optimization -> bindOptimization(optimization));
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_optimization_detail_page;
    }

    public ViewGroup getActionBarContainer() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getBottomBar() {
        return ViewGroupUtils.getViewGroup(this);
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
}
