/*
 * Wraps the AudioManager singleton to snapshot, silence, maximize and restore ringer and stream
 * settings. captureRingerState reads a RingerState, toSilentState and getMaxRingerState derive
 * others, and applyRingerState writes any of them back. A ReentrantLock set by lockAudio restricts
 * applyRingerState to the locking thread until unlockAudio drops it. On API 23+, StreamMuteState
 * captures and reapplies mute flags for the system, music and notification streams.
 */
package com.quanorix.commoncore.androidapi;

import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.HiltScreenComponent;
import unnamed.ReflectionUtils2;

@Singleton
public class Audio implements HiltScreenComponent {
    public final AudioManager audioManager;
    /**
     * Null when audio is unlocked; lockAudio, unlockAudio and tryAcquireLock all synchronize on
     * this instance to read or replace it.
     */
    public ReentrantLock lock;

    /**
     * Mutable snapshot of the speakerphone flag, ringer mode, the notification and ringer vibrate
     * settings and four stream volumes.
     */
    public static class RingerState {
        public boolean speakerphoneOn;
        public int ringerMode;
        public int notificationVibrate;
        public int ringerVibrate;
        public int musicVolume;
        public int notificationVolume;
        public int systemVolume;
        public int ringVolume;

        public int getMusicVolume() {
            return this.musicVolume;
        }

        public int getNotificationVolume() {
            return this.notificationVolume;
        }

        public int getRingerMode() {
            return this.ringerMode;
        }

        public int getRingVolume() {
            return this.ringVolume;
        }

        public int getSystemVolume() {
            return this.systemVolume;
        }

        public int getNotificationVibrate() {
            return this.notificationVibrate;
        }

        public int getRingerVibrate() {
            return this.ringerVibrate;
        }

        public boolean isSpeakerphoneOn() {
            return this.speakerphoneOn;
        }

        public RingerState(boolean speakerphoneOn, int ringerMode, int notificationVibrate, int ringerVibrate, int musicVolume, int notificationVolume, int systemVolume, int ringVolume) {
            this.speakerphoneOn = speakerphoneOn;
            this.ringerMode = ringerMode;
            this.notificationVibrate = notificationVibrate;
            this.ringerVibrate = ringerVibrate;
            this.musicVolume = musicVolume;
            this.notificationVolume = notificationVolume;
            this.systemVolume = systemVolume;
            this.ringVolume = ringVolume;
        }
    }

    /**
     * Immutable mute flags for the system, music and notification streams, used only by the API
     * 23+ methods.
     */
    public static class StreamMuteState {
        public final boolean systemMuted;
        public final boolean musicMuted;
        public final boolean notificationMuted;

        public boolean isMusicMuted() {
            return this.musicMuted;
        }

        public boolean isNotificationMuted() {
            return this.notificationMuted;
        }

        public boolean isSystemMuted() {
            return this.systemMuted;
        }

        public StreamMuteState(boolean systemMuted, boolean musicMuted, boolean notificationMuted) {
            this.systemMuted = systemMuted;
            this.musicMuted = musicMuted;
            this.notificationMuted = notificationMuted;
        }
    }

    public int getAudioMode() {
        return this.audioManager.getMode();
    }

    public StreamMuteState createAllMutedState() {
        // Passing this to applyStreamMuteState mutes all three streams.
        return new StreamMuteState(true, true, true);
    }


