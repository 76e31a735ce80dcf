package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.ScanModule;

import java.util.List;

/**
 * Each request key pairs a string name with parameter and result types; the name strings must stay
 * identical to the matching KeyNames entries.
 */
public class SettingKeys2 extends RequestFactory {

    /**
     * createWithResult keys take no parameter and return the given type; createWithParams keys
     * take the given type and return nothing useful.
     */
    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_752 = createWithResult("${752}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Integer> KEY_753 = createWithResult("${753}", Integer.class);

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_754 = createWithResult("${754}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_755 = createWithResult("${755}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_756 = createWithResult("${756}", Boolean.class);

    /**
     * createNamed keys carry neither a typed parameter nor a typed result.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_757 = createNamed("${757}");

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_758 = createWithResult("${758}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_759 = createWithResult("${759}", Boolean.class);

    public static final LegacyParamTask<Integer, SharedInstanceHolder> KEY_760 = createWithParams("${760}", Integer.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_761 = createNamed("${761}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_763 = createWithResult("${763}", Boolean.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_802 = createWithParams("${802}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_764 = createWithResult("${764}", Boolean.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> KEY_765 = createWithParams("${765}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_766 = createWithResult("${766}", Boolean.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> KEY_767 = createWithParams("${767}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_768 = createWithResult("${768}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_769 = createNamed("${769}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_770 = createWithResult("${770}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_771 = createNamed("${771}");

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_772 = createWithParams("${772}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_773 = createNamed("${773}");

    public static final LegacyParamTask<SharedInstanceHolder, Integer> KEY_774 = createWithResult("${774}", Integer.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_775 = createNamed("${775}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_776 = createNamed("${776}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_777 = createNamed("${777}");

    /**
     * Takes an Integer and returns a Boolean.
     */
    public static final LegacyParamTask<Integer, Boolean> KEY_778 = create("${778}", Integer.class, Boolean.class);

    public static final LegacyParamTask<Integer, Boolean> KEY_779 = create("${779}", Integer.class, Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_780 = createNamed("${780}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_781 = createNamed("${781}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_782 = createWithResult("${782}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Integer> KEY_783 = createWithResult("${783}", Integer.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_784 = createWithParams("${784}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_785 = createWithResult("${785}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_786 = createNamed("${786}");

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_787 = createWithParams("${787}", String.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_788 = createWithParams("${788}", String.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_789 = createWithParams("${789}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_790 = createNamed("${790}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_791 = createWithResult("${791}", Boolean.class);

    public static final LegacyParamTask<CommandArgument, SharedInstanceHolder> KEY_792 = createWithParams("${792}", CommandArgument.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_793 = createNamed("${793}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_794 = createNamed("${794}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_796 = createWithResult("${796}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_795 = createNamed("${795}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_804 = createNamed("${804}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_805 = createNamed("${805}");

    /**
     * Accepts any Object as its parameter, so the argument type is not checked here.
     */
    public static final LegacyParamTask<Object, Boolean> KEY_797 = SettingKeys2.create("${797}", Object.class, Boolean.class);

    public static final LegacyParamTask<Object, Boolean> KEY_798 = SettingKeys2.create("${798}", Object.class, Boolean.class);

    /**
     * Built through forName rather than createNamed, unlike the other untyped keys.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_799 =
            forName("${799}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_800 = createNamed("${800}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_801 = createNamed("${801}");

    /**
     * Declared as a CallbackHandler rather than a LegacyParamTask, with a Boolean parameter.
     */
    public static final CallbackHandler<Boolean, SharedInstanceHolder> KEY_803 =
            RequestFactory.createWithTypes("${803}", Boolean.class, SharedInstanceHolder.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_808 = createWithResult("${808}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_809 = createNamed("${809}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_810 = createNamed("${810}");

    /**
     * The result type is the raw LiveData class, so the element type is not checked.
     */
    public static final LegacyParamTask<SharedInstanceHolder, LiveData>
            KEY_806 = createWithResult("${806}", LiveData.class);

    public static final LegacyParamTask<ScanModule, ModuleInfo> KEY_807 = create("${807}", ScanModule.class, ModuleInfo.class);

    public static final LegacyParamTask<SharedInstanceHolder, TimestampedEntry> KEY_811 =
            RequestFactory.createWithResult("${811}", TimestampedEntry.class);

    public static final LegacyParamTask<SharedInstanceHolder, Operation> KEY_812 = createWithResult("${812}", Operation.class);

    /**
     * Returns a raw List with unchecked element type.
     */
    public static final LegacyParamTask<SharedInstanceHolder, List> KEY_813 = RequestFactory.createWithResult("${813}", List.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_814 = RequestFactory.createWithResult("${814}", Boolean.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> KEY_815 = RequestFactory.createWithParams("${815}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_816 = RequestFactory.createWithResult("${816}", Boolean.class);

    /**
     * Plain name constants matching the request keys, for use where a compile-time string is
     * needed; order carries no meaning.
     */
    public interface KeyNames {

        String KEY_785 = "${785}";
        String KEY_786 = "${786}";
        String KEY_787 = "${787}";
        String KEY_788 = "${788}";
        String KEY_789 = "${789}";
        String KEY_790 = "${790}";
        String KEY_791 = "${791}";
        String KEY_792 = "${792}";
        String KEY_793 = "${793}";
        String KEY_794 = "${794}";
        String KEY_795 = "${795}";
        String KEY_796 = "${796}";
        String KEY_797 = "${797}";
        String KEY_798 = "${798}";
        String KEY_799 = "${799}";
        String KEY_800 = "${800}";
        String KEY_801 = "${801}";
        String KEY_802 = "${802}";
        String KEY_803 = "${803}";

        String KEY_752 = "${752}";
        String KEY_804 = "${804}";
        String KEY_753 = "${753}";
        String KEY_805 = "${805}";
        String KEY_754 = "${754}";
        String KEY_806 = "${806}";
        String KEY_755 = "${755}";
        String KEY_807 = "${807}";
        String KEY_756 = "${756}";
        String KEY_808 = "${808}";
        String KEY_757 = "${757}";
        String KEY_809 = "${809}";
        String KEY_758 = "${758}";
        String KEY_810 = "${810}";
        String KEY_759 = "${759}";
        String KEY_811 = "${811}";
        String KEY_760 = "${760}";
        String KEY_812 = "${812}";
        String KEY_761 = "${761}";
        String KEY_813 = "${813}";
        /**
         * Has no matching request key in the outer class.
         */
        String KEY_762 = "${762}";
        String KEY_814 = "${814}";
        String KEY_763 = "${763}";
        String KEY_815 = "${815}";
        String KEY_764 = "${764}";
        String KEY_816 = "${816}";
        String KEY_765 = "${765}";
        String KEY_766 = "${766}";
        String KEY_767 = "${767}";
        String KEY_768 = "${768}";
        String KEY_769 = "${769}";
        String KEY_770 = "${770}";
        String KEY_771 = "${771}";
        String KEY_772 = "${772}";
        String KEY_773 = "${773}";
        String KEY_774 = "${774}";
        String KEY_775 = "${775}";
        String KEY_776 = "${776}";
        String KEY_777 = "${777}";
        String KEY_778 = "${778}";
        String KEY_779 = "${779}";
        String KEY_780 = "${780}";
        String KEY_781 = "${781}";
        String KEY_782 = "${782}";
        String KEY_783 = "${783}";
        String KEY_784 = "${784}";
    }

}
