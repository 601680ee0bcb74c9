/*
 * Holds integer constants and int arrays that other code reads by field name; apart from the
 * static block that fills the arrays, nothing here runs. The scalar attrId constants come in
 * letter groups, each with a bare name and suffixes 0 to 3. The same value recurs across many of
 * them, so a value alone cannot show which constant it came from. The arrow fields copy the
 * DrawerArrowToggle styleable array and its index constants from the app's generated resource
 * class. The other arrays are built once, when the class is initialized, and each one lists its
 * values in ascending order.
 */
package unnamed;

/**
 * Every member is static, and the class is final so it cannot be extended.
 */
public final class AttrIds {
  /**
   * Many constants share a value: attrIdA and attrIdA1 both hold 3. Such constants cannot be told
   * apart by value, and two of them cannot both be case labels in one switch.
   */
  public static final int attrIdA = 3;
  public static final int attrIdA0 = 116;
  /**
   * The suffix-1 constants rise by one per letter with no gap, from 3 here to 22 at attrIdT1;
   * after that attrIdV1 is 1.
   */
  public static final int attrIdA1 = 3;
  /**
   * The suffix-2 values run 2, 3, 4 for groups A to C. They restart at 0 with attrIdE2, climb by
   * one to 13 at attrIdR2, and restart again at attrIdT2.
   */
  public static final int attrIdA2 = 2;
  /**
   * The suffix-3 values climb by one from 21 here to 29 at attrIdI3, then restart at 0 with
   * attrIdK3.
   */
  public static final int attrIdA3 = 21;

  public static final int attrIdB = 4;
  public static final int attrIdB0 = 117;
  public static final int attrIdB1 = 4;
  public static final int attrIdB2 = 3;
  public static final int attrIdB3 = 22;

  public static final int attrIdC = 5;
  public static final int attrIdC0 = 118;
  public static final int attrIdC1 = 5;
  public static final int attrIdC2 = 4;
  public static final int attrIdC3 = 23;

  /**
   * Not every letter has all five forms: group D has only the 0, 1 and 3 suffixes, with no bare or
   * suffix-2 constant.
   */
  public static final int attrIdD0 = 119;
  public static final int attrIdD1 = 6;

  public static final int attrIdD3 = 24;
  /**
   * The bare-name series restarts at 0 here and rises to 7 at attrIdL. It starts over again at
   * attrIdN (1), attrIdR (0) and attrIdW (0).
   */
  public static final int attrIdE = 0;
  public static final int attrIdE0 = 120;
  public static final int attrIdE1 = 7;
  public static final int attrIdE2 = 0;

  public static final int attrIdE3 = 25;
  public static final int attrIdF = 1;
  public static final int attrIdF0 = 121;
  public static final int attrIdF1 = 8;
  public static final int attrIdF2 = 1;

  public static final int attrIdF3 = 26;
  public static final int attrIdG = 2;
  public static final int attrIdG0 = 122;
  public static final int attrIdG1 = 9;
  public static final int attrIdG2 = 2;

  public static final int attrIdG3 = 27;
  public static final int attrIdH = 3;
  public static final int attrIdH0 = 123;
  public static final int attrIdH1 = 10;
  public static final int attrIdH2 = 3;

  public static final int attrIdH3 = 28;
  public static final int attrIdI = 4;
  public static final int attrIdI0 = 124;
  public static final int attrIdI1 = 11;
  public static final int attrIdI2 = 4;

  public static final int attrIdI3 = 29;
  public static final int attrIdJ = 5;

  public static final int attrIdJ1 = 12;
  public static final int attrIdJ2 = 5;
  public static final int attrIdK = 6;
  /**
   * From here on the suffix-0 values stay small and restart several times. They are 0 at K0 and
   * M0, 0 again at R0, and rise by one from there to 7 at Y0.
   */
  public static final int attrIdK0 = 0;
  public static final int attrIdK1 = 13;
  public static final int attrIdK2 = 6;
  public static final int attrIdK3 = 0;
  public static final int attrIdL = 7;
  public static final int attrIdL1 = 14;
  public static final int attrIdL2 = 7;
  public static final int attrIdL3 = 4;

  public static final int attrIdM0 = 0;
  public static final int attrIdM1 = 15;
  public static final int attrIdM2 = 8;
  public static final int attrIdN = 1;
  public static final int attrIdN0 = 1;