    @Inject
    public Audio(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void setRingVolume(int volume) {
        // -1 means leave the volume unchanged; stream 2 is the one RingerState records as
        // ringVolume.
        if (volume != -1) {
            this.audioManager.setStreamVolume(2, volume, 8);
        }
    }

    public void applyRingerState(RingerState ringerState) {
        // Proceeds only when no lock is set or the calling thread owns it; any other thread
        // returns without changing anything.
        if (tryAcquireLock()) {
            try {
                // Settings are written in this order; a throw skips the remaining writes and is
                // swallowed, leaving the earlier ones in place.
                this.audioManager.setRingerMode(ringerState.getRingerMode());
                this.audioManager.setSpeakerphoneOn(ringerState.isSpeakerphoneOn());
                this.audioManager.setVibrateSetting(1, ringerState.getNotificationVibrate());
                this.audioManager.setVibrateSetting(0, ringerState.getRingerVibrate());
                this.audioManager.setStreamVolume(3, ringerState.getMusicVolume(), 0);
                this.audioManager.setStreamVolume(5, ringerState.getNotificationVolume(), 0);
                this.audioManager.setStreamVolume(1, ringerState.getSystemVolume(), 0);
                this.audioManager.setStreamVolume(2, ringerState.getRingVolume(), 0);
            } catch (Throwable th) {
            }
        }
    }

    public RingerState toSilentState(RingerState currentRingerState) {
        // Keeps the current ringer mode, turns the speakerphone off and sets every vibrate setting
        // and volume to 0.
        return new RingerState(false, currentRingerState.getRingerMode(), 0, 0, 0, 0, 0, 0);
    }

    public RingerState captureRingerState() {
        // Argument order follows the RingerState constructor: vibrate types 1 and 0 give the
        // notification and ringer settings, and streams 3, 5, 1 and 2 give the music,
        // notification, system and ring volumes.
        return new RingerState(this.audioManager.isSpeakerphoneOn(), this.audioManager.getRingerMode(), this.audioManager.getVibrateSetting(1), this.audioManager.getVibrateSetting(0), this.audioManager.getStreamVolume(3), this.audioManager.getStreamVolume(5), this.audioManager.getStreamVolume(1), this.audioManager.getStreamVolume(2));
    }

    @RequiresApi(21)
    public boolean isRingStreamMuted(){
        // API 23+ calls the public isStreamMute; on 21 and 22 the same-named method is invoked by
        // reflection and its result unboxed.
        return Build.VERSION.SDK_INT >= 23 ? this.audioManager.isStreamMute(2) : ((Boolean) ReflectionUtils2.invokeMethodOn(this.audioManager, "isStreamMute", Integer.valueOf(2))).booleanValue();
    }


    // True when no lock is set or the lock could be taken by this thread.
    public final synchronized boolean tryAcquireLock() {
        // tryLock succeeds when the lock is free or already held by this thread, adding a hold,
        // and fails when another thread holds it.
        return this.lock == null || this.lock.tryLock();
    }

    public RingerState getMaxRingerState() {
        // Speakerphone on, ringer mode 2 (AudioManager.RINGER_MODE_NORMAL), vibrate settings 0 and
        // every stream at its reported maximum.
        return new RingerState(true, 2, 0, 0, this.audioManager.getStreamMaxVolume(3), this.audioManager.getStreamMaxVolume(5), this.audioManager.getStreamMaxVolume(1), this.audioManager.getStreamMaxVolume(2));
    }

    @RequiresApi(api = 23)
    public StreamMuteState captureStreamMuteState() {
        // The constructor order system, music, notification matches streams 1, 3 and 5 here.
        return new StreamMuteState(this.audioManager.isStreamMute(1), this.audioManager.isStreamMute(3), this.audioManager.isStreamMute(5));
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioMode {
    }

    public synchronized void lockAudio() {
        // A fresh lock replaces any earlier one and is taken by the calling thread, so afterwards
        // only that thread passes tryAcquireLock.
        this.lock = new ReentrantLock();
        this.lock.tryLock();
    }

    public synchronized void unlockAudio() {
        if (this.lock != null) {
            // tryLock succeeds only on the owning thread, which then releases one hold and drops
            // the lock; on other threads the lock stays.
            if (this.lock.tryLock()) {
                this.lock.unlock();
                this.lock = null;
            }
        }
    }

    // Lowers the ring volume to just above its minimum and returns the previous volume.
    public int lowerRingVolumeToMinimum() {
        // Before API 28 the target is always 1; from 28 it is the stream minimum plus one, so a
        // minimum of 0 gives 1. The returned previous volume can be passed to setRingVolume to
        // restore it.
        int minVolume = 1;
        int streamVolume = this.audioManager.getStreamVolume(2);
        if (Build.VERSION.SDK_INT >= 28) {
            minVolume = 1 + this.audioManager.getStreamMinVolume(2);
        }
        this.audioManager.setStreamVolume(2, minVolume, 8);
        return streamVolume;
    }

    @RequiresApi(23)
    public void applyStreamMuteState(StreamMuteState streamMuteState) {
        // Each flag becomes a mute or unmute adjustment through muteDirection, and flags 0 add no
        // extra behavior.
        this.audioManager.adjustStreamVolume(1, muteDirection(streamMuteState.isSystemMuted()), 0);
        this.audioManager.adjustStreamVolume(3, muteDirection(streamMuteState.isMusicMuted()), 0);
        this.audioManager.adjustStreamVolume(5, muteDirection(streamMuteState.isNotificationMuted()), 0);
    }

    @RequiresApi(api = 23)
    public final int muteDirection(boolean z) {
        // -100 and 100 are AudioManager.ADJUST_MUTE and ADJUST_UNMUTE.
        return z ? -100 : 100;
    }
}
