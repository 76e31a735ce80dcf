/*
 * Contract for authorization state from API 23 on: reset or refresh it, observe AuthResult
 * changes, and read or set the authorized and logged-in flags.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.quanorix.authorization.core.entities.AuthResult;

@RequiresApi(23)
public interface AuthorizationService extends ObjectResolver {

    void reset();

    void refresh();

    ObservableData<AuthResult> observeAuthorization();

    boolean isAuthorized();

    boolean isLoggedIn();

    void setAuthorized(boolean authResult);
}
