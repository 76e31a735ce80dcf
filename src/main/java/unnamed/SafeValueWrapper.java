/*
 * Reads the id, text and version of a ModuleInfo that may be null, returning 0 or "0" in its
 * place.
 */
package unnamed;

public class SafeValueWrapper
{

	public ModuleInfo wrapped;

	public SafeValueWrapper(ModuleInfo wrapped)
	{
		this.wrapped = wrapped;
	}

	public int getIntValue()
	{
		return wrapped == null ? 0 : wrapped.getId();
	}

	public String getValueString()
	{
		return wrapped == null ? "0" : wrapped.toString();
	}

	public String getIdString()
	{
		return wrapped == null ? "0" : String.valueOf(wrapped.getVersion());
	}

}
