/*
 * Holds data only, with no methods and no state beyond its fields: 218 int constants whose values
 * run from 0 to 126, and 34 int arrays of ids. Nothing in the code ties a given constant to a
 * given array, so a caller chooses both and reads array[constant]. That read is in range only when
 * the array is longer than the constant, and the array lengths here run from 0 to 127. Every array
 * lists its ids in strictly ascending order, and some ids recur in several arrays at different
 * positions.
 */
package app.res;

/**
 * Attribute id arrays together with integer index constants.
 */
public final class ResourceIds
{
	/**
	 * Every constant below is a compile-time constant, so javac copies its value into each class
	 * that reads it; after changing one, recompile all users or they keep the old value. Values
	 * repeat freely (this one, attrIndex009 and many others are 0), so constants cannot be told
	 * apart by value.
	 */
	public static final int attrIndex001 = 0;
	
	public static final int attrIndex002 = 10;
	
	public static final int attrIndex003 = 1;
	
	/**
	 * At 116 this is out of range for every array except attrIds13, the only one longer than 30
	 * entries (it has 127); there it selects 2130970244.
	 */
	public static final int attrIndex004 = 116;
	
	public static final int attrIndex005 = 2;
	
	public static final int attrIndex006 = 122;
	
	public static final int attrIndex007 = 10;
	
	/**
	 * Like the values from 116 to 126, 86 fits only attrIds13, where index 86 holds 2130969772;
	 * every other array has at most 30 entries.
	 */
	public static final int attrIndex008 = 86;
	
	public static final int attrIndex009 = 0;
	
	/**
	 * 28 is the last valid index of attrIds01 (29 entries, giving 2130970188) and is also in range
	 * for attrIds13 and attrIds31; any other array throws ArrayIndexOutOfBoundsException for it.
	 */
	public static final int attrIndex010 = 28;
	
	public static final int attrIndex011 = 5;
	
	public static final int attrIndex012 = 7;
	
	public static final int attrIndex013 = 1;
	
	public static final int attrIndex014 = 7;
	
	public static final int attrIndex015 = 15;
	
	public static final int attrIndex016 = 26;
	
	public static final int attrIndex017 = 1;
	
	public static final int attrIndex018 = 11;
	
	public static final int attrIndex019 = 3;
	
	public static final int attrIndex020 = 5;
	
	public static final int attrIndex021 = 18;
	
	public static final int attrIndex022 = 4;
	
	public static final int attrIndex023 = 1;
	
	public static final int attrIndex024 = 1;
	
	public static final int attrIndex025 = 10;
	
	public static final int attrIndex026 = 6;
	
	public static final int attrIndex027 = 26;
	
	public static final int attrIndex028 = 2;
	
	public static final int attrIndex029 = 27;
	
	public static final int attrIndex030 = 0;
	
	public static final int attrIndex031 = 11;
	
	public static final int attrIndex032 = 1;
	
	public static final int attrIndex033 = 13;
	
	public static final int attrIndex034 = 0;
	
	public static final int attrIndex035 = 16;
	
	public static final int attrIndex036 = 22;
	
	public static final int attrIndex037 = 3;
	
	public static final int attrIndex038 = 10;
	
	public static final int attrIndex039 = 7;
	
	public static final int attrIndex040 = 10;
	
	public static final int attrIndex041 = 1;
	
	public static final int attrIndex042 = 5;
	
	public static final int attrIndex043 = 3;
	
	public static final int attrIndex044 = 1;
	
	public static final int attrIndex045 = 0;
	
	public static final int attrIndex046 = 6;
	
	public static final int attrIndex047 = 6;
	
	public static final int attrIndex048 = 22;
	
	public static final int attrIndex049 = 19;
	
	public static final int attrIndex050 = 3;
	
	public static final int attrIndex051 = 4;
	
	public static final int attrIndex052 = 7;
	
	public static final int attrIndex053 = 2;
	
	public static final int attrIndex054 = 13;
	
	public static final int attrIndex055 = 8;
	
	public static final int attrIndex056 = 2;
	
	public static final int attrIndex057 = 0;
	
	public static final int attrIndex058 = 2;
	
