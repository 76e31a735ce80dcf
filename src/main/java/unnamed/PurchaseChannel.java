package unnamed;

/**
 * Fixed set of seven purchase channel constants: four GP-prefixed variants, two named store
 * channels and NONE.
 */
public enum PurchaseChannel {
	GP_SUBS,
	GP_TRIAL_SUBS,
	GP_OFFER,
	GP_EIS_UPGRADE,
	AMAZON,
	WEB,
	NONE
}
