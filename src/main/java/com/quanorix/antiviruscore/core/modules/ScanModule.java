/*
 * Coordinates on-demand scans: a request is either started at once or queued, a scan task is
 * prepared by loading known threats off the main thread, and the resulting session is then driven
 * by progress callbacks until finishScan records statistics, publishes the job and starts the next
 * queued request. scanSession is the shared marker of a running scan; onPrepared sets it,
 * finishScan clears it, and most handlers do nothing while it is null. A one-minute poll timer
 * calls checkScanProgress to stop or cancel the session. While an asynchronous operation from
 * onResultReady is outstanding, asyncPending holds back finishScan and pendingResults keeps the
 * items until the operation's callback replays them.
 */
package com.quanorix.antiviruscore.core.modules;

import com.quanorix.framework.commands.Handler;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.annotation.CheckReturnValue;

import unnamed.ActionHandler;
import unnamed.ActivityLogger;
import unnamed.AntivirusSettings;
import unnamed.BaseComponent2;
import unnamed.Callbacks;
import unnamed.CharonReportSender;
import unnamed.ComponentStore;
import unnamed.Disposables;
import unnamed.EventCounters;
import unnamed.FeatureFlagsProvider;
import unnamed.FeatureGate2;
import unnamed.ItemListSource2;
import unnamed.LegacyWizardStep;
import unnamed.ListCallback;
import unnamed.ListEntry;
import unnamed.MainThreadSchedulers;
import unnamed.Operation;
import unnamed.OnDemandScanNotification;
import unnamed.PollTimer;
import unnamed.RefreshableState;
import unnamed.ScanActions;
import unnamed.ScanEvent;
import unnamed.ScanJob;
import unnamed.ScanLogDao;
import unnamed.ScanProgressListener;
import unnamed.ScanRequest;
import unnamed.ScanResultHolder;
import unnamed.ScanStatsLoader;
import unnamed.ScanStatsRepository;
import unnamed.ScanStopReason;
import unnamed.ScanTask;
import unnamed.ScreenStateChecker;
import unnamed.SecurityAuditPresenter;
import unnamed.SecurityEvent;
import unnamed.ServiceConverters;
import unnamed.SettingKeysA;
import unnamed.SettingsDefaults;
import unnamed.TaskObserver;

public class ScanModule extends BaseComponent2 implements LegacyWizardStep, ScanProgressListener {

    /**
     * Requests accepted while another scan runs, in arrival order; scheduleImmediateScan takes one
     * after each finished scan.
     */
    public Queue<ScanRequest> queuedScans = new LinkedList<>();

    public OnDemandScanNotification statusSender = new OnDemandScanNotification(getFactory(ScreenStateChecker.class));
    public PollTimer pollTimer;
    public SecurityAuditPresenter scanSession;

    public RefreshableState scanSubscription = Disposables.empty();

    /**
     * True while an operation started in onResultReady is outstanding; onItemsScanned then stores
     * its items instead of finishing.
     */
    public boolean asyncPending;

    /**
     * Set with pendingResults when finishing is delayed; finishScan clears it so the same items
     * are not replayed twice.
     */
    public boolean resultsQueued;

    public List<ListEntry> pendingResults;

    /**
     * Job parked by deferScanIfNeeded while a detection flag is off; flushDeferredScan dispatches
     * it and clears the field.
     */
    public ScanJob deferredScan;

    @Override
    public void onStart() {
        super.onStart();

        // Stats are loaded only when either stored key is missing; once both exist, starting does
        // no lookup.
        if (!getSettings().containsKey(AntivirusSettings.lastOnDemandScanTime) || !getSettings().containsKey(AntivirusSettings.lastOnDemandScanItemsCount)) {
            loadScanStats();
        }
    }

    public final void loadScanStats() {
        // The loaded events are delivered to applyScanStats.
        new ScanStatsLoader<>(getFactory(ScanStatsRepository.class), ComponentStore.getOrCreate(ScanLogDao.class))
                .load(new String[]{String.valueOf(2), String.valueOf(1)},
                        (callback, items) -> applyScanStats(callback, items));
    }

    private void applyScanStats(Callbacks.Callback callback, Object items) {
        List events = (List) items;
        // Only the first event is used; an empty list leaves the settings unset, so the next start
        // loads again.
        if (!events.isEmpty()) {
            this.getSettings().setItem(AntivirusSettings.lastOnDemandScanTime, ((ScanEvent) events.get(0)).getTimestamp());
            this.getSettings().setItem(AntivirusSettings.lastOnDemandScanItemsCount, ((ScanEvent) events.get(0)).getScanLevel());
        }

    }

