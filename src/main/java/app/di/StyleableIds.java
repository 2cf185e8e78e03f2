/*
 * Builds 216 int arrays of attribute resource ids in one static initializer and publishes each
 * through a public static final field that other code reads directly, with no methods in between.
 * The initializer creates every array from a literal, holds it in a local tmpN and then assigns
 * that reference to attrIdsSetN, working from set 1 through set 216. The JVM runs this block once,
 * when the class is first initialized, so each field already holds its array before any caller can
 * read it. Many arrays overlap or repeat one another, yet each field gets its own array object,
 * whose elements stay writable.
 */
package app.di;

/**
 * Holds arrays of attribute resource ids.
 */
public final class StyleableIds {
  /**
   * Because every field is static and final, Java's definite-assignment rules require exactly one
   * assignment to each of them in the static block, and dropping or repeating one is a compile
   * error. The final modifier fixes only the reference: attrIdsSet1[0] = 0 still compiles, and
   * every later reader of attrIdsSet1 then sees 0. The first read of any of these fields starts
   * class initialization, since an array-typed field is never a compile-time constant that the
   * compiler could inline.
   */
  public static final int[] attrIdsSet1;
  /**
   * attrIdsSet2 holds the single value 16842931, which is also the first element of attrIdsSet60,
   * attrIdsSet97 and attrIdsSet143. Those are separate arrays, so code that compares them must
   * compare contents, because a reference check such as == is false between any two of these
   * fields.
   */
  public static final int[] attrIdsSet2;
  /**
   * attrIdsSet3 holds only 16843071, a value that also sits inside larger arrays such as
   * attrIdsSet40, attrIdsSet53 and attrIdsSet202. Editing that value in attrIdsSet3 leaves those
   * arrays untouched, because each literal below builds its own array.
   */
  public static final int[] attrIdsSet3;
  /**
   * attrIdsSet4 is built from an empty literal, so its length is 0. A loop over it runs no
   * iterations, and any index, even 0, throws ArrayIndexOutOfBoundsException. Callers must check
   * the length before reading element 0.
   */
  public static final int[] attrIdsSet4;
  /**
   * attrIdsSet5 has six values, five of which also appear in attrIdsSet1: 2130968855, 2130968863,
   * 2130969380, 2130970023 and 2130970188. Its third value, 2130969020, is not in attrIdsSet1.
   * Index positions differ between the two, so attrIdsSet5[3] is 2130969380 while that value sits
   * at index 13 of attrIdsSet1.
   */
  public static final int[] attrIdsSet5;
  public static final int[] attrIdsSet6;
  public static final int[] attrIdsSet7;
  public static final int[] attrIdsSet8;
  public static final int[] attrIdsSet9;
  /**
   * attrIdsSet10 holds three consecutive values, so element i equals 2130968710 + i. For example,
   * index 2 gives 2130968712, and any index from 3 up throws.
   */
  public static final int[] attrIdsSet10;
  public static final int[] attrIdsSet11;
  public static final int[] attrIdsSet12;
  /**
   * attrIdsSet13 and attrIdsSet184 hold the same six values in the same order but are distinct
   * arrays. Arrays.equals on them returns true while == returns false, and writing into one leaves
   * the other unchanged.
   */
  public static final int[] attrIdsSet13;
  /**
   * attrIdsSet14 pairs 16842960 with 16843161. That second value is also the first element of
   * attrIdsSet15 and the only element of attrIdsSet185, so attrIdsSet14[1], attrIdsSet15[0] and
   * attrIdsSet185[0] are equal.
   */
  public static final int[] attrIdsSet14;
  public static final int[] attrIdsSet15;
  public static final int[] attrIdsSet16;
  public static final int[] attrIdsSet17;
  /**
   * attrIdsSet18 is a run of three consecutive values from 2130969555 to 2130969557, so index i
   * holds 2130969555 + i.
   */
  public static final int[] attrIdsSet18;
  /**
   * attrIdsSet19 has length zero, like attrIdsSet4. It is a distinct empty array object rather
   * than a shared one, so attrIdsSet19 == attrIdsSet4 is false, and the value is never null.
   */
  public static final int[] attrIdsSet19;
  public static final int[] attrIdsSet20;
  public static final int[] attrIdsSet21;
  public static final int[] attrIdsSet22;
  /**
   * attrIdsSet23 contains all four values of attrIdsSet189 (2130969216, 2130969217, 2130969226 and
   * 2130969231), but at indexes 6, 7, 10 and 14 instead of 0 to 3. A lookup by position therefore
   * cannot move between the two arrays.
   */
  public static final int[] attrIdsSet23;
  public static final int[] attrIdsSet24;
  /**
   * attrIdsSet25's one value, 2130968734, also appears in attrIdsSet28 (index 14) and attrIdsSet30
   * (index 16). It does not appear in attrIdsSet26, attrIdsSet27 or attrIdsSet29, even though
   * those three share most of their other values with it.
   */
  public static final int[] attrIdsSet25;
  /**
   * Every one of the 14 values in attrIdsSet26 is also in attrIdsSet27, which adds nine more for
   * 23 in total. The added values are interleaved, not appended, so attrIdsSet26[5] is 2130968730
   * while attrIdsSet27[5] is 2130968725.
   */
  public static final int[] attrIdsSet26;
  public static final int[] attrIdsSet27;
  public static final int[] attrIdsSet28;
  /**
   * attrIdsSet29 is attrIdsSet27 plus three values, 2130968719, 2130968746 and 2130968748, which
   * raises the length from 23 to 26. Because 2130968719 lands at index 2, every later position
   * moves up by at least one relative to attrIdsSet27.
   */
  public static final int[] attrIdsSet29;
  /**
   * attrIdsSet30 is attrIdsSet28 plus four values, 2130968719, 2130968722, 2130968746 and
   * 2130968748, giving 34 entries against 30. For instance, index 2 holds 2130968719 here but
   * 2130968720 in attrIdsSet28.
   */
  public static final int[] attrIdsSet30;
  /**
   * attrIdsSet31 holds only 2130969859. The same value appears inside attrIdsSet148 and
   * attrIdsSet188.
   */
  public static final int[] attrIdsSet31;
  public static final int[] attrIdsSet32;
  public static final int[] attrIdsSet33;
  public static final int[] attrIdsSet34;
  public static final int[] attrIdsSet35;
  public static final int[] attrIdsSet36;
  /**
   * attrIdsSet37 contains all seven values of attrIdsSet86 and both values of attrIdsSet115, each
   * as its own array object. Changing an element in either of the smaller arrays therefore does
   * not reach attrIdsSet37.
   */
  public static final int[] attrIdsSet37;
  public static final int[] attrIdsSet38;
  public static final int[] attrIdsSet39;
  /**
   * attrIdsSet40 starts with 16843071 and 16843072. Its last five values, 2130969125, 2130969126,
   * 2130969128, 2130969129 and 2130969131, all occur in attrIdsSet171, which also fills in
   * 2130969127 and 2130969130 between them.
   */
  public static final int[] attrIdsSet40;
  /**
   * attrIdsSet41 is a run of ten consecutive values, so element k equals 2130968950 + k for k from
   * 0 to 9. Index 9 gives 2130968959.
   */
  public static final int[] attrIdsSet41;
  /**
   * All six values of attrIdsSet42 are also in attrIdsSet192 and attrIdsSet193. Those two arrays
   * insert 16843627 and 16843628 at indexes 3 and 4, so attrIdsSet42[3] is 2130969197 while
   * attrIdsSet192[3] is 16843627.
   */
  public static final int[] attrIdsSet42;
  public static final int[] attrIdsSet43;
  public static final int[] attrIdsSet44;
  public static final int[] attrIdsSet45;
  public static final int[] attrIdsSet46;
  public static final int[] attrIdsSet47;
  /**
   * attrIdsSet48 contains 2130969639, the only value in attrIdsSet159. attrIdsSet48 holds it at
   * index 1.
   */
  public static final int[] attrIdsSet48;
  public static final int[] attrIdsSet49;
  public static final int[] attrIdsSet50;
  public static final int[] attrIdsSet51;
  public static final int[] attrIdsSet52;
  /**
   * attrIdsSet53, attrIdsSet54, attrIdsSet57 and attrIdsSet58 share long runs of values but differ
   * in what they include. Code must index each array on its own terms rather than reuse a position
   * found in one of the others.
   */
  public static final int[] attrIdsSet53;
  public static final int[] attrIdsSet54;
  public static final int[] attrIdsSet55;
  public static final int[] attrIdsSet56;
  public static final int[] attrIdsSet57;
  public static final int[] attrIdsSet58;
  public static final int[] attrIdsSet59;
  public static final int[] attrIdsSet60;
  public static final int[] attrIdsSet61;
  public static final int[] attrIdsSet62;
  /**
   * Every one of the 14 values in attrIdsSet63 also occurs in attrIdsSet147, which has 23 entries.
   * Because attrIdsSet147 inserts 2130969135 at index 5, the two arrays agree by position only for
   * indexes 0 to 4.
   */
  public static final int[] attrIdsSet63;
  /**
   * attrIdsSet64 and attrIdsSet81 each hold the single value 16842755, and that value is also the
   * first element of attrIdsSet8, attrIdsSet79, attrIdsSet80 and attrIdsSet134. All of these are
   * separate array objects.
   */
  public static final int[] attrIdsSet64;
  public static final int[] attrIdsSet65;
  public static final int[] attrIdsSet66;
  /**
   * attrIdsSet67's one value, 2130969245, appears in many larger arrays, among them attrIdsSet1,
   * attrIdsSet16, attrIdsSet35, attrIdsSet69, attrIdsSet73, attrIdsSet106, attrIdsSet141,
   * attrIdsSet143, attrIdsSet167 and attrIdsSet177.
   */
  public static final int[] attrIdsSet67;
  /**
   * attrIdsSet68 holds only 2130970236, which is also the last element of attrIdsSet100.
   * attrIdsSet100[4] and attrIdsSet68[0] are therefore equal.
   */
  public static final int[] attrIdsSet68;
  public static final int[] attrIdsSet69;
  public static final int[] attrIdsSet70;
  public static final int[] attrIdsSet71;
  public static final int[] attrIdsSet72;
  public static final int[] attrIdsSet73;
  /**
   * attrIdsSet74's one value, 2130968888, is the first element of attrIdsSet70, so attrIdsSet74[0]
   * == attrIdsSet70[0] holds while the arrays themselves are distinct objects.
   */
  public static final int[] attrIdsSet74;
  public static final int[] attrIdsSet75;
  /**
   * attrIdsSet76 is a run of seven consecutive values, so element k equals 2130969355 + k for k
   * from 0 to 6.
   */
  public static final int[] attrIdsSet76;
  public static final int[] attrIdsSet77;
  public static final int[] attrIdsSet78;
  /**
   * attrIdsSet79, attrIdsSet80 and attrIdsSet81 form a chain. attrIdsSet80 is attrIdsSet79 without
   * its middle value 16842960, and attrIdsSet81 keeps only their shared first value.
   * attrIdsSet79[2] and attrIdsSet80[1] are both 16842961.
   */
  public static final int[] attrIdsSet79;
  public static final int[] attrIdsSet80;
  public static final int[] attrIdsSet81;
  /**
   * attrIdsSet82 (29 entries) and attrIdsSet174 (30 entries) differ only at the front.
   * attrIdsSet82 starts with 2130968708, while attrIdsSet174 starts with 2130968707 and
   * 2130968709. From there on, attrIdsSet82[k] equals attrIdsSet174[k + 1], for example
   * attrIdsSet82[1] and attrIdsSet174[2] are both 2130968857.
   */
  public static final int[] attrIdsSet82;
  public static final int[] attrIdsSet83;
  public static final int[] attrIdsSet84;
  public static final int[] attrIdsSet85;
  /**
   * The seven values of attrIdsSet86 all occur in attrIdsSet37. Two of them, 2130969765 and
   * 2130969771, also occur in attrIdsSet142.
   */
  public static final int[] attrIdsSet86;
  public static final int[] attrIdsSet87;
  /**
   * attrIdsSet88 and attrIdsSet93 each have 21 entries and match at indexes 0 to 15. After that,
   * attrIdsSet88 runs 2130970253 to 2130970257 and attrIdsSet93 runs 2130970252 to 2130970256, so
   * attrIdsSet88[k] is attrIdsSet93[k] + 1 for k from 16 to 20.
   */
  public static final int[] attrIdsSet88;
  /**
   * attrIdsSet89, attrIdsSet90 and attrIdsSet91 are all zero-length, each from its own empty
   * literal, so none of them equals another by reference, and indexing any of them throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] attrIdsSet89;
  public static final int[] attrIdsSet90;
  public static final int[] attrIdsSet91;
  public static final int[] attrIdsSet92;
  public static final int[] attrIdsSet93;
  public static final int[] attrIdsSet94;
  public static final int[] attrIdsSet95;
  public static final int[] attrIdsSet96;
  public static final int[] attrIdsSet97;
  public static final int[] attrIdsSet98;
  public static final int[] attrIdsSet99;
  /**
   * attrIdsSet100 is attrIdsSet132 with one more value, 2130970236, appended at the end. The first
   * four positions of the two arrays therefore match one for one.
   */
  public static final int[] attrIdsSet100;
  public static final int[] attrIdsSet101;
  /**
   * attrIdsSet102 is a run of 19 consecutive values, so element k equals 2130969587 + k for k from
   * 0 to 18. Index 18 gives 2130969605.
   */
  public static final int[] attrIdsSet102;
  public static final int[] attrIdsSet103;
  /**
   * attrIdsSet104 is a run of six consecutive values, 2130969611 to 2130969616, so index k holds
   * 2130969611 + k.
   */
  public static final int[] attrIdsSet104;
  public static final int[] attrIdsSet105;
  public static final int[] attrIdsSet106;
  public static final int[] attrIdsSet107;
  public static final int[] attrIdsSet108;
  public static final int[] attrIdsSet109;
  public static final int[] attrIdsSet110;
  public static final int[] attrIdsSet111;
  public static final int[] attrIdsSet112;
  public static final int[] attrIdsSet113;
  /**
   * attrIdsSet114 pairs 2130968940 with 2130970235. Its second value is the only element of
   * attrIdsSet191, and both values also occur in attrIdsSet111.
   */
  public static final int[] attrIdsSet114;
  /**
   * attrIdsSet115 holds 2130969911 and 2130969919, a pair that recurs in attrIdsSet37,
   * attrIdsSet44, attrIdsSet73, attrIdsSet106, attrIdsSet110, attrIdsSet143, attrIdsSet171,
   * attrIdsSet172, attrIdsSet177 and attrIdsSet199. attrIdsSet140 holds only the first value of
   * the pair.
   */
  public static final int[] attrIdsSet115;
  public static final int[] attrIdsSet116;
  /**
   * attrIdsSet117 and attrIdsSet118 differ only in their first element, 16843958 against 16842804.
   * Both continue with 16844159 and 2130969564.
   */
  public static final int[] attrIdsSet117;
  public static final int[] attrIdsSet118;
  public static final int[] attrIdsSet119;
  public static final int[] attrIdsSet120;
  public static final int[] attrIdsSet121;
  public static final int[] attrIdsSet122;
  public static final int[] attrIdsSet123;
  /**
   * attrIdsSet124 is a run of six consecutive values, so index k holds 2130969680 + k.
   */
  public static final int[] attrIdsSet124;
  public static final int[] attrIdsSet125;
  /**
   * attrIdsSet126 is a run of eight consecutive values, so index k holds 2130969715 + k, ending at
   * 2130969722.
   */
  public static final int[] attrIdsSet126;
  public static final int[] attrIdsSet127;
  public static final int[] attrIdsSet128;
  public static final int[] attrIdsSet129;
  public static final int[] attrIdsSet130;
  public static final int[] attrIdsSet131;
  public static final int[] attrIdsSet132;
  public static final int[] attrIdsSet133;
  public static final int[] attrIdsSet134;
  public static final int[] attrIdsSet135;
  public static final int[] attrIdsSet136;
  public static final int[] attrIdsSet137;
  public static final int[] attrIdsSet138;
  public static final int[] attrIdsSet139;
  public static final int[] attrIdsSet140;
  public static final int[] attrIdsSet141;
  public static final int[] attrIdsSet142;
  public static final int[] attrIdsSet143;
  public static final int[] attrIdsSet144;
  public static final int[] attrIdsSet145;
  public static final int[] attrIdsSet146;
  /**
   * attrIdsSet147 (23 entries) is extended by attrIdsSet187 (26 entries), which adds 2130968837,
   * 2130969945 and 2130969947. Positions split early: index 2 is 2130968883 here and 2130968837 in
   * attrIdsSet187.
   */
  public static final int[] attrIdsSet147;
  /**
   * attrIdsSet148 (30 entries) is extended by attrIdsSet188 (34 entries), which adds 2130968837,
   * 2130968883, 2130969945 and 2130969947. attrIdsSet148 and attrIdsSet188 both contain
   * 2130969859, the value of attrIdsSet31.
   */
  public static final int[] attrIdsSet148;
  public static final int[] attrIdsSet149;
  public static final int[] attrIdsSet150;
  public static final int[] attrIdsSet151;
  /**
   * attrIdsSet152 and attrIdsSet153 hold the same four values in the same order and are still two
   * distinct arrays, so writes through one field are not seen through the other.
   */
  public static final int[] attrIdsSet152;
  public static final int[] attrIdsSet153;
  public static final int[] attrIdsSet154;
  public static final int[] attrIdsSet155;
  public static final int[] attrIdsSet156;
  public static final int[] attrIdsSet157;
  public static final int[] attrIdsSet158;
  public static final int[] attrIdsSet159;
  public static final int[] attrIdsSet160;
  public static final int[] attrIdsSet161;
  public static final int[] attrIdsSet162;
  public static final int[] attrIdsSet163;
  public static final int[] attrIdsSet164;
  public static final int[] attrIdsSet165;
  public static final int[] attrIdsSet166;
  public static final int[] attrIdsSet167;
  public static final int[] attrIdsSet168;
  public static final int[] attrIdsSet169;
  /**
   * attrIdsSet170 holds ten values from 2130969138 to 2130969148 but skips 2130969143, which
   * appears in attrIdsSet62 and attrIdsSet106 instead. Indexes 0 to 4 hold 2130969138 + k, and
   * indexes 5 to 9 hold 2130969139 + k.
   */
  public static final int[] attrIdsSet170;
  public static final int[] attrIdsSet171;
  public static final int[] attrIdsSet172;
  public static final int[] attrIdsSet173;
  public static final int[] attrIdsSet174;
  public static final int[] attrIdsSet175;
  public static final int[] attrIdsSet176;
  public static final int[] attrIdsSet177;
  public static final int[] attrIdsSet178;
  public static final int[] attrIdsSet179;
  public static final int[] attrIdsSet180;
  /**
   * attrIdsSet181 and attrIdsSet182 end in the same four consecutive values, 2130969977 to
   * 2130969980. attrIdsSet181 puts three values before them and attrIdsSet182 one, so that shared
   * run starts at index 3 in the first and index 1 in the second.
   */
  public static final int[] attrIdsSet181;
  public static final int[] attrIdsSet182;
  /**
   * attrIdsSet183's second value, 2130969116, is the first element of attrIdsSet206.
   */
  public static final int[] attrIdsSet183;
  public static final int[] attrIdsSet184;
  public static final int[] attrIdsSet185;
  public static final int[] attrIdsSet186;
  public static final int[] attrIdsSet187;
  public static final int[] attrIdsSet188;
  /**
   * All four values of attrIdsSet189 sit inside attrIdsSet23, at different positions, as noted
   * there.
   */
  public static final int[] attrIdsSet189;
  public static final int[] attrIdsSet190;
  public static final int[] attrIdsSet191;
  /**
   * attrIdsSet192 and attrIdsSet193 hold identical contents, ten values that include all six of
   * attrIdsSet42. Each field still has its own array object.
   */
  public static final int[] attrIdsSet192;
  public static final int[] attrIdsSet193;
  public static final int[] attrIdsSet194;
  /**
   * attrIdsSet195 holds 27 values between 2130970040 and 2130970068, leaving out 2130970062 and
   * 2130970065. The pattern index k gives 2130970040 + k holds only up to index 21: index 22 holds
   * 2130970063 and index 24 holds 2130970066.
   */
  public static final int[] attrIdsSet195;
  public static final int[] attrIdsSet196;
  public static final int[] attrIdsSet197;
  public static final int[] attrIdsSet198;
  public static final int[] attrIdsSet199;
  public static final int[] attrIdsSet200;
  public static final int[] attrIdsSet201;
  public static final int[] attrIdsSet202;
  public static final int[] attrIdsSet203;
  public static final int[] attrIdsSet204;
  public static final int[] attrIdsSet205;
  public static final int[] attrIdsSet206;
  public static final int[] attrIdsSet207;
  public static final int[] attrIdsSet208;
  public static final int[] attrIdsSet209;
  public static final int[] attrIdsSet210;
  public static final int[] attrIdsSet211;
  public static final int[] attrIdsSet212;
  /**
   * attrIdsSet213, attrIdsSet214 and attrIdsSet215 split the 14 consecutive values 2130969094 to
   * 2130969107 between them, with 6, 6 and 2 entries. Each value in that range lands in exactly
   * one of the three arrays, and each of those arrays lists its values in ascending order.
   */
  public static final int[] attrIdsSet213;
  public static final int[] attrIdsSet214;
  public static final int[] attrIdsSet215;
  /**
   * attrIdsSet216 holds 2130969111, which also appears in attrIdsSet54 and attrIdsSet58 but not in
   * attrIdsSet53 or attrIdsSet57.
   */
  public static final int[] attrIdsSet216;

