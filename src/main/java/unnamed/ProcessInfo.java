package unnamed;

import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/**
 * Contains information about a process.
 */
public class ProcessInfo
{

    /** Defining UID */
    public int mDefiningUid;

    /** Importance */
    public int mImportance;

    /** Package UID */
    public int mPackageUid;

    /** Process ID */
    public int mPid;

    /** Proportional Set Size */
    public long mPss;

    /** Real UID */
    public int mRealUid;

    /** Reason */
    public int mReason;

    /** Resident Set Size */
    public long mRss;

    /** Timestamp */
    public long mTimestamp;

    /** Process name */
    @NonNull
    public String mProcessName;

    /** Description */
    @Nullable
    public String mDescription;

    /**
     * Get importance.
     *
     * @return Importance
     */
    public int getImportance()
    {
        // Plain holder of process data; only the fields below are kept, and the icon, stream, user
        // handle and extra code setters discard their values.
        return mImportance;
    }

    /**
     * Get reason.
     *
     * @return Reason
     */
    public int getReason()
    {
        return mReason;
    }

    /**
     * Get timestamp.
     *
     * @return Timestamp
     */
    public long getTimestamp()
    {
        return mTimestamp;
    }

    /**
     * Set defining UID.
     *
     * @param definingUid Defining UID
     */
    public void setDefiningUid(int definingUid)
    {
        this.mDefiningUid = definingUid;
    }

    /**
     * Set description.
     *
     * @param description Description
     */
    public void setDescription(@Nullable String description)
    {
        this.mDescription = description;
    }

    /**
     * Set icon bytes. The value is not stored.
     *
     * @param iconBytes Icon bytes
     */
    public void setIconData(@Nullable byte[] iconBytes)
    {
    }

    /**
     * Set importance.
     *
     * @param importance Importance
     */
    public void setImportance(int importance)
    {
        this.mImportance = importance;
    }

    /**
     * Set package UID.
     *
     * @param packageUid Package UID
     */
    public void setPackageUid(int packageUid)
    {
        this.mPackageUid = packageUid;
    }

    /**
     * Set PID.
     *
     * @param pid Process ID
     */
    public void setPid(int pid)
    {
        this.mPid = pid;
    }

    /**
     * Set process name
     * @param processName Name
     */
    public void setProcessName(@NonNull String processName)
    {
        this.mProcessName = processName;
    }

    /**
     * Set real UID.
     *
     * @param realUid Real UID
     */
    public void setRealUid(int realUid)
    {
        this.mRealUid = realUid;
    }

    /**
     * Set reason.
     *
     * @param reason Reason
     */
    public void setReason(int reason)
    {
        this.mReason = reason;
    }

    /**
     * Set timestamp.
     *
     * @param timestamp Timestamp
     */
    public void setTimestamp(long timestamp)
    {
        this.mTimestamp = timestamp;
    }

    /**
     * Set PSS.
     *
     * @param pss PSS
     */
    public void setPss(long pss)
    {
        this.mPss = pss;
    }

    /**
     * Set RSS.
     *
     * @param rss RSS
     */
    public void setRss(long rss)
    {
        this.mRss = rss;
    }

    /**
     * Set data stream. The value is not stored.
     *
     * @param dataStream {@link InputStream}
     */
    public void setDataStream(@Nullable InputStream dataStream)
    {
    }

    /**
     * Set user handle. The value is not stored.
     *
     * @param userHandle User handle
     */
    public void setUserHandle(@NonNull UserHandle userHandle)
    {
    }

    /**
     * Set extra code. The value is not stored.
     *
     * @param extraCode Extra code
     */
    public void setExtraCode(int extraCode)
    {
    }

    @NonNull
    @Override
    public String toString()
    {
        // Lists every stored field; mDescription prints as "null" when unset.
        return "definingUid="
                + mDefiningUid
                + ", description="
                + mDescription
                + ", importance="
                + mImportance
                + ", packageUid="
                + mPackageUid
                + ", pid="
                + mPid
                + ", processName="
                + mProcessName
                + ", pss="
                + mPss
                + ", realUid="
                + mRealUid
                + ", reason="
                + mReason
                + ", rss="
                + mRss
                + ", timestamp="
                + mTimestamp;
    }
}
