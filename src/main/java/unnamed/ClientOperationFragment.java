/*
 * Runs a client operation screen whose steps are driven by an embedded permission helper and a
 * common base fragment. fillArguments creates an empty MessageEnvelope, stores it under
 * clientParam and hands it to the helper, so readState and createResultIntent later read that same
 * request object. onStart runs the helper's start logic, which hides the content and header and
 * disables the page, asking for permissions at once only when isPermissionViewHidden holds. Clicks
 * on the base fragment are passed on to the helper's permission view. startOperation and the
 * denial path both finish with an intent built from the request's type and payload.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quanorix.commongui.gui.common.fragments.BaseCommonFragment;

public class ClientOperationFragment extends ManagedFragment {
    static public final ArgumentKey clientParam = ArgumentKey.PARAM_1;
    public PermissionRequestActivity operationHelper = new PermissionRequestActivity() {
        @Override
        public void refreshPermissionState() {
            super.refreshPermissionState();
            // The background view is shown or hidden only after permissions have been requested;
            // before that its visibility is left unchanged.
            View permissionView = ClientOperationFragment.this.getFragment().getBackgroundView();
            if (operationHelper.hasRequestedPermissions()) {
                permissionView.setVisibility(isPermissionViewHidden() ? View.INVISIBLE : View.VISIBLE);
            }
        }

        @Override
        public boolean isPermissionGranted(String permission) {
            return ClientOperationFragment.this.hasSystemPermission(permission);
        }

        @Override
        public void requestPermissionsFromSystem(String[] permission, int code) {
            ClientOperationFragment.this.requestSystemPermissions(permission, code);
        }

        // True only when permissions were requested, none is granted and none is reported missing;
        // each of those three checks must pass.
        public final boolean isPermissionViewHidden() {
            return operationHelper.hasRequestedPermissions() &&
                    !operationHelper.hasAnyPermissionGranted() &&
                    !operationHelper.hasMissingPermissions();
        }

        @Override
        public void onStartPermissions() {
            super.onStartPermissions();
            if (isPermissionViewHidden()) {
                requestPermissions();
            }
            // These run after the optional request, so the page ends up with its content, header
            // and input disabled either way.
            baseFragment.setContentVisible(false);
            baseFragment.setHeaderVisible(false);
            setEnabled(false);
        }

        @Override
        public void onPermissionsDenied() {
            ClientOperationFragment.this.deliverResult(Activity.RESULT_OK, ClientOperationFragment.this.createResultIntent());
        }
    };
    public BaseCommonFragment baseFragment = new BaseCommonFragment(DialogStyle.DEFAULT) {
        @Override
        public void onViewClicked(View v) {
            super.onViewClicked(v);
            operationHelper.getPermissionView().onViewClicked(v);
        }
    };

    /**
     * Stores the envelope under clientParam and returns the writer's result, so calls can be
     * chained when building arguments.
     */
    public static StateWriter<ArgumentKey> withParams(StateWriter args, MessageEnvelope entry) {
        return args.put(clientParam, entry);
    }

    @Override
    public void onResult(int result) {
        // The helper sees the result code before the base class handles it.
        operationHelper.onActionClicked(result);
        super.handleResult(result);
    }

    @Override
    public void startOperation() {
        closeWithResult(Activity.RESULT_CANCELED, createResultIntent());
    }

    @Override
    public void onStart() {
        super.onStart();

        operationHelper.onStartPermissions();
        setPageTitle(ResourceIds5.CLIENT_OPERATION_TITLE);
        replacePageItems(null, PermissionRequestActivity.PAGE_ITEMS);
    }

    @Override
    public void fillArguments(EnumKeyedStorage<ArgumentKey> storage) {
        MessageEnvelope clientRequest = new MessageEnvelope();
        storage.putValue(clientParam, clientRequest);
        operationHelper.setPermissionRequest(clientRequest);
    }

    @Override
    public void readState(StateWriter<ArgumentKey> state) {
        // No request exists until fillArguments has run, so nothing is saved when it is null.
        if (operationHelper.getPermissionRequest() != null) {
            state.put(clientParam, operationHelper.getPermissionRequest());
        }
    }

    @Override
    public BaseCommonFragment getFragment() {
        return baseFragment;
    }

    @Override
    public void release() {
        operationHelper.onResumePermissions();
    }

    /**
     * Needs a request set through fillArguments, since its type is read without a null check; the
     * payload extra is added only when a payload exists.
     */
    public Intent createResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_CLIENT_OPERATION", operationHelper.getPermissionRequest().getType());
        IntentBytes data = operationHelper.getPermissionRequest().getPayload();
        if (data != null) {
            data.putInto(intent, "EXTRA_CLIENT_DATA");
        }

        return intent;
    }
}
