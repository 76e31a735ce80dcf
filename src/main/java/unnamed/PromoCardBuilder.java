/*
 * Fills in the icon, title, message and highlight flag of a promo card through preset methods,
 * then turns them into a PromoCardResources on request. Each preset overwrites icon, title and
 * message and returns the builder for chaining. getResources builds a new object from the current
 * field values each time it is called, so later changes to the builder do not reach objects
 * already returned.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class PromoCardBuilder implements ResourceSource
{
	public int iconRes;
	public int titleRes;
	public CharSequence message;
	/**
	 * Only asPremiumHighlighted sets this, and no preset clears it, so a reused builder stays
	 * highlighted after a later preset.
	 */
	public boolean highlighted;

	@Override
	public PromoCardResources getResources()
	{
		PromoCardResources promoCardResources = new PromoCardResources(iconRes, titleRes, message);
		promoCardResources.setHighlighted(highlighted);
		return promoCardResources;
	}

	public PromoCardBuilder asPremium()
	{
		iconRes = R.drawable.premium_new_premium;
		titleRes = R.string.startup_wizard_thank_you_for_installing;
		message = ResourceUtils.getText(R.string.license_buy_premium_to_enjoy);
		return this;
	}

	public PromoCardBuilder asPremiumMany()
	{
		iconRes = R.drawable.premium_new_many;
		titleRes = R.string.startup_wizard_thank_you_for_installing;
		message = ResourceUtils.getText(R.string.startup_wizard_enjoy_your_premium_gp);
		return this;
	}

	public PromoCardBuilder asPremiumHighlighted()
	{
		iconRes = R.drawable.premium_new_premium;
		titleRes = R.string.startup_wizard_thank_you_for_installing;
		message = ResourceUtils.getText(R.string.license_buy_premium_to_enjoy);
		highlighted = true;
		return this;
	}

	public PromoCardBuilder asReferral(boolean forEveryDevice)
	{
		// The referral card uses the value -2 here instead of a drawable resource id.
		iconRes = -2;
		titleRes = R.string.startup_wizard_thank_you_for_installing;
		// With forEveryDevice the referral-with-trial string is used; otherwise the plural form
		// for a quantity of 1 is used.
		message = forEveryDevice ? ResourceUtils.getString(R.string.startup_wizard_referral_code_with_trial) : ResourceUtils.getQuantityString(
				R.plurals.promo_code_month_of_free, 1);
		return this;
	}

	public PromoCardBuilder asPremiumEnjoy()
	{
		iconRes = R.drawable.premium_new_premium;
		titleRes = R.string.startup_wizard_thank_you_for_installing;
		message = ResourceUtils.getText(R.string.startup_wizard_enjoy_your_premium);
		return this;
	}

	public PromoCardBuilder asTrial()
	{
		iconRes = R.drawable.premium_new_premium;
		titleRes = R.string.startup_wizard_thank_you_and_enjoy;
		message = ResourceUtils.getText(R.string.startup_wizard_trial_license);
		return this;
	}
}
