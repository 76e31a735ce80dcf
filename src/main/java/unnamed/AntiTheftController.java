/*
 * Wizard activity for disabling anti-theft: it binds the AntiTheftScreen view model and registers
 * three pages by key (log out, progress, error), each page built fresh by its provider when
 * requested. When the wizard finishes, the result code decides whether the anti-theft service
 * confirms or cancels the pending disable.
 */
package unnamed;

public class AntiTheftController extends BaseWizardActivity {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return AntiTheftScreen.class;
    }

    @Override
    public void setupWizard() {
        registerPage("antitheft_log_out", new FragmentProvider2() {
            @Override
            public final BaseDialogFragment provideFragment() {
                return new AntitheftLogOutPage();
            }
        });
        registerPage("antitheft_operation_progress", new FragmentProvider2() {
            @Override
            public final BaseDialogFragment provideFragment() {
                return new AntitheftProgressFragment();
            }
        });
        registerPage("antitheft_operation_error", new FragmentProvider2() {
            @Override
            public BaseDialogFragment provideFragment() {
                return new AntitheftErrorScreen();
            }
        });
    }

    @Override
    public void onWizardResult(int i, Object obj) {
        // Only result code -1 confirms the disable and shows the disabled-status toast; every
        // other code cancels it without a message.
        if (-1 == i) {
            getComponents().getAntiTheftService().confirmDisable();
            ToastUtils.show(getActivityContext(), ResourceUtils.getString(com.quanorix.ems2.megafon.R.string.antitheft_status_disabled));
            return;
        }
        getComponents().getAntiTheftService().cancelDisable();
    }
}
