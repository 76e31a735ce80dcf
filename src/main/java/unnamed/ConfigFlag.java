/*
 * Reads a named feature value and treats it as enabled only when, lowercased, it equals "true".
 */
package unnamed;

public class ConfigFlag extends NamedTask
{
	public ConfigFlag(FeatureRegistry r, String key)
	{
		super(r, key);
	}

	public Boolean isEnabled()
	{
		return String.valueOf(true).equals(StringUtils.toLower(getValue()));
	}
}
