/*
 * Holds thirteen arrays of attribute resource ids with index constants that name positions in
 * them. It also holds ten indexes taken from the material library's MaterialButton styleable. An
 * index constant only means something against its own array: fourthStyleable_10 and
 * twelfthStyleable_10 are both 10 but read different attributes. When an array is passed to
 * obtainStyledAttributes, the returned TypedArray keeps that array's order, so reading with a
 * matching index gives the attribute stored in that slot.
 */
package unnamed;

public final class StyleableResources {
    /**
     * The index fields are blank finals assigned in the static block, so they are not compile-time
     * constants and cannot be used as switch case labels. A new field needs exactly one assignment
     * there, or the class will not compile.
     */
    public static final int fourthStyleable_10;
    public static final int twelfthStyleable_10;
    public static final int fourthStyleable_11;
    public static final int twelfthStyleable_11;
    public static final int fourthStyleable_12;
    public static final int twelfthStyleable_12;
    public static final int fourthStyleable_13;
    public static final int twelfthStyleable_13;
    public static final int fourthStyleable_14;
    public static final int twelfthStyleable_14;
    public static final int fourthStyleable_15;
    public static final int twelfthStyleable_15;
    public static final int twelfthStyleable_16;
    public static final int fifthStyleable_0;
    public static final int twelfthStyleable_17;
    public static final int fifthStyleable_1;
    public static final int twelfthStyleable_18;
    public static final int twelfthStyleable_19;
    public static final int sixthStyleable_0;
    public static final int twelfthStyleable_20;
    public static final int twelfthStyleable_21;
    public static final int seventhStyleable_0;
    public static final int twelfthStyleable_22;
    public static final int seventhStyleable_1;
    public static final int twelfthStyleable_23;
    public static final int seventhStyleable_2;
    public static final int twelfthStyleable_24;
    public static final int eighthStyleable_0;
    public static final int thirteenthStyleable_0;
    public static final int eighthStyleable_1;
    public static final int thirteenthStyleable_1;
    public static final int eighthStyleable_2;
    public static final int thirteenthStyleable_2;
    public static final int eighthStyleable_3;
    public static final int eighthStyleable_4;
    public static final int eighthStyleable_5;
    public static final int eighthStyleable_6;
    public static final int eighthStyleable_7;
    public static final int eighthStyleable_8;
    public static final int eighthStyleable_9;
    public static final int eighthStyleable_10;
    public static final int firstStyleable_0;
    public static final int eighthStyleable_11;
    public static final int firstStyleable_1;
    public static final int eighthStyleable_12;
    public static final int firstStyleable_2;
    public static final int eighthStyleable_13;
    public static final int firstStyleable_3;
    public static final int eighthStyleable_14;
    public static final int firstStyleable_4;
    public static final int eighthStyleable_15;
    public static final int firstStyleable_5;
    public static final int ninthStyleable_0;
    public static final int secondStyleable_0;
    public static final int ninthStyleable_1;
    public static final int secondStyleable_1;
    public static final int tenthStyleable_0;
    public static final int thirdStyleable_0;
    public static final int thirdStyleable_1;
    public static final int eleventhStyleable_0;
    public static final int thirdStyleable_2;
    public static final int eleventhStyleable_1;
    public static final int thirdStyleable_3;
    public static final int eleventhStyleable_2;
    public static final int fourthStyleable_0;
    public static final int twelfthStyleable_0;
    public static final int fourthStyleable_1;
    public static final int twelfthStyleable_1;
    public static final int fourthStyleable_2;
    public static final int twelfthStyleable_2;
    public static final int fourthStyleable_3;
    public static final int twelfthStyleable_3;
    public static final int fourthStyleable_4;
    public static final int twelfthStyleable_4;
    public static final int fourthStyleable_5;
    public static final int twelfthStyleable_5;
    public static final int fourthStyleable_6;
    public static final int twelfthStyleable_6;
    public static final int fourthStyleable_7;
    public static final int twelfthStyleable_7;
    public static final int fourthStyleable_8;
    public static final int twelfthStyleable_8;
    public static final int fourthStyleable_9;
    public static final int twelfthStyleable_9;
    /**
     * Array lengths fix the valid indexes: first 6, second 2, third 4, fourth 16, fifth 2, sixth
     * 1, seventh 3, eighth 16, ninth 2, tenth 1, eleventh 3, twelfth 25, thirteenth 3. These are
     * ordinary Java arrays, so writing an element changes it for every reader of this class.
     */
    public static final int[] firstStyleable;
    public static final int[] secondStyleable;
    public static final int[] thirdStyleable;
    public static final int[] fourthStyleable;
    public static final int[] fifthStyleable;
    public static final int[] sixthStyleable;
    public static final int[] seventhStyleable;
    public static final int[] eighthStyleable;
    public static final int[] ninthStyleable;
    public static final int[] tenthStyleable;
    public static final int[] eleventhStyleable;
    public static final int[] twelfthStyleable;
    public static final int[] thirteenthStyleable;

