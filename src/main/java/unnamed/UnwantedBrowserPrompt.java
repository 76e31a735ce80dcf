/*
 * Named item with a fixed name and a SKIP/ENABLE action enum.
 */
package unnamed;

public class UnwantedBrowserPrompt implements NamedItem {

	public enum PromptAction {
		SKIP,
		ENABLE
	}

	@Override
	public String getName() {
		return "p-unwanted browser prompt";
	}
}
