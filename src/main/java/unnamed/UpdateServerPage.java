/*
 * Option picker dialog, titled with the update-server string, that lists the servers from
 * UpdateServerRegistry, each identified to the picker by its own id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class UpdateServerPage extends OptionPickerDialog {
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setTitle(R.string.antivirus_update_server);
	}

	@Override
	public OptionListAdapter createAdapter() {
		return new OptionListAdapter<UpdateServerRegistry.UpdateServer>() {
			@Override
			public List<UpdateServerRegistry.UpdateServer> getItems() {
				// The list is read from the registry on every call rather than kept here.
				return UpdateServerRegistry.getServers();
			}

			@Override
			public int getItemId(UpdateServerRegistry.UpdateServer item) {
				return item.getId();
			}
		};
	}
}