	public static final int attrIndex059 = 3;
	
	public static final int attrIndex060 = 9;
	
	public static final int attrIndex061 = 28;
	
	public static final int attrIndex062 = 125;
	
	public static final int attrIndex063 = 8;
	
	public static final int attrIndex064 = 0;
	
	public static final int attrIndex065 = 23;
	
	public static final int attrIndex066 = 0;
	
	public static final int attrIndex067 = 10;
	
	public static final int attrIndex068 = 0;
	
	public static final int attrIndex069 = 17;
	
	public static final int attrIndex070 = 18;
	
	public static final int attrIndex071 = 27;
	
	public static final int attrIndex072 = 13;
	
	public static final int attrIndex073 = 25;
	
	public static final int attrIndex074 = 22;
	
	public static final int attrIndex075 = 7;
	
	public static final int attrIndex076 = 13;
	
	public static final int attrIndex077 = 0;
	
	public static final int attrIndex078 = 9;
	
	public static final int attrIndex079 = 8;
	
	public static final int attrIndex080 = 0;
	
	public static final int attrIndex081 = 2;
	
	public static final int attrIndex082 = 12;
	
	public static final int attrIndex083 = 6;
	
	public static final int attrIndex084 = 16;
	
	public static final int attrIndex085 = 4;
	
	public static final int attrIndex086 = 4;
	
	public static final int attrIndex087 = 2;
	
	public static final int attrIndex088 = 20;
	
	public static final int attrIndex089 = 17;
	
	public static final int attrIndex090 = 18;
	
	public static final int attrIndex091 = 5;
	
	public static final int attrIndex092 = 24;
	
	public static final int attrIndex093 = 5;
	
	public static final int attrIndex094 = 17;
	
	public static final int attrIndex095 = 3;
	
	public static final int attrIndex096 = 120;
	
	public static final int attrIndex097 = 1;
	
	public static final int attrIndex098 = 7;
	
	public static final int attrIndex099 = 20;
	
	public static final int attrIndex100 = 12;
	
	public static final int attrIndex101 = 117;
	
	public static final int attrIndex102 = 2;
	
	public static final int attrIndex103 = 12;
	
	public static final int attrIndex104 = 0;
	
	public static final int attrIndex105 = 3;
	
	public static final int attrIndex106 = 13;
	
	public static final int attrIndex107 = 1;
	
	public static final int attrIndex108 = 1;
	
	public static final int attrIndex109 = 1;
	
	public static final int attrIndex110 = 4;
	
	/**
	 * 29 fits just two arrays: attrIds31, where it is the last index and yields 2130970186, and
	 * attrIds13.
	 */
	public static final int attrIndex111 = 29;
	
	public static final int attrIndex112 = 0;
	
	public static final int attrIndex113 = 3;
	
	public static final int attrIndex114 = 124;
	
	public static final int attrIndex115 = 12;
	
	public static final int attrIndex116 = 0;
	
	public static final int attrIndex117 = 1;
	
	public static final int attrIndex118 = 3;
	
	public static final int attrIndex119 = 1;
	
	public static final int attrIndex120 = 14;
	
	public static final int attrIndex121 = 5;
	
	public static final int attrIndex122 = 3;
	
	public static final int attrIndex123 = 9;
	
	/**
	 * 126 is the highest value of any constant and the last index of attrIds13, selecting its
	 * final entry 2130970268; the values 116 through 126 are each held by exactly one constant.
	 */
	public static final int attrIndex124 = 126;
	
	public static final int attrIndex125 = 0;
	
	public static final int attrIndex126 = 8;
	
	public static final int attrIndex127 = 11;
	
	public static final int attrIndex128 = 0;
	
	public static final int attrIndex129 = 19;
	
	public static final int attrIndex130 = 3;
	
	public static final int attrIndex131 = 119;
	
	public static final int attrIndex132 = 3;
	
	public static final int attrIndex133 = 0;
	
	public static final int attrIndex134 = 2;
	
	public static final int attrIndex135 = 9;
	
	public static final int attrIndex136 = 1;
	
	public static final int attrIndex137 = 118;
	