  public static final int attrIdN1 = 16;
  public static final int attrIdN2 = 9;
  public static final int attrIdN3 = 0;
  public static final int attrIdO = 2;
  public static final int attrIdO0 = 2;
  public static final int attrIdO1 = 17;

  public static final int attrIdO2 = 10;
  public static final int attrIdO3 = 1;
  public static final int attrIdP = 3;
  public static final int attrIdP0 = 3;
  public static final int attrIdP1 = 18;
  public static final int attrIdP2 = 11;

  public static final int attrIdP3 = 2;

  public static final int attrIdQ1 = 19;
  public static final int attrIdQ2 = 12;
  public static final int attrIdR = 0;
  public static final int attrIdR0 = 0;
  public static final int attrIdR1 = 20;
  public static final int attrIdR2 = 13;
  public static final int attrIdR3 = 0;
  public static final int attrIdS = 1;
  public static final int attrIdS0 = 1;
  public static final int attrIdS1 = 21;
  public static final int attrIdS3 = 1;
  public static final int attrIdT = 2;
  public static final int attrIdT0 = 2;
  public static final int attrIdT1 = 22;
  public static final int attrIdT2 = 0;
  public static final int attrIdT3 = 2;
  public static final int attrIdU = 3;
  public static final int attrIdU0 = 3;
  public static final int attrIdU2 = 1;
  public static final int attrIdV0 = 4;
  public static final int attrIdV1 = 1;
  public static final int attrIdV2 = 2;
  public static final int attrIdW = 0;
  public static final int attrIdW0 = 5;
  public static final int attrIdW1 = 5;
  public static final int attrIdW2 = 3;
  public static final int attrIdX = 1;
  public static final int attrIdX0 = 6;
  public static final int attrIdX1 = 7;
  public static final int attrIdX2 = 4;
  public static final int attrIdY = 2;
  public static final int attrIdY0 = 7;
  public static final int attrIdY1 = 8;
  public static final int attrIdY2 = 5;
  public static final int attrIdZ = 3;
  /**
   * attrIdZ2 is 10 while attrIdY2 is 5, a jump instead of the one-step rise of the suffix-2 values
   * before it.
   */
  public static final int attrIdZ2 = 10;

  /**
   * The lower-case groups use the same five forms. Their suffix-3 values rise by one from 11 here
   * to 15 at attrIdLowerE3, then restart at 0 with attrIdLowerG3.
   */
  public static final int attrIdLowerA0 = 4;
  /**
   * The lower-case suffix-1 values rise by one from 0 here to 8 at attrIdLowerI1, then restart at
   * 0 with attrIdLowerK1.
   */
  public static final int attrIdLowerA1 = 0;
  public static final int attrIdLowerA2 = 0;
  public static final int attrIdLowerA3 = 11;

  public static final int attrIdLowerB = 0;
  public static final int attrIdLowerB0 = 5;
  public static final int attrIdLowerB1 = 1;
  public static final int attrIdLowerB2 = 2;
  public static final int attrIdLowerB3 = 12;

  public static final int attrIdLowerC = 1;
  public static final int attrIdLowerC0 = 6;
  public static final int attrIdLowerC1 = 2;

  public static final int attrIdLowerC3 = 13;

  public static final int attrIdLowerD = 2;
  public static final int attrIdLowerD1 = 3;
  public static final int attrIdLowerD2 = 0;
  public static final int attrIdLowerD3 = 14;

  public static final int attrIdLowerE = 3;
  /**
   * attrIdLowerE0 is 1 while attrIdLowerC0 is 6, so the suffix-0 series restarts here. It then
   * rises by one to 14 at attrIdLowerR0.
   */
  public static final int attrIdLowerE0 = 1;
  public static final int attrIdLowerE1 = 4;
  public static final int attrIdLowerE2 = 1;
  public static final int attrIdLowerE3 = 15;

  /**
   * The bare lower-case values grow strictly from 0 at attrIdLowerB to 28 at attrIdLowerS, but
   * they skip numbers: for example 3 to 7 here, and 10 to 12 at attrIdLowerI.
   */
  public static final int attrIdLowerF = 7;
  public static final int attrIdLowerF0 = 2;
  public static final int attrIdLowerF1 = 5;

  public static final int attrIdLowerG = 9;
  public static final int attrIdLowerG0 = 3;
  public static final int attrIdLowerG1 = 6;
  /**
   * attrIdLowerG2 and attrIdLowerG3 are both 0. From here suffix 2 climbs by one to 16 at
   * attrIdLowerW2. Suffix 3 goes 0, then 2 at H3, then on by one to 20 at attrIdLowerZ3.
   */
  public static final int attrIdLowerG2 = 0;
  public static final int attrIdLowerG3 = 0;

