/*
 * Groups int arrays of ids with constants naming positions inside each array, so code that reads
 * values by position can use a name instead of a bare index. Each index constant equals the
 * position it names, and each array lists its values in ascending order. Inserting or removing a
 * value shifts every later position, so the matching constants must be shifted with it. They are
 * compile-time constants, so callers hold the inlined values until recompiled.
 */
package app.ui.util;

public final class Styleable {

    /**
     * Two ids; ATTRS_PAIR_ALT holds the next two values in the same sequence.
     */
    public static final int[] ATTRS_PAIR = {2130969271, 2130969272};
    public static final int[] ATTRS_QUAD = {2130969212, 2130969213, 2130969215, 2130969217};
    /**
     * Ten ids; the named positions are 0 and 2 through 9.
     */
    public static final int[] ATTRS_TEXT_STYLED = {16842901, 16842903, 16842904, 16842927, 16842964, 16843071, 2130969211, 2130969216, 2130969238, 2130969240};
    public static final int[] ATTRS_PADDED = {16842967, 16842969, 2130969227, 2130969228, 2130969229, 2130969233};
    /**
     * 16842904 sits at position 1 here but at position 2 in ATTRS_TEXT_STYLED, so each array must
     * be indexed with its own constants.
     */
    public static final int[] ATTRS_TEXT = {16842901, 16842904, 16842927};
    /**
     * Both single-value arrays are read only at position 0; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_SINGLE = {2130969302};
    public static final int[] ATTRS_SINGLE_ALT = {2130969301};
    /**
     * Thirty-four ids, indexed from ATTR_LARGE_0 to ATTR_LARGE_33.
     */
    public static final int[] ATTRS_LARGE = {16843039, 16843040, 16843071, 16843072, 2130969136, 2130969137, 2130969140, 2130969141, 2130969142, 2130969143, 2130969265, 2130969275, 2130969276, 2130969277, 2130969278, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969326, 2130969334, 2130969335, 2130969336, 2130969337, 2130969349, 2130969350, 2130969351, 2130969509, 2130969510, 2130969511, 2130969512, 2130969533};
    public static final int[] ATTRS_SYSTEM_PAIR = {16843173, 2130969285};
    public static final int[] ATTRS_PAIR_ALT = {2130969273, 2130969274};
    /**
     * Twelve ids; 16842923 sits at position 2 here, at position 4 in ATTRS_TEXT_FULL and at
     * position 0 in ATTRS_EIGHTEEN.
     */
    public static final int[] ATTRS_TEXT_EXTENDED = {16842901, 16842904, 16842923, 16843039, 16843087, 16843091, 16843101, 16843287, 2130969290, 2130969291, 2130969292, 2130969475};
    /**
     * Nine ids; 2130969136 and 2130969137 sit at positions 1 and 2 here but at positions 4 and 5
     * in ATTRS_LARGE.
     */
    public static final int[] ATTRS_NINE = {2130969134, 2130969136, 2130969137, 2130969266, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330};
    /**
     * Twenty-two ids: a run of fourteen consecutive values followed by a run of eight.
     */
    public static final int[] ATTRS_TWENTY_TWO = {2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463};
    public static final int[] ATTRS_TEXT_FULL = {16842901, 16842903, 16842904, 16842906, 16842923, 16842927, 16842964, 16842966, 16842967, 16842968, 16842969, 16843091, 16843101, 16843121, 16843287};
    /**
     * Eighteen ids; the named positions run from 0 to 16.
     */
    public static final int[] ATTRS_EIGHTEEN = {16842923, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530};

    // indices into the arrays above, named after the array and the position
    public static final int ATTR_PAIR_0 = 0;
    /**
     * Together with ATTR_PAIR_0, this covers both slots, and ATTRS_PAIR[ATTR_PAIR_1] is
     * 2130969272.
     */
    public static final int ATTR_PAIR_1 = 1;

    /**
     * ATTRS_QUAD[ATTR_QUAD_2] gives 2130969215, the third value.
     */
    public static final int ATTR_QUAD_0 = 0;
    public static final int ATTR_QUAD_1 = 1;
    public static final int ATTR_QUAD_2 = 2;
    public static final int ATTR_QUAD_3 = 3;

    /**
     * ATTRS_TEXT_STYLED[ATTR_TEXT_STYLED_6] is 2130969211, the first value above the 1684xxxx
     * group.
     */
    public static final int ATTR_TEXT_STYLED_0 = 0;
    public static final int ATTR_TEXT_STYLED_2 = 2;
    public static final int ATTR_TEXT_STYLED_3 = 3;
    public static final int ATTR_TEXT_STYLED_4 = 4;
    public static final int ATTR_TEXT_STYLED_5 = 5;
    public static final int ATTR_TEXT_STYLED_6 = 6;
    public static final int ATTR_TEXT_STYLED_7 = 7;
    public static final int ATTR_TEXT_STYLED_8 = 8;
    public static final int ATTR_TEXT_STYLED_9 = 9;

