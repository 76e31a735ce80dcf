/*
 * Plays one looping sound at a time through a single static MediaPlayer shared by all instances.
 * playSound first stops and releases any current player, so each call creates a fresh one. release
 * stops the sound before the base service is released.
 */
package unnamed;

import android.media.MediaPlayer;

public class SoundPlayer extends BaseService implements SoundPlayback {

    @Override
    public void release() {
        stopSound();
        super.release();
    }

    public static MediaPlayer mediaPlayer;

    public void playSound(int audioSoundId) {
        if (isRunning()) {
            stopSound();
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(ServiceLocator.getAppContext(), audioSoundId);
            }

            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } else {
                // MediaPlayer.create returned null for this sound id, so nothing plays and only a
                // warning is logged.
                DebugLog.warning(SoundPlayer.class, "${1198}", audioSoundId);
            }
        }
    }

    public void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
