/*
 * Parcelable holder of a telemetry config version and an optional list of MethodInvocation
 * records. Both fields are written under SafeParcelable field ids 1 and 2 and rebuilt through
 * TelemetryDataCreator. The list may start null and is created on the first addMethodInvocation
 * call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Represents the data used by the telemetry client.
 */
@SafeParcelable.Class(creator = "TelemetryDataCreator")
public final class TelemetryData extends SafeParcelBase {
  /**
   * Parcelable requires this static CREATOR; it rebuilds instances from the ids that writeToParcel
   * writes.
   */
  public static final Parcelable.Creator<TelemetryData> CREATOR = new TelemetryDataCreator();

  /**
   * Field ids 1 and 2 must match both the constructor's Param ids and the ids used in
   * writeToParcel, or the fields will not round-trip.
   */
  @SafeParcelable.Field(
          getter = "getTelemetryConfigVersion",
          id = 1)
  public final int telemetryConfigVersion;

  @Nullable
  @SafeParcelable.Field(
          getter = "getMethodInvocations",
          id = 2)
  public List<MethodInvocation> methodInvocations;

  @SafeParcelable.Constructor
  public TelemetryData(@SafeParcelable.Param(id = 1) int telemetryConfigVersion,
      @Nullable @SafeParcelable.Param(id = 2) List<MethodInvocation> methodInvocations) {
    this.telemetryConfigVersion = telemetryConfigVersion;
    this.methodInvocations = methodInvocations;
  }

  public final int getTelemetryConfigVersion() {
    return telemetryConfigVersion;
  }

  public final void addMethodInvocation(MethodInvocation methodInvocation) {
    // A null list is replaced by a new ArrayList. A list passed to the constructor is appended to
    // in place, so it must be modifiable.
    if (methodInvocations == null) {
      methodInvocations = new ArrayList<MethodInvocation>();
    }
    methodInvocations.add(methodInvocation);
  }

  @Nullable
  public final List<MethodInvocation> getMethodInvocations() {
    return methodInvocations;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeInt(dest, 1, getTelemetryConfigVersion());
    // The list is written as returned, so a list that was never created is handed to the writer as
    // null.
    ParcelWriter.writeParcelableList(dest, 2, getMethodInvocations(), false);
    ParcelWriter.endHeader(dest, header);
  }
}
