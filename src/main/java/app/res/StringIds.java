/*
 * Forty-five int constants share the upper half 0x7f08, with distinct low halves between 0x00a9
 * (STRING_21) and 0x00f6 (STRING_34). That span has 78 slots, so 33 values inside it go unused.
 * Being static final ints, they are copied into callers at compile time, so a changed value
 * reaches callers only once those are recompiled.
 */
package app.res;

public final class StringIds {
	
	public static final int STRING_01 = 0x7f0800f5;
	public static final int STRING_02 = 0x7f0800f2;
	public static final int STRING_03 = 0x7f0800b3;
	public static final int STRING_04 = 0x7f0800c7;
	public static final int STRING_05 = 0x7f0800f1;
	public static final int STRING_06 = 0x7f0800db;
	public static final int STRING_07 = 0x7f0800b1;
	public static final int STRING_08 = 0x7f0800c4;
	public static final int STRING_09 = 0x7f0800ea;
	public static final int STRING_10 = 0x7f0800dc;
	public static final int STRING_11 = 0x7f0800c6;
	public static final int STRING_12 = 0x7f0800b9;
	public static final int STRING_13 = 0x7f0800c1;
	public static final int STRING_14 = 0x7f0800e6;
	public static final int STRING_15 = 0x7f0800d9;
	public static final int STRING_16 = 0x7f0800e7;
	public static final int STRING_17 = 0x7f0800dd;
	public static final int STRING_18 = 0x7f0800ec;
	public static final int STRING_19 = 0x7f0800e9;
	public static final int STRING_20 = 0x7f0800e3;
	/**
	 * This is the smallest value here, 0x00a9; 0x00aa is skipped, and STRING_29 starts the next
	 * run at 0x00ab.
	 */
	public static final int STRING_21 = 0x7f0800a9;
	public static final int STRING_22 = 0x7f0800e8;
	public static final int STRING_23 = 0x7f0800b0;
	public static final int STRING_24 = 0x7f0800b8;
	public static final int STRING_25 = 0x7f0800ee;
	public static final int STRING_26 = 0x7f0800e4;
	public static final int STRING_27 = 0x7f0800ba;
	public static final int STRING_28 = 0x7f0800b2;
	public static final int STRING_29 = 0x7f0800ab;
	public static final int STRING_30 = 0x7f0800ce;
	/**
	 * Together with STRING_45, STRING_05, STRING_02, STRING_01 and STRING_34, these two fill every
	 * value from 0x00f0 to 0x00f6, so numbering order and value order disagree: STRING_01 is
	 * 0x00f5, not the smallest.
	 */
	public static final int STRING_31 = 0x7f0800f3;
	public static final int STRING_32 = 0x7f0800f4;
	public static final int STRING_33 = 0x7f0800be;
	public static final int STRING_34 = 0x7f0800f6;
	public static final int STRING_35 = 0x7f0800bc;
	public static final int STRING_36 = 0x7f0800da;
	public static final int STRING_37 = 0x7f0800bd;
	public static final int STRING_38 = 0x7f0800eb;
	public static final int STRING_39 = 0x7f0800ad;
	public static final int STRING_40 = 0x7f0800ac;
	public static final int STRING_41 = 0x7f0800c3;
	public static final int STRING_42 = 0x7f0800c8;
	public static final int STRING_43 = 0x7f0800e5;
	public static final int STRING_44 = 0x7f0800ef;
	public static final int STRING_45 = 0x7f0800f0;

}
