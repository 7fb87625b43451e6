/*
 * Holds string codes as public compile-time constants, plus two track overloads that hand a
 * category, action, label and value to EventTracker.track. The codes are grouped by prefix family
 * and nest by extension, as 0202 → 020201 → 02020101, where each step appends two characters.
 * Constants with equal values are interchangeable, since equal string literals are the same
 * interned String.
 */
package unnamed;

public class RewardCodes {
    /**
     * Codes starting with 02; 0203 is declared after its own children 020301 and 020302, so
     * declaration order follows no sort and has no effect on any value.
     */
    public static final String CODE_0201 = "0201";
    public static final String CODE_0202 = "0202";
    /**
     * One nesting chain: 0202 (four characters), 020201 (six), 02020101 (eight), each the previous
     * value with two characters added.
     */
    public static final String CODE_020201 = "020201";
    public static final String CODE_02020101 = "02020101";
    public static final String CODE_020301 = "020301";
    public static final String CODE_020302 = "020302";
    public static final String CODE_0203 = "0203";
    /**
     * Ten characters long: 02030101 plus 01, one level deeper than the code declared right after
     * it.
     */
    public static final String CODE_0203010101 = "0203010101";
    public static final String CODE_02030101 = "02030101";
    /**
     * Codes starting with 03; their four-character roots such as 0301, 0303 and 0304 are declared
     * further down with the other short codes.
     */
    public static final String CODE_030101 = "030101";
    public static final String CODE_030301 = "030301";
    public static final String CODE_03010101 = "03010101";
    public static final String CODE_030302 = "030302";
    public static final String CODE_030303 = "030303";
    /**
     * 03040101 and 03040102 are both children of 030401, which is declared between them.
     */
    public static final String CODE_03040101 = "03040101";
    public static final String CODE_030401 = "030401";
    public static final String CODE_03040102 = "03040102";
    /**
     * Codes starting with 04, the largest numeric family; six-character codes from 040101 to
     * 041501 hang under the four-character codes 0401 to 0415 declared near the end of the class.
     */
    public static final String CODE_040101 = "040101";
    public static final String CODE_040201 = "040201";
    public static final String CODE_04020101 = "04020101";
    public static final String CODE_040102 = "040102";
    public static final String CODE_040202 = "040202";
    public static final String CODE_04020201 = "04020201";
    public static final String CODE_040103 = "040103";
    public static final String CODE_040203 = "040203";
    public static final String CODE_04020301 = "04020301";
    public static final String CODE_040104 = "040104";
    public static final String CODE_040204 = "040204";
    public static final String CODE_04020102 = "04020102";
    /**
     * Its parent is 04020101, declared earlier, not the 04020102 directly above, which is a
     * sibling of that parent.
     */
    public static final String CODE_0402010101 = "0402010101";
    public static final String CODE_040301 = "040301";
    public static final String CODE_040302 = "040302";
    public static final String CODE_040303 = "040303";
    /**
     * 04040201 extends 040402, which is declared two entries later.
     */
    public static final String CODE_04040201 = "04040201";
    public static final String CODE_040401 = "040401";
    public static final String CODE_040402 = "040402";
    public static final String CODE_040501 = "040501";
    public static final String CODE_040601 = "040601";
    public static final String CODE_040602 = "040602";
    /**
     * Three children of 040602, told apart only by their last two characters, 01 to 03.
     */
    public static final String CODE_04060201 = "04060201";
    public static final String CODE_04060202 = "04060202";
    public static final String CODE_04060203 = "04060203";
    public static final String CODE_040801 = "040801";
    public static final String CODE_04080101 = "04080101";
    /**
     * Deepest 04 code here, ten characters: 040801 → 04080101 → 0408010101.
     */
    public static final String CODE_0408010101 = "0408010101";
    public static final String CODE_04080102 = "04080102";
    public static final String CODE_04080103 = "04080103";
    public static final String CODE_040901 = "040901";
    public static final String CODE_040902 = "040902";
    public static final String CODE_040903 = "040903";
    public static final String CODE_041101 = "041101";
    public static final String CODE_041102 = "041102";
    public static final String CODE_041103 = "041103";
    public static final String CODE_041501 = "041501";
    /**
     * Codes starting with 05; the eight-character entries from 05010201 to 05030205 come before
     * the six-character codes they extend, which are declared from 050101 on.
     */
    public static final String CODE_05010201 = "05010201";
    public static final String CODE_05010301 = "05010301";
    public static final String CODE_05020201 = "05020201";
    public static final String CODE_05020401 = "05020401";
    public static final String CODE_0502040101 = "0502040101";
    /**
     * Two parallel runs, 05030101 to 05030105 under 050301 and 05030201 to 05030205 under 050302.
     */
    public static final String CODE_05030101 = "05030101";
    public static final String CODE_05030102 = "05030102";
    public static final String CODE_05030103 = "05030103";
    public static final String CODE_05030104 = "05030104";
    public static final String CODE_05030105 = "05030105";
    public static final String CODE_05030201 = "05030201";
    public static final String CODE_05030202 = "05030202";
    public static final String CODE_05030203 = "05030203";
    public static final String CODE_05030204 = "05030204";
    public static final String CODE_05030205 = "05030205";
    public static final String CODE_050101 = "050101";
    public static final String CODE_050102 = "050102";
    public static final String CODE_050103 = "050103";
    public static final String CODE_0501030101 = "0501030101";
    /**
     * Twelve characters, the longest numeric code: 050103 → 05010301 → 0501030101 → 050103010101,
     * each step two characters longer.
     */
    public static final String CODE_050103010101 = "050103010101";
    public static final String CODE_050201 = "050201";
    public static final String CODE_050202 = "050202";
    public static final String CODE_050203 = "050203";
    public static final String CODE_050204 = "050204";
    /**
     * Also twelve characters, extending 0502040101 declared earlier.
     */
    public static final String CODE_050204010101 = "050204010101";
    /**
     * 0503 is the four-character parent of 050301 to 050303 below and, through them, of the
     * eight-character 0503 codes above.
     */
    public static final String CODE_0503 = "0503";
    public static final String CODE_050301 = "050301";
    public static final String CODE_050302 = "050302";
    public static final String CODE_050303 = "050303";
    /**
     * GR12 family: the letter prefix GR12 is followed by two-digit level numbers, e.g. GR12 →
     * GR1202 → GR120204 → GR12020404 → GR1202040401.
     */
    public static final String CODE_GR12 = "GR12";
    public static final String CODE_GR120201 = "GR120201";
    public static final String CODE_GR120202 = "GR120202";
    public static final String CODE_GR120203 = "GR120203";
    public static final String CODE_GR120204 = "GR120204";
    public static final String CODE_GR12020401 = "GR12020401";
    public static final String CODE_GR12020402 = "GR12020402";
    public static final String CODE_GR12020403 = "GR12020403";
    public static final String CODE_GR12020404 = "GR12020404";
    /**
     * Twelve-character GR codes, children of GR12020404 declared just above.
     */
    public static final String CODE_GR1202040401 = "GR1202040401";
    public static final String CODE_GR1202040402 = "GR1202040402";
    public static final String CODE_GR12020405 = "GR12020405";
    public static final String CODE_GR12020406 = "GR12020406";
    public static final String CODE_GR120301 = "GR120301";
    public static final String CODE_GR120302 = "GR120302";
    public static final String CODE_GR120303 = "GR120303";
    public static final String CODE_GR120304 = "GR120304";
    /**
     * Three runs keyed by their parent: GR120302 has children 01 to 05, GR120303 has 01 to 06,
     * GR120304 has 01 to 05.
     */
    public static final String CODE_GR12030201 = "GR12030201";
    public static final String CODE_GR12030202 = "GR12030202";
    public static final String CODE_GR12030203 = "GR12030203";
    public static final String CODE_GR12030204 = "GR12030204";
    public static final String CODE_GR12030205 = "GR12030205";
    public static final String CODE_GR12030301 = "GR12030301";
    public static final String CODE_GR12030302 = "GR12030302";
    public static final String CODE_GR12030303 = "GR12030303";
    public static final String CODE_GR12030304 = "GR12030304";
    public static final String CODE_GR12030305 = "GR12030305";
    public static final String CODE_GR12030306 = "GR12030306";
    public static final String CODE_GR12030401 = "GR12030401";
    public static final String CODE_GR12030402 = "GR12030402";
    public static final String CODE_GR12030403 = "GR12030403";
    public static final String CODE_GR12030404 = "GR12030404";
    public static final String CODE_GR12030405 = "GR12030405";
    public static final String CODE_GR120401 = "GR120401";
    public static final String CODE_GR120402 = "GR120402";
    public static final String CODE_GR120403 = "GR120403";
    public static final String CODE_GR120404 = "GR120404";
    public static final String CODE_GR120405 = "GR120405";
    public static final String CODE_GR120406 = "GR120406";
    public static final String CODE_GR120501 = "GR120501";
    public static final String CODE_GR120502 = "GR120502";
    /**
     * Children of GR120502, 01 to 05, then of GR120503, 01 to 06.
     */
    public static final String CODE_GR12050201 = "GR12050201";
    public static final String CODE_GR12050202 = "GR12050202";
    public static final String CODE_GR12050203 = "GR12050203";
    public static final String CODE_GR12050204 = "GR12050204";
    public static final String CODE_GR12050205 = "GR12050205";
    public static final String CODE_GR120503 = "GR120503";
    public static final String CODE_GR12050301 = "GR12050301";
    public static final String CODE_GR12050302 = "GR12050302";
    public static final String CODE_GR12050303 = "GR12050303";
    public static final String CODE_GR12050304 = "GR12050304";
    public static final String CODE_GR12050305 = "GR12050305";
    public static final String CODE_GR12050306 = "GR12050306";
    /**
     * The six-character roots GR1201 to GR1205 are declared after their own children, as GR1206
     * and GR1207 below also are; order has no effect on the values.
     */
    public static final String CODE_GR1201 = "GR1201";
    public static final String CODE_GR1202 = "GR1202";
    public static final String CODE_GR1203 = "GR1203";
    public static final String CODE_GR1204 = "GR1204";
    public static final String CODE_GR1205 = "GR1205";
    public static final String CODE_GR12060401 = "GR12060401";
    public static final String CODE_GR12060402 = "GR12060402";
    public static final String CODE_GR120601 = "GR120601";
    public static final String CODE_GR120602 = "GR120602";
    public static final String CODE_GR120603 = "GR120603";
    public static final String CODE_GR120604 = "GR120604";
    public static final String CODE_GR1206 = "GR1206";
    public static final String CODE_GR120701 = "GR120701";
    public static final String CODE_GR120702 = "GR120702";
    public static final String CODE_GR120703 = "GR120703";
    public static final String CODE_GR120704 = "GR120704";
    public static final String CODE_GR120705 = "GR120705";
    public static final String CODE_GR1207 = "GR1207";
    /**
     * GR1208 to GR1212 are each followed by one or two children; GR1213 at the end has none
     * declared.
     */
    public static final String CODE_GR1208 = "GR1208";
    public static final String CODE_GR120801 = "GR120801";
    public static final String CODE_GR120802 = "GR120802";
    public static final String CODE_GR1209 = "GR1209";
    public static final String CODE_GR120901 = "GR120901";
    public static final String CODE_GR120902 = "GR120902";
    public static final String CODE_GR1210 = "GR1210";
    public static final String CODE_GR121001 = "GR121001";
    public static final String CODE_GR1211 = "GR1211";
    public static final String CODE_GR121101 = "GR121101";
    public static final String CODE_GR1212 = "GR1212";
    public static final String CODE_GR121201 = "GR121201";
    public static final String CODE_GR1213 = "GR1213";
    /**
     * SH01 family, nested the same way: SH01 → SH0102 → SH010203 → SH01020315 → SH0102031501.
     */
    public static final String CODE_SH01 = "SH01";
    public static final String CODE_SH0101 = "SH0101";
    public static final String CODE_SH0102 = "SH0102";
    public static final String CODE_SH0103 = "SH0103";
    public static final String CODE_SH0104 = "SH0104";
    /**
     * SH0102 has three children here, SH010201 to SH010203; only SH010203 has children of its own,
     * the run SH01020301 to SH01020315 below.
     */
    public static final String CODE_SH010201 = "SH010201";
    public static final String CODE_SH010202 = "SH010202";
    public static final String CODE_SH010203 = "SH010203";
    /**
     * Twelve children of SH0103, SH010301 to SH010312.
     */
    public static final String CODE_SH010301 = "SH010301";
    public static final String CODE_SH010302 = "SH010302";
    public static final String CODE_SH010303 = "SH010303";
    public static final String CODE_SH010304 = "SH010304";
    public static final String CODE_SH010305 = "SH010305";
    public static final String CODE_SH010306 = "SH010306";
    public static final String CODE_SH010307 = "SH010307";
    public static final String CODE_SH010308 = "SH010308";
    public static final String CODE_SH010309 = "SH010309";
    public static final String CODE_SH010310 = "SH010310";
    public static final String CODE_SH010311 = "SH010311";
    public static final String CODE_SH010312 = "SH010312";
    public static final String CODE_SH01020301 = "SH01020301";
    public static final String CODE_SH01020302 = "SH01020302";
    public static final String CODE_SH01020303 = "SH01020303";
    public static final String CODE_SH01020304 = "SH01020304";
    public static final String CODE_SH01020305 = "SH01020305";
    public static final String CODE_SH01020306 = "SH01020306";
    public static final String CODE_SH01020307 = "SH01020307";
    public static final String CODE_SH01020308 = "SH01020308";
    public static final String CODE_SH01020309 = "SH01020309";
    public static final String CODE_SH01020310 = "SH01020310";
    public static final String CODE_SH01020311 = "SH01020311";
    public static final String CODE_SH01020312 = "SH01020312";
    public static final String CODE_SH01020313 = "SH01020313";
    public static final String CODE_SH01020314 = "SH01020314";
    public static final String CODE_SH01020315 = "SH01020315";
    /**
     * Third-level children of SH01020315, numbered 01 to 03.
     */
    public static final String CODE_SH0102031501 = "SH0102031501";
    public static final String CODE_SH0102031502 = "SH0102031502";
    public static final String CODE_SH0102031503 = "SH0102031503";
    public static final String CODE_SH01030201 = "SH01030201";
    /**
     * Children of SH010307, numbered 01 to 13; the run is broken by SH0103071301 to SH0103071303,
     * which extend SH01030713 declared at the end of the run.
     */
    public static final String CODE_SH01030701 = "SH01030701";
    public static final String CODE_SH01030702 = "SH01030702";
    public static final String CODE_SH01030703 = "SH01030703";
    public static final String CODE_SH01030704 = "SH01030704";
    public static final String CODE_SH01030705 = "SH01030705";
    public static final String CODE_SH01030706 = "SH01030706";
    public static final String CODE_SH01030707 = "SH01030707";
    public static final String CODE_SH0103071301 = "SH0103071301";
    public static final String CODE_SH0103071302 = "SH0103071302";
    public static final String CODE_SH0103071303 = "SH0103071303";
    public static final String CODE_SH01030708 = "SH01030708";
    public static final String CODE_SH01030709 = "SH01030709";
    public static final String CODE_SH01030710 = "SH01030710";
    public static final String CODE_SH01030711 = "SH01030711";
    public static final String CODE_SH01030712 = "SH01030712";
    public static final String CODE_SH01030713 = "SH01030713";
    /**
     * SH01031201 and SH01031202 extend SH010312, just as SH01030201 above extends SH010302.
     */
    public static final String CODE_SH01031201 = "SH01031201";
    public static final String CODE_SH01031202 = "SH01031202";
    /**
     * SH0104 → SH010401 → SH01040101 to SH01040103, with SH01040103 carrying three
     * twelve-character children.
     */
    public static final String CODE_SH010401 = "SH010401";
    public static final String CODE_SH01040101 = "SH01040101";
    public static final String CODE_SH01040102 = "SH01040102";
    public static final String CODE_SH01040103 = "SH01040103";
    public static final String CODE_SH0104010301 = "SH0104010301";
    public static final String CODE_SH0104010302 = "SH0104010302";
    public static final String CODE_SH0104010303 = "SH0104010303";