    /**
     * ATTRS_PADDED[ATTR_PADDED_2] is 2130969227.
     */
    public static final int ATTR_PADDED_0 = 0;
    public static final int ATTR_PADDED_1 = 1;
    public static final int ATTR_PADDED_2 = 2;
    public static final int ATTR_PADDED_3 = 3;
    public static final int ATTR_PADDED_4 = 4;
    public static final int ATTR_PADDED_5 = 5;

    /**
     * These index ATTRS_TEXT only; ATTR_TEXT_1 applied to ATTRS_TEXT_STYLED would read 16842903
     * instead of 16842904.
     */
    public static final int ATTR_TEXT_0 = 0;
    public static final int ATTR_TEXT_1 = 1;
    public static final int ATTR_TEXT_2 = 2;

    public static final int ATTR_SINGLE_0 = 0;

    public static final int ATTR_SINGLE_ALT_0 = 0;

    /**
     * There is one constant per ATTRS_LARGE slot, and ATTRS_LARGE[ATTR_LARGE_10] is 2130969265.
     */
    public static final int ATTR_LARGE_0 = 0;
    public static final int ATTR_LARGE_1 = 1;
    public static final int ATTR_LARGE_2 = 2;
    public static final int ATTR_LARGE_3 = 3;
    public static final int ATTR_LARGE_4 = 4;
    public static final int ATTR_LARGE_5 = 5;
    public static final int ATTR_LARGE_6 = 6;
    public static final int ATTR_LARGE_7 = 7;
    public static final int ATTR_LARGE_8 = 8;
    public static final int ATTR_LARGE_9 = 9;
    public static final int ATTR_LARGE_10 = 10;
    public static final int ATTR_LARGE_11 = 11;
    public static final int ATTR_LARGE_12 = 12;
    public static final int ATTR_LARGE_13 = 13;
    public static final int ATTR_LARGE_14 = 14;
    public static final int ATTR_LARGE_15 = 15;
    public static final int ATTR_LARGE_16 = 16;
    public static final int ATTR_LARGE_17 = 17;
    public static final int ATTR_LARGE_18 = 18;
    public static final int ATTR_LARGE_19 = 19;
    public static final int ATTR_LARGE_20 = 20;
    public static final int ATTR_LARGE_21 = 21;
    public static final int ATTR_LARGE_22 = 22;
    public static final int ATTR_LARGE_23 = 23;
    public static final int ATTR_LARGE_24 = 24;
    public static final int ATTR_LARGE_25 = 25;
    public static final int ATTR_LARGE_26 = 26;
    public static final int ATTR_LARGE_27 = 27;
    public static final int ATTR_LARGE_28 = 28;
    public static final int ATTR_LARGE_29 = 29;
    public static final int ATTR_LARGE_30 = 30;
    public static final int ATTR_LARGE_31 = 31;
    public static final int ATTR_LARGE_32 = 32;
    public static final int ATTR_LARGE_33 = 33;

    /**
     * ATTRS_SYSTEM_PAIR[ATTR_SYSTEM_PAIR_1] is 2130969285.
     */
    public static final int ATTR_SYSTEM_PAIR_0 = 0;
    public static final int ATTR_SYSTEM_PAIR_1 = 1;

    /**
     * These equal ATTR_PAIR_0 and ATTR_PAIR_1 in value but are named for ATTRS_PAIR_ALT, where
     * they yield 2130969273 and 2130969274.
     */
    public static final int ATTR_PAIR_ALT_0 = 0;
    public static final int ATTR_PAIR_ALT_1 = 1;

    /**
     * ATTRS_TEXT_EXTENDED[ATTR_TEXT_EXTENDED_11] is the last value, 2130969475.
     */
    public static final int ATTR_TEXT_EXTENDED_0 = 0;
    public static final int ATTR_TEXT_EXTENDED_1 = 1;
    public static final int ATTR_TEXT_EXTENDED_2 = 2;
    public static final int ATTR_TEXT_EXTENDED_3 = 3;
    public static final int ATTR_TEXT_EXTENDED_4 = 4;
    public static final int ATTR_TEXT_EXTENDED_5 = 5;
    public static final int ATTR_TEXT_EXTENDED_6 = 6;
    public static final int ATTR_TEXT_EXTENDED_7 = 7;
    public static final int ATTR_TEXT_EXTENDED_8 = 8;
    public static final int ATTR_TEXT_EXTENDED_9 = 9;
    public static final int ATTR_TEXT_EXTENDED_10 = 10;
    public static final int ATTR_TEXT_EXTENDED_11 = 11;

