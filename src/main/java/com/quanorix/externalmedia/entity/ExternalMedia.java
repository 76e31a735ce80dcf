package com.quanorix.externalmedia.entity;

import android.os.storage.StorageVolume;

import unnamed.AppConstants;
import unnamed.ThreatReader;
import unnamed.ReadyState;
import unnamed.ResultCallback11;
import unnamed.ServerEntry;
import unnamed.StringUtils;

/**
 * Object for storing external media path and name.
 */
public class ExternalMedia implements ReadyState {

    public String path = "";
    public String contentUri;
    public StorageVolume storageVolume;
    public int state;

    /**
     * Default constructor for ExternalMedia class.
     */
    public ExternalMedia() {

    }

    /**
     * Constructor for ExternalMedia class.
     *
     * @param path Path to the media.
     */
    public ExternalMedia(String path) {
        this.path = path;
    }

    /**
     * Basic constructor.
     *
     * @param path          media path
     * @param storageVolume android storageVolume class for given media
     * @param contentUri    contentUri of the media
     */
    public ExternalMedia(String path, StorageVolume storageVolume, String contentUri) {
        this.path = path;
        this.storageVolume = storageVolume;
        this.contentUri = contentUri;
    }

    /**
     * Splitting on the separator drops trailing empty parts, so "a/b/" yields "b"; an empty path
     * yields "".
     */
    public static String lastSegment(String path) {
        final String[] parts = path.split(AppConstants.FILE_SEPARATOR);
        return parts[parts.length - 1];
    }

    @Override
    public void setState(int activeState) {
        this.state = activeState;
    }

    @Override
    public int getState() {
        return state;
    }

    public String getRawContentUri() {
        return contentUri;
    }

    /**
     * Writes only path and content URI; state and storage volume are not stored.
     */
    @Override
    public void addCallback(ResultCallback11 outData) {
        final ServerEntry ped = new ServerEntry();
        ped.putString(ExternalMediaKeys.pathKey, path);
        ped.putString(ExternalMediaKeys.contentUriKey, contentUri);
        outData.onResult(ped);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ExternalMedia) {
            return path.equals(((ExternalMedia) o).getPath());
        } else if (o instanceof String) {
            return path.equals(o);
        } else {
            return false;
        }
    }

    /**
     * Gets the last segment of the path.
     *
     * @return path last segment
     */
    public String getName() {
        return lastSegment(path);
    }

    /**
     * Restores path and content URI from the data; state and storage volume are left unchanged.
     */
    @Override
    public void removeCallback(ThreatReader inData) {
        final ServerEntry ped = inData.getData();
        path = ped.getString(ExternalMediaKeys.pathKey);
        contentUri = ped.getString(ExternalMediaKeys.contentUriKey);
    }

    /**
     * Returns the raw, unparsed path.
     *
     * @return raw path of ExternalMedia object.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the content uri of ExternalMedia object.
     *
     * @return contentUri of the media ExternalMedia object, or an empty string if there is none.
     */
    public String getContentUri() {
        // Null is mapped to "", while getRawContentUri returns the raw field.
        if (contentUri == null) {
            return "";
        }
        return contentUri;
    }

    /**
     * Returns the storageVolume of ExternalMedia object.
     *
     * @return storageVolume of the ExternalMedia object.
     */
    public StorageVolume getStorageVolume() {
        return storageVolume;
    }

    /**
     * Checks that media has a content URI.
     *
     * @return true if the content URI is not blank.
     */
    public boolean hasContentUri() {
        return !StringUtils.isBlank(contentUri);
    }

    @Override
    public String toString() {
        return "external_media name=[" + getName() + "]path=[" + getPath() + "]uri=[" + getContentUri() + "]";
    }

    /**
     * Class with static keys which are used in ExternalMedia class.
     */
    public interface ExternalMediaKeys {
        public static final String pathKey = "externalMediaPath";
        public static final String contentUriKey = "externalMediaContentUri";
        /**
         * This key is not read or written in this class.
         */
        public static final String activeStateKey = "externalMediaActiveState";
    }
}
