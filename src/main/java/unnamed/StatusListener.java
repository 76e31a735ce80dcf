/*
 * Declares callbacks for success and failure, each receiving a string, and one for cancellation.
 */
package unnamed;

public interface StatusListener {

  void onSuccess(String vector);

  void onFailure(String vector);

  void onCancel();
}
