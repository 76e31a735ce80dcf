/*
 * Dialog-style wizard page that shows a role request as soon as it is created. newInstance stores
 * the role and layout in the arguments, which onCreate and getLayoutId read back, so the fragment
 * must be built through newInstance. The intent comes from RoleSelectionScreen and uses request
 * code 2048, and onActivityResult calls refreshRole for that code. Both toolbar buttons are
 * hidden, and the view's back button calls goBack.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class RoleSelectionFragment extends StartupWizardBasePage {

    public String role;

    private void onRightClick(View view) {
        goBack();
    }

    @Override
    public boolean isDialogMode(){
        return true;
    }

    @Override
    public int getLayoutId() {
        return readLayoutArg();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideToolbarButtons();

        // The cast assumes the fragment's root view is an ActionBarView.
        if (isAdded()) {
            ((ActionBarView)getView()).getBackButton().setOnClickListener(view1 -> onRightClick(view1));
        }

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onRightClicked() {
        // Asks for the role again with the same request.
        launchFilePicker();
    }

    @LayoutRes
    public final int readLayoutArg() {
        Bundle arguments = getArguments();
        // getArguments is null unless the fragment was created with newInstance, and this call
        // would then throw.
        return arguments.getInt("KEY_LAYOUT");
    }

    public final void hideToolbarButtons(){
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(false);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    public final void launchFilePicker(){
        Intent intent = ProviderHolder.getProvider()
                .getProvidedViewModel(RoleSelectionScreen.class)
                .createRoleRequestIntent(role);

        // The request code has to match the one onActivityResult checks.
        startActivityForResult(intent, 2048);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // refreshRole runs for any result code, including a cancelled request.
        if (requestCode == 2048) {
            refreshRole();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        role = arguments.getString("KEY_ROLE");
        // The request starts during creation, before any view exists.
        launchFilePicker();
    }

    public static RoleSelectionFragment newInstance(String role, @LayoutRes int layoutResource) {
        RoleSelectionFragment fragment = new RoleSelectionFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ROLE", role);
        args.putInt("KEY_LAYOUT", layoutResource);
        fragment.setArguments(args);
        return fragment;
    }
}
