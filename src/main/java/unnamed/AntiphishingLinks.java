/*
 * Holds one shared StartPage for the antiphishing help document.
 */
package unnamed;

public interface AntiphishingLinks {
  /**
   * Antiphishing help.
   */
  StartPage antiphishingHelpPage = new StartPage("antiphishing.htm");
}
