/*
 * Builds the string form fields of a report: a fixed list of base attributes, two marker
 * attributes, and the attributes that ReportAttributeMapper derives from the threat, all turned
 * into a key-to-value map. Values whose attribute type is a hit date are passed through
 * applyXorKey with the injected key before they are stored.
 */
package unnamed;

import com.quanorix.charon_v2.form_data.impl.attribute.ReportAttributeMapper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FormDataBuilder {

    public final ReportAttributeMapper attributeProvider;
    public final byte[] xorKey;

    @Inject
    public FormDataBuilder(
            ReportAttributeMapper validHitFormAttributeProvider,
            byte[] xorKey) {
        this.attributeProvider = validHitFormAttributeProvider;
        this.xorKey = xorKey;
    }

    public Map<String, String> buildFormData(
            long gmtReportInMillis,
            byte[] sampleSHA,
            ThreatReport threatInfo,
            long rootTimeStamp) {

        List<TimestampSetting> attributeList = createBaseAttributes(gmtReportInMillis, sampleSHA);
        attributeList.add(DiagnosticType.DUMP);
        attributeList.add(LogCategory.USER);
        attributeList.add(new CompositeAttribute(attributeProvider.buildAttributes(threatInfo,
                rootTimeStamp)));
        return toStringMap(attributeList);
    }

    public final Map<String, String> toStringMap(List<TimestampSetting> attributeList) {
        Map<String, String> attributeMap = new HashMap<>();
        for (TimestampSetting attr : attributeList) {
            String attributeType;
            // Only attribute types reporting isHitDate are XORed; every other value is stored as
            // given.
            if (attr.getType().isHitDate()) {
                String decodedValue = applyXorKey(attr.getValue());
                attributeType = decodedValue;
            } else {
                attributeType = attr.getValue();
            }
            // HashMap put replaces earlier values, so two attributes with the same key leave only
            // the later one.
            attributeMap.put(attr.getType().getKey(), attributeType);
        }
        return attributeMap;
    }

    /**
     * XORs each character with the key; characters equal to their key byte are kept as they are.
     * @param hitString Value to be encoded.
     * @return Encoded value.
     */
    public String applyXorKey(String hitString) {
        // One output byte per input char, so the result has the input's length; an empty input
        // yields an empty string without reading the key, while an empty key with non-empty input
        // makes i % xorKey.length throw ArithmeticException.
        ByteBuffer kdbRoot = ByteBuffer.allocate(hitString.length());

        for (int i = 0; i < hitString.length(); i++) {
            // The key repeats cyclically: with a 3-byte key, position 4 uses key index 1.
            char b = (char) xorKey[i % xorKey.length]; // Take key for encoding
            char s = hitString.charAt(i);
            if (b != s) {
                b ^= s; // Encode char using key
            }
            // The cast keeps only the low 8 bits, e.g. key byte 5 and 'A' (65) give 68, 'D'; chars
            // above 255 lose their high bits.
            kdbRoot.put((byte) b);
        }

        // new String(byte[]) decodes with the platform default charset.
        return new String(kdbRoot.array());
    }

    /**
     * All four date attributes get the same gmtReportInMillis, and the version, count and session
     * fields are fixed strings.
     */
    public final List<TimestampSetting> createBaseAttributes(long gmtReportInMillis, byte[] sampleSHA) {
        List<TimestampSetting> attributeList = new LinkedList<>();
        attributeList.add(new TextValue(TextValue.TextKind.CHC_P_VERSION, "6"));
        attributeList.add(new TextValue(TextValue.TextKind.CHC_S_VERSION, "64"));
        attributeList.add(new TimestampValue(TimestampValue.TimestampKind.CHC_GM_DATETIME, gmtReportInMillis));
        attributeList.add(new TimestampValue(TimestampValue.TimestampKind.CHC_DATETIME, gmtReportInMillis));
        attributeList.add(new TimestampValue(TimestampValue.TimestampKind.FIRST_HIT_DATE, gmtReportInMillis));
        attributeList.add(new TimestampValue(TimestampValue.TimestampKind.LAST_HIT_DATE, gmtReportInMillis));
        attributeList.add(new TextValue(TextValue.TextKind.CHC_VALID, "1"));
        attributeList.add(new TextValue(TextValue.TextKind.RAC_P_VERSION, "1"));
        attributeList.add(new Sha1Fingerprint(sampleSHA));
        attributeList.add(new TextValue(TextValue.TextKind.HIT_COUNT, "1"));
        attributeList.add(new TextValue(TextValue.TextKind.FIRST_HIT_DATE_DELTA, "1"));
        attributeList.add(new TextValue(TextValue.TextKind.SESSION_ID, "1"));
        attributeList.add(new TextValue(TextValue.TextKind.CLIENT_COUNT, "1"));
        return attributeList;
    }
}
