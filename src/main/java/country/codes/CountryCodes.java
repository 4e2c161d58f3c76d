/*
 * Builds a static table from international dialing codes, held as plain ints without a plus sign,
 * to lists of the ISO 3166 two-letter region codes that use each one. The static initializer fills
 * it once during class initialization, which the JVM completes before any thread can read the
 * fields, so every reader sees all entries. Most codes map to one region, some to several with the
 * first listed region at index 0, and several to the value 001.
 */
package country.codes;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Has no instance members; it only holds the static tables.
 */
public class CountryCodes {

  /**
   * SparseArray keeps its int keys in a sorted array and finds them by binary search, so lookups
   * need no Integer boxing. The capacity 215 matches the 215 put calls below, all with distinct
   * keys, so filling never grows the arrays and no entry overwrites another. get returns null for
   * codes that are not keys, such as 35 or 999, so callers must check the result before using the
   * list.
   */
  public static final SparseArray<List<String>> codeToCountries =
      new SparseArray<>(215);
  /**
   * This class never assigns this map, so it stays null unless other code sets it.
   */
  public static Map<String, Integer> countryToCode;

  static {
    // Keys are put in strictly ascending order, from 1 here up to 998, so each binary search lands
    // past the last key and the put appends without shifting earlier entries. Code 1 maps to 25
    // regions with US first, so reading element 0 for code 1 gives US. Arrays.asList gives a
    // fixed-size list: add or remove throws UnsupportedOperationException, while set still works.
    codeToCountries.put(1, Arrays.asList("US", "AG", "AI", "AS", "BB", "BM", "BS", "CA",
        "DM", "DO", "GD", "GU", "JM", "KN", "KY", "LC", "MP", "MS", "PR", "SX", "TC", "TT", "VC",
        "VG", "VI"));
    // RU precedes KZ, so element 0 for code 7 is RU; both share the one key, so the code alone
    // cannot tell them apart.
    codeToCountries.put(7, Arrays.asList("RU", "KZ"));
    // Single-region codes use Collections.singletonList, which rejects every change, set included,
    // with UnsupportedOperationException.
    codeToCountries.put(20, Collections.singletonList("EG"));
    codeToCountries.put(27, Collections.singletonList("ZA"));
    codeToCountries.put(30, Collections.singletonList("GR"));
    codeToCountries.put(31, Collections.singletonList("NL"));
    codeToCountries.put(32, Collections.singletonList("BE"));
    codeToCountries.put(33, Collections.singletonList("FR"));
    codeToCountries.put(34, Collections.singletonList("ES"));
    codeToCountries.put(36, Collections.singletonList("HU"));
    codeToCountries.put(39, Collections.singletonList("IT"));
    codeToCountries.put(40, Collections.singletonList("RO"));
    codeToCountries.put(41, Collections.singletonList("CH"));
    codeToCountries.put(43, Collections.singletonList("AT"));
    // Code 44 covers four regions with GB first; list order alone decides which region a caller
    // taking the first element gets.
    codeToCountries.put(44, Arrays.asList("GB", "GG", "IM", "JE"));
    codeToCountries.put(45, Collections.singletonList("DK"));
    codeToCountries.put(46, Collections.singletonList("SE"));
    // 47 is shared by NO and SJ, NO first.
    codeToCountries.put(47, Arrays.asList("NO", "SJ"));
    codeToCountries.put(48, Collections.singletonList("PL"));
    codeToCountries.put(49, Collections.singletonList("DE"));
    codeToCountries.put(51, Collections.singletonList("PE"));
    codeToCountries.put(52, Collections.singletonList("MX"));
    codeToCountries.put(53, Collections.singletonList("CU"));
    codeToCountries.put(54, Collections.singletonList("AR"));
    codeToCountries.put(55, Collections.singletonList("BR"));
    codeToCountries.put(56, Collections.singletonList("CL"));
    codeToCountries.put(57, Collections.singletonList("CO"));
    codeToCountries.put(58, Collections.singletonList("VE"));
    codeToCountries.put(60, Collections.singletonList("MY"));
    // 61 lists AU ahead of CC and CX.
    codeToCountries.put(61, Arrays.asList("AU", "CC", "CX"));
    codeToCountries.put(62, Collections.singletonList("ID"));
    codeToCountries.put(63, Collections.singletonList("PH"));
    codeToCountries.put(64, Collections.singletonList("NZ"));
    codeToCountries.put(65, Collections.singletonList("SG"));
    codeToCountries.put(66, Collections.singletonList("TH"));
    // The keys jump from 66 to 81, so two-digit values in between, such as 70, are not keys and
    // get returns null for them.
    codeToCountries.put(81, Collections.singletonList("JP"));
    codeToCountries.put(82, Collections.singletonList("KR"));
    codeToCountries.put(84, Collections.singletonList("VN"));
    codeToCountries.put(86, Collections.singletonList("CN"));
    codeToCountries.put(90, Collections.singletonList("TR"));
    codeToCountries.put(91, Collections.singletonList("IN"));
    codeToCountries.put(92, Collections.singletonList("PK"));
    codeToCountries.put(93, Collections.singletonList("AF"));
    codeToCountries.put(94, Collections.singletonList("LK"));
    codeToCountries.put(95, Collections.singletonList("MM"));
    codeToCountries.put(98, Collections.singletonList("IR"));
    // No key is a leading-digit prefix of another: 1 and 7 start no longer key, no two-digit key
    // starts a three-digit one, and three-digit keys begin here. Reading a number's first one,
    // two, then three digits therefore finds at most one key; for 4930, 4 misses and 49 gives DE,
    // and for 2348, 2 and 23 miss and 234 gives NG.
    codeToCountries.put(211, Collections.singletonList("SS"));
    // 212 is shared by MA and EH, MA first.
    codeToCountries.put(212, Arrays.asList("MA", "EH"));
    codeToCountries.put(213, Collections.singletonList("DZ"));
    codeToCountries.put(216, Collections.singletonList("TN"));
    codeToCountries.put(218, Collections.singletonList("LY"));
    codeToCountries.put(220, Collections.singletonList("GM"));
    codeToCountries.put(221, Collections.singletonList("SN"));
    codeToCountries.put(222, Collections.singletonList("MR"));
    codeToCountries.put(223, Collections.singletonList("ML"));
    codeToCountries.put(224, Collections.singletonList("GN"));
    codeToCountries.put(225, Collections.singletonList("CI"));
    codeToCountries.put(226, Collections.singletonList("BF"));
    codeToCountries.put(227, Collections.singletonList("NE"));
    codeToCountries.put(228, Collections.singletonList("TG"));
    codeToCountries.put(229, Collections.singletonList("BJ"));
    codeToCountries.put(230, Collections.singletonList("MU"));
    codeToCountries.put(231, Collections.singletonList("LR"));
    codeToCountries.put(232, Collections.singletonList("SL"));
    codeToCountries.put(233, Collections.singletonList("GH"));
    codeToCountries.put(234, Collections.singletonList("NG"));
    codeToCountries.put(235, Collections.singletonList("TD"));
    codeToCountries.put(236, Collections.singletonList("CF"));
    codeToCountries.put(237, Collections.singletonList("CM"));
    codeToCountries.put(238, Collections.singletonList("CV"));
    codeToCountries.put(239, Collections.singletonList("ST"));
    codeToCountries.put(240, Collections.singletonList("GQ"));
    codeToCountries.put(241, Collections.singletonList("GA"));
    codeToCountries.put(242, Collections.singletonList("CG"));
    codeToCountries.put(243, Collections.singletonList("CD"));
    codeToCountries.put(244, Collections.singletonList("AO"));
    codeToCountries.put(245, Collections.singletonList("GW"));
    codeToCountries.put(246, Collections.singletonList("IO"));
    codeToCountries.put(247, Collections.singletonList("AC"));
    codeToCountries.put(248, Collections.singletonList("SC"));
    codeToCountries.put(249, Collections.singletonList("SD"));
    codeToCountries.put(250, Collections.singletonList("RW"));
    codeToCountries.put(251, Collections.singletonList("ET"));
    codeToCountries.put(252, Collections.singletonList("SO"));
    codeToCountries.put(253, Collections.singletonList("DJ"));
    codeToCountries.put(254, Collections.singletonList("KE"));
    codeToCountries.put(255, Collections.singletonList("TZ"));
    codeToCountries.put(256, Collections.singletonList("UG"));
    codeToCountries.put(257, Collections.singletonList("BI"));
    codeToCountries.put(258, Collections.singletonList("MZ"));
    codeToCountries.put(260, Collections.singletonList("ZM"));
    codeToCountries.put(261, Collections.singletonList("MG"));
    // 262 holds RE then YT.
    codeToCountries.put(262, Arrays.asList("RE", "YT"));
    codeToCountries.put(263, Collections.singletonList("ZW"));
    codeToCountries.put(264, Collections.singletonList("NA"));
    codeToCountries.put(265, Collections.singletonList("MW"));
    codeToCountries.put(266, Collections.singletonList("LS"));
    codeToCountries.put(267, Collections.singletonList("BW"));
    codeToCountries.put(268, Collections.singletonList("SZ"));
    codeToCountries.put(269, Collections.singletonList("KM"));
    // 290 holds SH then TA.
    codeToCountries.put(290, Arrays.asList("SH", "TA"));
    codeToCountries.put(291, Collections.singletonList("ER"));
    codeToCountries.put(297, Collections.singletonList("AW"));
    codeToCountries.put(298, Collections.singletonList("FO"));
    codeToCountries.put(299, Collections.singletonList("GL"));
    codeToCountries.put(350, Collections.singletonList("GI"));
    codeToCountries.put(351, Collections.singletonList("PT"));
    codeToCountries.put(352, Collections.singletonList("LU"));
    codeToCountries.put(353, Collections.singletonList("IE"));
    codeToCountries.put(354, Collections.singletonList("IS"));
    codeToCountries.put(355, Collections.singletonList("AL"));
    codeToCountries.put(356, Collections.singletonList("MT"));
    codeToCountries.put(357, Collections.singletonList("CY"));
    // 358 holds FI then AX, so FI is element 0.
    codeToCountries.put(358, Arrays.asList("FI", "AX"));
    codeToCountries.put(359, Collections.singletonList("BG"));
    codeToCountries.put(370, Collections.singletonList("LT"));
    codeToCountries.put(371, Collections.singletonList("LV"));
    codeToCountries.put(372, Collections.singletonList("EE"));
    codeToCountries.put(373, Collections.singletonList("MD"));
    codeToCountries.put(374, Collections.singletonList("AM"));
    codeToCountries.put(375, Collections.singletonList("BY"));
    codeToCountries.put(376, Collections.singletonList("AD"));
    codeToCountries.put(377, Collections.singletonList("MC"));
    codeToCountries.put(378, Collections.singletonList("SM"));
    codeToCountries.put(379, Collections.singletonList("VA"));
    codeToCountries.put(380, Collections.singletonList("UA"));
    codeToCountries.put(381, Collections.singletonList("RS"));
    codeToCountries.put(382, Collections.singletonList("ME"));
    codeToCountries.put(385, Collections.singletonList("HR"));
    codeToCountries.put(386, Collections.singletonList("SI"));
    codeToCountries.put(387, Collections.singletonList("BA"));
    codeToCountries.put(389, Collections.singletonList("MK"));
    codeToCountries.put(420, Collections.singletonList("CZ"));
    codeToCountries.put(421, Collections.singletonList("SK"));
    codeToCountries.put(423, Collections.singletonList("LI"));
    codeToCountries.put(500, Collections.singletonList("FK"));
    codeToCountries.put(501, Collections.singletonList("BZ"));
    codeToCountries.put(502, Collections.singletonList("GT"));
    codeToCountries.put(503, Collections.singletonList("SV"));
    codeToCountries.put(504, Collections.singletonList("HN"));
    codeToCountries.put(505, Collections.singletonList("NI"));
    codeToCountries.put(506, Collections.singletonList("CR"));
    codeToCountries.put(507, Collections.singletonList("PA"));
    codeToCountries.put(508, Collections.singletonList("PM"));
    codeToCountries.put(509, Collections.singletonList("HT"));
    // 590 maps to three regions, GP first.
    codeToCountries.put(590, Arrays.asList("GP", "BL", "MF"));
    codeToCountries.put(591, Collections.singletonList("BO"));
    codeToCountries.put(592, Collections.singletonList("GY"));
    codeToCountries.put(593, Collections.singletonList("EC"));
    codeToCountries.put(594, Collections.singletonList("GF"));
    codeToCountries.put(595, Collections.singletonList("PY"));
    codeToCountries.put(596, Collections.singletonList("MQ"));
    codeToCountries.put(597, Collections.singletonList("SR"));
    codeToCountries.put(598, Collections.singletonList("UY"));
    // 599 holds CW then BQ.
    codeToCountries.put(599, Arrays.asList("CW", "BQ"));
    codeToCountries.put(670, Collections.singletonList("TL"));
    codeToCountries.put(672, Collections.singletonList("NF"));
    codeToCountries.put(673, Collections.singletonList("BN"));
    codeToCountries.put(674, Collections.singletonList("NR"));
    codeToCountries.put(675, Collections.singletonList("PG"));
    codeToCountries.put(676, Collections.singletonList("TO"));
    codeToCountries.put(677, Collections.singletonList("SB"));
    codeToCountries.put(678, Collections.singletonList("VU"));
    codeToCountries.put(679, Collections.singletonList("FJ"));
    codeToCountries.put(680, Collections.singletonList("PW"));
    codeToCountries.put(681, Collections.singletonList("WF"));
    codeToCountries.put(682, Collections.singletonList("CK"));
    codeToCountries.put(683, Collections.singletonList("NU"));
    codeToCountries.put(685, Collections.singletonList("WS"));
    codeToCountries.put(686, Collections.singletonList("KI"));
    codeToCountries.put(687, Collections.singletonList("NC"));
    codeToCountries.put(688, Collections.singletonList("TV"));
    codeToCountries.put(689, Collections.singletonList("PF"));
    codeToCountries.put(690, Collections.singletonList("TK"));
    codeToCountries.put(691, Collections.singletonList("FM"));
    codeToCountries.put(692, Collections.singletonList("MH"));
    // 001 is the UN M.49 world code and marks codes tied to no single region; nine keys map to it
    // (800, 808, 870, 878, 881, 882, 883, 888 and 979), so 001 alone never identifies one code.
    codeToCountries.put(800, Collections.singletonList("001"));
    codeToCountries.put(808, Collections.singletonList("001"));
    codeToCountries.put(850, Collections.singletonList("KP"));
    // HK and MO each have their own key, separate from 86 for CN.
    codeToCountries.put(852, Collections.singletonList("HK"));
    codeToCountries.put(853, Collections.singletonList("MO"));
    codeToCountries.put(855, Collections.singletonList("KH"));
    codeToCountries.put(856, Collections.singletonList("LA"));
    codeToCountries.put(870, Collections.singletonList("001"));
    codeToCountries.put(878, Collections.singletonList("001"));
    // 880 maps to BD while its neighbours 881 to 883 map to 001, so the 88x keys mix a region with
    // non-geographic codes.
    codeToCountries.put(880, Collections.singletonList("BD"));
    codeToCountries.put(881, Collections.singletonList("001"));
    codeToCountries.put(882, Collections.singletonList("001"));
    codeToCountries.put(883, Collections.singletonList("001"));
    codeToCountries.put(886, Collections.singletonList("TW"));
    codeToCountries.put(888, Collections.singletonList("001"));
    codeToCountries.put(960, Collections.singletonList("MV"));
    codeToCountries.put(961, Collections.singletonList("LB"));
    codeToCountries.put(962, Collections.singletonList("JO"));
    codeToCountries.put(963, Collections.singletonList("SY"));
    codeToCountries.put(964, Collections.singletonList("IQ"));
    codeToCountries.put(965, Collections.singletonList("KW"));
    codeToCountries.put(966, Collections.singletonList("SA"));
    codeToCountries.put(967, Collections.singletonList("YE"));
    codeToCountries.put(968, Collections.singletonList("OM"));
    codeToCountries.put(970, Collections.singletonList("PS"));
    codeToCountries.put(971, Collections.singletonList("AE"));
    codeToCountries.put(972, Collections.singletonList("IL"));
    codeToCountries.put(973, Collections.singletonList("BH"));
    codeToCountries.put(974, Collections.singletonList("QA"));
    codeToCountries.put(975, Collections.singletonList("BT"));
    codeToCountries.put(976, Collections.singletonList("MN"));
    codeToCountries.put(977, Collections.singletonList("NP"));
    // 979 is the last key that maps to 001.
    codeToCountries.put(979, Collections.singletonList("001"));
    codeToCountries.put(992, Collections.singletonList("TJ"));
    codeToCountries.put(993, Collections.singletonList("TM"));
    codeToCountries.put(994, Collections.singletonList("AZ"));
    codeToCountries.put(995, Collections.singletonList("GE"));
    codeToCountries.put(996, Collections.singletonList("KG"));
    // 998 is the largest key, so walking keyAt from index 0 to size() minus 1 visits codes from 1
    // to 998 in ascending order.
    codeToCountries.put(998, Collections.singletonList("UZ"));
  }
}
