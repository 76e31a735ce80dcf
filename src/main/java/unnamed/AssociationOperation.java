/*
 * Runs an email association step as a page: when shown, it reads the email from the page data and,
 * if none is available, finishes at once with code 0. Otherwise it navigates to the association
 * screen and starts an operation whose action asks the LogStateSource module to create an
 * association for that email. Success and failure each record an analytics event for the
 * association step, then finish with -1 or with -100 plus the error.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("5.1 - association operation")
public class AssociationOperation extends RequestHost {
    /**
     * Set by loadEmail from the page data; keeps its earlier value when that data is null.
     */
    public String email;

    private Operation getLoginAction() {
        return getModule(LogStateSource.class)
                .createAssociation(email);
    }

    private void onAssociationCompleted(
            AssociationRequest.AssociationData data) {
        new AnalyticsBuilder()
                .trackSuccess(LoginIdentityType.EMAIL, LoginOutcome.LoginStep.ASSOCIATION)
                .applyTo(new LoginOutcome());
        // Success finishes with -1 and no error, unlike the -100 failure code and the 0 used when
        // there is no email.
        complete(-1, null);
    }

    private void onAssociationFailed(Long error) {
        new AnalyticsBuilder()
                .trackFailure(LoginIdentityType.EMAIL, LoginOutcome.LoginStep.ASSOCIATION, error)
                .applyTo(new LoginOutcome());
        complete(-100, error);
    }

    public final void loadEmail() {
        // The page data must be a String or null here, or the cast throws.
        String mailToUse = (String) getData();
        if (mailToUse != null) {
            email = mailToUse;
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        loadEmail();

        if (email == null) {
            complete(0);
        } else {
            navigate("associate_operation");

            // The action is passed as a method reference, so createAssociation runs when the
            // operation invokes it, not while this call is built.
            startOperation(new OperationBuilder<AssociationRequest.AssociationData>()
                    .withAction(this::getLoginAction)
                    .onSuccess(this::onAssociationCompleted)
                    .onError(this::onAssociationFailed));
        }
    }
}
