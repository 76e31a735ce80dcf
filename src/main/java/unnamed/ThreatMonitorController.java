/*
 * Tracks installed, non-system apps flagged as spyware in a settings list and posts reminders
 * about them to observers of threatSubject. New detections from ItemListSource2 pass through
 * registerThreat, which adds unseen ones to AntivirusSettings.ignoredSpywareList, and every change
 * then goes through updateSchedule. updateSchedule keeps one next-reminder time in
 * spywareNotificationTime, picking a random one when it is zero, and arms a timer and subscribes
 * to plainEventJ while any entry has warnings left, clearing both otherwise. When that time is
 * due, processDueThreats posts each pending entry, uses up one of its warnings and schedules the
 * next round.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Keeps detected spyware on a list and reminds about it at randomized intervals.
 */
public class ThreatMonitorController extends BaseComponent2 implements LegacyWizardStep {

    public MainThreadLiveData2<ListEntry> threatSubject;
    public Random random = new Random();
    /**
     * Timer callback handed to scheduleAction; kept in a field so the same instance is passed on
     * every reschedule.
     */
    public Callback2 timerCallback = () -> onLicenseCheck();

    public ThreatMonitorController() {
        threatSubject = new MainThreadLiveData2<>();
    }

    private void handleNewThreat(Pair2<ThreatItem, ListEntry> pair) {
        registerThreat(pair.first, pair.second);
    }

    private void handleAppListChanged(List<ThreatItem> owners) {
        updateSchedule();
    }

    public void markThreatHandled(ListEntry entry) {
        List<ListEntry> removed = Collections.singletonList(entry);
        // The index is changed on the entry itself before filterItems receives it, so the filter
        // sees the updated value.
        entry.setIndex(1);
        getService(ItemListSource2.class).filterItems(removed);
        getService(RuleRepository.class).removeRule(entry);
    }

    public ObservableData<ListEntry> getThreatStream() {
        return threatSubject;
    }

    public List<ThreatInfoState> listPendingThreats(){
        // Works on a copy of the stored list so that replaceItem below does not alter the list
        // being iterated.
        List<ThreatInfoState> ignored = new ArrayList<>(getSettings().getItems(AntivirusSettings.ignoredSpywareList));
        List<ThreatInfoState> pending = new ArrayList<>(ignored.size());
        ThreatInfoState state = null;
        for (int i = 0; i < ignored.size(); i++) {
            state = ignored.get(i);
            // Scanning stops at the first entry whose file is gone or whose rule RuleRepository no
            // longer finds; that entry goes to replaceItem and only entries before it are
            // returned.
            if (!fileExists(state) || !isRecordKnown(state)) {
                getSettings().replaceItem(AntivirusSettings.ignoredSpywareList, state);
                break;
            }
            // Entries with no warnings left stay stored but are not pending, which is how
            // reminders for an entry end.
            if(state.getWarningsCount() > 0){
                pending.add(state);
            }
        }
        return pending;
    }

    public final void registerThreat(ThreatItem pair1, ListEntry entry) {
        if(!isSpywareThreat(entry)){
            return;
        }

        List<ThreatInfoState> pendingThreats = new ArrayList<>(getSettings().getItems(AntivirusSettings.ignoredSpywareList));
        ThreatInfoState current = null;
        boolean saved = true;
        for (Iterator<ThreatInfoState> iterator = pendingThreats.iterator(); iterator.hasNext();) {
            current = iterator.next();
            // Matches by threat info equality; saved stays true only when no stored entry matches,
            // so a duplicate is never added.
            if(current.getThreatInfo().equals(entry.getData())){
                saved = false;
                break;
            }
        }
        // Add the threat only when it is not on the list yet
        if(saved){
            ThreatInfoState newThreat = new ThreatInfoState(entry.getData());
            getSettings().addItem(AntivirusSettings.ignoredSpywareList, newThreat);
        }

        // Reschedules even when the threat was already on the list.
        updateSchedule();
    }

    /**
     * Reminders run only while the screen is on and not behind the keyguard.
     */
    public boolean isLicenseUsable(ScreenStateChecker screenStateChecker) {
        return screenStateChecker.isScreenOn() && !screenStateChecker.isKeyguardLocked();
    }

    public boolean isRecordKnown(ThreatInfoState threatInfoState) {
        return getService(RuleRepository.class).findRuleFor(threatInfoState.getThreatInfo()) != null;
    }

