/*
 * Loads an XML configuration and builds two config objects from it by reflection. An encrypted
 * custom.xml in the files directory takes priority over the encrypted raw resource. getPrimary and
 * getSecondary load lazily on first use. load first applies the mode: it either deletes
 * custom.xml, or extracts the default and merges it when the stored config version differs from
 * cryptor's. If loading fails, custom.xml is deleted and loading is retried from the resource.
 * custom.xml is written and read with the custom key, and the resource is read with the default
 * key.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.next.hilt.HiltSupported;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

@HiltSupported
public class ConfigLoader implements HiltScreenComponent
{
	public final Context context;
	public final int configResId;
	public final SettingsRepository settings;
	public final ConfigMode mode;
	public final DeviceInfo2 cryptor;

	public final Class<? extends RemoteConfig> primaryClass;
	public final Class<? extends AppSettings2> secondaryClass;
	/**
	 * Both stay null until loadConfig builds them; a null value makes the getters call load.
	 */
	public RemoteConfig primaryConfig;
	public AppSettings2 secondaryConfig;

	public ConfigLoader(Context context, int configResId, SettingsRepository settings, StorageVolumeLocator volumeLocator,
			Class<? extends RemoteConfig> primaryClass, Class<? extends AppSettings2> secondaryClass, ConfigMode mode, DeviceInfo2 cryptor)
	{
		this.context = context;
		this.configResId = configResId;
		this.settings = settings;
		this.mode = mode;
		this.cryptor = cryptor;
		this.primaryClass = primaryClass;
		this.secondaryClass = secondaryClass;
	}

	public final void deleteCustomConfig()
	{
		File configFile = new File(getConfigDir(), "custom.xml");
		if(configFile.exists())
		{
			try
			{
				configFile.delete();
			}
			catch(Throwable ignored)
			{
			}
		}
	}

	/**
	 * Encodes the content as UTF-8, encrypts it with the custom key and writes it to custom.xml;
	 * an encoding failure is only logged.
	 */
	public final void writeCustomConfig(String content)
	{
		File configFile = new File(getConfigDir(), "custom.xml");
		try
		{
			InputStream inputStream = new ByteArrayInputStream(content.getBytes("UTF-8"));
			InputStream is = CryptoUtils.createEncryptStream(cryptor.getCustomKey(), inputStream);
			FileUtils2.writeStreamToFile(configFile.getAbsolutePath(), is);
		}
		catch(UnsupportedEncodingException e)
		{
			ActivityLogger.getInstance().forClass(ConfigLoader.class).error("${868}");
		}
	}

	public RemoteConfig getPrimary()
	{
		if(primaryConfig == null)
		{
			load();
		}
		return primaryConfig;
	}

	public AppSettings2 getSecondary()
	{
		if(secondaryConfig == null)
		{
			load();
		}
		return secondaryConfig;
	}

	/**
	 * Both classes are built through a constructor taking a ConfigSource. Success depends only on
	 * the primary instance, so a null secondary still returns true.
	 */
	public final boolean loadConfig()
	{
		InputStream configStream = openConfigStream();
		if(configStream != null)
		{
			ConfigSource source = ConfigSource.parseString(FileUtils3.readStream(configStream));
			if(!source.hasFailed())
			{
				primaryConfig = ReflectionUtils2.newInstance2(primaryClass, new Class[] {ConfigSource.class}, new Object[] {source});
				secondaryConfig = ReflectionUtils2.newInstance2(secondaryClass, new Class[] {ConfigSource.class}, new Object[] {source});
				return primaryConfig != null;
			}
			else
			{
				ActivityLogger.getInstance().forClass(ConfigLoader.class).error("${866}");
			}
		}
		return false;
	}

	public final boolean needsMerge()
	{
		// A merge is due whenever the stored version and cryptor's version differ, e.g. 3 stored
		// against 4 current.
		int configVersion = settings.getValue3(ConfigurationKey.CONFIG_VERSION);
		return configVersion != cryptor.getVersion();
	}

	public final void extractDefaultConfig()
	{
		// The default is written only when no custom file exists, so an existing custom copy is
		// kept.
		if(!(new File(getConfigDir(), "custom.xml")).exists())
		{
			writeCustomConfig(readDefaultConfig());
		}
	}

	public final boolean hasCustomConfig()
	{
		return (new File(getConfigDir(), "custom.xml")).exists();
	}

	public final void load()
	{
		switch(mode)
		{
			case USE_BUILT_IN_CONFIG:
				deleteCustomConfig();
				break;
			case EXTRACT_AND_MERGE_CONFIG:
				extractDefaultConfig();
				mergeConfig();
				break;
		}

		// A missing, unparsable or unbuildable custom config triggers the retry.
		if(!loadConfig())
		{
			// when config did not load correctly, reverting to default configuration
			deleteCustomConfig();
			// With custom.xml deleted, this attempt reads the raw resource; its result is not
			// checked.
			loadConfig();
		}
	}

	public final String getConfigDir()
	{
		return StoragePaths.filesDirPath(context);
	}

	public final void mergeConfig()
	{
		// Runs only when the versions differ and custom.xml exists; otherwise the custom file is
		// left as is.
		if(needsMerge() && hasCustomConfig())
		{
			ConfigSource customCfg = readCustomConfig();
			if(customCfg != null && !customCfg.hasFailed())
			{
				ConfigSource sourceCfg = ConfigSource.parseString(readDefaultConfig());
				if(!sourceCfg.hasFailed())
				{
					// The custom config is merged with the parsed built-in one; a blank result
					// leaves custom.xml unchanged.
					String result = customCfg.mergeFrom(sourceCfg).toString();
					if(!StringUtils.isBlank(result))
					{
						writeCustomConfig(result);
					}
				}
			}
		}
	}

	public final InputStream openConfigStream()
	{
		InputStream res = null;
		try
		{
			File f = new File(getConfigDir(), "custom.xml");
			if(f.exists())
			{
				InputStream stream = new BufferedInputStream(new FileInputStream(f));
				res = CryptoUtils.createDecryptStream(cryptor.getCustomKey(), stream);
			}
		}
		catch(Throwable t)
		{
			// Any error opening or decrypting custom.xml is logged, and the built-in resource is
			// used instead.
			ActivityLogger.getInstance().forClass(ConfigLoader.class).withCause(t).error("${869}");
		}

		if(res == null)
		{
			InputStream stream = ResourceLocaleUtils.openRawResourceStream(configResId, context.getResources());
			res = CryptoUtils.createDecryptStream(cryptor.getDefaultKey(), stream);
		}
		return res;
	}

	@NonNull
	public final String readDefaultConfig()
	{
		InputStream stream = ResourceLocaleUtils.openRawResourceStream(configResId);
		InputStream decryptStream = CryptoUtils.createDecryptStream(cryptor.getDefaultKey(), stream);
		return FileUtils3.readStream(decryptStream);
	}

	/**
	 * Returns null when custom.xml is missing or cannot be read or decrypted.
	 */
	public final ConfigSource readCustomConfig()
	{
		File customConfig = new File(getConfigDir(), "custom.xml");
		if(customConfig.exists())
		{
			try
			{
				InputStream stream = new BufferedInputStream(new FileInputStream(customConfig));
				InputStream decryptStream = CryptoUtils.createDecryptStream(cryptor.getCustomKey(), stream);
				return ConfigSource.parse5(decryptStream);
			}
			catch(Exception e)
			{
				ActivityLogger.getInstance().forClass(ConfigLoader.class).withCause(e).error("${867}");
			}
		}
		return null;
	}

	/**
	 * USE_BUILT_IN_CONFIG deletes custom.xml on every load; EXTRACT_AND_MERGE_CONFIG keeps and
	 * updates it.
	 */
	public enum ConfigMode
	{
		USE_BUILT_IN_CONFIG,
		EXTRACT_AND_MERGE_CONFIG
	}
}
