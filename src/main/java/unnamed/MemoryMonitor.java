/*
 * Logs heap and system memory figures in megabytes when the component starts or resumes and on
 * each ON_TRIM_MEMORY event. Heap figures come from the Java runtime and device figures from
 * ActivityManager.MemoryInfo.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.quanorix.framework.commands.Handler;

public class MemoryMonitor extends BaseComponent2 {
	/**
	 * Divides by 1,048,576 (2^20) and keeps one decimal, so 1,572,864 bytes gives "1.5".
	 * String.format uses the default locale, so some locales print a comma.
	 */
	public static String formatMegabytes(final long number) {
		return String.format("%.1f", number / 1048576F);
	}

	public final void logMemoryUsage() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		getActivityManager().getMemoryInfo(memoryInfo);

		// Order after the label: free heap, used heap (total minus free) and max heap, then after
		// "-" the low-memory threshold, available memory and total memory.
		log("HI:",
			formatMegabytes(Runtime.getRuntime().freeMemory()),
			formatMegabytes(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()),
			formatMegabytes(Runtime.getRuntime().maxMemory()),
			"-",
			formatMegabytes(memoryInfo.threshold),
			formatMegabytes(memoryInfo.availMem),
			formatTotalMemory(memoryInfo));
	}

	@Override
	public Class<? extends LogFormatter> getPresenterClass() {
		return MemoryMonitorModule.class;
	}

	@Override
	public void onStart() {
		super.onStart();

		logMemoryUsage();
	}

	@Override
	public void onResume() {
		super.onResume();

		logMemoryUsage();
	}

	@Handler(
		declaredIn = EventType.class,
		key = "ON_TRIM_MEMORY")
	public void onTrimMemory(int level) {
		log("TM:", level);

		logMemoryUsage();
	}

	public final ActivityManager getActivityManager() {
		//noinspection ConstantConditions
		return (ActivityManager) ServiceLocator.getAppContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	}

	public final String formatTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
		return formatMegabytes(memoryInfo.totalMem);
	}
}