    /**
     * DT family: two-digit numbers DT01 to DT13 with optional two-digit sub-codes, such as DT03 →
     * DT0301 and DT09 → DT0901 to DT0903.
     */
    public static final String CODE_DT01 = "DT01";
    public static final String CODE_DT02 = "DT02";
    public static final String CODE_DT03 = "DT03";
    public static final String CODE_DT0301 = "DT0301";
    public static final String CODE_DT0302 = "DT0302";
    public static final String CODE_DT04 = "DT04";
    public static final String CODE_DT0401 = "DT0401";
    public static final String CODE_DT0402 = "DT0402";
    public static final String CODE_DT05 = "DT05";
    public static final String CODE_DT06 = "DT06";
    public static final String CODE_DT07 = "DT07";
    public static final String CODE_DT08 = "DT08";
    public static final String CODE_DT09 = "DT09";
    public static final String CODE_DT0901 = "DT0901";
    public static final String CODE_DT0902 = "DT0902";
    public static final String CODE_DT0903 = "DT0903";
    public static final String CODE_DT10 = "DT10";
    public static final String CODE_DT11 = "DT11";
    public static final String CODE_DT1101 = "DT1101";
    public static final String CODE_DT12 = "DT12";
    public static final String CODE_DT13 = "DT13";
    /**
     * DTCHANGE01 and DTCHANGE02 start with DT but extend no DT number; a plain prefix test on "DT"
     * would match them together with DT01 to DT13.
     */
    public static final String CODE_DTCHANGE01 = "DTCHANGE01";
    public static final String CODE_DTCHANGE02 = "DTCHANGE02";