    public final void deferScanIfNeeded(ScanJob job) {
        FeatureGate2 flags = getModule(FeatureGate2.class);

        // Parking needs either flag off, a non-empty deferred list and a job that is not
        // cancelled; for example, setting on but permission off with deferred items parks the job
        // and fires the trigger.
        if ((!flags.isSettingEnabled() || !flags.isPermissionEnabled()) &&
                !job.getDeferred().isEmpty() && !job.isCancelled()) {
            deferredScan = job;
            getComponent().trigger(ServiceConverters.g);
        }
        // This checks the field rather than this job, so a job parked earlier also keeps this one
        // from being dispatched here.
        if (deferredScan == null) {
            dispatchScanState(job);
        }

    }

    public final void dispatchScanState(ScanJob job) {
        // The event is skipped for cancelled jobs and for completed charging scans; ScanActions.a2
        // below still runs for every job.
        if (!job.isCancelled() && (job.getType() != ScanJob.ScanType.SCAN_WHILE_CHARGING || !job.isCompleted())) {
            ScanEvent.Builder builder = new ScanEvent.Builder();
            builder.fromJob(job);
            getComponent().executeForResult(SettingKeysA.l2, builder.build());
        }

        getComponent().executeForResult(ScanActions.a2, job);
    }

    private void onPrepared(ScanTask task, ScanRequest request, TaskObserver observer, List<ListEntry> threats) throws Throwable {
        // Completing the observer lets scheduleScan's subscriber run beginScanSession, so the
        // session must exist before onComplete.
        task.setItems(threats);
        task.setOwner(this);
        this.scanSession = new SecurityAuditPresenter(request, task);
        observer.onComplete();
    }

    private void prepareScan(ScanTask task, ScanRequest request, TaskObserver observer) throws Throwable {
        // Threats are read on ThreatManager2's single thread and delivered on the main scheduler,
        // so session fields are set on the main thread.
        this.getProvider(ThreatManager2.class).loadThreatsAsync().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe((threatsListConsumer) -> {
            this.onPrepared(task, request, observer, threatsListConsumer);
        });
    }

    private void beginScanSession(ScanRequest request) {
        scanSession.resume();
        // 60000 ms, so checkScanProgress runs once a minute for the life of the session.
        pollTimer = new PollTimer(this::checkScanProgress, 60000);
        pollTimer.start();
        // Cancelled requests get no status notification.
        if (!request.isCancelled()) {
            statusSender.create();
        }

        getComponent().execute(ScanActions.P1, request);
        getComponent().execute(ScanActions.J1, false);
        // A job parked before this session started is dispatched now.
        flushDeferredScan();
    }

    public final void flushDeferredScan() {
        if (deferredScan != null) {
            dispatchScanState(deferredScan);
            // Clearing after dispatch keeps a later flush from dispatching the same job twice.
            deferredScan = null;
        }

    }

    public final void scheduleScan(ScanRequest request) {
        // Kept so isScanRunning can ask the subscription whether it is ready.
        this.scanSubscription = this.createScanTask(request).subscribe(() -> {
            this.beginScanSession(request);
        });
    }

    /**
     * Prepares the scan by creating a ScanTask and scheduling it to be executed.
     */
    @CheckReturnValue
    public final ActionHandler createScanTask(ScanRequest request) {
        // Feature flags are read once, when the task is created.
        ScanTask scanTask = new ScanTask(request, FeatureFlagsProvider.getInstance().getFlags());
        // Nothing runs until the handler is subscribed; the observer completes only from
        // onPrepared.
        return ActionHandler.fromObserver((taskObserver) -> {
            this.prepareScan(scanTask, request, taskObserver);
        }).subscribeOn(MainThreadSchedulers.getMainScheduler());
    }

    /**
     * Stops the current scan session or cancels it as a long scan, depending on its state.
     */
    public final void checkScanProgress() {
        if (this.scanSession != null) {
            // An enabled session is stopped; otherwise a session still scanning is cancelled with
            // LONG_SCAN. Called by the timer and before several handlers read state.
            if (this.scanSession.isEnabled()) {
                this.scanSession.stop();
            } else if (this.scanSession.isScanning()) {
                this.cancelScan(ScanStopReason.LONG_SCAN);
            }
        }
    }

    private void forwardResults(List list) {
        getModule(ItemListSource2.class).setItems(list);
    }

