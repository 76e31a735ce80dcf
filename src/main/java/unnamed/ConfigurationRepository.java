/*
 * Keeps one parsed configuration bundle in a BehaviorSubject and fills it either from a JSON file
 * in the app's files directory or from a native request. A downloaded bundle is written back to
 * that file only after it parses. getUpdates starts a load only while the subject holds no value:
 * it reads the file if it exists and otherwise sends the native request. A nested listener asks
 * for the configuration again when a module-update event reports a disabled setting. Any load
 * failure is logged, an empty bundle is emitted, the subject completes, and a new subject replaces
 * it, so a later getUpdates loads again.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import androidx.annotation.NonNull;

import com.quanorix.framework.commands.Handler;
import com.quanorix.nativeapi.framework.NativeController;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigurationRepository implements ProvidedObject, HiltScreenComponent {

    @NonNull
    public BehaviorSubject<OfferBundle> configurationSubject = BehaviorSubject.create();

    @NonNull
    public final NativeController nativeApi;

    @NonNull
    public final String configFilePath;

    @Inject
    public ConfigurationRepository(
            @NonNull NativeController nativeController,
            @NonNull StoragePaths storageInfoApi) {
        String path = storageInfoApi.getFilesPath();
        configFilePath = path + File.separator + "browser_configurations.json";
        nativeApi = nativeController;
        // Built only for the side effect of its instance initializer, and the reference is not
        // kept.
        new ModuleEventListener();
    }

    /**
     * Requests the configuration again once the modules update has finished.
     */
    @Deprecated
    public class ModuleEventListener implements LegacyContract, HandlerContainer {
        {
            provideScreen(ApkScanTask.class).C(task -> onModuleEvent(task));
        }

        private void onModuleEvent(ApkScanTask task) throws Throwable {
            task.addHandler(ModuleEventListener.this);
        }

        @Handler(declaredIn = SecuritySettings.class, key = "MODULES_UPDATE_FINISHED")
        public void onModulesUpdateHandled(@NonNull final DurationSetting event) {
            handleModulesUpdate(ConfigurationRepository.this, event);
        }
    }

    public static void handleModulesUpdate(ConfigurationRepository repository, DurationSetting event) {
        repository.onModulesUpdateFinished(event);
    }

    @Override
    @NonNull
    public Observable<OfferBundle> getUpdates() {
        // Once a bundle is cached, this only returns the subject.
        if (!(configurationSubject.hasValue())) {
            if (FileUtils.fileExists(configFilePath)) {
                loadConfigurationAsync();
            } else {
                requestConfiguration();
            }
        }

        return configurationSubject;
    }

    public final void onModulesUpdateFinished(@NonNull DurationSetting event) {
        if (event.isDisabled()) {
            requestConfiguration();
        }
    }

    private void parseDownloadedConfiguration(ByteBuffer buffer) throws Throwable {
        // Decodes the whole backing array with the platform default charset. extractPayload wraps
        // an entire byte array, so the array holds exactly the payload.
        String configJson = new String(buffer.array());

        OfferBundle bundle = BrowserConfigParser.parseBrowserConfig(configJson);
        // Throwing here sends the failure to the request chain's doOnError, which emits the empty
        // fallback bundle.
        if (bundle == null) {
            throw new IllegalArgumentException("Extraction configuration could not be parsed");
        }
        configurationSubject.onNext(bundle);
        // Saving comes after a successful parse, so text that fails to parse here is never written
        // to the file.
        saveConfiguration(configJson);
    }

    private void readConfigurationFile() throws Throwable {
        String fileContent = FileUtils3.readFileText(new File(configFilePath));

        OfferBundle bundle = BrowserConfigParser.parseBrowserConfig(fileContent);
        configurationSubject.onNext(bundle);
    }

    public final void saveConfiguration(String configJson) {
        FileUtils3.writeText(new File(configFilePath), configJson);
    }

    public final void requestConfiguration() {
        // onErrorComplete swallows errors after onConfigurationError has logged them, so this
        // fire-and-forget subscription never fails.
        nativeApi
                .newRequest()
                .withArgument(2, 0)
                .withArgument(3, 2)
                .send(121)
                .map(x -> extractPayload(x))
                .doOnSuccess(buffer -> parseDownloadedConfiguration(buffer))
                .doOnError(e -> onConfigurationError(e))
                .onErrorComplete()
                .subscribeOn(MainThreadScheduler.d())
                .subscribe();
    }

    public final void loadConfigurationAsync() {
        Observable.fromAction(() -> readConfigurationFile())
                .doOnError(e -> onConfigurationError(e))
                .onErrorComplete()
                .subscribeOn(MainThreadScheduler.d())
                .subscribe();
    }

    public final ByteBuffer extractPayload(@NonNull ActionResult x) {
        ByteBuffer buffer = ByteBuffer.allocate(0);
        // An error code of 0 means success, and the payload is element 1. Any other code leaves a
        // zero-length buffer, which decodes to an empty string before parsing.
        int errorCode = x.getResult().getInt(0, 1);
        if (errorCode == 0) {
            buffer = ByteBuffer.wrap(x.getResult().getByteArray(1));
        }

        return buffer;
    }

    public final void onConfigurationError(Throwable e) {
        ActivityLogger.getInstance()
                .withThrowable(e)
                .log("${881}");

        // Current subscribers receive this empty bundle, built with 0 and an empty list, just
        // before completion, so they finish with a value instead of an error.
        configurationSubject.onNext(new OfferBundle(0, new LinkedList<>()));
        configurationSubject.onComplete();
        configurationSubject = BehaviorSubject.create();
    }
}
