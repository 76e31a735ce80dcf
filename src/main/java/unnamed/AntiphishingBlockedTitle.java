/*
 * Supplies the fixed display name for a blocked antiphishing URL.
 */
package unnamed;

public class AntiphishingBlockedTitle implements NamedItem 
{
	@Override
  public String getName()
  {
    return "Antiphishing URL Blocked";
  }
}