    public final void finishScan(List<ListEntry> list) {
        // Items are forwarded on the main scheduler whether or not a session exists.
        ActionHandler.fromRunnable(() -> forwardResults(list)).subscribeOn(MainThreadSchedulers.getMainScheduler()).subscribe();

        this.resultsQueued = false;
        if (this.scanSession != null) {
            // Timer and session are cleared before stats and dispatch, so handlers reached from
            // here see no running scan.
            this.pollTimer.stop();
            PollTimer pollTimer = null;
            this.pollTimer = pollTimer;
            ScanJob job = this.scanSession.getSessionController();
            SecurityAuditPresenter senderAPI = null;
            this.scanSession = senderAPI;
            this.recordScanStats(job);
            if (job.hasScannable() || job.getType() == ScanJob.ScanType.FIRST_SCAN) {
                this.getModule(CharonReportSender.class).scheduleNetworkCheck();
            }

            // A first scan reaches scheduleNetworkCheck through both this check and the one above.
            if (job.getType() == ScanJob.ScanType.FIRST_SCAN) {
                this.getModule(CharonReportSender.class).scheduleNetworkCheck();
            }

            this.deferScanIfNeeded(job);
            this.getComponent().execute(ScanActions.Q1, job);
            // The notification is torn down only when the job was not cancelled.
            if (!job.isCancelled()) {
                this.statusSender.destroy();
                if (job.isFinished() && job.hasScannable()) {
                    this.getComponent().executeForResult(SettingKeysA.b2, job.getScannable());
                }
            }
        } else {
            // Items that arrive with no session are only logged.
            ActivityLogger.getInstance().forClass(ScanModule.class).error("${482}");
        }

        // Runs in both branches, so a queued request starts even when no session was active.
        this.scheduleImmediateScan();
    }

    public final void scheduleImmediateScan() {
        // poll returns null on an empty queue, so nothing is scheduled then.
        ScanRequest request = this.queuedScans.poll();
        if (request != null) {
            this.scheduleScan(request);
        }

    }

    public final void recordScanStats(ScanJob job) {
        // For an incomplete job the count goes to the deep-scan estimate when priority is 2, else
        // to the smart-scan estimate; for example priority 2 with scan number 1500 stores 1500 as
        // the deep-scan estimate. Incomplete jobs that are not cancelled also update the last scan
        // time and count.
        int scanNumber = job.getScanNumber();
        if (!job.isCompleted()) {
            if (job.getPriority() == 2) {
                this.getSettings().setItem(AntivirusSettings.estimatedDeepScanFilesCount, scanNumber);
            } else {
                this.getSettings().setItem(AntivirusSettings.estimatedSmartScanFilesCount, scanNumber);
            }
        }

        if (!job.isCancelled() && !job.isCompleted()) {
            this.getSettings().setItem(AntivirusSettings.lastOnDemandScanTime, System.currentTimeMillis());
            this.getSettings().setItem(AntivirusSettings.lastOnDemandScanItemsCount, scanNumber);
        }

    }

    /**
     * Applies a scan report to the session and, for ordinary sessions,
     * refreshes the notification and publishes the report.
     */
    public final void applyScanResult(SecurityAuditPresenter presenter, ScanResultHolder result) {
        presenter.applyReport(result);
        // Connected sessions get the report applied but no notification refresh or publish.
        if (!presenter.isConnected()) {
            this.statusSender.refresh(result);
            this.getComponent().execute(SettingsDefaults.scanResult, result);
        }

    }

    @Override
    public void onResultReady(ScanResultHolder result) {
        // A local copy, so the callback applies the result to this presenter even after the field
        // changes.
        final SecurityAuditPresenter presenter = scanSession;
        if (presenter != null) {
            checkScanProgress();
            List scanItems = result.getItems();
            boolean hasItems = scanItems != null && scanItems.size() > 0;
            Operation pendingOperation = null;
            if (hasItems) {
                // Blocks on the result; an operation is only requested for a non-empty item list,
                // and a null operation means the result is applied at once.
                pendingOperation = (Operation) this.getComponent().executeForResult(SettingKeysA.c2, scanItems).get();
            }
            if (pendingOperation == null) {
                applyScanResult(presenter, result);
            } else {
                // Set before then() so items that arrive during the wait are held in
                // pendingResults.
                asyncPending = true;
                pendingOperation.then(new ListCallback<List<ListEntry>>() {
                    @Override
                    public void onResult(List<ListEntry> entries) {
                        // Order matters: apply the result, clear the flag, then replay held items
                        // through finishScan.
                        ScanModule.completeScan(ScanModule.this, presenter, result);
                        ScanModule.setAsyncPending(ScanModule.this, false);
                        if (ScanModule.isResultsQueued(ScanModule.this)) {
                            ScanModule module = ScanModule.this;
                            ScanModule.processQueuedResults(module, ScanModule.getPendingResults(module));
                        }
                    }
                });
            }
        }
    }

    /**
     * Static accessors used by the anonymous callback; each forwards directly to the instance
     * member.
     */
    public static void completeScan(ScanModule module, SecurityAuditPresenter presenter, ScanResultHolder result) {
        module.applyScanResult(presenter, result);
    }

