/*
 * Adds decline and accept buttons to the EULA step's button bar. Either button records the choice
 * in EulaViewModel and then pops the navigator's back stack, leaving the step.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Fragment for showing the EULA in the startup step.
 */
public class StartupFragment extends ShowEulaStep {
    private void onDeclineClicked(View v) {
        // The choice is written before the pop, so it is already set when the step leaves the back
        // stack.
        getViewModel(EulaViewModel.class).setAccepted(false);
        getNavigationView().getNavigator().popBackStack();
    }

    private void onAcceptClicked(View v) {
        getViewModel(EulaViewModel.class).setAccepted(true);
        getNavigationView().getNavigator().popBackStack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The casts assume the button bar is a ButtonBarHost and throw ClassCastException
        // otherwise. The left button declines and the right button accepts.
        super.onViewCreated(view, savedInstanceState);
        ((ButtonBarHost) getButtonBar()).setLeftButtonText(R.string.startup_decline);
        ((ButtonBarHost) getButtonBar()).setLeftClickListener(this::onDeclineClicked);

        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.startup_accept);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(this::onAcceptClicked);
    }
}
