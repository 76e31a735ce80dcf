/*
 * Forwards each bind call to the matching OperationLauncher method, passing the operation together
 * with an optional value, an integer code, or both.
 */
package unnamed;

/**
 * Support operation execution methods.
 */

@Deprecated

public class LegacyBinder implements LegacyContract2 {

    @Deprecated

    public void bindTarget(BaseOperation targetOperation) {
        OperationLauncher.launch(targetOperation);
    }

    @Deprecated

    public void bindValue(BaseOperation targetOperation, Object value) {
        OperationLauncher.launchWithData(targetOperation, value);
    }

    @Deprecated

    public void bindValueAt(BaseOperation targetOperation, Object value, int index) {
        // Passes index as the code argument, after the value.
        OperationLauncher.launchWithDataAndCode(targetOperation, value, index);
    }

    @Deprecated

    public void bindIndex(BaseOperation targetOperation, int index) {
        OperationLauncher.launchWithCode(targetOperation, index);
    }

}