  static {
    // Each local tmpN is declared with no value. In the statements below it receives exactly one
    // new array and is read once, to set attrIdsSetN. Java requires a local to be definitely
    // assigned before it is read, so each assignment to tmpN must stay ahead of the line that
    // copies it into the field.
    int[] tmp1;
    int[] tmp2;
    int[] tmp3;
    int[] tmp4;
    int[] tmp5;
    int[] tmp6;
    int[] tmp7;
    int[] tmp8;
    int[] tmp9;
    int[] tmp10;
    int[] tmp11;
    int[] tmp12;
    int[] tmp13;
    int[] tmp14;
    int[] tmp15;
    int[] tmp16;
    int[] tmp17;
    int[] tmp18;
    int[] tmp19;
    int[] tmp20;
    int[] tmp21;
    int[] tmp22;
    int[] tmp23;
    int[] tmp24;
    int[] tmp25;
    int[] tmp26;
    int[] tmp27;
    int[] tmp28;
    int[] tmp29;
    int[] tmp30;
    int[] tmp31;
    int[] tmp32;
    int[] tmp33;
    int[] tmp34;
    int[] tmp35;
    int[] tmp36;
    int[] tmp37;
    int[] tmp38;
    int[] tmp39;
    int[] tmp40;
    int[] tmp41;
    int[] tmp42;
    int[] tmp43;
    int[] tmp44;
    int[] tmp45;
    int[] tmp46;
    int[] tmp47;
    int[] tmp48;
    int[] tmp49;
    int[] tmp50;
    int[] tmp51;
    int[] tmp52;
    int[] tmp53;
    int[] tmp54;
    int[] tmp55;
    int[] tmp56;
    int[] tmp57;
    int[] tmp58;
    int[] tmp59;
    int[] tmp60;
    int[] tmp61;
    int[] tmp62;
    int[] tmp63;
    int[] tmp64;
    int[] tmp65;
    int[] tmp66;
    int[] tmp67;
    int[] tmp68;
    int[] tmp69;
    int[] tmp70;
    int[] tmp71;
    int[] tmp72;
    int[] tmp73;
    int[] tmp74;
    int[] tmp75;
    int[] tmp76;
    int[] tmp77;
    int[] tmp78;
    int[] tmp79;
    int[] tmp80;
    int[] tmp81;
    int[] tmp82;
    int[] tmp83;
    int[] tmp84;
    int[] tmp85;
    int[] tmp86;
    int[] tmp87;
    int[] tmp88;
    int[] tmp89;
    int[] tmp90;
    int[] tmp91;
    int[] tmp92;
    int[] tmp93;
    int[] tmp94;
    int[] tmp95;
    int[] tmp96;
    int[] tmp97;
    int[] tmp98;
    int[] tmp99;
    int[] tmp100;
    int[] tmp101;
    int[] tmp102;
    int[] tmp103;
    int[] tmp104;
    int[] tmp105;
    int[] tmp106;
    int[] tmp107;
    int[] tmp108;
    int[] tmp109;
    int[] tmp110;
    int[] tmp111;
    int[] tmp112;
    int[] tmp113;
    int[] tmp114;
    int[] tmp115;
    int[] tmp116;
    int[] tmp117;
    int[] tmp118;
    int[] tmp119;
    int[] tmp120;
    int[] tmp121;
    int[] tmp122;
    int[] tmp123;
    int[] tmp124;
    int[] tmp125;
    int[] tmp126;
    int[] tmp127;
    int[] tmp128;
    int[] tmp129;
    int[] tmp130;
    int[] tmp131;
    int[] tmp132;
    int[] tmp133;
    int[] tmp134;
    int[] tmp135;
    int[] tmp136;
    int[] tmp137;
    int[] tmp138;
    int[] tmp139;
    int[] tmp140;
    int[] tmp141;
    int[] tmp142;
    int[] tmp143;
    int[] tmp144;
    int[] tmp145;
    int[] tmp146;
    int[] tmp147;
    int[] tmp148;
    int[] tmp149;
    int[] tmp150;
    int[] tmp151;
    int[] tmp152;
    int[] tmp153;
    int[] tmp154;
    int[] tmp155;
    int[] tmp156;
    int[] tmp157;
    int[] tmp158;
    int[] tmp159;
    int[] tmp160;
    int[] tmp161;
    int[] tmp162;
    int[] tmp163;
    int[] tmp164;
    int[] tmp165;
    int[] tmp166;
    int[] tmp167;
    int[] tmp168;
    int[] tmp169;
    int[] tmp170;
    int[] tmp171;
    int[] tmp172;
    int[] tmp173;
    int[] tmp174;
    int[] tmp175;
    int[] tmp176;
    int[] tmp177;
    int[] tmp178;
    int[] tmp179;
    int[] tmp180;
    int[] tmp181;
    int[] tmp182;
    int[] tmp183;
    int[] tmp184;
    int[] tmp185;
    int[] tmp186;
    int[] tmp187;
    int[] tmp188;
    int[] tmp189;
    int[] tmp190;
    int[] tmp191;
    int[] tmp192;
    int[] tmp193;
    int[] tmp194;
    int[] tmp195;
    int[] tmp196;
    int[] tmp197;
    int[] tmp198;
    int[] tmp199;
    int[] tmp200;
    int[] tmp201;
    int[] tmp202;
    int[] tmp203;
    int[] tmp204;
    int[] tmp205;
    int[] tmp206;
    int[] tmp207;
    int[] tmp208;
    int[] tmp209;
    int[] tmp210;
    int[] tmp211;
    int[] tmp212;
    int[] tmp213;
    int[] tmp214;
    int[] tmp215;
    int[] tmp216;
    // This literal gives attrIdsSet1 29 values in ascending order, from 2130968855 at index 0 to
    // 2130970188 at index 28.
    tmp1 = new int[] {
        2130968855, 2130968863, 2130968864, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969165, 2130969198, 2130969199, 2130969245, 2130969380, 2130969388, 2130969396, 2130969397, 2130969401, 2130969421, 2130969445, 2130969582, 2130969737, 2130969807, 2130969831, 2130969832, 2130970019, 2130970023, 2130970174, 2130970188
      };
    // The field and tmp1 refer to the same array object, since assignment copies the reference and
    // not the elements. The local goes out of scope when the block ends, which leaves the field as
    // the reference that outlives it.
    attrIdsSet1 = tmp1;
    tmp2 = new int[] {
        16842931
      };
    attrIdsSet2 = tmp2;
    tmp3 = new int[] {
        16843071
      };
    attrIdsSet3 = tmp3;
    // An empty array literal yields a real zero-length array, not null, so a null check on
    // attrIdsSet4 is false and only a length check shows it has no elements.
    tmp4 = new int[] {
      };
    attrIdsSet4 = tmp4;
    // Because this literal allocates a fresh array, attrIdsSet5 never shares storage with
    // attrIdsSet1, despite the five values the two have in common.
    tmp5 = new int[] {
        2130968855, 2130968863, 2130969020, 2130969380, 2130970023, 2130970188
      };
    attrIdsSet5 = tmp5;
    tmp6 = new int[] {
        2130969278, 2130969427
      };
    attrIdsSet6 = tmp6;
    tmp7 = new int[] {
        2130968704, 2130968706
      };
    attrIdsSet7 = tmp7;
    tmp8 = new int[] {
        16842755, 2130968667, 2130969169, 2130969170, 2130970070
      };
    attrIdsSet8 = tmp8;
    tmp9 = new int[] {
        2130968770
      };
    attrIdsSet9 = tmp9;
    tmp10 = new int[] {
        2130968710, 2130968711, 2130968712
      };
    attrIdsSet10 = tmp10;
    tmp11 = new int[] {
        16842994, 2130968933, 2130968936, 2130969571, 2130969572, 2130969732, 2130969938, 2130969956
      };
    attrIdsSet11 = tmp11;
    tmp12 = new int[] {
        2130969664, 2130969678, 2130969759, 2130969961, 2130969966, 2130969968, 2130970010, 2130970145, 2130970151, 2130970157, 2130970163, 2130970167, 2130970169, 2130970204, 2130970212, 2130970218, 2130970239
      };
    attrIdsSet12 = tmp12;
    tmp13 = new int[] {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
      };
    attrIdsSet13 = tmp13;
    tmp14 = new int[] {
        16842960, 16843161
      };
    attrIdsSet14 = tmp14;
    tmp15 = new int[] {
        16843161, 16843849, 16843850, 16843851
      };
    attrIdsSet15 = tmp15;
    tmp16 = new int[] {
        16842964, 16843919, 16844096, 2130969245, 2130969279, 2130969560, 2130969561, 2130969562, 2130970008
      };
    attrIdsSet16 = tmp16;
    tmp17 = new int[] {
        2130969999, 2130970000, 2130970004, 2130970005
      };
    attrIdsSet17 = tmp17;
    tmp18 = new int[] {
        2130969555, 2130969556, 2130969557
      };
    attrIdsSet18 = tmp18;
    tmp19 = new int[] {
      };
    attrIdsSet19 = tmp19;
    tmp20 = new int[] {
        16843033, 2130969987, 2130970171, 2130970172
      };
    attrIdsSet20 = tmp20;
    tmp21 = new int[] {
        16843074, 2130970160, 2130970161, 2130970162
      };
    attrIdsSet21 = tmp21;
    tmp22 = new int[] {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
      };
    attrIdsSet22 = tmp22;
    tmp23 = new int[] {
        16842804, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969216, 2130969217, 2130969220, 2130969223, 2130969226, 2130969227, 2130969229, 2130969231, 2130969249, 2130969316, 2130969354, 2130969363, 2130969474, 2130969564, 2130970074, 2130970131
      };
    attrIdsSet23 = tmp23;
    tmp24 = new int[] {
        16842839, 16842926, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968705, 2130968756, 2130968757, 2130968758, 2130968759, 2130968846, 2130968905, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968938, 2130968939, 2130968966, 2130968977, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969065, 2130969067, 2130969089, 2130969134, 2130969189, 2130969194, 2130969195, 2130969204, 2130969209, 2130969236, 2130969237, 2130969241, 2130969242, 2130969244, 2130969396, 2130969415, 2130969567, 2130969568, 2130969569, 2130969570, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969772, 2130969773, 2130969774, 2130969806, 2130969808, 2130969839, 2130969841, 2130969842, 2130969843, 2130969899, 2130969904, 2130969906, 2130969907, 2130969973, 2130969975, 2130970036, 2130970097, 2130970099, 2130970100, 2130970101, 2130970103, 2130970104, 2130970105, 2130970106, 2130970119, 2130970120, 2130970191, 2130970192, 2130970194, 2130970195, 2130970244, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268
      };
    attrIdsSet24 = tmp24;
    tmp25 = new int[] {
        2130968734
      };
    attrIdsSet25 = tmp25;
    tmp26 = new int[] {
        2130968717, 2130968718, 2130968722, 2130968723, 2130968724, 2130968730, 2130968731, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968752, 2130968753
      };
    attrIdsSet26 = tmp26;
    tmp27 = new int[] {
        2130968717, 2130968718, 2130968722, 2130968723, 2130968724, 2130968725, 2130968730, 2130968731, 2130968733, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968747, 2130968751, 2130968752, 2130968753
      };
    attrIdsSet27 = tmp27;
    tmp28 = new int[] {
        2130968717, 2130968718, 2130968720, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968745, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755
      };
    attrIdsSet28 = tmp28;
    tmp29 = new int[] {
        2130968717, 2130968718, 2130968719, 2130968722, 2130968723, 2130968724, 2130968725, 2130968730, 2130968731, 2130968733, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968751, 2130968752, 2130968753
      };
    attrIdsSet29 = tmp29;
    tmp30 = new int[] {
        2130968717, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755
      };
    attrIdsSet30 = tmp30;
    tmp31 = new int[] {
        2130969859
      };
    attrIdsSet31 = tmp31;
    tmp32 = new int[] {
        16843534, 2130969906
      };
    attrIdsSet32 = tmp32;
    tmp33 = new int[] {
        2130968856, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969398, 2130969399, 2130969659, 2130969747, 2130969749, 2130970241, 2130970242
      };
    attrIdsSet33 = tmp33;
    tmp34 = new int[] {
        16843065, 2130969385, 2130969422, 2130969675, 2130969925, 2130969928, 2130970205, 2130970208, 2130970215
      };
    attrIdsSet34 = tmp34;
    tmp35 = new int[] {
        2130968715, 2130968865, 2130969245, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969389, 2130969669, 2130969736, 2130969765, 2130969767, 2130969768, 2130969857
      };
    attrIdsSet35 = tmp35;
    tmp36 = new int[] {
        16843072, 2130969109, 2130969439
      };
    attrIdsSet36 = tmp36;
    tmp37 = new int[] {
        16843039, 16843040, 16843840, 2130968865, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130968899, 2130969371, 2130969608, 2130969609, 2130969610, 2130969765, 2130969767, 2130969768, 2130969771, 2130969911, 2130969919, 2130969924
      };
    attrIdsSet37 = tmp37;
    tmp38 = new int[] {
        2130968766
      };
    attrIdsSet38 = tmp38;
    tmp39 = new int[] {
        2130969838, 2130969922
      };
    attrIdsSet39 = tmp39;
    tmp40 = new int[] {
        16843071, 16843072, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130969125, 2130969126, 2130969128, 2130969129, 2130969131
      };
    attrIdsSet40 = tmp40;
    tmp41 = new int[] {
        2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959
      };
    attrIdsSet41 = tmp41;
    tmp42 = new int[] {
        16843247, 16843248, 16843249, 2130969197, 2130970029, 2130970030
      };
    attrIdsSet42 = tmp42;
    tmp43 = new int[] {
        16843016, 2130968963, 2130968964, 2130968965
      };
    attrIdsSet43 = tmp43;
    tmp44 = new int[] {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968969, 2130968970, 2130968974, 2130968975, 2130968978, 2130968979, 2130968980, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968993, 2130968994, 2130968995, 2130968997, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969263, 2130969386, 2130969402, 2130969407, 2130969864, 2130969911, 2130969919, 2130969934, 2130970121, 2130970137
      };
    attrIdsSet44 = tmp44;
    tmp45 = new int[] {
        2130968968, 2130968989, 2130968990, 2130968991, 2130969908, 2130969957, 2130969959
      };
    attrIdsSet45 = tmp45;
    tmp46 = new int[] {
        2130969423, 2130969425, 2130969426
      };
    attrIdsSet46 = tmp46;
    tmp47 = new int[] {
        2130969009, 2130969012
      };
    attrIdsSet47 = tmp47;
    tmp48 = new int[] {
        2130969010, 2130969639, 2130969909
      };
    attrIdsSet48 = tmp48;
    tmp49 = new int[] {
        2130969024, 2130969025, 2130969026, 2130969132, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969296, 2130969365, 2130969663, 2130969888, 2130969890, 2130970009, 2130970174, 2130970176, 2130970177, 2130970184, 2130970187, 2130970190
      };
    attrIdsSet49 = tmp49;
    tmp50 = new int[] {
        2130969485, 2130969486
      };
    attrIdsSet50 = tmp50;
    tmp51 = new int[] {
        16843173, 16843551, 16844359, 2130968767, 2130969470
      };
    attrIdsSet51 = tmp51;
    tmp52 = new int[] {
        16843015, 2130968930, 2130968940, 2130968941
      };
    attrIdsSet52 = tmp52;
    // attrIdsSet53 and attrIdsSet57 agree at indexes 0 through 33. At index 34 they part: this
    // array holds 2130969115 there, while attrIdsSet57 holds 2130969214.
    tmp53 = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968832, 2130968835, 2130968885, 2130968886, 2130968887, 2130968961, 2130969114, 2130969115, 2130969214, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969376, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969534, 2130969535, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969548, 2130969559, 2130969726, 2130969727, 2130969780, 2130969788, 2130969799, 2130969833, 2130969834, 2130969835, 2130970219, 2130970221, 2130970223, 2130970249
      };
    attrIdsSet53 = tmp53;
    tmp54 = new int[] {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968885, 2130968886, 2130968887, 2130968961, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969111, 2130969114, 2130969115, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969376, 2130969478, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969534, 2130969535, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969548, 2130969553, 2130969559
      };
    attrIdsSet54 = tmp54;
    tmp55 = new int[] {
        2130969844, 2130969845, 2130969846, 2130969847
      };
    attrIdsSet55 = tmp55;
    tmp56 = new int[] {
        2130969117, 2130969795
      };
    attrIdsSet56 = tmp56;
    tmp57 = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968832, 2130968835, 2130968885, 2130968886, 2130968887, 2130968961, 2130969114, 2130969214, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969376, 2130969487, 2130969488, 2130969489, 2130969493, 2130969497, 2130969498, 2130969499, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969516, 2130969521, 2130969522, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969534, 2130969535, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969548, 2130969559, 2130969726, 2130969727, 2130969728, 2130969780, 2130969788, 2130969799, 2130969833, 2130969834, 2130969835, 2130970219, 2130970221, 2130970223, 2130970249
      };
    attrIdsSet57 = tmp57;
    // This array inserts 16843189 and 16843190 after 16843072, so from index 13 onward its
    // positions run two ahead of attrIdsSet53. For example, 16843551 sits at index 13 in
    // attrIdsSet53 but at index 15 here.
    tmp58 = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968832, 2130968835, 2130968885, 2130968886, 2130968887, 2130968961, 2130969110, 2130969114, 2130969115, 2130969187, 2130969214, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969376, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969529, 2130969530, 2130969531, 2130969532, 2130969534, 2130969535, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969548, 2130969559, 2130969726, 2130969727, 2130969780, 2130969788, 2130969799, 2130969835, 2130970221, 2130970223
      };
    attrIdsSet58 = tmp58;
    tmp59 = new int[] {
        2130969469, 2130970007
      };
    attrIdsSet59 = tmp59;
    tmp60 = new int[] {
        16842931, 2130969482, 2130969483, 2130969484, 2130969533, 2130969546, 2130969547
      };
    attrIdsSet60 = tmp60;
    tmp61 = new int[] {
        2130968844, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969168, 2130969671
      };
    attrIdsSet61 = tmp61;
    tmp62 = new int[] {
        2130969143, 2130969176, 2130969927, 2130969933, 2130970118
      };
    attrIdsSet62 = tmp62;
    tmp63 = new int[] {
        2130968713, 2130968714, 2130968883, 2130968884, 2130968924, 2130969796, 2130969797, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130970202, 2130970229
      };
    attrIdsSet63 = tmp63;
    tmp64 = new int[] {
        16842755
      };
    attrIdsSet64 = tmp64;
    tmp65 = new int[] {
        16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969190, 2130969191, 2130969192, 2130969196, 2130969742, 2130969809
      };
    attrIdsSet65 = tmp65;
    tmp66 = new int[] {
        2130968842, 2130968843, 2130968882, 2130969032, 2130969224, 2130969370, 2130969971, 2130970144
      };
    attrIdsSet66 = tmp66;
    tmp67 = new int[] {
        2130969245
      };
    attrIdsSet67 = tmp67;
    tmp68 = new int[] {
        2130970236
      };
    attrIdsSet68 = tmp68;
    tmp69 = new int[] {
        2130969023, 2130969245, 2130969289, 2130969290, 2130969386, 2130969934, 2130969948
      };
    attrIdsSet69 = tmp69;
    tmp70 = new int[] {
        2130968888, 2130968889
      };
    attrIdsSet70 = tmp70;
    tmp71 = new int[] {
        2130968761, 2130968762, 2130969201, 2130969202, 2130969203, 2130969317, 2130969318, 2130969464, 2130969662, 2130969929, 2130969930, 2130969931
      };
    attrIdsSet71 = tmp71;
    tmp72 = new int[] {
        2130969481, 2130969536, 2130969537, 2130969538, 2130969549, 2130969550, 2130969551, 2130969552, 2130969554, 2130969558
      };
    attrIdsSet72 = tmp72;
    tmp73 = new int[] {
        16842766, 2130968865, 2130968866, 2130968904, 2130969245, 2130969263, 2130969304, 2130969305, 2130969386, 2130969400, 2130969661, 2130969826, 2130969864, 2130969911, 2130969919, 2130969934, 2130970233
      };
    attrIdsSet73 = tmp73;
    tmp74 = new int[] {
        2130968888
      };
    attrIdsSet74 = tmp74;
    tmp75 = new int[] {
        2130969456, 2130969565
      };
    attrIdsSet75 = tmp75;
    tmp76 = new int[] {
        2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361
      };
    attrIdsSet76 = tmp76;
    tmp77 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969353, 2130969362, 2130969363, 2130969364, 2130970228
      };
    attrIdsSet77 = tmp77;
    tmp78 = new int[] {
        16843017, 16843264, 2130969367
      };
    attrIdsSet78 = tmp78;
    tmp79 = new int[] {
        16842755, 16842960, 16842961
      };
    attrIdsSet79 = tmp79;
    tmp80 = new int[] {
        16842755, 16842961
      };
    attrIdsSet80 = tmp80;
    tmp81 = new int[] {
        16842755
      };
    attrIdsSet81 = tmp81;
    tmp82 = new int[] {
        2130968708, 2130968857, 2130969306, 2130969307, 2130969308, 2130969763, 2130969790, 2130969791, 2130969825, 2130969828, 2130969829, 2130969830, 2130969861, 2130969862, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130970243
      };
    attrIdsSet82 = tmp82;
    tmp83 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
      };
    attrIdsSet83 = tmp83;
    tmp84 = new int[] {
        16843173, 16844052
      };
    attrIdsSet84 = tmp84;
    tmp85 = new int[] {
        2130968769, 2130968900, 2130968923, 2130969133, 2130969155, 2130969416, 2130969417, 2130969418, 2130969419, 2130969761, 2130969866, 2130969872, 2130969885, 2130970251
      };
    attrIdsSet85 = tmp85;
    tmp86 = new int[] {
        2130969608, 2130969609, 2130969610, 2130969765, 2130969767, 2130969768, 2130969771
      };
    attrIdsSet86 = tmp86;
    tmp87 = new int[] {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969158, 2130969369, 2130969726, 2130969728, 2130970219, 2130970221, 2130970223
      };
    attrIdsSet87 = tmp87;
    tmp88 = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969158, 2130969369, 2130969726, 2130969728, 2130970221, 2130970223, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257
      };
    attrIdsSet88 = tmp88;
    // Each of these three empty literals allocates its own zero-length array, so attrIdsSet89,
    // attrIdsSet90 and attrIdsSet91 are distinct objects even though none holds any element.
    tmp89 = new int[] {
      };
    attrIdsSet89 = tmp89;
    tmp90 = new int[] {
      };
    attrIdsSet90 = tmp90;
    tmp91 = new int[] {
      };
    attrIdsSet91 = tmp91;
    tmp92 = new int[] {
        2130969158, 2130969214, 2130969369, 2130969467, 2130969728, 2130969780, 2130969782, 2130969783, 2130969784, 2130969785, 2130969960, 2130970221
      };
    attrIdsSet92 = tmp92;
    tmp93 = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969158, 2130969369, 2130969726, 2130969728, 2130970221, 2130970223, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256
      };
    attrIdsSet93 = tmp93;
    tmp94 = new int[] {
        2130969369, 2130969728, 2130969729, 2130969730, 2130969750, 2130969752, 2130969753, 2130970225, 2130970226, 2130970227, 2130970246, 2130970247, 2130970248
      };
    attrIdsSet94 = tmp94;
    tmp95 = new int[] {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968885, 2130968886, 2130968887, 2130968961, 2130969114, 2130969115, 2130969376, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969534, 2130969535, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969548, 2130969559, 2130969660, 2130969666, 2130969674, 2130969679
      };
    attrIdsSet95 = tmp95;
    tmp96 = new int[] {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969199, 2130969207, 2130969667, 2130969932
      };
    attrIdsSet96 = tmp96;
    tmp97 = new int[] {
        16842931, 16842996, 16842997, 16843137
      };
    attrIdsSet97 = tmp97;
    tmp98 = new int[] {
        2130969420, 2130969424
      };
    attrIdsSet98 = tmp98;
    tmp99 = new int[] {
        16843436, 16843437
      };
    attrIdsSet99 = tmp99;
    tmp100 = new int[] {
        16842930, 16843256, 2130969265, 2130969266, 2130970236
      };
    attrIdsSet100 = tmp100;
    tmp101 = new int[] {
        2130968998, 2130969413, 2130969414
      };
    attrIdsSet101 = tmp101;
    tmp102 = new int[] {
        2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605
      };
    attrIdsSet102 = tmp102;
    tmp103 = new int[] {
        2130968858, 2130968859, 2130968860, 2130968861
      };
    attrIdsSet103 = tmp103;
    tmp104 = new int[] {
        2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616
      };
    attrIdsSet104 = tmp104;
    tmp105 = new int[] {
        16843296, 16843916, 2130969952, 2130969953, 2130969954, 2130969955
      };
    attrIdsSet105 = tmp105;
    tmp106 = new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968865, 2130968866, 2130969143, 2130969245, 2130969401, 2130969403, 2130969404, 2130969405, 2130969408, 2130969409, 2130969864, 2130969911, 2130969919, 2130970011, 2130970012, 2130970189
      };
    attrIdsSet106 = tmp106;
    tmp107 = new int[] {
        16842766, 2130968967, 2130969908, 2130969959
      };
    attrIdsSet107 = tmp107;
    tmp108 = new int[] {
        16843277, 2130969171, 2130969172, 2130969173, 2130969174, 2130969745, 2130969840, 2130970273, 2130970274, 2130970275
      };
    attrIdsSet108 = tmp108;
    tmp109 = new int[] {
        16843191, 16843192, 16843193, 16843194, 2130969437, 2130969449, 2130969450, 2130969457, 2130969458, 2130969462
      };
    attrIdsSet109 = tmp109;
    tmp110 = new int[] {
        16843237, 2130968945, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974, 2130969864, 2130969911, 2130969919, 2130970001, 2130970011, 2130970012
      };
    attrIdsSet110 = tmp110;
    tmp111 = new int[] {
        16843015, 2130968930, 2130968932, 2130968934, 2130968935, 2130968940, 2130968960, 2130968976, 2130969267, 2130969274, 2130970235
      };
    attrIdsSet111 = tmp111;
    tmp112 = new int[] {
        2130970002, 2130970003
      };
    attrIdsSet112 = tmp112;
    tmp113 = new int[] {
        2130969200, 2130969205, 2130969206, 2130969208, 2130969475
      };
    attrIdsSet113 = tmp113;
    tmp114 = new int[] {
        2130968940, 2130970235
      };
    attrIdsSet114 = tmp114;
    tmp115 = new int[] {
        2130969911, 2130969919
      };
    attrIdsSet115 = tmp115;
    tmp116 = new int[] {
        2130970147, 2130970148, 2130970149, 2130970209, 2130970210, 2130970211
      };
    attrIdsSet116 = tmp116;
    tmp117 = new int[] {
        16843958, 16844159, 2130969564
      };
    attrIdsSet117 = tmp117;
    tmp118 = new int[] {
        16842804, 16844159, 2130969564
      };
    attrIdsSet118 = tmp118;
    tmp119 = new int[] {
        2130969011, 2130969468
      };
    attrIdsSet119 = tmp119;
    tmp120 = new int[] {
        2130969583, 2130969585, 2130969736, 2130970020, 2130970175
      };
    attrIdsSet120 = tmp120;
    tmp121 = new int[] {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
      };
    attrIdsSet121 = tmp121;
    tmp122 = new int[] {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968681, 2130968701, 2130968703, 2130968768, 2130969118, 2130969408, 2130969409, 2130969748, 2130969926, 2130970197
      };
    attrIdsSet122 = tmp122;
    tmp123 = new int[] {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969824, 2130970013
      };
    attrIdsSet123 = tmp123;
    tmp124 = new int[] {
        2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685
      };
    attrIdsSet124 = tmp124;
    tmp125 = new int[] {
        2130968832, 2130968835, 2130969214, 2130969725, 2130969727, 2130969780, 2130969833, 2130969834, 2130969835, 2130970221
      };
    attrIdsSet125 = tmp125;
    tmp126 = new int[] {
        2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722
      };
    attrIdsSet126 = tmp126;
    tmp127 = new int[] {
        2130969751, 2130969754
      };
    attrIdsSet127 = tmp127;
    tmp128 = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968902, 2130968903, 2130969886, 2130970112, 2130970114, 2130970115, 2130970116, 2130970117, 2130970133, 2130970134, 2130970135, 2130970136, 2130970139, 2130970140, 2130970141, 2130970142
      };
    attrIdsSet128 = tmp128;
    tmp129 = new int[] {
        2130968839, 2130969156, 2130969478, 2130969686, 2130969726, 2130969935
      };
    attrIdsSet129 = tmp129;
    tmp130 = new int[] {
        2130969175, 2130969479
      };
    attrIdsSet130 = tmp130;
    tmp131 = new int[] {
        2130970071, 2130970072, 2130970073
      };
    attrIdsSet131 = tmp131;
    tmp132 = new int[] {
        16842930, 16843256, 2130969265, 2130969266
      };
    attrIdsSet132 = tmp132;
    tmp133 = new int[] {
        16842960, 2130969188, 2130969264, 2130969277, 2130969476, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969860
      };
    attrIdsSet133 = tmp133;
    tmp134 = new int[] {
        16842755, 16843245, 2130968841, 2130969746
      };
    attrIdsSet134 = tmp134;
    tmp135 = new int[] {
        16844014, 2130968667, 2130969672, 2130970232
      };
    attrIdsSet135 = tmp135;
    tmp136 = new int[] {
        2130969990
      };
    attrIdsSet136 = tmp136;
    tmp137 = new int[] {
        2130969733
      };
    attrIdsSet137 = tmp137;
    tmp138 = new int[] {
        2130969178
      };
    attrIdsSet138 = tmp138;
    tmp139 = new int[] {
        2130969373
      };
    attrIdsSet139 = tmp139;
    tmp140 = new int[] {
        16843093, 16843097, 16843173, 2130969607, 2130969911
      };
    attrIdsSet140 = tmp140;
    tmp141 = new int[] {
        2130968865, 2130969245, 2130969435, 2130969436, 2130969441, 2130969442, 2130969446, 2130969447, 2130969448, 2130969460, 2130969461, 2130969462, 2130969473, 2130969668
      };
    attrIdsSet141 = tmp141;
    tmp142 = new int[] {
        2130969379, 2130969444, 2130969670, 2130969765, 2130969771
      };
    attrIdsSet142 = tmp142;
    tmp143 = new int[] {
        16842931, 16842964, 16842973, 16843039, 2130968907, 2130969205, 2130969206, 2130969234, 2130969245, 2130969379, 2130969436, 2130969438, 2130969440, 2130969441, 2130969442, 2130969443, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969459, 2130969462, 2130969463, 2130969668, 2130969911, 2130969919, 2130970014, 2130970015, 2130970016, 2130970017, 2130970198
      };
    attrIdsSet143 = tmp143;
    tmp144 = new int[] {
        16842753, 16842960, 2130969882
      };
    attrIdsSet144 = tmp144;
    tmp145 = new int[] {
        2130969008, 2130970069
      };
    attrIdsSet145 = tmp145;
    tmp146 = new int[] {
        2130968845, 2130969211, 2130969212, 2130969213, 2130969563, 2130969656, 2130969665, 2130969731, 2130969743, 2130969756, 2130969865, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130970199, 2130970200, 2130970201
      };
    attrIdsSet146 = tmp146;
    tmp147 = new int[] {
        2130968713, 2130968714, 2130968883, 2130968884, 2130968924, 2130969135, 2130969796, 2130969797, 2130969858, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969946, 2130970170, 2130970202, 2130970229
      };
    attrIdsSet147 = tmp147;
    tmp148 = new int[] {
        2130968713, 2130968714, 2130968854, 2130968884, 2130968924, 2130969135, 2130969183, 2130969390, 2130969391, 2130969465, 2130969796, 2130969797, 2130969798, 2130969858, 2130969859, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969939, 2130969944, 2130969946, 2130969949, 2130970031, 2130970170, 2130970202, 2130970229, 2130970237, 2130970238
      };
    attrIdsSet148 = tmp148;
    tmp149 = new int[] {
        16843126, 16843465, 2130969760
      };
    attrIdsSet149 = tmp149;
    tmp150 = new int[] {
        2130969998
      };
    attrIdsSet150 = tmp150;
    tmp151 = new int[] {
        16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968763, 2130968765, 2130969182, 2130969186, 2130969250, 2130969252, 2130969368, 2130969401, 2130969406, 2130969434, 2130969466, 2130969477, 2130969757, 2130969787, 2130969905, 2130969923, 2130969958, 2130970028, 2130970174, 2130970258
      };
    attrIdsSet151 = tmp151;
    // This literal and the next one list the same four values. Because each new int[] allocates
    // separately, attrIdsSet152 and attrIdsSet153 end up as two arrays with equal contents.
    tmp152 = new int[] {
        16842994, 16843049, 16843050, 2130968764
      };
    attrIdsSet152 = tmp152;
    tmp153 = new int[] {
        16842994, 16843049, 16843050, 2130968764
      };
    attrIdsSet153 = tmp153;
    tmp154 = new int[] {
        16843239, 2130969428, 2130969758
      };
    attrIdsSet154 = tmp154;
    tmp155 = new int[] {
        16843039, 16843040, 2130969660, 2130969666
      };
    attrIdsSet155 = tmp155;
    tmp156 = new int[] {
        2130968962, 2130969193, 2130969238, 2130969243, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969903, 2130970034, 2130970035
      };
    attrIdsSet156 = tmp156;
    tmp157 = new int[] {
        16842972, 16843551, 2130969521, 2130969726, 2130970249
      };
    attrIdsSet157 = tmp157;
    tmp158 = new int[] {
        2130968901, 2130969210, 2130969762
      };
    attrIdsSet158 = tmp158;
    tmp159 = new int[] {
        2130969639
      };
    attrIdsSet159 = tmp159;
    tmp160 = new int[] {
        2130969676, 2130970240
      };
    attrIdsSet160 = tmp160;
    tmp161 = new int[] {
        2130969848, 2130969849, 2130969850, 2130969851
      };
    attrIdsSet161 = tmp161;
    tmp162 = new int[] {
        2130969764, 2130969770
      };
    attrIdsSet162 = tmp162;
    tmp163 = new int[] {
        16842948, 16842987, 16842993, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969375, 2130969480, 2130969863, 2130969883, 2130969884, 2130969970, 2130969988
      };
    attrIdsSet163 = tmp163;
    tmp164 = new int[] {
        2130969374, 2130970113, 2130970118, 2130970132, 2130970138, 2130970204, 2130970212, 2130970213
      };
    attrIdsSet164 = tmp164;
    tmp165 = new int[] {
        2130969429
      };
    attrIdsSet165 = tmp165;
    tmp166 = new int[] {
        2130968895
      };
    attrIdsSet166 = tmp166;
    tmp167 = new int[] {
        16842804, 16843087, 16843088, 2130969177, 2130969180, 2130969245, 2130969366, 2130969387, 2130969736, 2130970011, 2130970012, 2130970173
      };
    attrIdsSet167 = tmp167;
    tmp168 = new int[] {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968833, 2130968834, 2130968847, 2130969013, 2130969108, 2130969179, 2130969372, 2130969379, 2130969387, 2130969410, 2130969477, 2130969836, 2130969837, 2130969896, 2130969897, 2130969898, 2130970018, 2130970027, 2130970234, 2130970250
      };
    attrIdsSet168 = tmp168;
    tmp169 = new int[] {
        16842994, 16843062, 2130968716, 2130969673, 2130969902, 2130969936, 2130970231
      };
    attrIdsSet169 = tmp169;
    tmp170 = new int[] {
        2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148
      };
    attrIdsSet170 = tmp170;
    tmp171 = new int[] {
        2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969911, 2130969919, 2130970011, 2130970012
      };
    attrIdsSet171 = tmp171;
    tmp172 = new int[] {
        16843039, 16843040, 16843840, 2130968865, 2130968890, 2130969137, 2130969911, 2130969919
      };
    attrIdsSet172 = tmp172;
    tmp173 = new int[] {
        2130968937, 2130969073, 2130969887
      };
    attrIdsSet173 = tmp173;
    tmp174 = new int[] {
        2130968707, 2130968709, 2130968857, 2130969306, 2130969307, 2130969308, 2130969763, 2130969790, 2130969791, 2130969825, 2130969828, 2130969829, 2130969830, 2130969861, 2130969862, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130970243
      };
    attrIdsSet174 = tmp174;
    tmp175 = new int[] {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969377, 2130969378, 2130969471, 2130969472, 2130969677, 2130970145, 2130970146, 2130970150, 2130970152, 2130970153, 2130970157, 2130970158, 2130970159, 2130970164, 2130970165, 2130970168, 2130970205, 2130970206, 2130970207, 2130970214
      };
    attrIdsSet175 = tmp175;
    tmp176 = new int[] {
        2130969963, 2130969964, 2130969965
      };
    attrIdsSet176 = tmp176;
    tmp177 = new int[] {
        16843039, 2130968702, 2130968836, 2130968862, 2130968865, 2130968866, 2130969245, 2130969657, 2130969911, 2130969919
      };
    attrIdsSet177 = tmp177;
    tmp178 = new int[] {
        2130969969
      };
    attrIdsSet178 = tmp178;
    tmp179 = new int[] {
        16842930, 16843126, 16843131, 16843362, 2130969807
      };
    attrIdsSet179 = tmp179;
    tmp180 = new int[] {
        2130969827, 2130969900, 2130969901
      };
    attrIdsSet180 = tmp180;
    tmp181 = new int[] {
        2130969006, 2130969314, 2130969315, 2130969977, 2130969978, 2130969979, 2130969980
      };
    attrIdsSet181 = tmp181;
    tmp182 = new int[] {
        2130969789, 2130969977, 2130969978, 2130969979, 2130969980
      };
    attrIdsSet182 = tmp182;
    tmp183 = new int[] {
        16842960, 2130969116
      };
    attrIdsSet183 = tmp183;
    // The same six values as tmp13, in a second, separate allocation.
    tmp184 = new int[] {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
      };
    attrIdsSet184 = tmp184;
    tmp185 = new int[] {
        16843161
      };
    attrIdsSet185 = tmp185;
    tmp186 = new int[] {
        2130969181
      };
    attrIdsSet186 = tmp186;
    tmp187 = new int[] {
        2130968713, 2130968714, 2130968837, 2130968883, 2130968884, 2130968924, 2130969135, 2130969796, 2130969797, 2130969858, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130970170, 2130970202, 2130970229
      };
    attrIdsSet187 = tmp187;
    tmp188 = new int[] {
        2130968713, 2130968714, 2130968837, 2130968854, 2130968883, 2130968884, 2130968924, 2130969135, 2130969183, 2130969390, 2130969391, 2130969465, 2130969796, 2130969797, 2130969798, 2130969858, 2130969859, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969939, 2130969944, 2130969945, 2130969946, 2130969947, 2130969949, 2130970031, 2130970170, 2130970202, 2130970229, 2130970237, 2130970238
      };
    attrIdsSet188 = tmp188;
    tmp189 = new int[] {
        2130969216, 2130969217, 2130969226, 2130969231
      };
    attrIdsSet189 = tmp189;
    tmp190 = new int[] {
        16843044, 16843045, 16843074, 2130969937, 2130969981, 2130970032, 2130970033, 2130970037, 2130970154, 2130970155, 2130970156, 2130970203, 2130970216, 2130970217
      };
    attrIdsSet190 = tmp190;
    tmp191 = new int[] {
        2130970235
      };
    attrIdsSet191 = tmp191;
    tmp192 = new int[] {
        16843247, 16843248, 16843249, 16843627, 16843628, 2130969197, 2130970029, 2130970030, 2130970038, 2130970039
      };
    attrIdsSet192 = tmp192;
    // Repeats the ten values of tmp192 in a new array, so attrIdsSet192 and attrIdsSet193 match in
    // content but not in identity.
    tmp193 = new int[] {
        16843247, 16843248, 16843249, 16843627, 16843628, 2130969197, 2130970029, 2130970030, 2130970038, 2130970039
      };
    attrIdsSet193 = tmp193;
    tmp194 = new int[] {
        16842754, 16842994, 16843087
      };
    attrIdsSet194 = tmp194;
    // Two values are missing from the consecutive run, 2130970062 and 2130970065, which is why
    // this literal has 27 entries instead of 29.
    tmp195 = new int[] {
        2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970063, 2130970064, 2130970066, 2130970067, 2130970068
      };
    attrIdsSet195 = tmp195;
    tmp196 = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969354, 2130969363, 2130970074, 2130970131
      };
    attrIdsSet196 = tmp196;
    tmp197 = new int[] {
        16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968902, 2130968903, 2130970122, 2130970133, 2130970134
      };
    attrIdsSet197 = tmp197;
    tmp198 = new int[] {
        2130970126
      };
    attrIdsSet198 = tmp198;
    tmp199 = new int[] {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969280, 2130969381, 2130969382, 2130969383, 2130969384, 2130969392, 2130969393, 2130969394, 2130969395, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969792, 2130969793, 2130969794, 2130969821, 2130969822, 2130969823, 2130969911, 2130969919, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130970024, 2130970025, 2130970026
      };
    attrIdsSet199 = tmp199;
    tmp200 = new int[] {
        16842804, 2130969261, 2130969262
      };
    attrIdsSet200 = tmp200;
    tmp201 = new int[] {
        16842927, 16843072, 2130968931, 2130969021, 2130969022, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969582, 2130969584, 2130969658, 2130969668, 2130969734, 2130969735, 2130969807, 2130970019, 2130970021, 2130970022, 2130970174, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970185, 2130970186
      };
    attrIdsSet201 = tmp201;
    tmp202 = new int[] {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968865
      };
    attrIdsSet202 = tmp202;
    tmp203 = new int[] {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970219
      };
    attrIdsSet203 = tmp203;
    tmp204 = new int[] {
        16842960, 2130968853, 2130969112, 2130969113, 2130969239, 2130969479, 2130969723, 2130969780, 2130969989, 2130970220, 2130970222
      };
    attrIdsSet204 = tmp204;
    tmp205 = new int[] {
        2130969157, 2130969606, 2130969740, 2130969741, 2130969967, 2130969972, 2130969974, 2130970157, 2130970166, 2130970169, 2130970218
      };
    attrIdsSet205 = tmp205;
    tmp206 = new int[] {
        2130969116, 2130969853, 2130969854, 2130969855, 2130969856
      };
    attrIdsSet206 = tmp206;
    tmp207 = new int[] {
        2130969215, 2130969218, 2130969219, 2130969221, 2130969222, 2130969225, 2130969228, 2130969230, 2130969232
      };
    attrIdsSet207 = tmp207;
    tmp208 = new int[] {
        16842752, 16842970, 2130969766, 2130969769, 2130970143
      };
    attrIdsSet208 = tmp208;
    tmp209 = new int[] {
        16842964, 2130968865, 2130968866
      };
    attrIdsSet209 = tmp209;
    tmp210 = new int[] {
        16842948
      };
    attrIdsSet210 = tmp210;
    tmp211 = new int[] {
        16842960, 16842994, 16842995
      };
    attrIdsSet211 = tmp211;
    tmp212 = new int[] {
        16842960, 2130968645, 2130968646, 2130969007, 2130969239, 2130969411, 2130969412, 2130969723, 2130969728, 2130969755, 2130969780, 2130969910, 2130970220, 2130970230, 2130970245
      };
    attrIdsSet212 = tmp212;
    // Together with the next two literals, this covers 2130969094 to 2130969107 with no value
    // repeated.
    tmp213 = new int[] {
        2130969094, 2130969096, 2130969097, 2130969103, 2130969104, 2130969106
      };
    attrIdsSet213 = tmp213;
    tmp214 = new int[] {
        2130969095, 2130969099, 2130969100, 2130969101, 2130969102, 2130969107
      };
    attrIdsSet214 = tmp214;
    tmp215 = new int[] {
        2130969098, 2130969105
      };
    attrIdsSet215 = tmp215;
    tmp216 = new int[] {
        2130969111
      };
    // This is the last field assignment. Once it runs, the static block ends and class
    // initialization completes, so every one of the 216 fields holds its array by the time any
    // other code can read it.
    attrIdsSet216 = tmp216;
  }
}