	public static final int attrIndex138 = 12;
	
	public static final int attrIndex139 = 8;
	
	public static final int attrIndex140 = 26;
	
	public static final int attrIndex141 = 20;
	
	public static final int attrIndex142 = 1;
	
	public static final int attrIndex143 = 21;
	
	public static final int attrIndex144 = 14;
	
	public static final int attrIndex145 = 2;
	
	public static final int attrIndex146 = 14;
	
	public static final int attrIndex147 = 2;
	
	public static final int attrIndex148 = 9;
	
	public static final int attrIndex149 = 12;
	
	public static final int attrIndex150 = 2;
	
	public static final int attrIndex151 = 8;
	
	public static final int attrIndex152 = 18;
	
	public static final int attrIndex153 = 0;
	
	public static final int attrIndex154 = 3;
	
	public static final int attrIndex155 = 2;
	
	public static final int attrIndex156 = 3;
	
	public static final int attrIndex157 = 123;
	
	public static final int attrIndex158 = 2;
	
	public static final int attrIndex159 = 5;
	
	public static final int attrIndex160 = 5;
	
	public static final int attrIndex161 = 2;
	
	public static final int attrIndex162 = 4;
	
	public static final int attrIndex163 = 2;
	
	public static final int attrIndex164 = 4;
	
	public static final int attrIndex165 = 3;
	
	public static final int attrIndex166 = 3;
	
	public static final int attrIndex167 = 13;
	
	public static final int attrIndex168 = 7;
	
	public static final int attrIndex169 = 0;
	
	public static final int attrIndex170 = 6;
	
	public static final int attrIndex171 = 4;
	
	public static final int attrIndex172 = 6;
	
	public static final int attrIndex173 = 15;
	
	public static final int attrIndex174 = 15;
	
	public static final int attrIndex175 = 11;
	
	public static final int attrIndex176 = 0;
	
	public static final int attrIndex177 = 17;
	
	public static final int attrIndex178 = 20;
	
	public static final int attrIndex179 = 14;
	
	public static final int attrIndex180 = 0;
	
	public static final int attrIndex181 = 15;
	
	public static final int attrIndex182 = 2;
	
	public static final int attrIndex183 = 2;
	
	public static final int attrIndex184 = 1;
	
	public static final int attrIndex185 = 19;
	
	public static final int attrIndex186 = 11;
	
	public static final int attrIndex187 = 1;
	
	public static final int attrIndex188 = 1;
	
	public static final int attrIndex189 = 5;
	
	public static final int attrIndex190 = 12;
	
	public static final int attrIndex191 = 25;
	
	public static final int attrIndex192 = 6;
	
	public static final int attrIndex193 = 15;
	
	public static final int attrIndex194 = 10;
	
	public static final int attrIndex195 = 0;
	
	public static final int attrIndex196 = 14;
	
	public static final int attrIndex197 = 4;
	
	public static final int attrIndex198 = 2;
	
	public static final int attrIndex199 = 21;
	
	public static final int attrIndex200 = 21;
	
	public static final int attrIndex201 = 121;
	
	public static final int attrIndex202 = 11;
	
	public static final int attrIndex203 = 0;
	
	public static final int attrIndex204 = 4;
	
	public static final int attrIndex205 = 2;
	
	public static final int attrIndex206 = 0;
	
	public static final int attrIndex207 = 13;
	
	public static final int attrIndex208 = 5;
	
	public static final int attrIndex209 = 5;
	
	public static final int attrIndex210 = 1;
	
	public static final int attrIndex211 = 16;
	
	public static final int attrIndex212 = 1;
	
	public static final int attrIndex213 = 23;
	
	public static final int attrIndex214 = 19;
	
	public static final int attrIndex215 = 4;
	
	public static final int attrIndex216 = 24;
	
	public static final int attrIndex217 = 7;
	
	public static final int attrIndex218 = 6;
	
