/*
 * Base activity for the activation flow. The constructor creates a presenter through the
 * overridable createPresenter, and that presenter serves as the page content. The security-risk
 * methods first record codes into the presenter and then show the SECURITY_RISK page. A matching
 * result code saves a retry flag through the ModuleProvider, which must be set through
 * setModuleProvider before any flag is saved.
 */
package unnamed;

import com.quanorix.commongui.gui.common.fragments.FragmentView;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("DONT_TRACK")
public abstract class BaseActivationActivity extends FragmentHostActivity implements PresenterHost {
    /**
     * Persisted by saveRetryFlag under the "activation_retry" key.
     */
    public static final ConnectionState RETRY_ACTIVATION_FLAG = new ConnectionState("activation_retry", false, ConnectionState.DEFAULT_SCOPE);
    public final ErrorLogger presenter;
    public ModuleProvider preferences;

    public BaseActivationActivity() {
        // createPresenter is called from the constructor, so a subclass override runs before that
        // subclass's own field initializers.
        presenter = createPresenter();
    }

    @Override
    public void handleResult(int result) {
        // Only a result equal to ThemeStyles.labelStyle's code stores the retry flag, and that
        // happens before the normal result handling.
        if (result == ThemeStyles.labelStyle.getCode()) {
            saveRetryFlag();
        }
        super.handleResult(result);
    }

    public ErrorLogger createPresenter() {
        return new StatusViewHolder();
    }

    @Override
    public boolean canHandle(SessionState sessionState) {
        return true;
    }

    public void saveFlag(ConnectionState flag) {
        // preferences stays null until setModuleProvider is called.
        preferences.save(flag);
    }

    public void saveRetryFlag() {
        saveFlag(RETRY_ACTIVATION_FLAG);
    }

    public void showSecurityRisk(int titleId, int descriptionId) {
        // With no extra value given, 0 is recorded as the third argument.
        presenter.recordCodeValue(titleId, descriptionId, 0);
        showPage(SecurityLevel.SECURITY_RISK);
    }

    public void showSecurityRiskWithTime(int titleId, int descriptionId, long subId) {
        presenter.recordCodeValue(titleId, descriptionId, subId);
        showPage(SecurityLevel.SECURITY_RISK);
    }

    public void showSecurityRiskWithMessage(int titleId, int descriptionId, String message) {
        presenter.recordCodeMessage(titleId, descriptionId, message);
        showPage(SecurityLevel.SECURITY_RISK);
    }

    public void updateInfo(int titleId, int descriptionId) {
        presenter.recordCodeAndValue(titleId, descriptionId);
        // Unlike the show* methods, this records the codes and calls onFragmentPause instead of
        // opening a page.
        onFragmentPause();
    }

    @Override
    public void setModuleProvider(ModuleProvider preferences) {
        this.preferences = preferences;
    }

    @Override
    public PaddedFragment getContent() {
        return presenter;
    }

    @Override
    public void attachContentFragment(FragmentView fragmentView) {
        super.attachContentFragment(fragmentView);
        // The presenter is linked to this host only after the parent has attached the content
        // fragment.
        presenter.attachHost(this);
    }
}
