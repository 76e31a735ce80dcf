package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.ems2.megafon.R;

/**
 * Wizard page for overused licenses. The footer offers buying a license or skipping, and both
 * instruction dialogs report back through onPageResult.
 */
public class LeakedLicenseWizardPage extends BaseDialogFragment implements ViewFactory3, AntitheftPage, PermissionPage {

    @Override
    public void onPageCreate(@Nullable Bundle savedInstanceState) {
        super.onPageCreate(savedInstanceState);
    }

    @Override
    public void onPageViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onPageViewCreated(view, savedInstanceState);

        ActionBarView toolbar = (ActionBarView) getHeaderView();
        toolbar.setTitle(R.string.activation_enter_license_key);

        ((ButtonBarHost) getFooterView()).setRightButtonText(R.string.activation_license_overuse_buy_license);
        ((ButtonBarHost) getFooterView()).setLeftButtonText(R.string.common_skip);

        ((ButtonBarHost) getFooterView()).setRightClickListener(this::onRightButtonClicked);
        ((ButtonBarHost) getFooterView()).getLeftButton().setOnClickListener(this::onLeftButtonClicked);

        ((ButtonBarHost) getFooterView()).setLeftButtonVisible(true);
        ((ButtonBarHost) getFooterView()).setRightButtonVisible(true);

        bindInstructionLinks(view);
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onPageResult(requestCode, resultCode, data);

        // Both instruction dialogs use request code 0 and return their choice under "action_key".
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // A successful result without extras is ignored.
            if (data == null) {
                return;
            }

            // An unknown or missing action key does nothing.
            String actionKey = data.getString("action_key", "");
            if ("buy_license".equals(actionKey)) {
                onBuyLicenseRequested();

            } else if ("open_my_eset".equals(actionKey)) {
                openAccountPortal();

            } else if ("open_knowledge_base".equals(actionKey)) {
                openKnowledgeBase();
            }
        }
    }

    private void onRightButtonClicked(View view) {
        onBuyLicenseRequested();
    }

    public final void onLeftButtonClicked(View view) {
        // Skip finishes the page as canceled, while buying finishes it with RESULT_OK.
        finishWithResult(Activity.RESULT_CANCELED);
    }

    public final void onBuyLicenseRequested() {
        finishWithResult(Activity.RESULT_OK);
    }

    public final void openKnowledgeBase() {
        // Opens the knowledge base article with the id "kb6980".
        IntentLauncher2.openUri(KnowledgeBaseLinks.getArticleUri("kb6980"));
    }

    public final void openAccountPortal() {
        IntentLauncher2.openUri(Uri.parse("https://portal.example"));
    }

    public final void bindInstructionLinks(View view) {
        TextView txt_license_overuse_owner_instructions = view.findViewById(R.id.text_license_overuse_owner_instructions);
        // The text is parsed for rich-text tags so that the link styling shows.
        txt_license_overuse_owner_instructions.setText(RtfFormatter.buildSpannableAllTags(ResourceUtils.getString(R.string.activation_license_overuse_instructions_link_owner)));
        txt_license_overuse_owner_instructions.setOnClickListener(this::openOwnerInstructions);

        TextView txt_license_overuse_user_instructions = view.findViewById(R.id.text_license_overuse_user_instructions);
        txt_license_overuse_user_instructions.setText(RtfFormatter.buildSpannableAllTags(ResourceUtils.getString(R.string.activation_license_overuse_instructions_link_user)));
        txt_license_overuse_user_instructions.setOnClickListener(this::openUserInstructions);


        TextView txt_license_overuse_description = view.findViewById(R.id.text_license_overuse_description);
        // getText keeps any styled spans from the string resource.
        txt_license_overuse_description.setText(ResourceUtils.getText(R.string.activation_license_overuse_description));
        TextView txt_license_overuse_instructions = view.findViewById(R.id.text_license_overuse_instructions);
        txt_license_overuse_instructions.setText(ResourceUtils.getText(R.string.activation_license_overuse_instructions));
    }

    public final void openOwnerInstructions(View view) {
        // Opens the owner dialog with request code 0; its choice arrives in onPageResult.
        new OwnerInstructionsDialog().attachChildFragment(this, 0);
    }

    public final void openUserInstructions(View view) {
        // Opens the user dialog, which shares request code 0 with the owner dialog.
        new UserInstructionsDialog().attachChildFragment(this, 0);
    }

    @Override
    public boolean isBackAllowed() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void finishWithResult(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    @Override
    public void cancel() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void saveState(Bundle outState) {
        DeviceAdminHelper2.saveState(this, outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wizard_leaked_license_page;
    }

    @Override
    public boolean isCompleted() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void finishWithData(int code, Object data) {
        DeviceAdminHelper2.sendResult(this, code, data);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    public ViewGroup getFooterView() {
        return ViewGroupUtils.getViewGroup(this);
    }

    public ViewGroup getHeaderView() {
        return FragmentViewAccessor.getView(this);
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