    /**
     * DL family: DL01 to DL09, with DL05 nesting two levels, DL05 → DL0501 → DL050101 to DL050104.
     */
    public static final String CODE_DL01 = "DL01";
    public static final String CODE_DL02 = "DL02";
    public static final String CODE_DL03 = "DL03";
    public static final String CODE_DL04 = "DL04";
    public static final String CODE_DL05 = "DL05";
    public static final String CODE_DL0501 = "DL0501";
    public static final String CODE_DL050101 = "DL050101";
    public static final String CODE_DL050102 = "DL050102";
    public static final String CODE_DL050103 = "DL050103";
    public static final String CODE_DL050104 = "DL050104";
    public static final String CODE_DL0502 = "DL0502";
    public static final String CODE_DL0503 = "DL0503";
    public static final String CODE_DL06 = "DL06";
    public static final String CODE_DL07 = "DL07";
    /**
     * DL07 and DL08 each have exactly one child, DL0701 and DL0801.
     */
    public static final String CODE_DL0701 = "DL0701";
    public static final String CODE_DL08 = "DL08";
    public static final String CODE_DL0801 = "DL0801";
    public static final String CODE_DL09 = "DL09";


    /**
     * Short codes: 01, 02 and 04 are two characters, while 01B adds a single letter to 01 instead
     * of two digits.
     */
    public static final String CODE_01 = "01";
    public static final String CODE_01B = "01B";
    public static final String CODE_02 = "02";
    public static final String CODE_04 = "04";

