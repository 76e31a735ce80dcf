/*
 * Callback with one method that receives a result of type TResult.
 */
package unnamed;

public interface ResultListener7<TResult> {
    void onResult(TResult pTResult);
}
