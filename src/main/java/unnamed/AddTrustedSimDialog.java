/*
 * Shows a dialog that offers to trust the current SIM or skip. onCreate obtains the
 * ProfileViewModel and subscribes to its state stream before the view exists. onViewCreated then
 * fills the button bar: "trust" is enabled only if the view model is active and calls trustSim,
 * while "skip" dismisses. trustSim does not close the dialog itself. The dialog closes only when
 * an INSERT state arrives flagged as enabled; an unflagged INSERT shows an error toast and leaves
 * it open.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Antitheft - Add Trusted Sim Dialog")
public class AddTrustedSimDialog extends BaseDialogFragment implements ViewFactory5, ToolbarPageFactory {
    /**
     * Null until onCreate assigns it. onViewCreated and trustSim both read it, so they depend on
     * the fragment lifecycle running onCreate first.
     */
    public ProfileViewModel presenter;

    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.antitheft_add_trusted_sim_dialog;
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewFactoryHelper2.createViewGroup(this, context);
    }

    @Override
    public ActionBarMoreButton createController(Context context) {
        return ViewFactoryHelper2.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(com.quanorix.ems2.megafon.R.string.action_trust);
        ((ButtonBarHost) getButtonBar()).getRightButton().setEnabled(this.presenter.isActive());
        ((ButtonBarHost) getButtonBar()).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                AddTrustedSimDialog.this.trustSim();
            }
        });
        ((ButtonBarHost) getButtonBar()).setLeftButtonText(com.quanorix.ems2.megafon.R.string.common_skip);
        ((ButtonBarHost) getButtonBar()).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                AddTrustedSimDialog.this.dismiss();
            }
        });
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileViewModel profileViewModel = getViewModel(ProfileViewModel.class);
        this.presenter = profileViewModel;
        // The fragment is passed as the lifecycle owner, so LiveData stops delivering to this
        // observer once the fragment is destroyed.
        profileViewModel.getStateLiveData().observe(this, simInfoStateEvent -> AddTrustedSimDialog.this.onSimInsertResult(simInfoStateEvent));
    }

    /**
     * Any state other than INSERT is ignored. For INSERT, the enabled flag decides the outcome: if
     * set, the dialog dismisses; if not, a long error toast appears and the dialog stays open so
     * the user can press trust again.
     */
    public final void onSimInsertResult(FlaggedValue flaggedValue) {
        if (SimInfoState.INSERT == flaggedValue.getValue()) {
            if (flaggedValue.isEnabled()) {
                dismiss();
            } else {
                ToastUtils.showLongToast(getContext(), com.quanorix.ems2.megafon.R.string.common_communication_error);
            }
        }
    }

    /**
     * Only sets the label, built from a string resource formatted with the profile type. Success
     * or failure comes back asynchronously through the observed state and onSimInsertResult.
     */
    public final void trustSim() {
        this.presenter.setLabel(ResourceUtils.formatString(com.quanorix.ems2.megafon.R.string.antitheft_sim_name, this.presenter.getProfileType()));
    }

}
