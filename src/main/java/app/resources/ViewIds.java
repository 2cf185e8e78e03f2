/*
 * View ID constants in two runs of consecutive values. slot0 to slot32 are 33 values from
 * 0x7f0a0012 to 0x7f0a0032. highSlot0 to highSlot11 start at 0x7f0a07f4 but skip one value after
 * highSlot8. Arithmetic on these IDs therefore holds only within the unbroken stretches.
 */
package app.resources;

/** View resource IDs. */
public final class ViewIds {

  /**
   * slotN equals slot0 + N for every N from 0 to 32; for example, slot10 is 0x7f0a0012 + 10 =
   * 0x7f0a001c.
   */
  public static final int slot0 = 0x7f0a0012;

  public static final int slot1 = 0x7f0a0013;

  public static final int slot2 = 0x7f0a0014;

  public static final int slot3 = 0x7f0a0015;

  public static final int slot4 = 0x7f0a0016;

  public static final int slot5 = 0x7f0a0017;

  public static final int slot6 = 0x7f0a0018;

  public static final int slot7 = 0x7f0a0019;

  public static final int slot8 = 0x7f0a001a;

  public static final int slot9 = 0x7f0a001b;

  public static final int slot10 = 0x7f0a001c;

  public static final int slot11 = 0x7f0a001d;

  public static final int slot12 = 0x7f0a001e;

  public static final int slot13 = 0x7f0a001f;

  public static final int slot14 = 0x7f0a0020;

  public static final int slot15 = 0x7f0a0021;

  public static final int slot16 = 0x7f0a0022;

  public static final int slot17 = 0x7f0a0023;

  public static final int slot18 = 0x7f0a0024;

  public static final int slot19 = 0x7f0a0025;

  public static final int slot20 = 0x7f0a0026;

  public static final int slot21 = 0x7f0a0027;

  public static final int slot22 = 0x7f0a0028;

  public static final int slot23 = 0x7f0a0029;

  public static final int slot24 = 0x7f0a002a;

  public static final int slot25 = 0x7f0a002b;

  public static final int slot26 = 0x7f0a002c;

  public static final int slot27 = 0x7f0a002d;

  public static final int slot28 = 0x7f0a002e;

  public static final int slot29 = 0x7f0a002f;

  public static final int slot30 = 0x7f0a0030;

  public static final int slot31 = 0x7f0a0031;

  public static final int slot32 = 0x7f0a0032;

  public static final int highSlot0 = 0x7f0a07f4;

  public static final int highSlot1 = 0x7f0a07f5;

  public static final int highSlot2 = 0x7f0a07f6;

  public static final int highSlot3 = 0x7f0a07f7;

  public static final int highSlot4 = 0x7f0a07f8;

  public static final int highSlot5 = 0x7f0a07f9;

  public static final int highSlot6 = 0x7f0a07fa;

  public static final int highSlot7 = 0x7f0a07fb;

  public static final int highSlot8 = 0x7f0a07fc;

  /**
   * Skips 0x7f0a07fd, so highSlot9 to highSlot11 equal highSlot0 + N + 1 rather than highSlot0 +
   * N; for example, highSlot9 is 0x7f0a07f4 + 10 = 0x7f0a07fe.
   */
  public static final int highSlot9 = 0x7f0a07fe;

  public static final int highSlot10 = 0x7f0a07ff;

  public static final int highSlot11 = 0x7f0a0800;
}
