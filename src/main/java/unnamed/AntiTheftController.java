package unnamed;

public class AntiTheftController extends BaseWizardActivity {
    @Override
    public Class<? extends BaseFragmentHost> getStateClass() {
        return AntiTheftScreen.class;
    }

    @Override
    public void registerStates() {
        // Each state builds a new fragment every time it is created.
        addState("antitheft_log_out", new FragmentProvider2() {
            @Override
            public final BaseDialogFragment provideFragment() {
                return new AntitheftLogOutPage();
            }
        });
        addState("antitheft_operation_progress", new FragmentProvider2() {
            @Override
            public final BaseDialogFragment provideFragment() {
                return new AntitheftProgressFragment();
            }
        });
        addState("antitheft_operation_error", new FragmentProvider2() {
            @Override
            public BaseDialogFragment provideFragment() {
                return new AntitheftErrorScreen();
            }
        });
    }

    /**
     * -1 confirms disabling anti-theft and shows a toast; every other value cancels the pending
     * disable.
     */
    @Override
    public void onStateChanged(int i, Object obj) {
        if (-1 == i) {
            getComponents().getAntiTheftService().confirmDisable();
            ToastUtils.show(getActivityContext(), ResourceUtils.getString(com.quanorix.ems2.megafon.R.string.antitheft_status_disabled));
            return;
        }
        getComponents().getAntiTheftService().cancelDisable();
    }
}
