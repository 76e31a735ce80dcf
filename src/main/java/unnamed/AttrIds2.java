/*
 * Holds fixed int tables and int positions into them. The values in every array here are in
 * ascending order. The plain int constants are indices that pick entries from these arrays, so
 * each entry's position matters: inserting or removing a value shifts every later index. The
 * constants don't say which array they index, and several share a value.
 */
package unnamed;

public final class AttrIds2 {
    /**
     * Six entries, so only indices 0 to 5 are valid here.
     */
    public static final int[] attrArrayLowerA = new int[] {
        16843247, 16843248, 16843249, 2130903251, 2130903620, 2130903621,
    };
    /**
     * From here on the constants are positions, not ids. The largest, attrLowerR0 at 35, is the
     * last valid index of attrArrayH, the only array with 36 entries.
     */
    public static final int attrA = 3;
    public static final int attrA0 = 2;
    public static final int attrB = 4;
    public static final int attrB0 = 3;
    public static final int attrC0 = 4;
    /**
     * Twelve entries, indices 0 to 11.
     */
    public static final int[] attrArrayLowerH = new int[] {
        16843250, 16843251, 16843252,
        16843253, 16843254, 16843255,
        2130903244, 2130903245, 2130903246,
        2130903250, 2130903514, 2130903540,
    };
    public static final int attrD = 0;
    public static final int attrD0 = 5;
    public static final int attrE = 1;
    public static final int attrE0 = 6;
    public static final int attrF = 2;
    public static final int attrG = 3;
    public static final int attrG0 = 0;
    public static final int attrH0 = 1;
    public static final int attrI = 0;
    public static final int attrI0 = 2;
    public static final int attrJ = 1;
    public static final int attrJ0 = 3;
    public static final int attrK = 2;
    public static final int attrK0 = 4;
    public static final int attrL = 3;
    public static final int attrL0 = 5;
    public static final int attrM = 4;
    public static final int attrM0 = 6;
    public static final int attrN = 5;
    public static final int attrN0 = 7;
    public static final int attrO = 6;
    public static final int attrO0 = 8;
    public static final int attrP = 7;
    public static final int attrP0 = 9;
    public static final int attrQ = 8;
    public static final int attrR = 9;
    public static final int attrR0 = 0;
    public static final int attrS = 10;
    public static final int attrS0 = 1;
    public static final int attrT = 11;
    public static final int attrT0 = 2;
    public static final int attrU = 12;
    public static final int attrU0 = 3;
    public static final int attrV = 13;
    public static final int attrV0 = 4;
    public static final int attrW = 14;
    public static final int attrW0 = 5;
    public static final int attrX = 15;
    public static final int attrX0 = 6;
    public static final int attrY = 16;
    public static final int attrY0 = 7;
    public static final int attrZ = 17;
    public static final int attrZ0 = 8;
    public static final int attrLowerA0 = 18;
    public static final int attrLowerA1 = 9;
    public static final int attrLowerB = 0;
    public static final int attrLowerB0 = 19;
    public static final int attrLowerC = 1;
    public static final int attrLowerC0 = 20;
    public static final int attrLowerD = 2;
    public static final int attrLowerD0 = 21;
    public static final int attrLowerE = 3;
    public static final int attrLowerE0 = 22;
    public static final int attrLowerF = 4;
    public static final int attrLowerF0 = 23;
    public static final int attrLowerG = 5;
    public static final int attrLowerG0 = 24;
    public static final int attrLowerH0 = 25;
    public static final int attrLowerI = 0;
    public static final int attrLowerI0 = 26;
    public static final int attrLowerJ = 1;
    public static final int attrLowerJ0 = 27;
    public static final int attrLowerK = 2;
    public static final int attrLowerK0 = 28;
    public static final int attrLowerL = 3;
    public static final int attrLowerL0 = 29;
    public static final int attrLowerM = 4;
    public static final int attrLowerM0 = 30;
    public static final int attrLowerN = 5;
    public static final int attrLowerN0 = 31;
    public static final int attrLowerO = 6;
    public static final int attrLowerO0 = 32;
    public static final int attrLowerP = 7;
    public static final int attrLowerP0 = 33;
    public static final int attrLowerQ = 8;
    public static final int attrLowerQ0 = 34;
    public static final int attrLowerR = 9;
    public static final int attrLowerR0 = 35;
    public static final int attrLowerS = 10;
    public static final int attrLowerT = 11;
    public static final int attrLowerT0 = 1;
    public static final int attrLowerU0 = 2;
    public static final int attrLowerV = 0;
    public static final int attrLowerW0 = 2;
    public static final int attrLowerX = 0;
    public static final int attrLowerX0 = 3;
    public static final int attrLowerY = 1;
    public static final int attrLowerZ = 2;
    public static final int attrLowerZ0 = 1;
    /**
     * One entry, so only index 0 is valid; the same value is also the last entry of
     * attrArrayLowerW.
     */
    public static final int[] attrArrayLowerU = new int[] {
        2130903726,
    };
    /**
     * Five entries whose first four match attrArrayC in order, so indices 0 to 3 give the same
     * value in both arrays.
     */
    public static final int[] attrArrayLowerW = new int[] {
        16842930, 16843256, 2130903285, 2130903286, 2130903726,
    };
    public static final int[] attrArrayC = new int[] {
        16842930, 16843256, 2130903285,
        2130903286,
    };
    /**
     * Thirty-six entries, indices 0 to 35.
     */
    public static final int[] attrArrayH = new int[] {
        16842754, 16842765, 16842766,
        16842994, 16843233, 16843238,
        16843240, 16843241, 16843242,
        16843243, 16843244, 16843245,
        16843246, 16843491, 16844124,
        16844129, 2130903084, 2130903086,
        2130903241, 2130903242, 2130903281,
        2130903282, 2130903326, 2130903347,
        2130903352, 2130903365, 2130903388,
        2130903396, 2130903516, 2130903534,
        2130903576, 2130903579, 2130903591,
        2130903619, 2130903694, 2130903730,
    };
    public static final int[] attrArrayLowerS0 = new int[] {
        16843239, 2130903362, 2130903517,
    };
    public static final int[] attrArrayLowerV0 = new int[] {
        16843039, 16843040, 2130903502,
        2130903505,
    };
    /**
     * Seven entries; its first value also sits at index 3 of attrArrayH.
     */
    public static final int[] attrArrayLowerY0 = new int[] {
        16842994, 16843062, 2130903076,
        2130903508, 2130903573, 2130903586, 2130903723,
    };
    /**
     * Ten entries: the six of attrArrayLowerA with two pairs inserted. Indices 0 to 2 line up with
     * attrArrayLowerA, but its indices 3 to 5 sit at 5 to 7 here.
     */
    public static final int[] attrArrayF0 = new int[] {
        16843247, 16843248, 16843249,
        16843627, 16843628,
        2130903251, 2130903620, 2130903621,
        2130903628, 2130903629
    };
    /**
     * Same contents as attrArrayF0 but a separate array object, so a write to one leaves the other
     * unchanged; final fixes only the reference, not the entries.
     */
    public static final int[] attrArrayQ0 = new int[] {
        16843247, 16843248, 16843249,
        16843627, 16843628,
        2130903251, 2130903620, 2130903621,
        2130903628, 2130903629
    };
}
