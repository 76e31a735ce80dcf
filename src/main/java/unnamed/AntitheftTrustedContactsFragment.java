/*
 * Shows the trusted-contact list and sends taps to the edit screen. onCreate gets the item store
 * and subscribes to a trigger LiveData, and each delivered emission reloads the list.
 * onViewCreated builds the adapter and the list. onResume reloads again, so the adapter must exist
 * before either reload path runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;

@AnalyticsName("Antitheft - Trusted Contact List")
public class AntitheftTrustedContactsFragment extends BaseDialogFragment implements ViewFactory3 {

	public TrustedContactAdapter adapter;

	public ItemStore viewModel;

	private void onContactsChanged(Void unused) {
		reloadContacts();
	}

	/**
	 * Only the list position is handed to the edit screen. The clicked contact object is not used
	 * here.
	 */
	private void onContactClicked(View view, int position, NotificationSettings trustedContact) {
		getNavigationView().showFragment(TrustedContactEditFragment.newInstance(position));
	}

	private void onAddClicked(View view) {
		// Opening the edit screen without a position is the add path, as opposed to
		// newInstance(position) for an existing row.
		getNavigationView().showFragment(new TrustedContactEditFragment());
	}

	public final void reloadContacts() {
		// Copies the store's items into a fresh list so the adapter holds its own collection. This
		// runs on every trigger emission and on every resume.
		adapter.setItems(new ArrayList<>(viewModel.getItems()));
	}

	@Override
	public int getLayoutId() {
		return R.layout.antitheft_trusted_contact_page;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView) getContainer()).setTitle(R.string.antitheft_menu_item_manage_trusted_contacts);

		adapter =  new TrustedContactAdapter();
		adapter.setItemClickListener(this::onContactClicked);

		RecyclerView list = view.findViewById(R.id.antitheft_trusted_contact_list);
		list.setLayoutManager(new LinearLayoutManager(getContext()));
		list.setNestedScrollingEnabled(false);
		// With no item animator, the full reloads through setItems do not animate every row.
		list.setItemAnimator(null);
		list.setAdapter(adapter);

		View buttonAdd = view.findViewById(R.id.antitheft_trusted_contact_button_add);
		buttonAdd.setOnClickListener(this::onAddClicked);

		LocaleUtils.applyLegacyRtl(view);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FeatureSettings2 notificationsController = getViewModel(FeatureSettings2.class);
		// Because the fragment is the lifecycle owner, emissions arrive only while it is at least
		// started. Each one replaces the whole adapter list.
		notificationsController.getTriggerLiveData().observe(this, this::onContactsChanged);
		viewModel = getViewModel(ItemStore.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadContacts();
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	@Override
	public ViewGroup getContainer() {
		return FragmentViewAccessor.getView(this);
	}
}
