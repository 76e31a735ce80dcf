/*
 * Exception carrying only a detail message, handed unchanged to BaseException2.
 */
package unnamed;

public class AppException2 extends BaseException2 {
	public AppException2(String detailedMessage) {
		super(detailedMessage);
	}
}
