/*
 * Startup wizard page that shows the EULA bundled in the app assets in a web view component, with
 * a single OK button. Pressing OK calls selectPage(-1). The buttons are set up right after the
 * page starts loading in onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems.wizardnew.page.component.WebViewComponent;
import com.quanorix.ems2.megafon.R;

public class ShowEulaStep extends StartupWizardBasePage {

    public WebViewComponent webView;

    @Override
    public void onRightClicked() {
        // -1 is the value of Activity.RESULT_OK.
        selectPage(-1);
    }

    public final void setupButtons() {
        int okButton = R.string.common_ok;
        ((ButtonBarHost) getButtonBar()).setRightButtonText(okButton);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view_component);
        webView.loadHelpPage(this, "file:///android_asset/eula.htm");
        setupButtons();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_show_eula;
    }
}
