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
		new ScreenLockFeature(),
		new GpsFeatureSettings(),
		new RootFeature(),
		new MemoryFeature(),
		new PhoneLockFeature(),
		new CellularRoamingFeature(),
		new UnknownSourcesPermission(),
		new DebugFeatureSet(),
		new NfcFeature(),
		new BackupFeature(),
		new AdminFeature(),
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
	public PermissionType fromName(String name)
	{
		// PermissionType.valueOf throws for a name that is not a constant of that enum.
		return PermissionType.valueOf(name);
	}

	/**
	 * Ищет описание правила по типу (значение из {@link PermissionType})
	 *
	 * @return - Rule или null, если не найден
	 */
	public SettingsItem findRuleByKind(PermissionType type)
	{
		for (SettingsItem item : getValueArray())
		{
			if (item.getKind() == type)
			{
				return item;
			}
		}
		return null;
	}

	@Override
	public Descriptor findRule(Enum<?> kind)
	{
		// The cast throws ClassCastException for an enum that is not PermissionType.
		return findRuleByKind((PermissionType)kind);
	}

	@Override
	public SettingsItem getDescriptorByOrdinal(int ordinal)
	{
		for (SettingsItem item : getValueArray())
		{
			// Matches on getCode(), not on the position in the array.
			if (item.getCode() == ordinal)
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
