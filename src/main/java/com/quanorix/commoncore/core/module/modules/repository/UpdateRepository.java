/*
 * Finds, downloads and installs app updates, publishing progress through setStatus with
 * UpdateState values. onInitialize reads appId from remote config, then scanLocalUpdates adopts a
 * newer archive already in the storage directory and deletes the others. onReset and onMessage
 * schedule fetchMetadata. That method downloads metadata from the repository URL, sends it with
 * device details to a native command, and builds an UpdatePackage from the reply. onVersionChecked
 * starts verifyDownloadedApk only for a newer version. That method downloads to temp.apk and
 * renames the file after the archive's version. onDataRefresh installs currentUpdate when its file
 * checks out and otherwise starts a new check. currentUpdate is the state that every step reads
 * and overwrites, and the three background tasks share one DispatchingTask key.
 */
package com.quanorix.commoncore.core.module.modules.repository;

import android.os.Build;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.androidapi.HttpDownloader;
import com.quanorix.commoncore.common.entities.UpdateState;
import com.quanorix.ems2.nativeapi.common.NativeCodec;
import com.quanorix.nativeapi.framework.NativeCommandHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.AbstractStatusController;
import unnamed.ApkInstaller;
import unnamed.ConfigSetting;
import unnamed.ConfigSource;
import unnamed.CacheStore;
import unnamed.DeviceInfo2;
import unnamed.DispatchingTask;
import unnamed.ErrorMessages;
import unnamed.ExternalModule;
import unnamed.LegacyBinder;
import unnamed.LicensePlan;
import unnamed.Logger2;
import unnamed.NativeResponse;
import unnamed.PackageInfoHelper;
import unnamed.RemoteConfig;
import unnamed.ResultListener;
import unnamed.StoragePaths;
import unnamed.StringUtils;
import unnamed.TlvWriter;
import unnamed.UpdatePackage;
import unnamed.VersionUtils;
import unnamed.SettingKeys2;

public class UpdateRepository extends AbstractStatusController {
    /**
     * Stays empty unless onInitialize finds the config entry, and it feeds both the URL path and
     * field 1 of the native request.
     */
    public String appId = "";
    /**
     * Created lazily by getTaskKey, which the task submissions use instead of this field.
     */
    public DispatchingTask taskKey;
    public UpdatePackage currentUpdate;

    /**
     * These static accessors let the anonymous task classes reach instance state and helpers.
     */
    public static String getAppIdOf(UpdateRepository repo) {
        return repo.appId;
    }

    public static String getArchSuffixOf(UpdateRepository repo) {
        return repo.getArchSuffix();
    }

    public static String getUrl(UpdateRepository repo) {
        return repo.buildRepositoryUrl();
    }

    public static boolean isDownloadVerified(UpdateRepository repo) {
        return repo.isCurrentFileValid();
    }

    public static UpdatePackage setCurrentUpdate(UpdateRepository repo, UpdatePackage update) {
        repo.currentUpdate = update;
        return update;
    }

    /**
     * getCurrentUpdateOf, getLatestUpdateOf and getPendingUpdateOf all return the same
     * currentUpdate field.
     */
    public static UpdatePackage getCurrentUpdateOf(UpdateRepository repo) {
        return repo.currentUpdate;
    }

    public static String getStorageDirOf(UpdateRepository repo) {
        return repo.getStorageDir();
    }

    public static UpdatePackage getLatestUpdateOf(UpdateRepository repo) {
        return repo.currentUpdate;
    }

    public static UpdatePackage getPendingUpdateOf(UpdateRepository repo) {
        return repo.currentUpdate;
    }

    /**
     * Receives the local scan result, and a null package means no newer archive was found, so the
     * status becomes UP_TO_DATE.
     */
    private void applyReadyUpdate(UpdatePackage update) {
        this.currentUpdate = update;
        UpdateState status = update != null ? UpdateState.NEW_VERSION_READY_TO_UPDATE : UpdateState.UP_TO_DATE;
        this.setStatus(status);
    }

    private void onVersionChecked(UpdatePackage remoteUpdate) {
        UpdatePackage update = remoteUpdate;
        // currentUpdate takes the remote package even when it turns out not to be newer, so later
        // validity checks look at it.
        this.currentUpdate = remoteUpdate;
        if (remoteUpdate != null) {
            DeviceInfo2 deviceInfo = this.getCallComponent(DeviceInfo2.class);
            // The installed build's version name is compared with the remote version. Only a
            // NEWER_VERSION result starts the download, and null, equal or other results fall
            // through to UP_TO_DATE.
            if (VersionUtils.compareVersions(deviceInfo.getBuildVersionName(), this.currentUpdate.getVersion()) == VersionUtils.VersionComparison.NEWER_VERSION) {
                this.setStatus(UpdateState.NEW_VERSION_DOWNLOADING);
                this.verifyDownloadedApk(update);
                // Returning here leaves the final status to onApkPrepared once the download task
                // finishes.
                return;
            }
        }

        this.setStatus(UpdateState.UP_TO_DATE);
    }

