package unnamed;

import java.util.List;

/**
 * Фабрика Rule условий ограничений
 * 
 * Предоставляет список доступных Rule условий и методы для работы с ними
 *
 */
public class RuleRegistry implements EnumLookup
{

	/**
	 * Created lazily on the first call to getInstance.
	 */
	public static RuleRegistry instance = null;
	/**
	 * Array order matters: the lookups return the first rule whose kind or code matches.
	 */
	public final SettingsItem[] rules = new SettingsItem[]{
		new WifiConnectionSettingsItem(),
		new GpsFeatureSettings(),
		new LocationServicesFeature(),
		new MemoryFeature(),
		new DataRoamingFeature(),
		new CellularRoamingFeature(),
		new UnknownSourcesPermission(),
		new DebugFeatureSet(),
		new NfcFeature(),
		new EncryptionSettingsItem(),
		new RootedDeviceSetting(),
	};

	public RuleRegistry()
	{
	}

	/**
	 * Возвращает синглтон реестра
	 */
	public static RuleRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new RuleRegistry();
		}
		return instance;
	}

	@Override
	public SecurityCheckType fromName(String name)
	{
		// SecurityCheckType.valueOf throws for a name that is not a constant of that enum.
		return SecurityCheckType.valueOf(name);
	}

	/**
	 * Ищет описание правила по типу (значение из {@link SecurityCheckType})
	 *
	 * @return - Rule или null, если не найден
	 */
	public SettingsItem findRuleByKind(SecurityCheckType type)
	{
		for (SettingsItem item : getValueArray())
		{
			if (item.getValue() == type)
			{
				return item;
			}
		}
		return null;
	}

	@Override
	public EnumDescriptor getDescriptor(Enum kind)
	{
		// The cast throws ClassCastException for an enum that is not SecurityCheckType.
		return findRuleByKind((SecurityCheckType)kind);
	}

	@Override
	public SettingsItem getDescriptorByOrdinal(int ordinal)
	{
		for (SettingsItem item : getValueArray())
		{
			// Matches on getCode(), not on the position in the array.
			if (item.getId() == ordinal)
			{
				return item;
			}
		}
		return null;
	}

	@Override
	public SettingsItem[] getValueArray()
	{
		return rules;
	}

	@Override
	public List getAllValues()
	{
		// Returns only the rules ItemsFilter treats as enabled, while getValueArray returns all of
		// them.
		return ItemsFilter.getEnabledItems(this);
	}

}
