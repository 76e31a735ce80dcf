/*
 * Shows the details of one threat entry and lets the user remove or ignore it. onCreate reads the
 * entry from the extras under KEY_THREAT and gives it to the view model as a one-item list.
 * onViewCreated sets the title, an ignore menu item and a remove button, then binds the entry's
 * fields into the layout. Both actions go through sendAction with a command tag. When the view
 * model's threat list emits, the page pops itself off the navigation back stack.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.List;

@AnalyticsName("Threat detail")
public class ThreatDetailFragment extends ManageExternalStorageFragment implements ViewFactory3, PermissionPage
{
	public ListEntry threat;

	/**
	 * Builds an argument bundle that stores the entry under the same key onCreate reads, so a
	 * fragment given these arguments starts with that entry.
	 */
	public static Bundle createArguments(ListEntry threat)
	{
		Bundle data = new Bundle();
		BundleHelper.writeToBundle(data, "KEY_THREAT", threat);

		return data;
	}

	/**
	 * The list contents are never inspected: any emission, including an empty list, closes this
	 * page.
	 */
	private void onItemsChanged(List<ListEntry> threats)
	{
		getNavigationView().getNavigator().popBackStack();
	}

	private void onRemoveClicked(View view)
	{
		sendAction(1);
	}

	/**
	 * The clicked url is ignored, so every link in the description opens the info page built from
	 * the entry's threat name.
	 */
	private void onLinkClicked(ListEntry threat, String url)
	{
		openThreatWebsite(threat);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView)getRootView()).setTitle((ThreatHelper.isThreatItem(threat)) ? R.string.antivirus_detection_detail : R.string.antivirus_threat_detail);
		((ActionBarView)getRootView()).setMenu(new ToolbarMenuHandler()
		{
			@Override
			public int getThemeResId()
			{
				return PopupMenuStyles.getPopupMenuStyle(this);
			}

			@Override
			public void populateMenu(Menu menu)
			{
				menu.add(0, R.id.white_list, 0, R.string.antivirus_ignore);
			}

			@Override
			public boolean onMenuItemClick(MenuItem item)
			{
				boolean res = false;

				// The click counts as handled only for the ignore item, which sends tag 3. Other
				// items return false.
				if (item.getItemId() == R.id.white_list)
				{
					sendAction(3);

					res = true;
				}

				return res;
			}
		});


		((ButtonBarHost)getViewGroup()).setRightButtonText(R.string.common_remove);
		((ButtonBarHost)getViewGroup()).setRightClickListener(v -> onRemoveClicked(v));

		bindThreat(threat, view);
		LocaleUtils.applyLegacyRtl(view);
	}

	/**
	 * The tag reaches the view model unchanged, together with a one-element list. The remove
	 * button sends 1 and the ignore item sends 3.
	 */
	public final void sendAction(int commandTag)
	{
		getViewModel().performAction(Collections.singletonList(threat), commandTag);
	}

	/**
	 * Writes into the existing extras rather than a new bundle, so other keys there are kept. It
	 * takes effect only if called before onCreate reads KEY_THREAT.
	 */
	public void setThreatArguments(ListEntry threat)
	{
		Bundle data = getExtras();
		BundleHelper.writeToBundle(data, "KEY_THREAT", threat);
		setArguments(data);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.antivirus_threat_details_page;
	}

	@Override
	public ViewGroup createView(Context context)
	{
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context)
	{
		return FragmentViewFactory.createPresenter(this, context);
	}

	@Override
	public ViewGroup createView2(Context context)
	{
		return ViewFactory2.createContainer(this, context);
	}

	@Override
	public ButtonBarHost createHolder(Context context)
	{
		return ViewFactory2.createView(this, context);
	}


	public final void openThreatWebsite(ListEntry threat)
	{
		IntentLauncher.openWebUrl(StringUtils.format("go.vendor.example/threatinfo?lng=en&threat=%s&platform=android", threat.getStatus().getName()));
	}

	public final void bindThreat(ListEntry threat, View threatView)
	{
		Drawable icon = ResourceUtils.getDrawable(R.drawable.menu_icon_file);

		ViewGroup iconContainer = threatView.findViewById(R.id.threat_header);

		ThreatIconBinder binder = new ThreatIconBinder(threat, icon, false);
		binder.bindItem(iconContainer);

		ThreatType threatDetail = threat.getStatus();

		String name = threatDetail.getName();
		// For a variant named Foo, the shown name becomes "Foo (" followed by the localized
		// variant label and ")".
		if (threatDetail.isVariant())
		{
			name = String.format("%s (%s)", threatDetail.getName(), ResourceUtils.getString(R.string.antivirus_threat_category_variant));
		}

		View details = threatView.findViewById(R.id.details);

		((TextView)details.findViewById(R.id.threat_label)).setText((ThreatHelper.isThreatItem(threat)) ? R.string.antivirus_detection_name : R.string.antivirus_threat_name);
		((TextView)details.findViewById(R.id.threat_name)).setText(name);


		String path = LocaleUtils.getDirectionMark() + threat.getPath();
		((TextView)details.findViewById(R.id.path)).setText(path);


		TextView threatTextView = (TextView)details.findViewById(R.id.category);
		String text = ThreatHelper.getThreatText(threatDetail);
		// A null text hides the category row completely instead of leaving an empty line.
		if (text != null)
		{
			threatTextView.setVisibility(View.VISIBLE);
			threatTextView.setText(text);
		}
		else
		{
			threatTextView.setVisibility(View.GONE);
		}

		// The first resource fills the risk field. The second is inserted into the more-info
		// description.
		ThreatHelper.ResourcePair res = ThreatHelper.getThreatResources(threatDetail);

		TextView dangerous = (TextView)details.findViewById(R.id.description);
		dangerous.setText(RtfFormatter.buildSpannable(ResourceUtils.getFormattedString(R.string.antivirus_threat_more_info, ResourceUtils.getText(res.getSecondRes())),
				R.color.aura_normal,
				false,
				url -> onLinkClicked(threat, url)));
		// Without LinkMovementMethod, the link spans in a TextView do not receive clicks.
		dangerous.setMovementMethod(LinkMovementMethod.getInstance());

		((TextView)details.findViewById(R.id.risk)).setText(res.getFirstRes());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The entry is filled from the extras before setItems and before onViewCreated uses
		// threat. An entry that was never written leaves a freshly constructed ListEntry.
		ListEntry entry = new ListEntry();
		BundleHelper.readFromBundle(getExtras(), "KEY_THREAT", entry);
		threat = entry;

		MediaSelectionViewModel model = getViewModel();
		model.setItems(Collections.singletonList(threat));

		model.getThreats().observe(this, threats -> onItemsChanged(threats));
	}
}