    /**
     * CODE_1_1, CODE_1_2 and CODE_1_3 all hold "1", and CODE_2_1 to CODE_2_3 all hold "2"; as
     * equal literals they are the same String, so no comparison can tell which constant a value
     * came from, and two of them cannot both be case labels in one switch.
     */
    public static final String CODE_1_1 = "1";
    public static final String CODE_1_2 = "1";
    public static final String CODE_1_3 = "1";
    public static final String CODE_2_1 = "2";
    public static final String CODE_2_2 = "2";
    public static final String CODE_2_3 = "2";
    public static final String CODE_3 = "3";

    /**
     * Four-character codes that root the six-character ones above, e.g. 0104 → 010401 to 010403
     * and 0105 → 010501.
     */
    public static final String CODE_0101 = "0101";
    public static final String CODE_0102 = "0102";
    public static final String CODE_0103 = "0103";
    public static final String CODE_0104 = "0104";
    public static final String CODE_010401 = "010401";
    public static final String CODE_010402 = "010402";
    public static final String CODE_010403 = "010403";
    public static final String CODE_0105 = "0105";
    public static final String CODE_010501 = "010501";
    public static final String CODE_0106 = "0106";
    public static final String CODE_010601 = "010601";
    public static final String CODE_0107 = "0107";
    /**
     * 0301 to 0306 root the 03 codes declared near the top of the class, such as 030101 under 0301
     * and 030401 under 0304.
     */
    public static final String CODE_0301 = "0301";
    public static final String CODE_0302 = "0302";
    public static final String CODE_0303 = "0303";
    public static final String CODE_0304 = "0304";
    public static final String CODE_0305 = "0305";
    public static final String CODE_0306 = "0306";
    /**
     * 0401 to 0419 root the 04 codes declared earlier, such as 040101 under 0401 and 041501 under
     * 0415.
     */
    public static final String CODE_0401 = "0401";
    public static final String CODE_0402 = "0402";
    public static final String CODE_0403 = "0403";
    public static final String CODE_0404 = "0404";
    public static final String CODE_0405 = "0405";
    public static final String CODE_0406 = "0406";
    public static final String CODE_0407 = "0407";
    public static final String CODE_0408 = "0408";
    public static final String CODE_0409 = "0409";
    public static final String CODE_0410 = "0410";
    public static final String CODE_0411 = "0411";
    public static final String CODE_0412 = "0412";
    public static final String CODE_0413 = "0413";
    public static final String CODE_0414 = "0414";
    public static final String CODE_0415 = "0415";
    public static final String CODE_0416 = "0416";
    public static final String CODE_0417 = "0417";
    public static final String CODE_0418 = "0418";
    public static final String CODE_0419 = "0419";
    /**
     * 0502 is declared before 0501; both root 05 codes above, such as 050101 and 050201.
     */
    public static final String CODE_0502 = "0502";
    public static final String CODE_0501 = "0501";

    /**
     * Passes empty strings for label and value, so it ends in the same EventTracker.track call as
     * the four-argument form given "" for both.
     */
    public static void track(String category, String action) {
        EventTracker.track(category, action, "", "");
    }

    /**
     * Forwards all four arguments unchanged to EventTracker.track, passing any null on as it is.
     */
    public static void track(String category, String action, String label, String value) {
        EventTracker.track(category, action, label, value);
    }
}
