/*
 * Adds three named operations, for licence loading errors, licence selection and activation
 * errors, after the ones the base class registers.
 */
package unnamed;

public class LicenceScreenPresenter extends ScreenWithOperations {
    @Override
    public void registerOperations() {
        super.registerOperations();
        addOperation("get_licences_error", GetLicencesErrorOperation::new);
        addOperation("select_licence", SelectLicenceOperation::new);
        addOperation("activation_error", ActivationErrorOperation::new);
    }
}