    private void onApkPrepared(UpdatePackage versionCheckResult) {
        this.currentUpdate = versionCheckResult;
        // A null result from a failed or skipped download reports UP_TO_DATE rather than an error
        // state.
        UpdateState status = versionCheckResult != null ? UpdateState.NEW_VERSION_READY_TO_UPDATE : UpdateState.UP_TO_DATE;
        this.setStatus(status);
    }

    private void requestMetadata(String appID) {
        this.fetchMetadata(appID);
    }

    public interface StatusCodes {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
    }

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        // Installs only when the file exists with the expected size and version; otherwise a fresh
        // metadata check starts.
        if (this.isCurrentFileValid()) {
            ((ApkInstaller)this.getComponent(ApkInstaller.class)).install(this.currentUpdate.getFile().getAbsolutePath());
        } else {
            this.onReset();
        }

    }

    @Override
    public void onReset() {
        // An empty target means fetchMetadata leaves field 11 out of the native request.
        this.onMessage("");
    }

    @Override
    public void onMessage(final String targetAppID) {
        ((ExternalModule)this.getComponent(ExternalModule.class)).schedule(() -> requestMetadata(targetAppID),
                0L, 34, ErrorMessages.tagFor(com.quanorix.commoncore.core.module.modules.repository.UpdateRepository.class, "CHCK"));
    }

    public final void scanLocalUpdates() {
        DispatchingTask.Task<UpdatePackage> scanTask = new DispatchingTask.Task<UpdatePackage>() {
            @Override
            public UpdatePackage compute() {
                String TAG = getStorageDirOf(UpdateRepository.this);

                // Without a storage directory nothing is scanned, and whatever currentUpdate
                // already holds is returned.
                if (StringUtils.isBlank(TAG)) return getLatestUpdateOf(UpdateRepository.this);

                File updateDir = new File(TAG);
                if (updateDir.exists() && updateDir.isDirectory()) {
                    File[] files = updateDir.listFiles();
                    // listFiles returns null on an I/O error, and in that case nothing is scanned
                    // or deleted.
                    if (files != null) {
                        PackageInfoHelper packageInfo = UpdateRepository.this.getComponent(PackageInfoHelper.class);
                        for (File file : files) {
                            String filePath = file.getAbsolutePath();
                            long versionCode = packageInfo.getArchiveVersionCode(filePath);
                            DeviceInfo2 deviceInfo = UpdateRepository.this.getCallComponent(DeviceInfo2.class);
                            // Keep only archives newer than the installed build
                            if (versionCode > deviceInfo.getBuildVersionCode()) {
                                // Only the first newer archive in listing order is adopted, and
                                // any later newer ones stay on disk untouched.
                                if (getCurrentUpdateOf(UpdateRepository.this) == null) {
                                    String version = packageInfo.getArchiveVersionName(filePath);
                                    UpdatePackage update = new UpdatePackage(version, file.getAbsolutePath(), file.length());
                                    setCurrentUpdate(UpdateRepository.this, update);
                                    update = getPendingUpdateOf(UpdateRepository.this);
                                    File targetDir = new File(file.getAbsolutePath());
                                    // Points the package at the archive itself, so
                                    // isCurrentFileValid and install use this exact file.
                                    update.setFile(targetDir);
                                }
                            } else {
                                // Archives whose version code is not above the installed build,
                                // including equal ones, are deleted.
                                file.delete();
                            }
                        }
                    }
                }
                return getLatestUpdateOf(UpdateRepository.this);
            }
        };

        scanTask.setSuccessCallback(new ResultListener<UpdatePackage>() {
            @Override
            public void onSuccess(UpdatePackage update) {
                applyReadyUpdate(update);
            }
        });

        // All three tasks use the same key.
        DispatchingTask taskKey = this.getTaskKey();
        LegacyBinder binder = this.getSettingsComponent(LegacyBinder.class);
        binder.submit(taskKey, scanTask);
    }

    public final void fetchMetadata(String targetAppId) {
        // IN_PROGRESS is set synchronously before the task is queued, and the callback later
        // replaces it.
        this.setStatus(UpdateState.IN_PROGRESS);
        DispatchingTask.Task<UpdatePackage> fetchTask = new DispatchingTask.Task<UpdatePackage>() {
            public final byte[] requestBytes() {
                String url = getUrl(UpdateRepository.this) + "metadata3";
                HttpDownloader.HttpConnectionBuilder builder = new HttpDownloader.HttpConnectionBuilder();
                builder.setUrl(url);
                builder.setFlags(2);
                HttpDownloader downloader = builder.build();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                downloader.downloadTo(outStream);
                // The whole response is buffered in memory before it is decoded.
                downloader.disconnect();
                return outStream.toByteArray();
            }

            public UpdatePackage parseResponse(String json) {
                // Request fields are appId (1), encoded installed version (2), the PREMIUM tier
                // limit as text (3), fixed platform strings (4, 5), the decoded metadata (6), arch
                // suffix (9), SDK level (10) and an optional target version (11).
                TlvWriter writer = new TlvWriter();
                writer.putString(1, getAppIdOf(UpdateRepository.this));
                long encodedVersion = VersionUtils.encodeVersion(UpdateRepository.this.getCallComponent(DeviceInfo2.class).getBuildVersionName());
                writer.putLong(2, encodedVersion);
                LicensePlan plan = LicensePlan.PREMIUM;
                RemoteConfig config = RemoteConfig.getInstance();
                String strLimit = String.valueOf(config.getSecondaryLimitForTier(plan));
                writer.putString(3, strLimit);
                writer.putString(4, "Android");
                writer.putString(5, "Arm7");
                writer.putString(6, json);
                String archSuffix = getArchSuffixOf(UpdateRepository.this);
                writer.putString(9, archSuffix);
                int sdkVersion = Build.VERSION.SDK_INT;
                writer.putInt(10, sdkVersion);
                if (!StringUtils.isBlank(targetAppId)) {
                    long targetVersion = VersionUtils.encodeVersion(targetAppId);
                    writer.putLong(11, targetVersion);
                }

                NativeResponse response = new NativeResponse();
                int nativeStatus = NativeCommandHandler.executeLegacy(1901, writer, response);
                // Status 0 is the only outcome whose reply fields are read, and any other status
                // is logged and yields null.
                if (nativeStatus == 0) {
                    String version = response.getString(2);
                    String downloadPath = response.getString(8);
                    long fileSize = response.getLong(7, 0L);
                    // A blank download path yields null, which onVersionChecked reports as
                    // UP_TO_DATE.
                    if (!StringUtils.isBlank(downloadPath)) {
                        String fullUrl = getUrl(UpdateRepository.this) + downloadPath;
                        UpdatePackage update = new UpdatePackage(version, fullUrl, fileSize);
                        String stor = getStorageDirOf(UpdateRepository.this);
                        File destDir = new File(stor);
                        // The file is set to the storage directory rather than to an APK, and
                        // verifyDownloadedApk appends temp.apk to it.
                        update.setFile(destDir);
                        return update;
                    }
                } else {
                    String msg = "${1383}";
                    Logger2.logErrorValues(getClass(), msg);
                }
                return null;
            }

            @Override
            public UpdatePackage compute() {
                byte[] data = this.requestBytes();
                // Null or empty downloads yield null without attempting the decode.
                if (data != null && data.length > 0) {
                    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                    if (NativeCodec.writeToStream(data, 1, byteOut)) {
                        // ByteArrayOutputStream.toString decodes with the platform default
                        // charset.
                        String json = byteOut.toString();
                        return this.parseResponse(json);
                    }
                    Logger2.logErrorValues(getClass(), "${1382}");
                }
                return null;
            }
        };

        fetchTask.setSuccessCallback(new ResultListener<UpdatePackage>() {
            @Override
            public void onSuccess(UpdatePackage result) {
                onVersionChecked(result);
            }
        });

        DispatchingTask taskKey = this.getTaskKey();
        LegacyBinder binder = this.getSettingsComponent(LegacyBinder.class);
        binder.submit(taskKey, fetchTask);
    }

    public final void verifyDownloadedApk(UpdatePackage initialVersionInfo) {
        DispatchingTask.Task<UpdatePackage> verifyTask = new DispatchingTask.Task<UpdatePackage>() {
            public final String downloadToPath(String url, String path) {
                HttpDownloader.HttpConnectionBuilder builder = new HttpDownloader.HttpConnectionBuilder();
                builder.setUrl(url);
                builder.setFlags(2);
                HttpDownloader downloader = builder.build();
                boolean success = downloader.downloadToFile(path);
                return success ? path : null;
            }

            @Override
            public UpdatePackage compute() {
                UpdatePackage versionInfo = initialVersionInfo;
                try {
                    // If currentUpdate already names a valid file, the download is skipped and the
                    // package is returned unchanged.
                    if (!UpdateRepository.isDownloadVerified(UpdateRepository.this)) {
                        // Example: storage dir /data/repo gives /data/repo/temp.apk, and an
                        // archive version 2.3 renames it to /data/repo/2.3.apk.
                        String tempPath = versionInfo.getFile() + File.separator + "temp.apk";
                        String downloadedPath = downloadToPath(versionInfo.getUrl(), tempPath);
                        if (!StringUtils.isBlank(downloadedPath)) {
                            PackageInfoHelper packageInfo = UpdateRepository.this.getComponent(PackageInfoHelper.class);
                            String version = packageInfo.getArchiveVersionName(downloadedPath);
                            String finalPath = downloadedPath.replace("temp", version);
                            File tempFile = new File(downloadedPath);
                            File finalFile = new File(finalPath);

                            if (tempFile.renameTo(finalFile)) {
                                File dest = new File(finalPath);
                                versionInfo.setFile(dest);
                            } else {
                                // A failed rename discards the result, so the status ends as
                                // UP_TO_DATE.
                                versionInfo = null;
                            }
                        } else {
                            versionInfo = null;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including from the download or the archive read, is logged
                    // and turns the result into null.
                    Logger2.logErrorValues(UpdateRepository.this.getClass(), e);
                    versionInfo = null;
                }
                return versionInfo;
            }
        };

        verifyTask.setSuccessCallback(new ResultListener<UpdatePackage>() {
            @Override
            public void onSuccess(UpdatePackage result) {
                onApkPrepared(result);
            }
        });

        DispatchingTask taskKey = this.getTaskKey();
        LegacyBinder binder = this.getSettingsComponent(LegacyBinder.class);
        binder.submit(taskKey, verifyTask);
    }

    public final String getArchSuffix() {
        DeviceInfo deviceInfo = this.getCallComponent(DeviceInfo.class);
        DeviceInfo.CpuArch arch = deviceInfo.getCpuArch();
        // Both 32-bit CPU families map to "32" and both 64-bit ones to "64", and anything else
        // gives an empty suffix.
        if (DeviceInfo.CpuArch.X86_32 == arch || DeviceInfo.CpuArch.ARM_32 == arch) return "32";
        if (DeviceInfo.CpuArch.X86_64 == arch || DeviceInfo.CpuArch.ARM_64 == arch) return "64";
        return "";
    }

    public final String getStorageDir() {
        StoragePaths storage = this.getComponent(StoragePaths.class);
        return storage.getDirectory("repository");
    }

    public final String buildRepositoryUrl() {
        String baseUrl = "http://repository.vendor.example/v1/";
        CacheStore store = this.getSettings();
        ConfigSetting key = SettingKeys2.ESET_REPOSITORY_URL;
        boolean contains = store.containsKey(key);

        // A configured base URL overrides the default one
        if (contains) {
            store = this.getSettings();
            Object val = store.getItem(key);
            // The stored value is cast straight to String.
            baseUrl = (String) val;
        }

        // Example: appId "com.x.app" gives path com/x/app/, so the URL is base + "com/x/app/".
        String sanitizedId = this.appId.replaceAll("\\.", "/");
        String finalUrl = baseUrl + sanitizedId + "/";
        return finalUrl;
    }

    public final DispatchingTask getTaskKey() {
        // The key is created on first use and reused by every later submission.
        if (this.taskKey == null) {
            this.taskKey = new DispatchingTask(UpdateRepository.class);
        }
        return this.taskKey;
    }

    public final boolean isCurrentFileValid() {
        if (this.currentUpdate == null) return false;

        File file = new File(this.currentUpdate.getFile().getPath());
        // The cheap checks come first: a missing file or a size differing from the expected one
        // fails before the archive is read.
        if (!file.exists() || file.length() != this.currentUpdate.getSize()) {
            return false;
        }

        PackageInfoHelper helper = this.getComponent(PackageInfoHelper.class);
        String path = file.getAbsolutePath();
        String localVer = helper.getArchiveVersionName(path);
        // The archive's own version must equal the expected one, and newer or older both count as
        // invalid.
        return VersionUtils.compareVersions(localVer, this.currentUpdate.getVersion()) == VersionUtils.VersionComparison.EQUAL_VERSION;
    }

    @Override
    public void onInitialize() {
        RemoteConfig config = RemoteConfig.getInstance();
        ConfigSource.Node entry = config.getConfigEntry("b2a6b8d4-5d7f-45a2-90aa-b938a4da73f8");

        // A missing entry leaves appId empty, and the local scan still runs below.
        if (entry != null) {
            String key = "978b3745-4801-4270-8824-a77ea9db3080";
            String defVal = "";
            String val = entry.getString(key, defVal);
            this.appId = val;
        }
        this.scanLocalUpdates();
    }

    @Override
    public void onActivate() {
        // A disabled repository does not start a check when activated.
        if (this.isEnabled()) {
            this.onReset();
        }
    }
}
