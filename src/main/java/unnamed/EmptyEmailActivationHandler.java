/*
 * Keeps the parent's account details but sets the email to an empty string.
 */
package unnamed;

public class EmptyEmailActivationHandler extends PremiumActivationHandler2 {

	@Override
	public SearchQueryBuilder buildAccountDetails() {
	    return super.buildAccountDetails().withEmail("");
	}

}
