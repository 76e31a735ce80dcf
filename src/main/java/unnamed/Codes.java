/*
 * Integer constants whose names restate their own values, from 1 up to 255 with gaps. As
 * compile-time constants in an interface, their values are inlined into the classes that use them,
 * so changing a value here only affects callers once those callers are recompiled. Anything that
 * implements this interface can use the names without qualification.
 */
package unnamed;

public interface Codes {
	/**
	 * Fields in an interface are implicitly public, static and final, so these modifiers change
	 * nothing.
	 */
	public static final int VALUE_1 = 1;
	public static final int VALUE_2 = 2;
	public static final int VALUE_3 = 3;
	public static final int VALUE_4 = 4;
	public static final int VALUE_5 = 5;
	public static final int VALUE_6 = 6;
	public static final int VALUE_7 = 7;
	public static final int VALUE_8 = 8;
	public static final int VALUE_9 = 9;
	/**
	 * The sequence jumps here: there are no constants for 10 to 12 or for 14, and further gaps
	 * follow.
	 */
	public static final int VALUE_13 = 13;
	public static final int VALUE_15 = 15;
	public static final int VALUE_16 = 16;
	public static final int VALUE_17 = 17;
	public static final int VALUE_30 = 30;
	public static final int VALUE_31 = 31;
	public static final int VALUE_40 = 40;
	public static final int VALUE_41 = 41;
	public static final int VALUE_42 = 42;
	public static final int VALUE_43 = 43;
	public static final int VALUE_44 = 44;
	public static final int VALUE_45 = 45;
	public static final int VALUE_46 = 46;
	public static final int VALUE_47 = 47;
	public static final int VALUE_48 = 48;
	public static final int VALUE_49 = 49;
	public static final int VALUE_50 = 50;
	public static final int VALUE_51 = 51;
	public static final int VALUE_52 = 52;
	public static final int VALUE_53 = 53;
	public static final int VALUE_54 = 54;
	public static final int VALUE_60 = 60;
	public static final int VALUE_70 = 70;
	public static final int VALUE_80 = 80;
	public static final int VALUE_81 = 81;
	public static final int VALUE_90 = 90;
	public static final int VALUE_100 = 100;
	public static final int VALUE_150 = 150;
	public static final int VALUE_160 = 160;
	public static final int VALUE_171 = 171;
	public static final int VALUE_172 = 172;
	public static final int VALUE_210 = 210;
	/**
	 * 255 is the largest constant here and the largest value an unsigned 8-bit byte can hold. Cast
	 * to a signed Java byte, it reads as -1.
	 */
	public static final int VALUE_255 = 255;
}
