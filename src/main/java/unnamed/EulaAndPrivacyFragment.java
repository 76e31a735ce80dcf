/*
 * Shows a page for accepting the licence agreement and privacy terms. When the view is created, it
 * sets the toolbar title, makes the right bottom-bar button accept, and turns the agreement text's
 * embedded links into clickable spans. Accepting moves to step -1. A link target of "EULA" moves
 * to step 1. A link target of "PRIVACY_POLICY" asks the LinkNavigator entry point to open the
 * privacy policy help page.
 */
package unnamed;

import android.view.ViewGroup;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class EulaAndPrivacyFragment extends BaseDialogFragment
		implements ViewFactory3, ToolbarContract, ScreenContract
{
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{

		super.onViewCreated(view, savedInstanceState);

		((ActionBarView)getTopBar()).setTitle(R.string.full_product_name);
		((ButtonBarHost)getBottomBar()).setRightButtonText(R.string.startup_accept);
		((ButtonBarHost)getBottomBar()).setRightClickListener(view1 -> onAcceptClicked(view1));

		TextView linksView = (TextView)view.findViewById(R.id.eula_link);
		LinkSpanHelper linkSpanHelper = new LinkSpanHelper();
		linkSpanHelper.setDefaults(link -> onLinkClicked(link));

		CharSequence textWhithLinks = linkSpanHelper.collectLinks(new SpannableString(
				ResourceUtils.getString(R.string.eula_and_privacy_accept_v2)));
		linksView.setText(textWhithLinks);
		// Without LinkMovementMethod the TextView draws the link spans but does not pass taps to
		// them, so onLinkClicked would never run.
		linksView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void onAcceptClicked(View view)
	{
		goToStep(-1);
	}

	private void onLinkClicked(String target)
	{
		// Comparing from the constant side means a null target matches neither branch, as does any
		// other target, and nothing happens.
		if ("EULA".equals(target))
			goToStep(1);
		else if ("PRIVACY_POLICY".equals(target))
		{
			LinkNavigator linkNavigator = getEntryPoint(LinkNavigator.class);
			linkNavigator.navigateTo(HelpPages.privacyPolicy);
		}
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.eula_and_privacy_update_page;
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}
}