	/**
	 * 29 entries, indices 0 to 28. Because the ids ascend, Arrays.binarySearch can find an id's
	 * position here, but an id inserted out of order would make that search return wrong results.
	 * The final modifier fixes only the reference, so a write to an element is seen by every class
	 * that reads the array.
	 */
	public static final int[] attrIds01 = new int[] {
    2130968855, 2130968863, 2130968864, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
    2130969165, 2130969198, 2130969199, 2130969245, 2130969380, 2130969388, 2130969396, 2130969397, 2130969401,
    2130969421, 2130969445, 2130969582, 2130969737, 2130969807, 2130969831, 2130969832, 2130970019, 2130970023,
    2130970174, 2130970188
  };
	
	/**
	 * A single entry, so only index 0 is valid; the same id also opens attrIds19, which continues
	 * with three more.
	 */
	public static final int[] attrIds02 = new int[] {
    16842931
  };
	
	public static final int[] attrIds03 = new int[] {
    16843071
  };
	
	/**
	 * Empty: its length is 0, so any index, including 0, throws ArrayIndexOutOfBoundsException,
	 * while a loop over it runs zero times. Code that indexes it needs a length check first, and
	 * attrIds08 below is empty in the same way.
	 */
	public static final int[] attrIds04 = new int[] {
  };
	
	public static final int[] attrIds05 = new int[] {
    2130968855, 2130968863, 2130969020, 2130969380, 2130970023, 2130970188
  };
	
	public static final int[] attrIds06 = new int[] {
    2130969278, 2130969427
  };
	
	public static final int[] attrIds07 = new int[] {
    16842994, 2130968933, 2130968936, 2130969571, 2130969572, 2130969732, 2130969938, 2130969956
  };
	
	public static final int[] attrIds08 = new int[] {
  };
	
	public static final int[] attrIds09 = new int[] {
    16843033, 2130969987, 2130970171, 2130970172
  };
	
	public static final int[] attrIds10 = new int[] {
    16843074, 2130970160, 2130970161, 2130970162
  };
	
