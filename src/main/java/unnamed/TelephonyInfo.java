/*
 * Reads per-SIM telephony values. For SIM 0 it first asks DeviceInfo or SimInfoProvider, and when
 * that gives a blank value it calls TelephonyManager methods by reflection, passing the SIM index.
 * getPhoneCount relies on hasSecondSim, which relies on getDeviceId for index 1, so the SDK limit
 * in getDeviceId also shapes the phone count. Subscriber ids come from active subscriptions only
 * on API 22 to 28 with READ_PHONE_STATE granted, else from the provider's IMSI.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.androidapi.SimInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class TelephonyInfo extends BaseService implements TelephonyApi
{
	@Override
	public String getDeviceId(int simIndex)
	{
		String deviceId = null;
		// Lookups run only below Android Q; from Q on, deviceId stays null before the final
		// conversion.
		if(!FileUtils2.isSdkAtLeast(Build.VERSION_CODES.Q))
		{
			// Only SIM 0 is served by DeviceInfo; other indexes go straight to reflection.
			if(simIndex == 0)
			{
				deviceId = ServiceLocator.getComponent(DeviceInfo.class).getDeviceId();
			}

			if(StringUtils.isBlank(deviceId))
			{
				TelephonyManager telephonyManager = getTelephonyManager();
				// Tried by reflection with the SIM index; a null result leaves deviceId as it was,
				// and a non-null one is cast to String.
				Object imeiObj = ReflectionUtils2.invokeMethodOn(telephonyManager, "getDeviceId", simIndex);
				if(imeiObj != null)
				{
					deviceId = (String) imeiObj;
				}
				if(StringUtils.isBlank(deviceId))
				{
					// Second attempt under another method name, made only when the first attempt
					// still left a blank value.
					imeiObj = ReflectionUtils2.invokeMethodOn(telephonyManager, "getDeviceIdGemini", simIndex);
					if(imeiObj != null)
					{
						deviceId = (String) imeiObj;
					}
				}
			}
		}
		return StringHelper.nullToEmpty(deviceId);
	}

	@Override
	public String getNetworkOperator(int simIndex)
	{
		String mcc = null;
		// Same pattern as getDeviceId, but with no SDK check: the provider answers for SIM 0, and
		// reflection covers other indexes or a blank provider value.
		if(simIndex == 0)
		{
			SimInfoProvider simInfoProvider = resolve(SimInfoProvider.class);
			mcc = simInfoProvider.getNetworkOperator();
		}
		if(StringUtils.isBlank(mcc))
		{
			Object mccObj = ReflectionUtils2.invokeMethodOn(getTelephonyManager(), "getNetworkOperator", simIndex);
			if(mccObj != null)
			{
				mcc = (String) mccObj;
			}
		}
		return StringHelper.nullToEmpty(mcc);
	}

	@Override
	public String getNetworkOperatorName(int simIndex)
	{
		String networkOperatorName = null;

		if(simIndex == 0)
		{
			SimInfoProvider simInfoProvider = resolve(SimInfoProvider.class);
			networkOperatorName = simInfoProvider.getNetworkOperatorName();
		}
		if(StringUtils.isBlank(networkOperatorName))
		{
			Object mncObj = ReflectionUtils2.invokeMethodOn(getTelephonyManager(), "getNetworkOperatorName", simIndex);
			if(mncObj != null)
			{
				networkOperatorName = (String) mncObj;
			}
		}
		return StringHelper.nullToEmpty(networkOperatorName);
	}

	@Override
	public int getPhoneCount()
	{
		// when getPhoneCount could not be called, fall back to the second SIM check
		Integer phoneCount = 1;
		// A non-null reflective result is taken as the count; otherwise it becomes 2 when a device
		// id reads for index 1, else stays 1.
		Object result = ReflectionUtils2.invokeMethodOn(getTelephonyManager(), "getPhoneCount");
		if(result != null)
		{
			phoneCount = (Integer) result;
		}
		else if(hasSecondSim())
		{
			phoneCount = 2;
		}
		return phoneCount;
	}


	public final TelephonyManager getTelephonyManager()
	{
		return (TelephonyManager) ServiceLocator.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public List<String> getSubscriberIds()
	{
		List<String> subscriberIds = new ArrayList<>();

		// Covers API 22 up to but not including 29.
		if(FileUtils2.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP_MR1) && !FileUtils2.isSdkAtLeast(Build.VERSION_CODES.Q))
		{
			subscriberIds.addAll(readSubscriberIds());
		}

		if(subscriberIds.isEmpty())
		{
			// If no subscriber id could be read (or the SDK is below 22 or 29 and higher), use current IMSI
			SimInfoProvider simInfoProvider = resolve(SimInfoProvider.class);
			subscriberIds.add(simInfoProvider.getSafeImsi());
		}
		return subscriberIds;
	}

	@Override
	public boolean hasSecondSim()
	{
		// The second slot's device id serves as the presence test, so this follows getDeviceId's
		// SDK limit.
		String deviceId = getDeviceId(1);
		return !StringUtils.isBlank(deviceId);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	public final List<String> readSubscriberIds()
	{
		List<String> subscriberIds = new ArrayList<>();
		// Without READ_PHONE_STATE the list comes back empty, which makes getSubscriberIds fall
		// back to the provider's IMSI.
		if(resolve(PermissionChecker.class).isPermissionGranted(Manifest.permission.READ_PHONE_STATE))
		{
			Context context = ServiceLocator.getAppContext().getApplicationContext();

			TelephonyManager telephonyManager = getTelephonyManager();
			SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
			List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
			if(!CollectionUtils.isEmpty(subscriptionInfoList))
			{
				try
				{
					for(SubscriptionInfo subInfo : subscriptionInfoList)
					{
						// Each active subscription id is passed reflectively; null results are
						// skipped, so the list can be shorter than the subscription list.
						Object subscriberId = ReflectionUtils2.invokeMethodOn(telephonyManager, "getSubscriberId", subInfo.getSubscriptionId());
						if(subscriberId != null)
						{
							subscriberIds.add((String) subscriberId);
						}
					}
				}
				catch(Throwable t)
				{
					// Any failure ends the loop; ids gathered before it are still returned.
					Logger2.logDebug(TelephonyInfo.class, "${1317}", t);
				}
			}
		}
		return subscriberIds;
	}
}