    public boolean fileExists(ThreatInfoState threatInfoState) {
        return new File(threatInfoState.getThreatInfo().getPath()).exists();
    }

    public boolean isSpywareThreat(ListEntry entry) {
        boolean spyware = false;
        if (entry.isInfected()) {
            String threatName = entry.getVirusName();
            // Only these two name patterns count, and only for apps PackageInfoHelper reports as
            // installed and not system apps; for example a Trojan/Spy hit on a system app returns
            // false.
            if (threatName.contains("Trojan/Spy")
                    || threatName.contains("Android/Monitor")) {
                InstalledApp app = getComponent(PackageInfoHelper.class).getPackageSource(entry.getPackageName());
                if (app.isInstalled() && !app.isSystemApp()) {
                    spyware = true;
                }
            }
        }
        return spyware;
    }

    @Handler(declaredIn = ScanActions.class, key = "APPLICATION_UNINSTALLED")
    public void onApplicationUninstalled(String packageName) {
        updateSchedule();
    }

    @InactiveHandler
    @Handler(declaredIn = ScanActions.class, key = "${1489}")
    private void onInactiveCheck() {
        processDueThreats();
    }

    private void onLicenseCheck() {
        boolean licenseUsable = isLicenseUsable(getComponent(ScreenStateChecker.class));
        if (licenseUsable) {
            processDueThreats();
        }
    }

    public final void updateSchedule() {
        List<ThreatInfoState> threats = listPendingThreats();
        if (threats.size() > 0 ) {
            long nextTime = getSettings().getItem(AntivirusSettings.spywareNotificationTime).longValue();
            // Zero marks no reminder scheduled, so a new random time is stored before the timer is
            // armed; an existing time is kept.
            if(nextTime == 0){
                scheduleNextCheck();
            }
            // Reads the setting again because scheduleNextCheck may have just changed it.
            getComponent(ExternalModule.class).scheduleAction(timerCallback,
                    getSettings().getItem(AntivirusSettings.spywareNotificationTime).longValue(), 0, "SPWCHCK");
            getCommandBus().setSubscribed(this, EventType.plainEventJ, true);
        } else {
            getSettings().setItem(AntivirusSettings.spywareNotificationTime, 0L);
            // remove listeners, everything is processed
            getCommandBus().setSubscribed(this, EventType.plainEventJ, false);
        }
    }

    public final void scheduleNextCheck() {
        // Offset is abs(nextInt) mod 345600001 plus 259200000; for example nextInt giving -5
        // yields 5 + 259200000 = 259200005, which is then added to the stored timestamp.
        long nextTimeOffset = Math.abs(random.nextInt()) % 345600001 + 259200000;
        long nextTime = getComponent(FileUtils2.class).getStoredTimestamp() + nextTimeOffset;
        getSettings().setItem(AntivirusSettings.spywareNotificationTime, nextTime);
    }

    public final boolean isCheckDue() {
        long scheduled = getSettings().getItem(AntivirusSettings.spywareNotificationTime).longValue();
        // A zero time is never due; any other time is due once the stored timestamp reaches it.
        return scheduled != 0
                && scheduled <= getComponent(FileUtils2.class).getStoredTimestamp();
    }

    public void processDueThreats() {
        ThreatInfoState threat = null;
        if (isCheckDue()) {
            List<ThreatInfoState> pending = listPendingThreats();
            for (int i = 0; i < pending.size(); i++) {
                threat = pending.get(i);
                threatSubject.postValue(new ListEntry(threat.getThreatInfo()));
                // The decremented state is saved back so the next listPendingThreats call sees the
                // reduced warning count.
                threat.decrementWarnings();
                getSettings().updateItem(AntivirusSettings.ignoredSpywareList, threat);
            }
            // A fresh random time is stored first; updateSchedule then arms the timer for it, or
            // resets the time to zero if nothing is still pending.
            scheduleNextCheck();
            updateSchedule();
        }
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ThreatMonitorController.class;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // New selections reach registerThreat through handleNewThreat, and rule list changes
        // trigger updateSchedule.
        getService(ItemListSource2.class).observeSelection().observeForever(this::handleNewThreat);
        getService(RuleRepository.class).observeRules().observeForever(this::handleAppListChanged);
        // Initial pass so threats already stored get a timer without waiting for an event.
        updateSchedule();
    }
}
