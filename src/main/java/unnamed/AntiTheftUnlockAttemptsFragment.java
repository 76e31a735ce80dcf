/*
 * Shows a picker dialog of unlock-attempt limits. The adapter lists the limits from
 * AntiTheftUnlockAttempts.getLimits() and keys each option by its maximum attempt count, so a
 * limit that allows 5 attempts gets id 5.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class AntiTheftUnlockAttemptsFragment extends OptionPickerDialog {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.antitheft_menu_item_unlock_attempt_count);
    }

    @Override
    public ActionRequest getFlow() {
        return ActionRequest.USER;
    }

    @Override
    public OptionListAdapter createAdapter() {
        // Anonymous adapter over UnlockAttemptLimit values, which are read from getLimits each
        // time getItems is called.
        return new OptionListAdapter<AntiTheftUnlockAttempts.UnlockAttemptLimit>() {

            @Override
            public List<AntiTheftUnlockAttempts.UnlockAttemptLimit> getItems() {
                return AntiTheftUnlockAttempts.getLimits();
            }

            @Override
            public int getItemId(AntiTheftUnlockAttempts.UnlockAttemptLimit item) {
                // Two limits with the same maxAttempts value would give two options the same id.
                return item.getMaxAttempts();
            }
        };
    }
}
