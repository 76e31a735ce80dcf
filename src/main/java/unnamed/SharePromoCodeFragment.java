/*
 * Shows the user's referral promo code with a grid of used and remaining rewards, and lets them
 * share it. onCreate looks up the view model, which must happen before onViewCreated reads it.
 * onViewCreated sets up the header and the share button, binds the text views, subscribes to the
 * promo config LiveData and renders once. Both the first render and each later change go through
 * refreshPromoCode, which reads the current config from the view model. Sharing logs an analytics
 * event and opens a text share with the code and the share link.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.Objects;

@AnalyticsName(
	value = "Share promo code")
public class SharePromoCodeFragment extends BaseDialogFragment implements ViewFactory3, ButtonBarPage, ContentPage {
	public PromoCodeViewModel presenter;
	public TextView shareCodeView;
	public TextView descriptionView;
	public PromoCodeRewardsFragment rewardsFragment;

	private void onShareClicked(View v) {
		EventDispatcher analyticsSender = getComponent(EventDispatcher.class);
		analyticsSender.logEvent(AnalyticsEvent.PROMO_CODES_SHARE_PROMO_CODE);

		String title = ResourceUtils.getString(R.string.promo_code_check_out_this_app);
		// The message is filled with the current promo code value and the value of the share link
		// setting.
		String description = ResourceUtils.formatString(R.string.promo_code_share_message,  presenter.getPromoConfig().getPromoCodeValue(), EventBus2.getSetting(BaseSettings.shareLinkSetting).getValue());

		IntentLauncher.shareText(title, description);
	}

	private void onExplanationClicked(View v) {
		showRewardsFragment();

		EventDispatcher analyticsSender = getComponent(EventDispatcher.class);
		analyticsSender.logEvent(AnalyticsEvent.PROMO_CODES_SHARE_HOW_TO_WORKS);
	}

	/**
	 * The delivered result is ignored; refreshPromoCode reads the config from the view model
	 * again.
	 */
	private void onPromoCodeChanged(PromoCodeResult result){
		refreshPromoCode();
	}

	public final void refreshPromoCode() {
		PromoCodeResult result = presenter.getPromoConfig();
		if (result != null) {
			ViewGroup promoCodeView =  ((View) Objects.requireNonNull(getView())).findViewById(R.id.promo_code_layout);
			// Clears the previous grid so repeated refreshes don't stack several grids in the
			// layout.
			promoCodeView.removeAllViews();

			RewardGridView rewardGridView = new RewardGridView(getContext(), result.getUsedCount(), result.getMaxCodes(), 0);
			rewardGridView.setItemsInRows(4);
			rewardGridView.setIconResource(R.drawable.promo_code_reward_unlocked);
			rewardGridView.setDefaultStateIconResource(R.drawable.promo_code_reward_locked);
			rewardGridView.setShowNumberEnabled(true);
			promoCodeView.addView(rewardGridView);

			shareCodeView.setText(result.getPromoCodeValue());
			// For example, with 5 codes of which 3 are used, the description plural gets 2; once 5
			// of 5 are used, the congratulations plural gets 5 instead.
			if(result.getUsedCount() >= result.getMaxCodes()){
				descriptionView.setText(ResourceUtils.getQuantityString(R.plurals.promo_code_congratulations, result.getMaxCodes()));
			} else {
				descriptionView.setText(ResourceUtils.getQuantityString(R.plurals.promo_code_share_code_description, result.getMaxCodes() - result.getUsedCount()));
			}
		}
	}

	public final void showRewardsFragment(){
		// Created on first use and reused on later clicks.
		if(rewardsFragment == null) {
			rewardsFragment = new PromoCodeRewardsFragment();
		}

		rewardsFragment.q4(this, 0);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView) getHeaderView()).setTitle(R.string.promo_code_refer_friend);
		((ActionBarView) getHeaderView()).setHelpPage(HelpPages.referralCode);
		((ButtonBarHost) getBottomContainer()).setRightButtonText(R.string.common_share);

		((ButtonBarHost) getBottomContainer()).setRightClickListener(this::onShareClicked);

		shareCodeView = view.findViewById(R.id.share_code);

		descriptionView = view.findViewById(R.id.share_promo_code_description);
		view.findViewById(R.id.promo_code_explanation).setOnClickListener(this::onExplanationClicked);


		// The observer is tied to this fragment's lifecycle and re-renders whenever the promo
		// config changes.
		presenter.getPromoConfigLiveData().observe(this, this::onPromoCodeChanged);

		// Renders the current value right away instead of waiting for the next LiveData delivery.
		refreshPromoCode();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = getComponent(PromoCodeViewModel.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only acts on the rewards fragment if the explanation link created one.
		if(rewardsFragment != null) {
			rewardsFragment.q2();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.share_promo_code_page;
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