  public static final int attrIdLowerH = 10;
  public static final int attrIdLowerH0 = 4;
  public static final int attrIdLowerH1 = 7;
  public static final int attrIdLowerH2 = 1;
  public static final int attrIdLowerH3 = 2;

  public static final int attrIdLowerI = 12;
  public static final int attrIdLowerI0 = 5;
  public static final int attrIdLowerI1 = 8;
  public static final int attrIdLowerI2 = 2;
  public static final int attrIdLowerI3 = 3;

  public static final int attrIdLowerJ = 13;
  public static final int attrIdLowerJ0 = 6;

  public static final int attrIdLowerJ2 = 3;
  public static final int attrIdLowerJ3 = 4;
  public static final int attrIdLowerK = 14;
  public static final int attrIdLowerK0 = 7;
  public static final int attrIdLowerK1 = 0;
  public static final int attrIdLowerK2 = 4;
  public static final int attrIdLowerK3 = 5;
  public static final int attrIdLowerL = 15;
  public static final int attrIdLowerL0 = 8;
  public static final int attrIdLowerL1 = 3;
  public static final int attrIdLowerL2 = 5;
  public static final int attrIdLowerL3 = 6;

  public static final int attrIdLowerM = 17;
  public static final int attrIdLowerM0 = 9;

  public static final int attrIdLowerM2 = 6;
  public static final int attrIdLowerM3 = 7;

  public static final int attrIdLowerN = 20;
  public static final int attrIdLowerN0 = 10;
  public static final int attrIdLowerN1 = 0;
  public static final int attrIdLowerN2 = 7;
  public static final int attrIdLowerN3 = 8;

  public static final int attrIdLowerO = 22;
  public static final int attrIdLowerO0 = 11;
  public static final int attrIdLowerO1 = 1;
  public static final int attrIdLowerO2 = 8;
  public static final int attrIdLowerO3 = 9;

  public static final int attrIdLowerP = 25;
  public static final int attrIdLowerP0 = 12;

  public static final int attrIdLowerP2 = 9;
  public static final int attrIdLowerP3 = 10;

  public static final int attrIdLowerQ = 26;
  public static final int attrIdLowerQ0 = 13;
  public static final int attrIdLowerQ1 = 0;
  public static final int attrIdLowerQ2 = 10;
  public static final int attrIdLowerQ3 = 11;
  public static final int attrIdLowerR = 27;
  public static final int attrIdLowerR0 = 14;
  public static final int attrIdLowerR1 = 1;
  public static final int attrIdLowerR2 = 11;
  public static final int attrIdLowerR3 = 12;

  public static final int attrIdLowerS = 28;
  /**
   * attrIdLowerS0 is 17, skipping 15 and 16 after attrIdLowerR0.
   */
  public static final int attrIdLowerS0 = 17;
  public static final int attrIdLowerS1 = 2;
  public static final int attrIdLowerS2 = 12;
  public static final int attrIdLowerS3 = 13;

  public static final int attrIdLowerT0 = 18;

  public static final int attrIdLowerT1 = 3;
  public static final int attrIdLowerT2 = 13;
  public static final int attrIdLowerT3 = 14;

  public static final int attrIdLowerU = 0;
  public static final int attrIdLowerU1 = 4;
  public static final int attrIdLowerU2 = 14;
  public static final int attrIdLowerU3 = 15;

  public static final int attrIdLowerV0 = 0;
  public static final int attrIdLowerV1 = 5;
  public static final int attrIdLowerV2 = 15;

  public static final int attrIdLowerV3 = 16;

  public static final int attrIdLowerW = 0;
  public static final int attrIdLowerW0 = 1;
  public static final int attrIdLowerW2 = 16;

  public static final int attrIdLowerW3 = 17;

  /**
   * attrIdLowerX0 is 84, far from the values around it: 0 and 1 come before it at V0 and W0, and
   * 114 follows at Y0.
   */
  public static final int attrIdLowerX0 = 84;
  public static final int attrIdLowerX1 = 0;

