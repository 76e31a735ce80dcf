package unnamed;

import dagger.Lazy;
import android.os.Build;

import androidx.annotation.NonNull;

import dagger.Provides;
import dagger.hilt.InstallIn;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class CallRulesModule {
    @Provides
    @NonNull
    public List<PermissionGate> provideSources(@Nonnull AppSettings2 appSettings2, Lazy<AudioFocusController> audioFocusController,
                                              Lazy<CallLogMonitor> callLogProvider, Lazy<CallScreeningManager> callScreeningProvider) {
	List<PermissionGate> sources = new ArrayList<>();
	// Audio focus only when opted in, call log when featureOFlag is set or not opted in, call
	// screening from API 29.
	if (appSettings2.get(AppSettings2.optInEnabled).booleanValue()) {
	    sources.add(audioFocusController.get());
	}
	// With featureOFlag set and opt-in on, both audio focus and call log are added.
	if (appSettings2.get(AppSettings2.featureOFlag).booleanValue() || !appSettings2.get(AppSettings2.optInEnabled).booleanValue()) {
	    sources.add(callLogProvider.get());
	}
	if (Build.VERSION.SDK_INT >= 29) {
	    sources.add(callScreeningProvider.get());
	}
	return sources;
    }
}
