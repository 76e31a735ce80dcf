/*
 * Declares the connected-home commands as static LegacyParamTask constants, each made by a
 * RequestFactory helper from a key string in CommandKeys. Tasks made by createWithParams carry the
 * given class as their first type argument, and those made by createWithResult carry it as their
 * second. Those made by createNamed get no class. SharedInstanceHolder fills whichever slot has no
 * class. All constants are created once, during static initialization of the class.
 */
package unnamed;

import android.util.Pair;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.DeviceServices;

import java.util.Collection;
import java.util.List;

public class ConnectedHomeCommands extends RequestFactory {

	/**
	 * Parameter form: the Boolean class passed in becomes the first type argument, with
	 * SharedInstanceHolder second.
	 */
	public static final LegacyParamTask<Boolean, SharedInstanceHolder> enabledSignal = createWithParams(CommandKeys.enabledKey, Boolean.class);

	public static final LegacyParamTask<Boolean, SharedInstanceHolder> disabledSignal = createWithParams(CommandKeys.disabledKey, Boolean.class);

	/**
	 * Result form: the Boolean class passed in becomes the second type argument, with
	 * SharedInstanceHolder first.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, Boolean> checkedRequest = createWithResult(CommandKeys.checkedKey, Boolean.class);

	public static final LegacyParamTask<SharedInstanceHolder, EventRecord3> eventRecordRequest = createWithResult(CommandKeys.eventRecordKey, EventRecord3.class);

	/**
	 * Pair is used raw, so the types of its two elements are not checked at compile time;
	 * Collection and List below are raw in the same way.
	 */
	public static final LegacyParamTask<Pair, SharedInstanceHolder> pairSignal = createWithParams(CommandKeys.pairKey, Pair.class);

	public static final LegacyParamTask<Integer, SharedInstanceHolder> countSignal = createWithParams(CommandKeys.countKey, Integer.class);

	public static final LegacyParamTask<Device, SharedInstanceHolder> deviceSignal = createWithParams(CommandKeys.deviceKey, Device.class);

	public static final LegacyParamTask<Collection, SharedInstanceHolder> collectionSignal = createWithParams(CommandKeys.collectionKey, Collection.class);

	public static final LegacyParamTask<Boolean, SharedInstanceHolder> flagSignal = createWithParams(CommandKeys.flagKey, Boolean.class);

	public static final LegacyParamTask<SharedInstanceHolder, Boolean> flagRequest = createWithResult(CommandKeys.flagRequestKey, Boolean.class);

	/**
	 * The class given for this request's result is DeviceServices.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, DeviceServices> accountRequest = createWithResult(CommandKeys.accountKey, DeviceServices.class);

	public static final LegacyParamTask<VulnerabilityResultLog, SharedInstanceHolder> vulnerabilityLogSignal = createWithParams(CommandKeys.vulnerabilityLogKey, VulnerabilityResultLog.class);

	public static final LegacyParamTask<Boolean, SharedInstanceHolder> visibleSignal = createWithParams(CommandKeys.visibleKey, Boolean.class);

	public static final LegacyParamTask<NetworkLog, SharedInstanceHolder> networkLogSignal = createWithParams(CommandKeys.networkLogKey, NetworkLog.class);

	/**
	 * Named-only task: no class is passed, and SharedInstanceHolder stands in for both type
	 * arguments.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> voidSignal = createNamed(CommandKeys.voidKey);

	public static final LegacyParamTask<List, SharedInstanceHolder> listSignal = createWithParams(CommandKeys.listKey, List.class);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> voidSignalTwo = createNamed(CommandKeys.voidKeyTwo);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> voidSignalThree = createNamed(CommandKeys.voidKeyThree);

	// Unique identifiers
	public interface CommandKeys {
		/**
		 * Interface fields are implicitly public static final constants, so they are ready when
		 * the outer class's static initializers read them.
		 */
		String enabledKey = "${599}";
		String disabledKey = "${600}";
		String checkedKey = "${601}";
		String eventRecordKey = "${602}";
		String pairKey = "${603}";
		String countKey = "${604}";
		String deviceKey = "${605}";
		String collectionKey = "${606}";
		String flagKey = "${607}";
		String flagRequestKey = "${608}";
		String accountKey = "${609}";
		String vulnerabilityLogKey = "${610}";
		String visibleKey = "${611}";
		String networkLogKey = "${612}";
		String voidKey = "${613}";
		String listKey = "${614}";
		String voidKeyTwo = "${615}";
		String voidKeyThree = "${616}";
	}
}