  public static final int attrIdLowerX3 = 18;
  public static final int attrIdLowerY = 0;
  /**
   * The lower-case Y and Z groups lead straight into the upper-case A group, with each numbered
   * suffix going on by one. Suffix 0 runs 114, 115, 116, and suffix 3 runs 19, 20, then 21 at
   * attrIdA3.
   */
  public static final int attrIdLowerY0 = 114;
  public static final int attrIdLowerY1 = 1;
  public static final int attrIdLowerY2 = 0;
  public static final int attrIdLowerY3 = 19;
  public static final int attrIdLowerZ = 2;
  public static final int attrIdLowerZ0 = 115;
  public static final int attrIdLowerZ1 = 2;
  public static final int attrIdLowerZ2 = 1;
  public static final int attrIdLowerZ3 = 20;

  /** The DrawerArrowToggle styleable and its indices, read by ArrowDrawable. */
  public static final int[] arrowStyleable = com.tordavio.fantasy.R.styleable.DrawerArrowToggle;
  /**
   * Each arrow index constant names a slot in arrowStyleable and is taken from the resource class
   * under a different name. arrowSpin comes from spinBars, arrowGap from gapBetweenBars, and
   * arrowSize from arrowHeadLength. The two bar lengths come from barLength and arrowShaftLength.
   */
  public static final int arrowColor = com.tordavio.fantasy.R.styleable.DrawerArrowToggle_color;
  public static final int arrowThickness =
      com.tordavio.fantasy.R.styleable.DrawerArrowToggle_thickness;
  public static final int arrowSpin = com.tordavio.fantasy.R.styleable.DrawerArrowToggle_spinBars;
  public static final int arrowGap =
      com.tordavio.fantasy.R.styleable.DrawerArrowToggle_gapBetweenBars;
  public static final int arrowDrawableSize =
      com.tordavio.fantasy.R.styleable.DrawerArrowToggle_drawableSize;
  public static final int arrowBarLengthStart =
      com.tordavio.fantasy.R.styleable.DrawerArrowToggle_barLength;
  public static final int arrowSize =
      com.tordavio.fantasy.R.styleable.DrawerArrowToggle_arrowHeadLength;
  public static final int arrowBarLengthEnd =
      com.tordavio.fantasy.R.styleable.DrawerArrowToggle_arrowShaftLength;

  /**
   * These arrays stay null until the static block below runs during class initialization. Only the
   * reference is final, so every reader shares one instance and any write into an element is seen
   * by all of them.
   */
  public static final int[] styleableAll;
  public static final int[] androidPrimaryArray;
  public static final int[] androidSecondaryArray;
  public static final int[] styleableSubset;
  public static final int[] styleableD;
  public static final int[] styleableM;
  public static final int[] styleableQ;
  public static final int[] styleableV;
  public static final int[] styleableD0;
  public static final int[] styleableU0;
  public static final int[] styleableJ0;
  public static final int[] styleableL0;
  public static final int[] styleableQ0;
  public static final int[] styleableZ0;
  public static final int[] styleableJ1;
  public static final int[] styleableM1;
  public static final int[] styleableP1;
  public static final int[] styleableW1;
  public static final int[] styleableU1;
  public static final int[] styleableZ1;
  public static final int[] styleableC2;
  public static final int[] styleableF2;
  public static final int[] styleableX2;
  public static final int[] styleableD2;
  public static final int[] styleableS2;
  public static final int[] styleableF3;
  public static final int[] styleableJ3;
  public static final int[] styleableM3;
  public static final int[] styleableQ3;

