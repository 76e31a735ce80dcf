/*
 * Immutable value holding one asset pack's download state, read back through the AssetPackState
 * accessors. The constructor rejects a null name and stores the six values as given, with no range
 * checks. equals, hashCode and toString all work from the same six fields, so states with matching
 * fields compare equal and hash alike.
 */
package unnamed;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.Objects;

public final class AssetPackStateValue extends AssetPackState {
  public final String name;
  public final int status;
  public final int errorCode;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int transferProgressPercentage;

  public AssetPackStateValue(String name, int status, int errorCode,
                      long bytesDownloaded, long totalBytesToDownload, int transferProgressPercentage) {
    // Failing here on a null name lets equals, hashCode and toString call methods on name without
    // null checks.
    Objects.requireNonNull(name, "Null name");
    this.name = name;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.transferProgressPercentage = transferProgressPercentage;
  }

  @Override
  public final long bytesDownloaded() {
    return bytesDownloaded;
  }

  @Override
  @AssetPackErrorCode public final int errorCode() {
    return errorCode;
  }

  @Override
  public final String name() {
    return name;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Reads the other side through the AssetPackState accessors, so any implementation of that
    // type holding the same six values counts as equal, not only this class.
    if (obj instanceof AssetPackState) {
      AssetPackState other = (AssetPackState) obj;
      if (name.equals(other.name()) && status == other.status() && errorCode == other.errorCode() && bytesDownloaded == other.bytesDownloaded() && totalBytesToDownload == other.totalBytesToDownload() && transferProgressPercentage == other.transferProgressPercentage()) {
        return true;
      }
    }
    return false;
  }

  @Override
  @AssetPackStatus public final int status() {
    return status;
  }

  @Override
  public final long totalBytesToDownload() {
    return totalBytesToDownload;
  }

  @Override
  public final int transferProgressPercentage() {
    return transferProgressPercentage;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and XORing in the next
    // field, in the same order equals compares them. Each long is first reduced to an int by
    // XORing its high and low 32 bits, e.g. 0x1_00000002 becomes 1 ^ 2 = 3.
    int nameHash = name.hashCode();
    int status = this.status;
    int errorCode = this.errorCode;
    long bytesDownloaded = this.bytesDownloaded;
    long totalBytes = this.totalBytesToDownload;
    return ((((((((((((nameHash ^ 1000003) * 1000003) ^ status) * 1000003) ^ errorCode) * 1000003) ^ ((int) (bytesDownloaded ^ (bytesDownloaded >>> 32)))) * 1000003) ^ ((int) ((totalBytes >>> 32) ^ totalBytes))) * 1000003) ^ transferProgressPercentage));
  }

  @Override
  public final String toString() {
    String name = this.name;
    int status = this.status;
    int errorCode = this.errorCode;
    long bytesDownloaded = this.bytesDownloaded;
    long totalBytes = this.totalBytesToDownload;
    int progress = this.transferProgressPercentage;
    int length = name.length();
    // Sized as the name length plus a fixed 185 characters for the labels and numbers; longer
    // output only makes the builder grow.
    StringBuilder sb = new StringBuilder(length + 185);
    sb.append("AssetPackState{name=");
    sb.append(name);
    sb.append(", status=");
    sb.append(status);
    sb.append(", errorCode=");
    sb.append(errorCode);
    sb.append(", bytesDownloaded=");
    sb.append(bytesDownloaded);
    sb.append(", totalBytesToDownload=");
    sb.append(totalBytes);
    sb.append(", transferProgressPercentage=");
    sb.append(progress);
    sb.append("}");
    return sb.toString();
  }
}
