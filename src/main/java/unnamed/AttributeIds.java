/*
 * Holds two ascending tables of integer attribute ids plus named index constants into them.
 * SUPPORTED_ATTRIBUTE_IDS has 60 entries and KNOWN_ATTRIBUTE_IDS has 80. Many values appear in
 * both tables, but at different positions, so an index constant is valid only for the array its
 * prefix names. Almost every slot has a constant, and the few without one are noted where the gaps
 * occur.
 */
package unnamed;

public final class AttributeIds {
    // Each index constant is the position of an attribute id in the array named by its prefix.
    public static final int SUPPORTED_INDEX_26 = 26;
    /**
     * Example of the offset between the arrays: KNOWN_INDEX_27 reads 2130903109 from
     * KNOWN_ATTRIBUTE_IDS, while that same id sits at SUPPORTED_INDEX_5 in the other array.
     */
    public static final int KNOWN_INDEX_21 = 21;
    public static final int KNOWN_INDEX_75 = 75;
    public static final int SUPPORTED_INDEX_27 = 27;
    public static final int KNOWN_INDEX_22 = 22;
    public static final int KNOWN_INDEX_76 = 76;
    public static final int SUPPORTED_INDEX_28 = 28;
    public static final int KNOWN_INDEX_23 = 23;
    public static final int KNOWN_INDEX_77 = 77;
    public static final int SUPPORTED_INDEX_29 = 29;
    public static final int KNOWN_INDEX_24 = 24;
    public static final int KNOWN_INDEX_78 = 78;
    public static final int SUPPORTED_INDEX_30 = 30;
    public static final int KNOWN_INDEX_25 = 25;
    public static final int KNOWN_INDEX_79 = 79;
    public static final int SUPPORTED_INDEX_31 = 31;
    public static final int KNOWN_INDEX_26 = 26;
    public static final int SUPPORTED_INDEX_32 = 32;
    public static final int KNOWN_INDEX_27 = 27;
    public static final int SUPPORTED_INDEX_33 = 33;
    public static final int KNOWN_INDEX_28 = 28;
    public static final int SUPPORTED_INDEX_34 = 34;
    public static final int KNOWN_INDEX_29 = 29;
    public static final int SUPPORTED_INDEX_35 = 35;
    public static final int KNOWN_INDEX_30 = 30;
    public static final int SUPPORTED_INDEX_36 = 36;
    /**
     * KNOWN_INDEX_31 and KNOWN_INDEX_32 are not declared; those slots hold 2130903407 and
     * 2130903408, which are SUPPORTED_INDEX_10 and SUPPORTED_INDEX_11 in the supported table.
     */
    public static final int KNOWN_INDEX_33 = 33;
    public static final int SUPPORTED_INDEX_37 = 37;
    public static final int KNOWN_INDEX_34 = 34;
    public static final int SUPPORTED_INDEX_38 = 38;
    public static final int KNOWN_INDEX_35 = 35;
    public static final int SUPPORTED_INDEX_39 = 39;
    public static final int KNOWN_INDEX_36 = 36;
    public static final int SUPPORTED_INDEX_40 = 40;
    public static final int KNOWN_INDEX_37 = 37;
    public static final int SUPPORTED_INDEX_41 = 41;
    public static final int KNOWN_INDEX_38 = 38;
    public static final int SUPPORTED_INDEX_42 = 42;
    public static final int KNOWN_INDEX_39 = 39;
    public static final int SUPPORTED_INDEX_43 = 43;
    public static final int KNOWN_INDEX_40 = 40;
    public static final int SUPPORTED_INDEX_44 = 44;
    public static final int KNOWN_INDEX_41 = 41;
    public static final int SUPPORTED_INDEX_45 = 45;
    public static final int KNOWN_INDEX_42 = 42;
    public static final int SUPPORTED_INDEX_46 = 46;
    public static final int KNOWN_INDEX_43 = 43;
    public static final int SUPPORTED_INDEX_47 = 47;
    public static final int KNOWN_INDEX_44 = 44;
    public static final int SUPPORTED_INDEX_48 = 48;
    public static final int KNOWN_INDEX_45 = 45;
    public static final int SUPPORTED_INDEX_49 = 49;
    public static final int KNOWN_INDEX_46 = 46;
    public static final int SUPPORTED_INDEX_50 = 50;
    public static final int KNOWN_INDEX_47 = 47;
    public static final int SUPPORTED_INDEX_51 = 51;
    public static final int KNOWN_INDEX_48 = 48;
    public static final int SUPPORTED_INDEX_52 = 52;
    public static final int KNOWN_INDEX_49 = 49;
    /**
     * SUPPORTED_INDEX_0 picks 16842948, the first and smallest id, which is also KNOWN_INDEX_0 in
     * the other table.
     */
    public static final int SUPPORTED_INDEX_0 = 0;
    public static final int SUPPORTED_INDEX_53 = 53;
    public static final int KNOWN_INDEX_50 = 50;
    public static final int SUPPORTED_INDEX_1 = 1;
    public static final int SUPPORTED_INDEX_54 = 54;
    public static final int KNOWN_INDEX_51 = 51;
    public static final int SUPPORTED_INDEX_2 = 2;
    public static final int SUPPORTED_INDEX_55 = 55;
    public static final int KNOWN_INDEX_52 = 52;
    public static final int SUPPORTED_INDEX_3 = 3;
    public static final int SUPPORTED_INDEX_56 = 56;
    public static final int KNOWN_INDEX_53 = 53;
    public static final int SUPPORTED_INDEX_4 = 4;
    public static final int SUPPORTED_INDEX_57 = 57;
    public static final int KNOWN_INDEX_54 = 54;
    public static final int SUPPORTED_INDEX_5 = 5;
    public static final int SUPPORTED_INDEX_58 = 58;
    public static final int KNOWN_INDEX_55 = 55;
    public static final int SUPPORTED_INDEX_6 = 6;
    /**
     * SUPPORTED_INDEX_59 is the last slot and picks 2130903467, the largest value in either array
     * and one that KNOWN_ATTRIBUTE_IDS does not contain.
     */
    public static final int SUPPORTED_INDEX_59 = 59;
    public static final int KNOWN_INDEX_56 = 56;
    /**
     * There is no SUPPORTED_INDEX_7; slot 7 holds 2130903160, which KNOWN_ATTRIBUTE_IDS stores at
     * position 29.
     */
    public static final int SUPPORTED_INDEX_8 = 8;
    public static final int KNOWN_INDEX_57 = 57;
    /**
     * SUPPORTED_INDEX_8 picks 2130903216. Apart from the last slot, this is the only supported id
     * absent from KNOWN_ATTRIBUTE_IDS.
     */
    public static final int SUPPORTED_INDEX_9 = 9;
    public static final int KNOWN_INDEX_0 = 0;
    public static final int KNOWN_INDEX_58 = 58;
    public static final int SUPPORTED_INDEX_10 = 10;
    public static final int KNOWN_INDEX_1 = 1;
    public static final int KNOWN_INDEX_59 = 59;
    public static final int SUPPORTED_INDEX_11 = 11;
    public static final int KNOWN_INDEX_2 = 2;
    public static final int KNOWN_INDEX_60 = 60;
    public static final int SUPPORTED_INDEX_12 = 12;
    public static final int KNOWN_INDEX_3 = 3;
    public static final int KNOWN_INDEX_61 = 61;
    public static final int SUPPORTED_INDEX_13 = 13;
    public static final int KNOWN_INDEX_4 = 4;
    public static final int KNOWN_INDEX_62 = 62;
    public static final int SUPPORTED_INDEX_14 = 14;
    public static final int KNOWN_INDEX_5 = 5;
    public static final int KNOWN_INDEX_63 = 63;
    public static final int SUPPORTED_INDEX_15 = 15;
    public static final int KNOWN_INDEX_6 = 6;
    public static final int KNOWN_INDEX_64 = 64;
    public static final int SUPPORTED_INDEX_16 = 16;
    public static final int KNOWN_INDEX_7 = 7;
    public static final int KNOWN_INDEX_65 = 65;
    public static final int SUPPORTED_INDEX_17 = 17;
    public static final int KNOWN_INDEX_8 = 8;
    public static final int KNOWN_INDEX_66 = 66;
    public static final int SUPPORTED_INDEX_18 = 18;
    /**
     * KNOWN_INDEX_9 through KNOWN_INDEX_12 are not declared; those slots hold 16843039, 16843040,
     * 16843071 and 16843072, the same ids as SUPPORTED_INDEX_1 to SUPPORTED_INDEX_4.
     */
    public static final int KNOWN_INDEX_13 = 13;
    public static final int KNOWN_INDEX_67 = 67;
    public static final int SUPPORTED_INDEX_19 = 19;
    public static final int KNOWN_INDEX_14 = 14;
    public static final int KNOWN_INDEX_68 = 68;
    public static final int SUPPORTED_INDEX_20 = 20;
    public static final int KNOWN_INDEX_15 = 15;
    public static final int KNOWN_INDEX_69 = 69;
    public static final int SUPPORTED_INDEX_21 = 21;
    public static final int KNOWN_INDEX_16 = 16;
    public static final int KNOWN_INDEX_70 = 70;
    public static final int SUPPORTED_INDEX_22 = 22;
    public static final int KNOWN_INDEX_17 = 17;
    public static final int KNOWN_INDEX_71 = 71;
    public static final int SUPPORTED_INDEX_23 = 23;
    public static final int KNOWN_INDEX_18 = 18;
    public static final int KNOWN_INDEX_72 = 72;
    public static final int SUPPORTED_INDEX_24 = 24;
    public static final int KNOWN_INDEX_19 = 19;
    public static final int KNOWN_INDEX_73 = 73;
    public static final int SUPPORTED_INDEX_25 = 25;
    public static final int KNOWN_INDEX_20 = 20;
    /**
     * KNOWN_INDEX_79 is the last slot and picks 2130903459, which is SUPPORTED_INDEX_58 in the
     * other table.
     */
    public static final int KNOWN_INDEX_74 = 74;

    /**
     * Sixty ids in strictly ascending order. Inserting, removing or reordering an entry shifts
     * every later position, so the SUPPORTED_INDEX constants must be renumbered with it.
     */
    public static final int[] SUPPORTED_ATTRIBUTE_IDS = {16842948, 16843039, 16843040, 16843071, 16843072, 2130903109, 2130903110, 2130903160, 2130903216, 2130903217, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903449, 2130903450, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903467};
    /**
     * Eighty ids, also strictly ascending. This table adds smaller ids absent from the supported
     * one, such as 16842960 at KNOWN_INDEX_1 and 16843551 to 16843560 at KNOWN_INDEX_13 through
     * KNOWN_INDEX_22. The same renumbering rule applies to its KNOWN_INDEX constants.
     */
    public static final int[] KNOWN_ATTRIBUTE_IDS = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903109, 2130903110, 2130903160, 2130903217, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903449, 2130903450, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459};
}
