/*
 * Single-method callback that receives a non-null ActionContext and can be written as a lambda.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

@FunctionalInterface
public interface ResultCallback17 {
    void onResult(@NonNull ActionContext actionContext);
}