  static {
    // Holds 29 values in ascending order, so valid indices are 0 to 28. Every array here is
    // ascending, which lets Arrays.binarySearch find a value in it.
    styleableAll = new int[]{ 2130968640, 2130968647, 2130968648, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817,
        2130968857, 2130968874, 2130968875, 2130968902, 2130968987, 2130968994, 2130969004, 2130969005, 2130969008, 2130969021, 2130969039,
        2130969151, 2130969270, 2130969317, 2130969324, 2130969325, 2130969418, 2130969421, 2130969514, 2130969524 };
  
    // Its one value is also the first entry of styleableJ1.
    androidPrimaryArray = new int[]{ 16842931 };

    androidSecondaryArray = new int[]{ 16843071 };

    // Five of its six values also occur in styleableAll; 2130968762 does not.
    styleableSubset = new int[]{ 2130968640, 2130968647, 2130968762, 2130968987, 2130969421, 2130969524 };

    styleableD = new int[]{ 16842994, 2130968696, 2130968697, 2130969140, 2130969141, 2130969266, 2130969378, 2130969384 };

    styleableM = new int[]{ 16843033, 2130969397, 2130969512, 2130969513 };

    // Its first value, 16843074, is also the third entry of styleableD2.
    styleableQ = new int[]{ 16843074, 2130969507, 2130969508, 2130969509 };

    styleableV = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    styleableD0 = new int[]{ 16842804, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968883, 2130968884, 2130968885,
        2130968886, 2130968888, 2130968889, 2130968890, 2130968891, 2130968946, 2130968968, 2130968977, 2130969062, 2130969132, 2130969462,
        2130969490 };

    // The longest array here, with over a hundred values. Check an index into it against this
    // array's own length, not against a neighbouring array's.
    styleableU0 = new int[]{ 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
        2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
        2130968606, 2130968610, 2130968616, 2130968617, 2130968618, 2130968619, 2130968632, 2130968671, 2130968689, 2130968690, 2130968691,
        2130968692, 2130968693, 2130968699, 2130968700, 2130968713, 2130968722, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
        2130968775, 2130968776, 2130968783, 2130968784, 2130968791, 2130968827, 2130968871, 2130968872, 2130968873, 2130968876, 2130968878,
        2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130969004, 2130969019, 2130969136, 2130969137, 2130969138, 2130969139,
        2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969292, 2130969293,
        2130969294, 2130969316, 2130969318, 2130969329, 2130969331, 2130969332, 2130969333, 2130969359, 2130969360, 2130969361, 2130969362,
        2130969394, 2130969395, 2130969429, 2130969473, 2130969475, 2130969476, 2130969477, 2130969479, 2130969480, 2130969481, 2130969482,
        2130969485, 2130969486, 2130969526, 2130969527, 2130969528, 2130969529, 2130969563, 2130969572, 2130969573, 2130969574, 2130969575,
        2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581 };

    styleableJ0 = new int[]{ 2130968620 };

    styleableL0 = new int[]{ 16843015, 2130968694, 2130968701, 2130968702 };

    styleableQ0 = new int[]{ 2130968629, 2130968630, 2130968654, 2130968769, 2130968887, 2130968981, 2130969393, 2130969495 };

    styleableZ0 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130968875, 2130968877, 2130969231, 2130969374 };

    styleableJ1 = new int[]{ 16842931, 16842996, 16842997, 16843137 };

    styleableM1 = new int[]{ 16843436, 16843437 };

    styleableP1 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    // Shares 16842766, 16842960, 16843156, 16843230 and 16843231 with styleableP1, but at
    // different indices. For example, 16842766 is at index 0 in styleableP1 and at index 1 here.
    styleableW1 = new int[]{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236,
        16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968622, 2130968811, 2130969014, 2130969015, 2130969276, 2130969372,
        2130969531 };

    styleableU1 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969322, 2130969416 };

    styleableZ1 = new int[]{ 16843126, 16843465, 2130969283 };

    styleableC2 = new int[]{ 2130969285, 2130969291 };

    styleableF2 = new int[]{ 16842970, 16843039, 16843296, 16843364, 2130968755, 2130968804, 2130968865, 2130968983, 2130969016, 2130969063,
        2130969326, 2130969327, 2130969357, 2130969358, 2130969417, 2130969425, 2130969565 };

    styleableX2 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969317 };

    styleableD2 = new int[]{ 16843044, 16843045, 16843074, 2130969377, 2130969396, 2130969427, 2130969428, 2130969430, 2130969501, 2130969502,
        2130969503, 2130969536, 2130969543, 2130969544 };

    // Ends with the same four values as styleableD0: 2130968968, 2130968977, 2130969462 and
    // 2130969490.
    styleableS2 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692,
        16844165, 2130968968, 2130968977, 2130969462, 2130969490 };

    // Contains 2130968812 to 2130968817 and 2130969151, which styleableAll also holds at other
    // positions. For example, 2130968812 is at index 5 here and index 3 there, so an index valid
    // for one array does not select the same value in the other.
    styleableF3 = new int[]{ 16842927, 16843072, 2130968695, 2130968763, 2130968764, 2130968812, 2130968813, 2130968814, 2130968815,
        2130968816, 2130968817, 2130969151, 2130969152, 2130969193, 2130969232, 2130969267, 2130969268, 2130969317, 2130969418, 2130969419,
        2130969420, 2130969514, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523 };

    styleableJ3 = new int[]{ 16842752, 16842970, 2130969287, 2130969290, 2130969493 };

    styleableM3 = new int[]{ 16842964, 2130968649, 2130968650 };

    // Its first value, 16842960, also appears in styleableP1 and styleableW1.
    styleableQ3 = new int[]{ 16842960, 16842994, 16842995 };
  }
}
