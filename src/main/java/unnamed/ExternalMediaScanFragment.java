/*
 * Shows a picker dialog of external media scan options, setting its title and description once the
 * base view exists and supplying an adapter over the option enum.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.Arrays;
import java.util.List;

public class ExternalMediaScanFragment extends OptionPickerDialog {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.external_media_scan_option_menu_item);
        setDescription(R.string.external_media_scan_option_menu_item_description);
    }

    @Override
    public OptionListAdapter<ExternalMediaScanOption> createAdapter() {
        return new OptionListAdapter<ExternalMediaScanOption>() {
            @Override
            public List<ExternalMediaScanOption> getItems() {
                // Items follow the enum's declaration order, and the returned list is fixed-size.
                return Arrays.asList(ExternalMediaScanOption.values());
            }

            @Override
            public int getItemId(ExternalMediaScanOption option) {
                // The id is the option's own value, not its list position.
                return option.getValue();
            }
        };
    }
}