    // each int field is an index into the array named before its underscore
    static {
        // Each index equals its own suffix; for example, twelfthStyleable_24 = 24 is the last slot
        // of the 25-entry twelfthStyleable.
        fourthStyleable_10 = 10;
        twelfthStyleable_10 = 10;
        fourthStyleable_11 = 11;
        twelfthStyleable_11 = 11;
        fourthStyleable_12 = 12;
        twelfthStyleable_12 = 12;
        fourthStyleable_13 = 13;
        twelfthStyleable_13 = 13;
        fourthStyleable_14 = 14;
        twelfthStyleable_14 = 14;
        fourthStyleable_15 = 15;
        twelfthStyleable_15 = 15;
        twelfthStyleable_16 = 16;
        // fifthStyleable_0 and _1 cover both slots of fifthStyleable.
        fifthStyleable_0 = 0;
        twelfthStyleable_17 = 17;
        fifthStyleable_1 = 1;
        twelfthStyleable_18 = 18;
        twelfthStyleable_19 = 19;
        // sixthStyleable has a single slot, so 0 is its only index.
        sixthStyleable_0 = 0;
        twelfthStyleable_20 = 20;
        twelfthStyleable_21 = 21;
        // seventhStyleable_0 to _2 cover its three entries.
        seventhStyleable_0 = 0;
        twelfthStyleable_22 = 22;
        seventhStyleable_1 = 1;
        twelfthStyleable_23 = 23;
        seventhStyleable_2 = 2;
        twelfthStyleable_24 = 24;
        // eighthStyleable_0 to _15 span all sixteen entries. Its last two ids also make up
        // ninthStyleable, so the id read with eighthStyleable_14 there is read with
        // ninthStyleable_0 in the smaller array.
        eighthStyleable_0 = 0;
        // thirteenthStyleable_0 to _2 cover its three entries.
        thirteenthStyleable_0 = 0;
        eighthStyleable_1 = 1;
        thirteenthStyleable_1 = 1;
        eighthStyleable_2 = 2;
        thirteenthStyleable_2 = 2;
        eighthStyleable_3 = 3;
        eighthStyleable_4 = 4;
        eighthStyleable_5 = 5;
        eighthStyleable_6 = 6;
        eighthStyleable_7 = 7;
        eighthStyleable_8 = 8;
        eighthStyleable_9 = 9;
        eighthStyleable_10 = 10;
        // firstStyleable_0 to _5 span its six entries, and the id at index 3 also sits at index 1
        // of eleventhStyleable.
        firstStyleable_0 = 0;
        eighthStyleable_11 = 11;
        firstStyleable_1 = 1;
        eighthStyleable_12 = 12;
        firstStyleable_2 = 2;
        eighthStyleable_13 = 13;
        firstStyleable_3 = 3;
        eighthStyleable_14 = 14;
        firstStyleable_4 = 4;
        eighthStyleable_15 = 15;
        firstStyleable_5 = 5;
        ninthStyleable_0 = 0;
        // secondStyleable_0 and _1 cover its two entries.
        secondStyleable_0 = 0;
        ninthStyleable_1 = 1;
        secondStyleable_1 = 1;
        // tenthStyleable, like sixthStyleable, has one slot.
        tenthStyleable_0 = 0;
        // thirdStyleable_0 to _3 span its four entries.
        thirdStyleable_0 = 0;
        thirdStyleable_1 = 1;
        // eleventhStyleable_0 to _2 cover its three entries.
        eleventhStyleable_0 = 0;
        thirdStyleable_2 = 2;
        eleventhStyleable_1 = 1;
        thirdStyleable_3 = 3;
        eleventhStyleable_2 = 2;
        // fourthStyleable_0 to _15 span all sixteen entries, and twelfthStyleable_0 to _24 span
        // its twenty-five.
        fourthStyleable_0 = 0;
        twelfthStyleable_0 = 0;
        fourthStyleable_1 = 1;
        twelfthStyleable_1 = 1;
        fourthStyleable_2 = 2;
        twelfthStyleable_2 = 2;
        fourthStyleable_3 = 3;
        twelfthStyleable_3 = 3;
        fourthStyleable_4 = 4;
        twelfthStyleable_4 = 4;
        fourthStyleable_5 = 5;
        twelfthStyleable_5 = 5;
        fourthStyleable_6 = 6;
        twelfthStyleable_6 = 6;
        fourthStyleable_7 = 7;
        twelfthStyleable_7 = 7;
        fourthStyleable_8 = 8;
        twelfthStyleable_8 = 8;
        fourthStyleable_9 = 9;
        twelfthStyleable_9 = 9;
        // The order inside each array must match the index constants above. Inserting or moving an
        // id shifts every later index, and those constants must be renumbered with it.
        firstStyleable = new int[]{
                16842964, 16843919, 16844096, 2130903279, 2130903290, 2130903475
        };
        secondStyleable = new int[]{
                2130903472, 2130903473
        };
        thirdStyleable = new int[]{
                2130903112, 2130903113, 2130903115, 2130903116
        };
        fourthStyleable = new int[]{
                2130903198, 2130903199, 2130903231, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295,
                2130903296, 2130903297, 2130903567, 2130903569, 2130903609, 2130903694, 2130903695, 2130903705
        };
        fifthStyleable = new int[]{
                2130903402, 2130903403
        };
        sixthStyleable = new int[]{
                2130903111
        };
        seventhStyleable = new int[]{
                16843017, 16843264, 2130903325
        };
        eighthStyleable = new int[]{
                16843191, 16843192, 16843193, 16843194, 2130903106, 2130903107, 2130903234, 2130903347,
                2130903349, 2130903350, 2130903351, 2130903354, 2130903355, 2130903563, 2130903610, 2130903611
        };
        // Same two ids as the last two slots of eighthStyleable, here at indexes 0 and 1.
        ninthStyleable = new int[]{
                2130903610, 2130903611
        };
        tenthStyleable = new int[]{
                2130903114
        };
        // Index 1 here holds the same id as index 3 of firstStyleable.
        eleventhStyleable = new int[]{
                16843039, 2130903279, 2130903500
        };
        // The ids rise in steps of one except for a gap of two between indexes 21 and 22. An index
        // therefore cannot be worked out by subtracting the first id.
        twelfthStyleable = new int[]{
                2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
                2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
                2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903653, 2130903654,
                2130903655
        };
        // Three entries, read with thirteenthStyleable_0 to _2.
        thirteenthStyleable = new int[]{
                16842804, 2130903283, 2130903284
        };
    }

    /**
     * These ten take their values from the material library's MaterialButton styleable. They
     * therefore index that library's MaterialButton array, not any array in this class.
     */
    public static final int buttonBackgroundTint = com.google.android.material.R.styleable.MaterialButton_backgroundTint;
    public static final int buttonBackgroundTintMode = com.google.android.material.R.styleable.MaterialButton_backgroundTintMode;
    public static final int buttonCornerRadius = com.google.android.material.R.styleable.MaterialButton_cornerRadius;
    public static final int buttonInsetBottom = com.google.android.material.R.styleable.MaterialButton_android_insetBottom;
    public static final int buttonInsetLeft = com.google.android.material.R.styleable.MaterialButton_android_insetLeft;
    public static final int buttonInsetRight = com.google.android.material.R.styleable.MaterialButton_android_insetRight;
    public static final int buttonInsetTop = com.google.android.material.R.styleable.MaterialButton_android_insetTop;
    public static final int buttonRippleColor = com.google.android.material.R.styleable.MaterialButton_rippleColor;
    public static final int buttonStrokeColor = com.google.android.material.R.styleable.MaterialButton_strokeColor;
    public static final int buttonStrokeWidth = com.google.android.material.R.styleable.MaterialButton_strokeWidth;
}