    /**
     * ATTRS_NINE[ATTR_NINE_3] is 2130969266.
     */
    public static final int ATTR_NINE_0 = 0;
    public static final int ATTR_NINE_1 = 1;
    public static final int ATTR_NINE_2 = 2;
    public static final int ATTR_NINE_3 = 3;
    public static final int ATTR_NINE_4 = 4;
    public static final int ATTR_NINE_5 = 5;
    public static final int ATTR_NINE_6 = 6;
    public static final int ATTR_NINE_7 = 7;
    public static final int ATTR_NINE_8 = 8;

    /**
     * Positions 0 to 13 hold the run 2130969353 to 2130969366, and positions 14 to 21 hold the run
     * 2130969456 to 2130969463.
     */
    public static final int ATTR_TWENTY_TWO_0 = 0;
    public static final int ATTR_TWENTY_TWO_1 = 1;
    public static final int ATTR_TWENTY_TWO_2 = 2;
    public static final int ATTR_TWENTY_TWO_3 = 3;
    public static final int ATTR_TWENTY_TWO_4 = 4;
    public static final int ATTR_TWENTY_TWO_5 = 5;
    public static final int ATTR_TWENTY_TWO_6 = 6;
    public static final int ATTR_TWENTY_TWO_7 = 7;
    public static final int ATTR_TWENTY_TWO_8 = 8;
    public static final int ATTR_TWENTY_TWO_9 = 9;
    public static final int ATTR_TWENTY_TWO_10 = 10;
    public static final int ATTR_TWENTY_TWO_11 = 11;
    public static final int ATTR_TWENTY_TWO_12 = 12;
    public static final int ATTR_TWENTY_TWO_13 = 13;
    public static final int ATTR_TWENTY_TWO_14 = 14;
    public static final int ATTR_TWENTY_TWO_15 = 15;
    public static final int ATTR_TWENTY_TWO_16 = 16;
    public static final int ATTR_TWENTY_TWO_17 = 17;
    public static final int ATTR_TWENTY_TWO_18 = 18;
    public static final int ATTR_TWENTY_TWO_19 = 19;
    public static final int ATTR_TWENTY_TWO_20 = 20;
    public static final int ATTR_TWENTY_TWO_21 = 21;

    /**
     * ATTRS_TEXT_FULL[ATTR_TEXT_FULL_14] is the last value, 16843287.
     */
    public static final int ATTR_TEXT_FULL_0 = 0;
    public static final int ATTR_TEXT_FULL_1 = 1;
    public static final int ATTR_TEXT_FULL_2 = 2;
    public static final int ATTR_TEXT_FULL_3 = 3;
    public static final int ATTR_TEXT_FULL_4 = 4;
    public static final int ATTR_TEXT_FULL_5 = 5;
    public static final int ATTR_TEXT_FULL_6 = 6;
    public static final int ATTR_TEXT_FULL_7 = 7;
    public static final int ATTR_TEXT_FULL_8 = 8;
    public static final int ATTR_TEXT_FULL_9 = 9;
    public static final int ATTR_TEXT_FULL_10 = 10;
    public static final int ATTR_TEXT_FULL_11 = 11;
    public static final int ATTR_TEXT_FULL_12 = 12;
    public static final int ATTR_TEXT_FULL_13 = 13;
    public static final int ATTR_TEXT_FULL_14 = 14;

    /**
     * ATTRS_EIGHTEEN[ATTR_EIGHTEEN_16] is 2130969529, and the value 2130969530 after it is reached
     * only by the literal index 17.
     */
    public static final int ATTR_EIGHTEEN_0 = 0;
    public static final int ATTR_EIGHTEEN_1 = 1;
    public static final int ATTR_EIGHTEEN_2 = 2;
    public static final int ATTR_EIGHTEEN_3 = 3;
    public static final int ATTR_EIGHTEEN_4 = 4;
    public static final int ATTR_EIGHTEEN_5 = 5;
    public static final int ATTR_EIGHTEEN_6 = 6;
    public static final int ATTR_EIGHTEEN_7 = 7;
    public static final int ATTR_EIGHTEEN_8 = 8;
    public static final int ATTR_EIGHTEEN_9 = 9;
    public static final int ATTR_EIGHTEEN_10 = 10;
    public static final int ATTR_EIGHTEEN_11 = 11;
    public static final int ATTR_EIGHTEEN_12 = 12;
    public static final int ATTR_EIGHTEEN_13 = 13;
    public static final int ATTR_EIGHTEEN_14 = 14;
    public static final int ATTR_EIGHTEEN_15 = 15;
    public static final int ATTR_EIGHTEEN_16 = 16;

}
