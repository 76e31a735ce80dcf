/*
 * Holds one nested callback type whose onDone takes no arguments and returns nothing.
 */
package unnamed;

public interface Callbacks2 {


	interface Completion {

		void onDone();
	}

}
