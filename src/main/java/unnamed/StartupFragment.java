package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Fragment for showing the EULA in the startup step.
 */
public class StartupFragment extends ShowEulaStep {
    /**
     * Declining and accepting both record the choice and then call the same navigation step.
     */
    private void onDeclineClicked(View v) {
        getViewModel(EulaViewModel.class).setAccepted(false);
        getNavigationView().getNavigator().popBackStack();
    }

    private void onAcceptClicked(View v) {
        getViewModel(EulaViewModel.class).setAccepted(true);
        getNavigationView().getNavigator().popBackStack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ButtonBarHost) k0()).setLeftButtonText(R.string.startup_decline);
        ((ButtonBarHost) k0()).setLeftClickListener(this::onDeclineClicked);

        ((ButtonBarHost) k0()).setRightButtonText(R.string.startup_accept);
        ((ButtonBarHost) k0()).setRightClickListener(this::onAcceptClicked);
    }
}