	/**
	 * 7 entries; 16842804 opens this array as well as attrIds12 and attrIds27, so here a shared id
	 * keeps position 0, but attrIds30 shows shared ids that move.
	 */
	public static final int[] attrIds11 = new int[] {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
	
	/**
	 * 22 entries, indices 0 to 21; it shares 2130969354, 2130969363, 2130970074 and 2130970131
	 * with attrIds30, where they sit at other positions.
	 */
	public static final int[] attrIds12 = new int[] {
    16842804, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969216, 2130969217, 2130969220,
    2130969223, 2130969226, 2130969227, 2130969229, 2130969231, 2130969249, 2130969316, 2130969354, 2130969363,
    2130969474, 2130969564, 2130970074, 2130970131
  };
	
	/**
	 * 127 entries, indices 0 to 126, by far the longest array; it is the only one for which the
	 * constants 86 and 116 to 126 are in range.
	 */
	public static final int[] attrIds13 = new int[] {
    16842839, 16842926, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
    2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684,
    2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
    2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968705, 2130968756,
    2130968757, 2130968758, 2130968759, 2130968846, 2130968905, 2130968925, 2130968926, 2130968927, 2130968928,
    2130968929, 2130968938, 2130968939, 2130968966, 2130968977, 2130969033, 2130969034, 2130969035, 2130969037,
    2130969038, 2130969039, 2130969040, 2130969065, 2130969067, 2130969089, 2130969134, 2130969189, 2130969194,
    2130969195, 2130969204, 2130969209, 2130969236, 2130969237, 2130969241, 2130969242, 2130969244, 2130969396,
    2130969415, 2130969567, 2130969568, 2130969569, 2130969570, 2130969573, 2130969574, 2130969575, 2130969576,
    2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969772, 2130969773, 2130969774, 2130969806,
    2130969808, 2130969839, 2130969841, 2130969842, 2130969843, 2130969899, 2130969904, 2130969906, 2130969907,
    2130969973, 2130969975, 2130970036, 2130970097, 2130970099, 2130970100, 2130970101, 2130970103, 2130970104,
    2130970105, 2130970106, 2130970119, 2130970120, 2130970191, 2130970192, 2130970194, 2130970195, 2130970244,
    2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268
  };
	
	public static final int[] attrIds14 = new int[] {
    2130968766
  };
	
	public static final int[] attrIds15 = new int[] {
    16843016, 2130968963, 2130968964, 2130968965
  };
	
	public static final int[] attrIds16 = new int[] {
    16843015, 2130968930, 2130968940, 2130968941
  };
	
	public static final int[] attrIds17 = new int[] {
    2130968842, 2130968843, 2130968882, 2130969032, 2130969224, 2130969370, 2130969971, 2130970144
  };
	
	/**
	 * 9 entries; 16842927 opens both this array and attrIds31, which are otherwise different
	 * lengths, so index ranges must be checked per array.
	 */
	public static final int[] attrIds18 = new int[] {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130969199, 2130969207, 2130969667, 2130969932
  };
	
	public static final int[] attrIds19 = new int[] {
    16842931, 16842996, 16842997, 16843137
  };
	
	public static final int[] attrIds20 = new int[] {
    16843436, 16843437
  };
	
	public static final int[] attrIds21 = new int[] {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
	
	/**
	 * 23 entries, indices 0 to 22, so a constant of 22 reaches its final id 2130970197 and
	 * anything larger throws.
	 */
	public static final int[] attrIds22 = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236,
    16843237, 16843375, 2130968681, 2130968701, 2130968703, 2130968768, 2130969118, 2130969408, 2130969409,
    2130969748, 2130969926, 2130970197
  };
	
	public static final int[] attrIds23 = new int[] {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969824, 2130970013
  };
	
	/**
	 * 3 entries; 16843126 is at index 0 here but at index 1 in attrIds28.
	 */
	public static final int[] attrIds24 = new int[] {
    16843126, 16843465, 2130969760
  };
	
	public static final int[] attrIds25 = new int[] {
    2130969998
  };
	
	public static final int[] attrIds26 = new int[] {
    2130969764, 2130969770
  };
	
	public static final int[] attrIds27 = new int[] {
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968833, 2130968834, 2130968847,
    2130969013, 2130969108, 2130969179, 2130969372, 2130969379, 2130969387, 2130969410, 2130969477, 2130969836,
    2130969837, 2130969896, 2130969897, 2130969898, 2130970018, 2130970027, 2130970234, 2130970250
  };
	
	public static final int[] attrIds28 = new int[] {
    16842930, 16843126, 16843131, 16843362, 2130969807
  };
	
	/**
	 * 14 entries, indices 0 to 13; 16843074 is at index 2 here but at index 0 in attrIds10.
	 */
	public static final int[] attrIds29 = new int[] {
    16843044, 16843045, 16843074, 2130969937, 2130969981, 2130970032, 2130970033, 2130970037, 2130970154,
    2130970155, 2130970156, 2130970203, 2130970216, 2130970217
  };
	
	/**
	 * 16 entries; the four ids at indices 12 to 15 also appear in attrIds12 at indices 16, 17, 20
	 * and 21, so an index computed for one of these arrays cannot be reused for the other.
	 */
	public static final int[] attrIds30 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692,
    16844165, 2130969354, 2130969363, 2130970074, 2130970131
  };
	
	/**
	 * 30 entries, indices 0 to 29, the second longest array; 2130969807 sits at index 17 here, at
	 * 22 in attrIds01 and at 4 in attrIds28.
	 */
	public static final int[] attrIds31 = new int[] {
    16842927, 16843072, 2130968931, 2130969021, 2130969022, 2130969119, 2130969120, 2130969121, 2130969122,
    2130969123, 2130969124, 2130969582, 2130969584, 2130969658, 2130969668, 2130969734, 2130969735, 2130969807,
    2130970019, 2130970021, 2130970022, 2130970174, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182,
    2130970183, 2130970185, 2130970186
  };
	
	public static final int[] attrIds32 = new int[] {
    16842752, 16842970, 2130969766, 2130969769, 2130970143
  };
	
	public static final int[] attrIds33 = new int[] {
    16842964, 2130968865, 2130968866
  };
	
	/**
	 * Last of the 34 arrays, with 3 entries, so only a constant of 0, 1 or 2 is in range for it.
	 */
	public static final int[] attrIds34 = new int[] {
    16842960, 16842994, 16842995
  };
	
}
