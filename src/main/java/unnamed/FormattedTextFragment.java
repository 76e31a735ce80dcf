/*
 * Shows one message whose string resource contains a %s slot filled with a caller's text.
 * setFormattedText needs messageText, which is bound only in onViewClicked.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.quanorix.commongui.gui.common.fragments.BaseCommonFragment;

/**
 * Fragment for showing text with a %s parameter in it
 */
public class FormattedTextFragment extends BaseCommonFragment {

	public TextView messageText;

	public FormattedTextFragment() {
		setLayoutResId(CommonLayouts.formatted_text_screen);
	}

	public void setFormattedText(int messageTextRes, String param) {
		// String.format puts param into the looked-up text, e.g. "Found %s" with "3" gives "Found
		// 3".
		messageText.setText(String.format(
				ResourceUtils.getString(messageTextRes),
				param));
	}

	@Override
	public void onViewClicked(View view) {
		super.onViewClicked(view);
		messageText = (TextView) view.findViewById(ResourceIds.message_text);
		CommonViewInjector.inject(view);
	}
}
