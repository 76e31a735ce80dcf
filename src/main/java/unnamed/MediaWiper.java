package unnamed;

/**
 * Clears the device's media store entries (video, audio and images).
 */
public interface MediaWiper {
    void clearVideoCache();

    void clearAudioCache();

    void clearImageCache();
}
