/*
 * Shows a send-sample form whose signs, origin and notes fields are prefilled from the fragment's
 * extras, and keeps the right-hand Send button enabled only while the signs field is not empty.
 * onViewCreated finds the views before bindSubmitState registers them for validation. The view
 * model is fetched later, in onActivityCreated. On Send, sendSample builds a PersonName from the
 * extras' path and email plus the three field texts, registers it with the view model, hands the
 * texts to restoreState under the same keys, and closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Submit Sample")
public class SubmitSampleFragment2 extends BaseDialogFragment implements MainHost2, ButtonBarHost, TitleBarHost {

    public AuraEditText signsView;
    public AuraEditText originView;
    public AuraEditText notesView;
    public SortableListViewModel viewModel;
    public final ActionQueue pendingTasks = new ActionQueue();

    @Override
    public int getLayoutId() {
        return R.layout.submit_sample_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        signsView = view.findViewById(R.id.signs);
        originView = view.findViewById(R.id.origin);
        notesView = view.findViewById(R.id.notes);

        // The extras keys used here ("symptoms", "origin", "notes") are the same keys sendSample
        // writes back, so the two places must change together.
        signsView.setText(getExtras().getString("symptoms"));
        originView.setText(getExtras().getString("origin"));
        notesView.setText(getExtras().getString("notes"));

        setupRightButton();
        bindSubmitState();

        ((PageTitleView) getFragmentView()).setTitle(R.string.user_samples_add_file_header);
    }

    public final void bindSubmitState() {
        // Only the signs field is checked; origin and notes may be left empty without disabling
        // Send.
        pendingTasks.addInput(new TextInputField(signsView, EmailValidator.NOT_EMPTY));
        // The right button's setEnabled is the validity callback, so the button follows the input
        // state; validate() then checks the prefilled text right away instead of waiting for the
        // first edit.
        pendingTasks.setOnValidChanged(((RightButtonBar) getViewGroup()).getRightButton()::setEnabled);
        pendingTasks.validate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sendSample depends on this assignment, so the view model must be fetched before the
        // first click.
        viewModel = getViewModel(SortableListViewModel.class);
    }

    public final void setupRightButton() {
        ((RightButtonBar) getViewGroup()).setRightButtonText(R.string.common_send);
        ((RightButtonBar) getViewGroup()).setRightClickListener(this::sendSample);
    }

    private void sendSample(View v) {
        String path = getExtras().getString("path");
        String email = getExtras().getString("email");
        PersonName mail = new PersonName(path, email);
        // The texts are passed in the order origin, signs, notes, which differs from the order the
        // views are declared.
        mail.setNames(originView.getText().toString(),
                        signsView.getText().toString(),
                        notesView.getText().toString());
        viewModel.registerObserver(mail);

        Bundle args = new Bundle();
        args.putString("symptoms", signsView.getText().toString());
        args.putString("origin", originView.getText().toString());
        args.putString("notes", notesView.getText().toString());
        // The bundle is handed over before cancel() closes the dialog.
        restoreState(args);

        cancel();
    }
}
