/*
 * Holds one named, typed configuration value and its scope, which defaults to APPLICATION_SETTING
 * when the three-argument constructor is used. For enum value types the constructor runs
 * checkEnumConstantsKept before any field is assigned, so a rejected enum throws and yields no
 * object. After construction, setValue can replace the value with no further checks.
 */
package unnamed;

import com.quanorix.framework.proguard.Keep;
import com.quanorix.framework.proguard.NotObfuscable;

import java.lang.reflect.Field;

public class ConfigSetting<T>
{
	public String key;
	public Class<T> valueType;

	public T value;
	public SettingScope scope;

	public ConfigSetting(final String key, final Class<T> type, final T defaultValue)
	{
		this(key, type, defaultValue, SettingScope.APPLICATION_SETTING);
	}

	public ConfigSetting(final String key, final Class<T> type, final T defaultValue, final SettingScope scope)
	{

		if (type.isEnum())
			checkEnumConstantsKept(type);

		this.key = key;
		valueType = type;
		value = defaultValue;
		this.scope = scope;
	}

	/**
	 * An enum passes if the type itself carries NotObfuscable. Otherwise every declared
	 * enum-constant field must carry Keep, and the loop stops at the first one that lacks it. Any
	 * failure throws IllegalArgumentException.
	 */
	public final void checkEnumConstantsKept(final Class<T> type)
	{
		boolean constantsKept;

		constantsKept = type.isAnnotationPresent(NotObfuscable.class);
		if (!constantsKept)
		{
			constantsKept = true;
			for (final Field field : type.getDeclaredFields())
			{
				if (field.isEnumConstant() && !field.isAnnotationPresent(Keep.class))
				{
					constantsKept = false;
					break;
				}
			}
		}
		if(!constantsKept)
		{
			throw new IllegalArgumentException("Enum constants has to be declared with KeepName annotation");
		}
	}

	public T getValue()
	{
		return value;
	}

	public SettingScope getScope()
	{
		return scope;
	}

	public String getKey()
	{
		return this.key;
	}

	public Class<T> getValueType()
	{
		return this.valueType;
	}

	public void setValue(T newVal)
	{
		value = newVal;
	}

	@Override
	public String toString()
	{
		return key;
	}

}
