/*
 * Uploads user samples and publishes the results through two LegacyWrapper fields. getAccounts
 * loads samples from SampleSource and attaches details from SampleDetailsProvider in a
 * DispatchingTask, and the completed list goes to samplesState. setFilter builds a
 * SampleUploadRequest from a PersonName, the module status summary, product info and a Base64
 * report. It passes the request to CompressedFileUploader and publishes a numeric result code to
 * progressState.
 */
package unnamed;

import android.util.Base64;

import com.quanorix.commoncore.common.entities.ScanModule;
import com.quanorix.ems2.nativeapi.common.ModuleStatusRepository;

import java.util.ArrayList;
import java.util.List;

public class UserSamplesViewModel extends BaseComponent2 implements AccountRepository {
    /**
     * This holds the result code from toResultCode. setFilter replaces the wrapper, so a reference
     * taken earlier from getUnreadCount keeps pointing at the old one.
     */
    public LegacyWrapper<Integer> progressState = new LegacyWrapper<>();
    public LegacyWrapper<List<InstalledApp>> samplesState = new LegacyWrapper<>();

    /** Builds the Base64 encoded report text. */
    public static String encodeReport(String name, String email, String notes) {
        // Each value is placed directly after its fixed marker. For example, ("a","b","c") gives
        // "TYPEMALWAREORIGINaSYMPTOMSbNOTEc".
        String reportText = "TYPEMALWAREORIGIN" + name + "SYMPTOMS" + email + "NOTE" + notes;
        // getBytes uses the platform default charset. NO_WRAP keeps the Base64 output on one line.
        return Base64.encodeToString(reportText.getBytes(), Base64.NO_WRAP);
    }

    private List attachSampleDetails(List samples) throws Exception {
        // Details are set on each sample in place, so the returned list is the same object that
        // was passed in.
        for (InstalledApp s : (List<InstalledApp>) samples) {
            s.setDetails(getRepository(SampleDetailsProvider.class).getDetails(s.getIdentifier()));
        }
        return samples;
    }

    private void onSamplesUploaded(List pSamples, List pUploadedResponse) {
        // The original list is published; because attachSampleDetails changed its items in place,
        // they already carry their details.
        samplesState.setValue(pSamples);
    }

    /**
     * Publishes the result code of an upload.
     *
     * @param pUploadResult upload result
     */
    private void onUploadResult(UploadResult pUploadResult) throws Throwable {
        progressState.setValue(toResultCode(pUploadResult));
    }

    /** Create sample upload request. */
    public final SampleUploadRequest buildUploadRequest(PersonName pClient) {
        // The report is built from the first, middle and last name, in that order, and
        // encodeReport places them after its three markers.
        return new SampleUploadRequest.Builder()
                .setPrefix(pClient.getPrefix())
                .setSuffix(pClient.getSuffix())
                .setScannerEntryCount(findScannerEntryCount())
                .setModulesSummary(buildEntriesSummary())
                .setProductInfo(getService(ProductInfoService.class).getProductInfo())
                .setReport(encodeReport(pClient.getFirstName(), pClient.getMiddleName(), pClient.getLastName()))
                .build();
    }

    /** Returns the value reported by the scanner module, or 0 if there is none. */
    public final int findScannerEntryCount() {
        // Only the first SCANNER module's count is used. The result is 0 when no module matches or
        // the list is empty.
        for (ModuleInfo module : getRepository(ModuleStatusRepository.class).collectStatuses()) {
            if (ScanModule.SCANNER == module.getModule()) {
                return module.getEntryCount();
            }
        }
        return 0;
    }

    /** Create log of all modules. */
    public final String buildEntriesSummary() {
        List<String> result = new ArrayList<>();
        for (ModuleInfo module : getRepository(ModuleStatusRepository.class).collectStatuses()) {
            // Each module adds "name=count", so two modules give a summary such as "A=3, B=0".
            result.add(module.getName() + "=" + module.getEntryCount());
        }
        return StringUtils.join(result, ", ");
    }

    /** Convert upload result to result code number. */
    public final int toResultCode(UploadResult pResult) {
        // A null result maps to 1, a successful one to 0, and any other to 2.
        return pResult == null ? 1 : pResult.isSuccessful() ? 0 : 2;
    }

    /** Loads the samples and publishes them once their details are attached. */
    public final void startUpload() {
        final List samples = getFactory(SampleSource.class).getSamples();

        final DispatchingTask uploadTask = new DispatchingTask("usersamples");

        DispatchingTask.Task task = new DispatchingTask.Task<>();
        // The callable runs attachSampleDetails; on success its returned list is handed to
        // onSamplesUploaded together with the original samples.
        task.setCallable(() -> attachSampleDetails(samples));
        task.setSuccessCallback((ValueCallback<List>) s -> onSamplesUploaded(samples, s));

        // Binding the named DispatchingTask to the task through LegacyBinder is what starts this
        // work; until then nothing is loaded.
        getViewModel(LegacyBinder.class).bindValue(uploadTask, task);
    }

    /** Get progress of sample upload. */
    @Override
    public LegacyWrapper<Integer> getUnreadCount() {
        return progressState;
    }

    /** Get samples. */
    @Override
    public LegacyWrapper<List<InstalledApp>> getAccounts() {
        // Each call starts a new load, then returns the same samplesState wrapper that the load
        // publishes to.
        startUpload();
        return samplesState;
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        // The step class reported here is the AccountRepository interface that this class
        // implements.
        return AccountRepository.class;
    }

    /** Resets the progress and starts the upload of a new request. */
    @Override
    public void setFilter(PersonName pClient) {
        // A fresh wrapper is made before the upload, so this request's result is published only to
        // the new wrapper.
        progressState = new LegacyWrapper<>();

        final SampleUploadRequest request = buildUploadRequest(pClient);

        // Upload errors are replaced by UploadResult.DEFAULT, so onUploadResult receives that
        // value instead of an error. The upload subscribes on MainThreadScheduler's scheduler and
        // delivers on MainThreadSchedulers' main scheduler.
        getFactory(CompressedFileUploader.class)
                .uploadFile(request)
                .onErrorReturnItem(UploadResult.DEFAULT)
                .subscribeOn(MainThreadScheduler.getScheduler())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(this::onUploadResult);
    }
}