    public static boolean setAsyncPending(ScanModule module, boolean pending) {
        module.asyncPending = pending;
        return pending;
    }

    public static boolean isResultsQueued(ScanModule module) {
        return module.resultsQueued;
    }

    public static List getPendingResults(ScanModule module) {
        return module.pendingResults;
    }

    public static void processQueuedResults(ScanModule module, List results) {
        module.finishScan(results);
    }

    /**
     * Fires when detections improvements preference is changed.
     */
    @Handler(declaredIn = ScanActions.class, key = "SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED")
    public void onDetectionsImprovementsChanged() {
        FeatureGate2 featureFlags = this.getModuleHost().getModule(FeatureGate2.class);

        if (this.scanSession != null) {
            this.scanSession.setFlags(featureFlags.isSettingEnabled(), featureFlags.isPermissionEnabled());
        }

        // The parked job gets the current flags and is flushed whatever their new values are.
        if (this.deferredScan != null) {
            this.deferredScan.setExclusions(featureFlags.isSettingEnabled(), featureFlags.isPermissionEnabled());
            this.flushDeferredScan();
        }

    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ScanModule.class;
    }


    @Handler(declaredIn = ScanActions.class, key = "${519}")
    public void onDeferredFlushRequested() {
        this.flushDeferredScan();
    }

    // Handler declaredIn = SettingKeysA
    @Handler(declaredIn = SettingKeysA.class, key = "${555}")
    public ScanJob getCurrentScan() {
        // Null when no session is active.
        return this.scanSession != null ? this.scanSession.getSessionController() : null;
    }

    // Handler declaredIn = SettingKeysA
    @Handler(declaredIn = SettingKeysA.class, key = "${552}")
    public ScanResultHolder getCurrentResult() {
        return this.scanSession != null ? this.scanSession.createReport() : null;
    }

    /**
     * Cancel scanning.
     *
     * @param reason why the scan is stopped.
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${549}")
    public void cancelScan(ScanStopReason reason) {
        // The guard makes the first reason stick; later cancels on the same session are ignored.
        if (this.scanSession != null && !this.scanSession.initialize_isSet()) {
            this.scanSession.initialize(reason);
        }

    }

    /**
     * Returns true if there is a scan already running
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${550}")
    public boolean isScanRunning() {
        checkScanProgress();
        // Running requires both a session and a ready subscription.
        return this.scanSession != null && this.scanSubscription.isReady();
    }

    // Handler declaredIn = SettingKeysA
    @Handler(declaredIn = SettingKeysA.class, key = "${551}")
    public boolean isPaused() {
        return false;
    }

    /**
     * Starts the requested scan, or queues it behind the running one when allowed.
     *
     * @return whether the request was started or queued.
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${547}")
    public boolean requestScan(ScanRequest scanRequest) {
        this.checkScanProgress();
        boolean running = this.isScanRunning();
        boolean queued;
        boolean started;
        if (!running) {
            this.scheduleScan(scanRequest);
            queued = false;
            started = true;
        } else {
            // With a scan running, a connected session is cancelled and a non-cancelled request
            // queued; otherwise only REMOTE_SCAN is queued. For example a running unconnected
            // session plus a REMOTE_SCAN request returns true without starting, while other types
            // return false and are dropped.
            if (this.scanSession.isConnected() && !scanRequest.isCancelled()) {
                this.cancelScan(ScanStopReason.CHARGER_SCAN_ANOTHER_SCAN_STARTING);
                queued = true;
            } else {
                queued = scanRequest.getType() == ScanJob.ScanType.REMOTE_SCAN;
            }
            started = false;
        }

        if (queued) {
            this.queuedScans.add(scanRequest);
        }

        return started || queued;
    }

    // Updates progress of scanning
    @Override
    public void onItemsScanned(int alreadyScanned, int justScanned, List<ListEntry> items) {
        SecurityAuditPresenter session = this.scanSession;
        if (session != null) {

            // For example 40 already plus 10 just scanned sets the interval to 50, adds 50 to
            // FILES_SCANNED and, on a first scan, 10 to NEW_APP_SCANNED.
            int totalScanned = alreadyScanned + justScanned;
            session.setInterval(totalScanned);
            if (this.scanSession.getSessionController().getType() == ScanJob.ScanType.FIRST_SCAN) {
                EventCounters.forEvent(SecurityEvent.NEW_APP_SCANNED).add(justScanned);
            }

            EventCounters.forEvent(SecurityEvent.FILES_SCANNED).add(totalScanned);
        }

        // A later call while still pending overwrites the held items.
        if (this.asyncPending) {
            this.resultsQueued = true;
            this.pendingResults = items;
        } else {
            this.finishScan(items);
        }
    }
}
