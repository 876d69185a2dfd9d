/*
 * Declares constant int arrays of attribute ids for Android attribute lookups; the class only
 * builds them once in its static initializer and holds no other state. When one is passed to
 * obtainStyledAttributes, the returned TypedArray has one slot per element in the same order. Each
 * id's position is therefore the index callers must read, and the same id can sit at different
 * indexes in different arrays, as many of the arrays repeat ids or whole runs found in others.
 * Most arrays are written as number literals, five are empty, and the last three take their values
 * from named R.attr fields. The fields are public static final, which fixes each reference but not
 * the elements, so every reader shares one mutable array per field and must treat it as read-only.
 */
package app.ui;

import com.telvafen.audioguide.R;

/**
 * Arrays of attribute resource ids.
 */
public final class StyleableIds {

    /**
     * Twenty-nine ids in ascending order, so a lookup result built from it has valid indexes 0
     * through 28. The id 2130968949 sits at index 12 here and also appears in attrIdsK, attrIdsX,
     * attrIdsC0 and several other arrays, so its index must be taken from the array actually
     * passed. Ten entries, including the consecutive run 2130968855 to 2130968860, recur in
     * attrIdsUpperQ1.
     */
    public static final int[] attrIdsA = 
        {
                2130968644,
                2130968651,
                2130968652,
                2130968855,
                2130968856,
                2130968857,
                2130968858,
                2130968859,
                2130968860,
                2130968898,
                2130968915,
                2130968916,
                2130968949,
                2130969057,
                2130969064,
                2130969070,
                2130969071,
                2130969075,
                2130969089,
                2130969110,
                2130969237,
                2130969422,
                2130969472,
                2130969479,
                2130969480,
                2130969580,
                2130969584,
                2130969698,
                2130969711
        };
    /**
     * Single entry, 16842931, at index 0. The same id opens attrIdsF0, attrIdsUpperU, attrIdsC1
     * and attrIdsI2, where it is also index 0 because it is the smallest value in each.
     */
    public static final int[] attrIdsB = 
        {
                16842931
        };
    /**
     * Single entry 16843071, which is also the first element of attrIdsUpperC, so code indexing
     * either array reads it at index 0.
     */
    public static final int[] attrIdsC = 
        {
                16843071
        };
    /**
     * Empty, so any lookup made with it returns no values, and reading index 0 of that result
     * would be out of range.
     */
    public static final int[] attrIdsD = 
        {
        };
    /**
     * Six ascending ids. All of them except 2130968778 are also in attrIdsA, but at other
     * positions: for example, 2130969057 is index 3 here and index 13 in attrIdsA.
     */
    public static final int[] attrIdsE = 
        {
                2130968644,
                2130968651,
                2130968778,
                2130969057,
                2130969584,
                2130969711
        };
    /**
     * Two ids, at indexes 0 and 1; neither value occurs in any other array of this class.
     */
    public static final int[] attrIdsF = 
        {
                2130968971,
                2130969095
        };
    /**
     * Eight ascending ids, giving indexes 0 to 7, with the single smaller value 16842994 first.
     * That same id also appears in attrIdsUpperK1 and attrIdsUpperZ1.
     */
    public static final int[] attrIdsG = 
        {
                16842994,
                2130968706,
                2130968707,
                2130969226,
                2130969227,
                2130969418,
                2130969535,
                2130969538
        };
    /**
     * Six ids, identical in content and order to attrIdsUpperD1. The two are separate array
     * objects, so writing an element of one leaves the other unchanged.
     */
    public static final int[] attrIdsH = 
        {
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
    /**
     * Two ids. 16843161 is index 1 here but index 0 in attrIdsJ and in attrIdsUpperE1, an example
     * of one id mapping to different positions.
     */
    public static final int[] attrIdsI = 
        {
                16842960,
                16843161
        };
    /**
     * Four ascending ids: 16843161 followed by the consecutive run 16843849 to 16843851, so
     * indexes run 0 to 3.
     */
    public static final int[] attrIdsJ = 
        {
                16843161,
                16843849,
                16843850,
                16843851
        };
    /**
     * Eight ids. The three smaller numbers come before the five larger ones, which keeps the array
     * ascending and places 2130968949 at index 3.
     */
    public static final int[] attrIdsK = 
        {
                16842964,
                16843919,
                16844096,
                2130968949,
                2130968973,
                2130969216,
                2130969217,
                2130969569
        };
    /**
     * Four ids from 2130969563 to 2130969567 that skip 2130969565, which appears in attrIdsN1
     * instead. Because of that gap, 2130969566 is index 2, not 3.
     */
    public static final int[] attrIdsL = 
        {
                2130969563,
                2130969564,
                2130969566,
                2130969567
        };
    /**
     * Three consecutive ids, 2130969211 through 2130969213, at indexes 0 to 2.
     */
    public static final int[] attrIdsM = 
        {
                2130969211,
                2130969212,
                2130969213
        };
    /**
     * Empty like attrIdsD; its braces hold only a blank line, which still yields a zero-length
     * array.
     */
    public static final int[] attrIdsN = 
        {

        };
    /**
     * Four ascending ids, with 16843033 first and the adjacent pair 2130969696 and 2130969697 at
     * indexes 2 and 3.
     */
    public static final int[] attrIdsO = 
        {
                16843033,
                2130969554,
                2130969696,
                2130969697
        };
    /**
     * Four ids: 16843074 followed by the run 2130969691 to 2130969693. 16843074 also appears in
     * attrIdsUpperI1, where it is index 2 instead of 0.
     */
    public static final int[] attrIdsP = 
        {
                16843074,
                2130969691,
                2130969692,
                2130969693
        };
    /**
     * Seven ascending ids starting at 16842804. The run 16843117 to 16843120 fills indexes 1 to 4,
     * and 16843666 and 16843667 fill indexes 5 and 6.
     */
    public static final int[] attrIdsQ = 
        {
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
    /**
     * Twenty-two ascending ids, so valid indexes are 0 to 21. It contains the four ids 2130969037,
     * 2130969046, 2130969625 and 2130969674 that end attrIdsUpperM1. Here they sit at indexes 16,
     * 17, 20 and 21, but there at 12 to 15. Its run 2130968930 to 2130968938 skips 2130968934.
     */
    public static final int[] attrIdsR = 
        {
                16842804,
                2130968638,
                2130968639,
                2130968640,
                2130968641,
                2130968642,
                2130968930,
                2130968931,
                2130968932,
                2130968933,
                2130968935,
                2130968936,
                2130968937,
                2130968938,
                2130968953,
                2130969006,
                2130969037,
                2130969046,
                2130969138,
                2130969219,
                2130969625,
                2130969674
        };
    /**
     * The largest array here, with 127 ascending ids and indexes 0 to 126: two small values
     * followed by long runs starting at 2130968576. Because positions are dense, inserting or
     * removing one entry shifts the index of every later entry, and code reading a fixed index
     * would then get a different attribute. The first run skips 2130968589, which attrIdsX1 holds.
     */
    public static final int[] attrIdsS = 
        {
                16842839,
                16842926,
                2130968576,
                2130968577,
                2130968578,
                2130968579,
                2130968580,
                2130968581,
                2130968582,
                2130968583,
                2130968584,
                2130968585,
                2130968586,
                2130968587,
                2130968588,
                2130968590,
                2130968591,
                2130968592,
                2130968593,
                2130968594,
                2130968595,
                2130968596,
                2130968597,
                2130968598,
                2130968599,
                2130968600,
                2130968601,
                2130968602,
                2130968603,
                2130968604,
                2130968605,
                2130968606,
                2130968607,
                2130968608,
                2130968612,
                2130968613,
                2130968614,
                2130968615,
                2130968616,
                2130968637,
                2130968680,
                2130968699,
                2130968700,
                2130968701,
                2130968702,
                2130968703,
                2130968709,
                2130968710,
                2130968726,
                2130968735,
                2130968793,
                2130968794,
                2130968795,
                2130968797,
                2130968798,
                2130968799,
                2130968800,
                2130968817,
                2130968819,
                2130968830,
                2130968870,
                2130968912,
                2130968913,
                2130968914,
                2130968918,
                2130968923,
                2130968942,
                2130968943,
                2130968946,
                2130968947,
                2130968948,
                2130969070,
                2130969087,
                2130969222,
                2130969223,
                2130969224,
                2130969225,
                2130969228,
                2130969229,
                2130969230,
                2130969231,
                2130969232,
                2130969233,
                2130969234,
                2130969235,
                2130969236,
                2130969450,
                2130969451,
                2130969452,
                2130969471,
                2130969473,
                2130969485,
                2130969488,
                2130969489,
                2130969490,
                2130969513,
                2130969514,
                2130969515,
                2130969516,
                2130969549,
                2130969550,
                2130969591,
                2130969648,
                2130969650,
                2130969651,
                2130969652,
                2130969654,
                2130969655,
                2130969656,
                2130969657,
                2130969663,
                2130969664,
                2130969713,
                2130969714,
                2130969716,
                2130969717,
                2130969750,
                2130969762,
                2130969763,
                2130969764,
                2130969765,
                2130969766,
                2130969767,
                2130969768,
                2130969769,
                2130969770,
                2130969771
        };
    /**
     * Three ids: the adjacent pair 2130968633 and 2130968634 at indexes 0 and 1, and 2130968924 at
     * index 2.
     */
    public static final int[] attrIdsT = 
        {
                2130968633,
                2130968634,
                2130968924
        };
    /**
     * Twelve ascending ids with indexes 0 to 11; the last two, 2130969748 and 2130969749, are
     * adjacent.
     */
    public static final int[] attrIdsU = 
        {
                2130968645,
                2130968655,
                2130968656,
                2130968658,
                2130968659,
                2130968660,
                2130969072,
                2130969073,
                2130969376,
                2130969428,
                2130969748,
                2130969749
        };
    /**
     * Twelve ids. 2130968679 at index 3 also appears in attrIdsC0, and 2130968877 at index 4 also
     * appears in attrIdsJ1.
     */
    public static final int[] attrIdsV = 
        {
                2130968676,
                2130968677,
                2130968678,
                2130968679,
                2130968877,
                2130969005,
                2130969136,
                2130969137,
                2130969335,
                2130969502,
                2130969526,
                2130969552
        };
    /**
     * Nine ascending ids with one small value, 16843065, at index 0. 2130969726 at index 6 also
     * appears in attrIdsY2, where it is index 18.
     */
    public static final int[] attrIdsW = 
        {
                16843065,
                2130969062,
                2130969090,
                2130969387,
                2130969527,
                2130969529,
                2130969726,
                2130969729,
                2130969731
        };
    /**
     * Twelve ids. It shares 2130968653, 2130969440, 2130969442 and 2130969443 with attrIdsZ but
     * lacks 2130969446, which both attrIdsZ and attrIdsR0 hold.
     */
    public static final int[] attrIdsX = 
        {
                2130968653,
                2130968949,
                2130968990,
                2130968991,
                2130968992,
                2130968993,
                2130968994,
                2130969065,
                2130969421,
                2130969440,
                2130969442,
                2130969443
        };
    /**
     * Two ids: 16843072 at index 0 and 2130969104 at index 1.
     */
    public static final int[] attrIdsY = 
        {
                16843072,
                2130969104
        };
    /**
     * Nineteen ascending ids, indexes 0 to 18, containing every id of attrIdsR0 and attrIdsR1. For
     * example, 2130969446 is index 3 in attrIdsR0 but index 16 here.
     */
    public static final int[] attrIdsZ = 
        {
                16843039,
                16843040,
                16843840,
                2130968653,
                2130968667,
                2130968668,
                2130968669,
                2130968670,
                2130968671,
                2130968673,
                2130968674,
                2130968675,
                2130969052,
                2130969440,
                2130969442,
                2130969443,
                2130969446,
                2130969520,
                2130969523
        };
    /**
     * Single id 2130968618 at index 0.
     */
    public static final int[] attrIdsUpperA = 
        {
                2130968618
        };
    /**
     * Two ids, 2130969483 and 2130969525, at indexes 0 and 1.
     */
    public static final int[] attrIdsUpperB = 
        {
                2130969483,
                2130969525
        };
    /**
     * Thirteen ids starting with 16843071 and 16843072. Its last five ids all belong to the
     * seven-id run 2130968861 to 2130968867 that opens attrIdsW2, but here 2130968863 and
     * 2130968866 are left out.
     */
    public static final int[] attrIdsUpperC = 
        {
                16843071,
                16843072,
                2130968713,
                2130968714,
                2130968715,
                2130968717,
                2130968718,
                2130968719,
                2130968861,
                2130968862,
                2130968864,
                2130968865,
                2130968867
        };
    /**
     * Four ids: 16843016 followed by the consecutive run 2130968723 to 2130968725.
     */
    public static final int[] attrIdsUpperD = 
        {
                16843016,
                2130968723,
                2130968724,
                2130968725
        };
    /**
     * Forty-two ascending ids, indexes 0 to 41. Seven small values come first, followed by runs
     * such as 2130968771 to 2130968777 at indexes 25 to 31. Each id's index therefore depends on
     * every entry before it; 2130969520 and 2130969523, for instance, land at indexes 37 and 38.
     */
    public static final int[] attrIdsUpperE = 
        {
                16842804,
                16842901,
                16842904,
                16842923,
                16843039,
                16843087,
                16843237,
                2130968729,
                2130968730,
                2130968733,
                2130968734,
                2130968736,
                2130968737,
                2130968738,
                2130968740,
                2130968741,
                2130968742,
                2130968743,
                2130968744,
                2130968745,
                2130968746,
                2130968751,
                2130968752,
                2130968753,
                2130968755,
                2130968771,
                2130968772,
                2130968773,
                2130968774,
                2130968775,
                2130968776,
                2130968777,
                2130968963,
                2130969063,
                2130969076,
                2130969081,
                2130969499,
                2130969520,
                2130969523,
                2130969531,
                2130969665,
                2130969676
        };
    /**
     * Seven ids. It shares 2130969518 and 2130969540 with attrIdsK1, where they are at indexes 4
     * and 6 here but 1 and 2 there.
     */
    public static final int[] attrIdsUpperF = 
        {
                2130968728,
                2130968747,
                2130968748,
                2130968749,
                2130969518,
                2130969539,
                2130969540
        };
    /**
     * Four consecutive ids, 2130968760 to 2130968763, at indexes 0 to 3.
     */
    public static final int[] attrIdsUpperG = 
        {
                2130968760,
                2130968761,
                2130968762,
                2130968763
        };
    /**
     * Eleven ids. Its last two, 2130969571 and 2130969572, also end attrIdsJ1, attrIdsN1 and
     * attrIdsW2.
     */
    public static final int[] attrIdsUpperH = 
        {
                16842948,
                16842964,
                2130968721,
                2130969002,
                2130969003,
                2130969447,
                2130969448,
                2130969486,
                2130969546,
                2130969571,
                2130969572
        };
    /**
     * Three ids, 2130969091, 2130969093 and 2130969094, skipping 2130969092, which attrIdsD1 holds
     * instead.
     */
    public static final int[] attrIdsUpperI = 
        {
                2130969091,
                2130969093,
                2130969094
        };
    /**
     * Two ids, 2130968767 and 2130968770; the values between them, 2130968768 and 2130968769,
     * start attrIdsUpperK and attrIdsU1.
     */
    public static final int[] attrIdsUpperJ = 
        {
                2130968767,
                2130968770
        };
    /**
     * Three ids; 2130969364 at index 1 is also the only entry of attrIdsO2.
     */
    public static final int[] attrIdsUpperK = 
        {
                2130968768,
                2130969364,
                2130969519
        };
    /**
     * Twenty-three ascending ids, indexes 0 to 22, including the consecutive run 2130968975 to
     * 2130968982 at indexes 4 to 11.
     */
    public static final int[] attrIdsUpperL = 
        {
                2130968784,
                2130968785,
                2130968786,
                2130968868,
                2130968975,
                2130968976,
                2130968977,
                2130968978,
                2130968979,
                2130968980,
                2130968981,
                2130968982,
                2130968989,
                2130969048,
                2130969380,
                2130969508,
                2130969510,
                2130969570,
                2130969698,
                2130969700,
                2130969701,
                2130969708,
                2130969712
        };
    /**
     * Two adjacent ids, 2130969147 and 2130969148.
     */
    public static final int[] attrIdsUpperM = 
        {
                2130969147,
                2130969148
        };
    /**
     * Five ids. 16843173 at index 0 also heads attrIdsM0 and is index 2 of attrIdsF2, and 16843551
     * also appears in attrIdsUpperP and attrIdsN2.
     */
    public static final int[] attrIdsUpperN = 
        {
                16843173,
                16843551,
                16844359,
                2130968619,
                2130969132
        };
    /**
     * Four ids; 2130968711 at index 2 is index 0 of both attrIdsO1 and attrIdsQ1.
     */
    public static final int[] attrIdsUpperO = 
        {
                16843015,
                2130968704,
                2130968711,
                2130968712
        };
    /**
     * 109 ascending ids with indexes 0 to 108: twenty-seven smaller values, then runs from
     * 2130968624 up to 2130969751. Its run 2130969152 to 2130969202 skips 2130969194.
     * attrIdsUpperS holds the same ids plus 16843189, 16843190 and 2130968911, and without
     * 2130969751. As a result, every id after 16843072 sits at a different index in the two
     * arrays; all of attrIdsN2 is also contained here.
     */
    public static final int[] attrIdsUpperP = 
        {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968624,
                2130968662,
                2130968663,
                2130968664,
                2130968722,
                2130968851,
                2130968929,
                2130969017,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969027,
                2130969028,
                2130969029,
                2130969031,
                2130969032,
                2130969033,
                2130969034,
                2130969035,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969164,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969170,
                2130969171,
                2130969172,
                2130969173,
                2130969174,
                2130969175,
                2130969176,
                2130969177,
                2130969178,
                2130969179,
                2130969180,
                2130969181,
                2130969182,
                2130969183,
                2130969184,
                2130969185,
                2130969186,
                2130969187,
                2130969188,
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202,
                2130969412,
                2130969413,
                2130969458,
                2130969465,
                2130969735,
                2130969737,
                2130969751
        };
    /**
     * Ninety ids, indexes 0 to 89. Like attrIdsUpperP it holds 2130969152 to 2130969202 without
     * 2130969194, but it adds 2130968848, 2130969140 and 2130969207 and has none of the ids from
     * 2130969412 upward.
     */
    public static final int[] attrIdsUpperQ = 
        {
                16842948,
                16842965,
                16842966,
                16842967,
                16842968,
                16842969,
                16842972,
                16843039,
                16843040,
                16843071,
                16843072,
                16843699,
                16843700,
                16843840,
                2130968662,
                2130968663,
                2130968664,
                2130968722,
                2130968848,
                2130968851,
                2130969017,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969027,
                2130969028,
                2130969029,
                2130969031,
                2130969032,
                2130969033,
                2130969034,
                2130969035,
                2130969140,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969164,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969170,
                2130969171,
                2130969172,
                2130969173,
                2130969174,
                2130969175,
                2130969176,
                2130969177,
                2130969178,
                2130969179,
                2130969180,
                2130969181,
                2130969182,
                2130969183,
                2130969184,
                2130969185,
                2130969186,
                2130969187,
                2130969188,
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202,
                2130969207
        };
    /**
     * Two ids, 2130968853 and 2130969469.
     */
    public static final int[] attrIdsUpperR = 
        {
                2130968853,
                2130969469
        };
    /**
     * 111 ascending ids, indexes 0 to 110. The extra 16843189 and 16843190 at indexes 13 and 14
     * push every later entry two places further than in attrIdsUpperP. For example, 16843551 is
     * index 15 here and 13 there, and 2130968911 adds a third place of shift after it.
     */
    public static final int[] attrIdsUpperS = 
        {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843189,
                16843190,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968624,
                2130968662,
                2130968663,
                2130968664,
                2130968722,
                2130968851,
                2130968911,
                2130968929,
                2130969017,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969027,
                2130969028,
                2130969029,
                2130969031,
                2130969032,
                2130969033,
                2130969034,
                2130969035,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969164,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969170,
                2130969171,
                2130969172,
                2130969173,
                2130969174,
                2130969175,
                2130969176,
                2130969177,
                2130969178,
                2130969179,
                2130969180,
                2130969181,
                2130969182,
                2130969183,
                2130969184,
                2130969185,
                2130969186,
                2130969187,
                2130969188,
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202,
                2130969412,
                2130969413,
                2130969458,
                2130969465,
                2130969735,
                2130969737
        };
    /**
     * Two ids, 2130969131 and 2130969568.
     */
    public static final int[] attrIdsUpperT = 
        {
                2130969131,
                2130969568
        };
    /**
     * Seven ids: 16842931, then 2130969144 to 2130969146, 2130969194, 2130969204 and 2130969205.
     * 2130969194 is the one value that the 2130969152 to 2130969202 run in attrIdsUpperP skips.
     */
    public static final int[] attrIdsUpperU = 
        {
                16842931,
                2130969144,
                2130969145,
                2130969146,
                2130969194,
                2130969204,
                2130969205
        };
    /**
     * Nine ids: 2130968636, then 2130968892 to 2130968900 without 2130968898, which appears in
     * attrIdsA.
     */
    public static final int[] attrIdsUpperV = 
        {
                2130968636,
                2130968892,
                2130968893,
                2130968894,
                2130968895,
                2130968896,
                2130968897,
                2130968899,
                2130968900
        };
    /**
     * Eight ascending ids. 2130968934 at index 4 is the value that attrIdsR's run 2130968930 to
     * 2130968938 leaves out.
     */
    public static final int[] attrIdsUpperW = 
        {
                2130968631,
                2130968632,
                2130968661,
                2130968792,
                2130968934,
                2130969051,
                2130969548,
                2130969679
        };
    /**
     * Single id 2130968949 at index 0. The same value also appears in attrIdsA, attrIdsK,
     * attrIdsX, attrIdsUpperZ, attrIdsC0, attrIdsJ1, attrIdsG2, attrIdsI2 and attrIdsUpperA1, each
     * time at its own index.
     */
    public static final int[] attrIdsUpperX = 
        {
                2130968949
        };
    /**
     * Five ids, with the adjacent 2130968622 and 2130968623 at indexes 0 and 1.
     */
    public static final int[] attrIdsUpperY = 
        {
                2130968622,
                2130968623,
                2130968780,
                2130968972,
                2130969377
        };
    /**
     * Six ids; 2130969063 and 2130969531 here are also in attrIdsUpperE and attrIdsC0.
     */
    public static final int[] attrIdsUpperZ = 
        {
                2130968782,
                2130968949,
                2130968983,
                2130969063,
                2130969531,
                2130969537
        };
    /**
     * Two adjacent ids. attrIdsD0 holds only the first of them, so 2130968665 is index 0 in both
     * arrays.
     */
    public static final int[] attrIdsA0 = 
        {
                2130968665,
                2130968666
        };
    /**
     * Six ascending ids ending with 2130969503; the next values, 2130969504 and 2130969505, belong
     * to attrIdsN0.
     */
    public static final int[] attrIdsB0 = 
        {
                2130968628,
                2130968630,
                2130968758,
                2130969004,
                2130969496,
                2130969503
        };
    /**
     * Seventeen ids with indexes 0 to 16 and 16842766 first. It has 2130968653 and 2130968654 at
     * indexes 1 and 2, and 2130969520 and 2130969523 at indexes 13 and 14.
     */
    public static final int[] attrIdsC0 = 
        {
                16842766,
                2130968653,
                2130968654,
                2130968679,
                2130968949,
                2130968963,
                2130968995,
                2130968996,
                2130969063,
                2130969074,
                2130969379,
                2130969478,
                2130969499,
                2130969520,
                2130969523,
                2130969531,
                2130969744
        };
    /**
     * One entry, the first id of attrIdsA0.
     */
    public static final int[] attrIdsD0 = 
        {
                2130968665
        };
    /**
     * Seven ids: 16842927 and 16842948, then five larger ones ascending to 2130969761.
     */
    public static final int[] attrIdsE0 = 
        {
                16842927,
                16842948,
                2130968905,
                2130969121,
                2130969141,
                2130969220,
                2130969761
        };
    /**
     * Three ids: 16842931, then 2130969206 and 2130969214.
     */
    public static final int[] attrIdsF0 = 
        {
                16842931,
                2130969206,
                2130969214
        };
    /**
     * Seven consecutive ids, 2130969038 to 2130969044, so an id's index is its value minus
     * 2130969038; for example, 2130969041 is index 3.
     */
    public static final int[] attrIdsG0 = 
        {
                2130969038,
                2130969039,
                2130969040,
                2130969041,
                2130969042,
                2130969043,
                2130969044
        };
    /**
     * Ten ids: five small values, then 2130969036, the run 2130969045 to 2130969047, and
     * 2130969742. These sit on either side of attrIdsG0's run without overlapping it.
     */
    public static final int[] attrIdsH0 = 
        {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969036,
                2130969045,
                2130969046,
                2130969047,
                2130969742
        };
    /**
     * Three ids, two small values followed by 2130969049.
     */
    public static final int[] attrIdsI0 = 
        {
                16843017,
                16843264,
                2130969049
        };
    /**
     * Three ids. attrIdsK0 is this array without 16842960, so 16842961 is index 2 here but index 1
     * there; callers must use the index that matches the array they passed.
     */
    public static final int[] attrIdsJ0 = 
        {
                16842755,
                16842960,
                16842961
        };
    /**
     * Two ids: 16842755 at index 0 and 16842961 at index 1.
     */
    public static final int[] attrIdsK0 = 
        {
                16842755,
                16842961
        };
    /**
     * Twelve ids. It starts with 16843165 to 16843172 minus 16843167 and 16843168, then has
     * 16843265, 16843275 and the run 16844048 to 16844051.
     */
    public static final int[] attrIdsL0 = 
        {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
    /**
     * Two ids, 16843173 and 16844052; the second comes right after attrIdsL0's last id, 16844051.
     */
    public static final int[] attrIdsM0 = 
        {
                16843173,
                16844052
        };
    /**
     * Seven ascending ids from 2130968617 to 2130969745, with the adjacent pairs 2130968833,
     * 2130968834 and 2130969504, 2130969505.
     */
    public static final int[] attrIdsN0 = 
        {
                2130968617,
                2130968833,
                2130968834,
                2130969436,
                2130969504,
                2130969505,
                2130969745
        };
    /**
     * Fourteen ids: the run 16842996 to 16843002 at indexes 0 to 6, then seven larger ids.
     */
    public static final int[] attrIdsO0 = 
        {
                16842996,
                16842997,
                16842998,
                16842999,
                16843000,
                16843001,
                16843002,
                2130969149,
                2130969150,
                2130969151,
                2130969203,
                2130969208,
                2130969209,
                2130969210
        };
    /**
     * Three consecutive ids, 2130969078 to 2130969080. attrIdsJ1 has the first two, at indexes 12
     * and 13.
     */
    public static final int[] attrIdsP0 = 
        {
                2130969078,
                2130969079,
                2130969080
        };
    /**
     * Nine ascending ids from 2130968621 to 2130969755.
     */
    public static final int[] attrIdsQ0 = 
        {
                2130968621,
                2130968698,
                2130968869,
                2130968889,
                2130969438,
                2130969500,
                2130969501,
                2130969506,
                2130969755
        };
    /**
     * Four ids, all contained in attrIdsZ.
     */
    public static final int[] attrIdsR0 = 
        {
                2130969440,
                2130969442,
                2130969443,
                2130969446
        };
    /**
     * Eighteen ids: the run 16843551 to 16843560, then 16843770 and 16843840, then six larger ids.
     * attrIdsT0 and attrIdsY0 begin with the same values minus 16843552 and 16843553, so 16843554
     * is index 3 here but index 1 there. attrIdsUpperS1 is this array's first twelve ids without
     * 16843551.
     */
    public static final int[] attrIdsS0 = 
        {
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968891,
                2130969050,
                2130969412,
                2130969414,
                2130969735,
                2130969737
        };
    /**
     * Twenty ids that match attrIdsY0 for the first sixteen entries. After that, this array has
     * 2130969757 to 2130969760 where attrIdsY0 has 2130969756 to 2130969759, so 2130969757 is
     * index 16 here and 17 there.
     */
    public static final int[] attrIdsT0 = 
        {
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968891,
                2130969050,
                2130969412,
                2130969414,
                2130969735,
                2130969737,
                2130969757,
                2130969758,
                2130969759,
                2130969760
        };
    /**
     * Empty, as are attrIdsV0 and attrIdsW0 below. Each is its own zero-length array, and a lookup
     * with any of them yields no values.
     */
    public static final int[] attrIdsU0 = 
        {

        };
    public static final int[] attrIdsV0 = 
        {

        };
    public static final int[] attrIdsW0 = 
        {

        };
    /**
     * Twelve ids, none below 2130968891. Of these, 2130968891, 2130969050, 2130969414 and
     * 2130969735 also appear in attrIdsS0, attrIdsT0 and attrIdsY0.
     */
    public static final int[] attrIdsX0 = 
        {
                2130968891,
                2130968929,
                2130969050,
                2130969129,
                2130969414,
                2130969458,
                2130969460,
                2130969461,
                2130969462,
                2130969463,
                2130969541,
                2130969735
        };
    /**
     * Twenty ids that differ from attrIdsT0 only in their final four entries, as described there.
     */
    public static final int[] attrIdsY0 = 
        {
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968891,
                2130969050,
                2130969412,
                2130969414,
                2130969735,
                2130969737,
                2130969756,
                2130969757,
                2130969758,
                2130969759
        };
    /**
     * Ten ids. 2130969050 and 2130969414 are indexes 0 and 1 here but indexes 2 and 4 in
     * attrIdsX0.
     */
    public static final int[] attrIdsZ0 = 
        {
                2130969050,
                2130969414,
                2130969415,
                2130969416,
                2130969430,
                2130969432,
                2130969433,
                2130969739,
                2130969740,
                2130969741
        };
    /**
     * Sixty-seven ascending ids, indexes 0 to 66. Its copy of the 2130969152 to 2130969202 run
     * leaves out both 2130969183 and 2130969194, and it ends with 2130969378, 2130969382,
     * 2130969386 and 2130969390.
     */
    public static final int[] attrIdsA1 = 
        {
                16842948,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843701,
                16843702,
                2130968662,
                2130968663,
                2130968664,
                2130968722,
                2130968851,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969164,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969170,
                2130969171,
                2130969172,
                2130969173,
                2130969174,
                2130969175,
                2130969176,
                2130969177,
                2130969178,
                2130969179,
                2130969180,
                2130969181,
                2130969182,
                2130969184,
                2130969185,
                2130969186,
                2130969187,
                2130969188,
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202,
                2130969378,
                2130969382,
                2130969386,
                2130969390
        };
    /**
     * Nine ids, with the run 16843046 to 16843048 at indexes 2 to 4.
     */
    public static final int[] attrIdsB1 = 
        {
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130968916,
                2130968921,
                2130969383,
                2130969530
        };
    /**
     * Four ids: 16842931, then 16842996 and 16842997, which also lead attrIdsO0, and finally
     * 16843137.
     */
    public static final int[] attrIdsC1 = 
        {
                16842931,
                16842996,
                16842997,
                16843137
        };
    /**
     * Two ids, 2130969088 and 2130969092.
     */
    public static final int[] attrIdsD1 = 
        {
                2130969088,
                2130969092
        };
    /**
     * Two adjacent ids, 16843436 and 16843437.
     */
    public static final int[] attrIdsE1 = 
        {
                16843436,
                16843437
        };
    /**
     * Three ids: 2130968756, then the adjacent 2130969085 and 2130969086.
     */
    public static final int[] attrIdsF1 = 
        {
                2130968756,
                2130969085,
                2130969086
        };
    /**
     * Four consecutive ids, 2130968646 to 2130968649, at indexes 0 to 3.
     */
    public static final int[] attrIdsG1 = 
        {
                2130968646,
                2130968647,
                2130968648,
                2130968649
        };
    /**
     * Six consecutive ids, 2130969336 to 2130969341.
     */
    public static final int[] attrIdsH1 = 
        {
                2130969336,
                2130969337,
                2130969338,
                2130969339,
                2130969340,
                2130969341
        };
    /**
     * Single id 16843296, also present in attrIdsU2 at index 2.
     */
    public static final int[] attrIdsI1 = 
        {
                16843296
        };
    /**
     * Twenty-one ids, indexes 0 to 20. It holds all of attrIdsUpperW1 and the run 16843191 to
     * 16843194, which sits at indexes 1 to 4 here but 0 to 3 in attrIdsM1.
     */
    public static final int[] attrIdsJ1 = 
        {
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130968653,
                2130968654,
                2130968877,
                2130968949,
                2130969075,
                2130969077,
                2130969078,
                2130969079,
                2130969082,
                2130969083,
                2130969499,
                2130969520,
                2130969523,
                2130969571,
                2130969572
        };
    public static final int[] attrIdsK1 = 
        {
                2130968727,
                2130969518,
                2130969540
        };
    /**
     * Ten ids: 16843277, then 2130968901 to 2130968904, then five larger ones ending with the run
     * 2130969772 to 2130969774.
     */
    public static final int[] attrIdsL1 = 
        {
                16843277,
                2130968901,
                2130968902,
                2130968903,
                2130968904,
                2130969427,
                2130969487,
                2130969772,
                2130969773,
                2130969774
        };
    /**
     * Ten ids whose first four are the run 16843191 to 16843194, found one index later in
     * attrIdsJ1.
     */
    public static final int[] attrIdsM1 = 
        {
                16843191,
                16843192,
                16843193,
                16843194,
                2130969102,
                2130969114,
                2130969115,
                2130969122,
                2130969123,
                2130969127
        };
    /**
     * Twelve ids. 2130968729 and 2130968733 are also in attrIdsUpperE, and 2130969565 is the value
     * that attrIdsL skips.
     */
    public static final int[] attrIdsN1 = 
        {
                16843237,
                2130968716,
                2130968729,
                2130968731,
                2130968732,
                2130968733,
                2130969499,
                2130969520,
                2130969523,
                2130969565,
                2130969571,
                2130969572
        };
    /**
     * Same two ids in the same order as attrIdsQ1; its second id is also the only entry of
     * attrIdsUpperJ1.
     */
    public static final int[] attrIdsO1 = 
        {
                2130968711,
                2130969746
        };
    /**
     * Four ids; 2130968919 and 2130968920 are also in attrIdsI2, at indexes 5 and 6.
     */
    public static final int[] attrIdsP1 = 
        {
                2130968917,
                2130968919,
                2130968920,
                2130968922
        };
    public static final int[] attrIdsQ1 = 
        {
                2130968711,
                2130969746
        };
    /**
     * Two ids, 2130969520 and 2130969523, which recur in many larger arrays here such as attrIdsZ
     * and attrIdsUpperO1.
     */
    public static final int[] attrIdsR1 = 
        {
                2130969520,
                2130969523
        };
    /**
     * Three ids. attrIdsT1 matches this array except for its first entry, so 16844159 and
     * 2130969219 are at indexes 1 and 2 in both.
     */
    public static final int[] attrIdsS1 = 
        {
                16843958,
                16844159,
                2130969219
        };
    public static final int[] attrIdsT1 = 
        {
                16842804,
                16844159,
                2130969219
        };
    /**
     * Two ids, 2130968769 and 2130969130.
     */
    public static final int[] attrIdsU1 = 
        {
                2130968769,
                2130969130
        };
    /**
     * Three ids: 2130969421, 2130969581 and 2130969699.
     */
    public static final int[] attrIdsV1 = 
        {
                2130969421,
                2130969581,
                2130969699
        };
    /**
     * Six ids, five of which also appear in attrIdsX1. The exception is 16843232, because
     * attrIdsX1 goes from 16843231 straight to 16843233.
     */
    public static final int[] attrIdsW1 = 
        {
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
    /**
     * Twenty-three ids, indexes 0 to 22, with thirteen small values first. The run 16843233 to
     * 16843237 sits at indexes 7 to 11.
     */
    public static final int[] attrIdsX1 = 
        {
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130968589,
                2130968609,
                2130968611,
                2130968620,
                2130968854,
                2130969082,
                2130969083,
                2130969429,
                2130969528,
                2130969719
        };
    /**
     * Nine ids; the run 16843052 to 16843057 fills indexes 1 to 6.
     */
    public static final int[] attrIdsY1 = 
        {
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130969477,
                2130969574
        };
    /**
     * Six consecutive ids, 2130969391 to 2130969396.
     */
    public static final int[] attrIdsZ1 = 
        {
                2130969391,
                2130969392,
                2130969393,
                2130969394,
                2130969395,
                2130969396
        };
    /**
     * Six ids, all of which except 2130969411 are also in attrIdsUpperP.
     */
    public static final int[] attrIdsA2 = 
        {
                2130968624,
                2130968929,
                2130969411,
                2130969413,
                2130969458,
                2130969735
        };
    /**
     * Two ids, 2130969431 and 2130969434.
     */
    public static final int[] attrIdsB2 = 
        {
                2130969431,
                2130969434
        };
    /**
     * Six ids. 2130969140 also appears in attrIdsUpperQ, and 2130969412 in attrIdsUpperP.
     */
    public static final int[] attrIdsC2 = 
        {
                2130968627,
                2130968890,
                2130969140,
                2130969397,
                2130969412,
                2130969533
        };
    /**
     * Two ids; 2130969142 also appears in attrIdsUpperT1.
     */
    public static final int[] attrIdsD2 = 
        {
                2130968906,
                2130969142
        };
    /**
     * Three consecutive ids, 2130969622 to 2130969624.
     */
    public static final int[] attrIdsE2 = 
        {
                2130969622,
                2130969623,
                2130969624
        };
    /**
     * Five ids: three small values, then 2130969334 and 2130969520.
     */
    public static final int[] attrIdsF2 = 
        {
                16843093,
                16843097,
                16843173,
                2130969334,
                2130969520
        };
    /**
     * Fourteen ids; 2130969127 at index 11 also appears in attrIdsM1 and attrIdsI2.
     */
    public static final int[] attrIdsG2 = 
        {
                2130968653,
                2130968949,
                2130969100,
                2130969101,
                2130969106,
                2130969107,
                2130969111,
                2130969112,
                2130969113,
                2130969125,
                2130969126,
                2130969127,
                2130969135,
                2130969384
        };
    /**
     * Three ids; 2130969056 also appears in attrIdsI2, at index 9.
     */
    public static final int[] attrIdsH2 = 
        {
                2130969056,
                2130969109,
                2130969385
        };
    /**
     * Thirty-four ids, indexes 0 to 33, with four small values followed by thirty larger ones. Its
     * run 2130969114 to 2130969120 sits at indexes 16 to 22.
     */
    public static final int[] attrIdsI2 = 
        {
                16842931,
                16842964,
                16842973,
                16843039,
                2130968683,
                2130968919,
                2130968920,
                2130968940,
                2130968949,
                2130969056,
                2130969101,
                2130969103,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969114,
                2130969115,
                2130969116,
                2130969117,
                2130969118,
                2130969119,
                2130969120,
                2130969124,
                2130969127,
                2130969128,
                2130969384,
                2130969520,
                2130969523,
                2130969575,
                2130969576,
                2130969577,
                2130969578,
                2130969721
        };
    /**
     * Two ids, 2130968764 and 2130969621.
     */
    public static final int[] attrIdsJ2 = 
        {
                2130968764,
                2130969621
        };
    /**
     * Twelve ids, the last three of which, 2130969722 to 2130969724, are consecutive.
     */
    public static final int[] attrIdsK2 = 
        {
                2130968925,
                2130968926,
                2130968927,
                2130969218,
                2130969373,
                2130969381,
                2130969417,
                2130969425,
                2130969435,
                2130969722,
                2130969723,
                2130969724
        };
    /**
     * Three ids; 16843126 also appears in attrIdsUpperB1.
     */
    public static final int[] attrIdsL2 = 
        {
                16843126,
                16843465,
                2130969437
        };
    /**
     * Single id 2130969562.
     */
    public static final int[] attrIdsM2 = 
        {
                2130969562
        };
    /**
     * Five ids, each also in attrIdsUpperP, but there they sit at scattered indexes rather than 0
     * to 4.
     */
    public static final int[] attrIdsN2 = 
        {
                16842972,
                16843551,
                2130969183,
                2130969412,
                2130969751
        };
    public static final int[] attrIdsO2 = 
        {
                2130969364
        };
    /**
     * Two ids, 2130969388 and 2130969747.
     */
    public static final int[] attrIdsP2 = 
        {
                2130969388,
                2130969747
        };
    /**
     * Two ids, 2130969439 and 2130969445.
     */
    public static final int[] attrIdsQ2 = 
        {
                2130969439,
                2130969445
        };
    /**
     * Twelve ids: three small values, then the run 2130968997 to 2130969001 at indexes 3 to 7.
     */
    public static final int[] attrIdsR2 = 
        {
                16842948,
                16842987,
                16842993,
                2130968997,
                2130968998,
                2130968999,
                2130969000,
                2130969001,
                2130969143,
                2130969497,
                2130969547,
                2130969555
        };
    /**
     * Single id 2130969096.
     */
    public static final int[] attrIdsS2 = 
        {
                2130969096
        };
    /**
     * Single id 2130968672.
     */
    public static final int[] attrIdsT2 = 
        {
                2130968672
        };
    /**
     * Seventeen ids, indexes 0 to 16. 2130968771 at index 4 also starts the run 2130968771 to
     * 2130968777 in attrIdsUpperE.
     */
    public static final int[] attrIdsU2 = 
        {
                16842970,
                16843039,
                16843296,
                16843364,
                2130968771,
                2130968847,
                2130968907,
                2130969053,
                2130969084,
                2130969139,
                2130969481,
                2130969482,
                2130969511,
                2130969512,
                2130969579,
                2130969588,
                2130969752
        };
    /**
     * Ten ids covering 2130968872 to 2130968882 except 2130968877, which attrIdsV and attrIdsJ1
     * hold. Because of that gap, from 2130968878 onward an id's index is its value minus
     * 2130968873; for example, 2130968880 is index 7.
     */
    public static final int[] attrIdsV2 = 
        {
                2130968872,
                2130968873,
                2130968874,
                2130968875,
                2130968876,
                2130968878,
                2130968879,
                2130968880,
                2130968881,
                2130968882
        };
    /**
     * Eleven ids: the seven consecutive ids 2130968861 to 2130968867 at indexes 0 to 6, then
     * 2130969520, 2130969523, 2130969571 and 2130969572.
     */
    public static final int[] attrIdsW2 = 
        {
                2130968861,
                2130968862,
                2130968863,
                2130968864,
                2130968865,
                2130968866,
                2130968867,
                2130969520,
                2130969523,
                2130969571,
                2130969572
        };
    /**
     * Three ids: 2130968708, 2130968823 and 2130969507.
     */
    public static final int[] attrIdsX2 = 
        {
                2130968708,
                2130968823,
                2130969507
        };
    /**
     * Twenty-two ids, indexes 0 to 21, including the run 2130969680 to 2130969684 at indexes 9 to
     * 13.
     */
    public static final int[] attrIdsY2 = 
        {
                16842766,
                16842788,
                16843078,
                16843486,
                16843487,
                2130969054,
                2130969055,
                2130969133,
                2130969134,
                2130969680,
                2130969681,
                2130969682,
                2130969683,
                2130969684,
                2130969688,
                2130969689,
                2130969690,
                2130969694,
                2130969726,
                2130969727,
                2130969728,
                2130969730
        };
    /**
     * Three consecutive ids, 2130969543 to 2130969545.
     */
    public static final int[] attrIdsZ2 = 
        {
                2130969543,
                2130969544,
                2130969545
        };
    /**
     * Eight ids with 16843039 first and 2130968653 and 2130968654 at indexes 4 and 5.
     */
    public static final int[] attrIdsUpperA1 = 
        {
                16843039,
                2130968610,
                2130968625,
                2130968650,
                2130968653,
                2130968654,
                2130968949,
                2130969374
        };
    /**
     * Five ids; 2130969472 is last and is also present in attrIdsA and attrIdsUpperQ1.
     */
    public static final int[] attrIdsUpperB1 = 
        {
                16842930,
                16843126,
                16843131,
                16843362,
                2130969472
        };
    /**
     * Two ids; 2130968852 also opens attrIdsUpperU1.
     */
    public static final int[] attrIdsUpperC1 = 
        {
                16842960,
                2130968852
        };
    public static final int[] attrIdsUpperD1 = 
        {
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
    public static final int[] attrIdsUpperE1 = 
        {
                16843161
        };
    /**
     * Single id 2130968908.
     */
    public static final int[] attrIdsUpperF1 = 
        {
                2130968908
        };
    /**
     * Six ascending ids from 2130968635 to 2130969775.
     */
    public static final int[] attrIdsUpperG1 = 
        {
                2130968635,
                2130969449,
                2130969484,
                2130969553,
                2130969695,
                2130969775
        };
    /**
     * Seven ascending ids from 2130968682 to 2130969720.
     */
    public static final int[] attrIdsUpperH1 = 
        {
                2130968682,
                2130968765,
                2130968928,
                2130969215,
                2130969498,
                2130969536,
                2130969720
        };
    /**
     * Fourteen ids: three small values, then eleven larger ones. These include 2130969589,
     * 2130969590 and 2130969592, skipping 2130969591, which attrIdsS holds.
     */
    public static final int[] attrIdsUpperI1 = 
        {
                16843044,
                16843045,
                16843074,
                2130969534,
                2130969551,
                2130969589,
                2130969590,
                2130969592,
                2130969685,
                2130969686,
                2130969687,
                2130969725,
                2130969732,
                2130969733
        };
    public static final int[] attrIdsUpperJ1 = 
        {
                2130969746
        };
    /**
     * Three ids; 16843087 also appears in attrIdsUpperE and attrIdsUpperR1.
     */
    public static final int[] attrIdsUpperK1 = 
        {
                16842754,
                16842994,
                16843087
        };
    /**
     * Twenty-six ids. 2130969593 to 2130969614 fill indexes 0 to 21 consecutively, followed by
     * 2130969616 and then 2130969618 to 2130969620. An id's index is its value minus 2130969593
     * only up to index 21.
     */
    public static final int[] attrIdsUpperL1 = 
        {
                2130969593,
                2130969594,
                2130969595,
                2130969596,
                2130969597,
                2130969598,
                2130969599,
                2130969600,
                2130969601,
                2130969602,
                2130969603,
                2130969604,
                2130969605,
                2130969606,
                2130969607,
                2130969608,
                2130969609,
                2130969610,
                2130969611,
                2130969612,
                2130969613,
                2130969614,
                2130969616,
                2130969618,
                2130969619,
                2130969620
        };
    /**
     * Sixteen ids: twelve small values, then the four larger ids that attrIdsR also contains.
     */
    public static final int[] attrIdsUpperM1 = 
        {
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130969037,
                2130969046,
                2130969625,
                2130969674
        };
    /**
     * Single id 2130969669.
     */
    public static final int[] attrIdsUpperN1 = 
        {
                2130969669
        };
    /**
     * Sixty-five ids, indexes 0 to 64: five small values, then runs such as 2130968687 to
     * 2130968697 at indexes 5 to 15. Further on, 2130969520 and 2130969523 sit at indexes 55 and
     * 56.
     */
    public static final int[] attrIdsUpperO1 = 
        {
                16842766,
                16842906,
                16843039,
                16843071,
                16843088,
                2130968687,
                2130968688,
                2130968689,
                2130968690,
                2130968691,
                2130968692,
                2130968693,
                2130968694,
                2130968695,
                2130968696,
                2130968697,
                2130968883,
                2130968884,
                2130968885,
                2130968886,
                2130968887,
                2130968888,
                2130968955,
                2130968956,
                2130968957,
                2130968958,
                2130968959,
                2130968960,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968968,
                2130968969,
                2130968970,
                2130968974,
                2130969058,
                2130969059,
                2130969060,
                2130969061,
                2130969066,
                2130969067,
                2130969068,
                2130969069,
                2130969453,
                2130969454,
                2130969455,
                2130969456,
                2130969457,
                2130969466,
                2130969467,
                2130969468,
                2130969474,
                2130969475,
                2130969476,
                2130969520,
                2130969523,
                2130969557,
                2130969558,
                2130969559,
                2130969560,
                2130969561,
                2130969585,
                2130969586,
                2130969587
        };
    /**
     * Three ids: 16842804, then the adjacent 2130968961 and 2130968962.
     */
    public static final int[] attrIdsUpperP1 = 
        {
                16842804,
                2130968961,
                2130968962
        };
    /**
     * Thirty ids, indexes 0 to 29. The ten ids it shares with attrIdsA start here at index 5 with
     * 2130968855.
     */
    public static final int[] attrIdsUpperQ1 = 
        {
                16842927,
                16843072,
                2130968705,
                2130968779,
                2130968781,
                2130968855,
                2130968856,
                2130968857,
                2130968858,
                2130968859,
                2130968860,
                2130969237,
                2130969238,
                2130969375,
                2130969384,
                2130969419,
                2130969420,
                2130969472,
                2130969580,
                2130969582,
                2130969583,
                2130969698,
                2130969702,
                2130969703,
                2130969704,
                2130969705,
                2130969706,
                2130969707,
                2130969709,
                2130969710
        };
    /**
     * Eight ids: seven small values, with 2130968653 last at index 7.
     */
    public static final int[] attrIdsUpperR1 = 
        {
                16842804,
                16842904,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130968653
        };
    public static final int[] attrIdsUpperS1 = 
        {
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840
        };
    /**
     * Eleven ids: 16842960, then ten ascending from 2130968643 to 2130969736.
     */
    public static final int[] attrIdsUpperT1 = 
        {
                16842960,
                2130968643,
                2130968849,
                2130968850,
                2130968944,
                2130969142,
                2130969409,
                2130969458,
                2130969556,
                2130969734,
                2130969736
        };
    /**
     * Five ids: 2130968852, then the run 2130969492 to 2130969495.
     */
    public static final int[] attrIdsUpperU1 = 
        {
                2130968852,
                2130969492,
                2130969493,
                2130969494,
                2130969495
        };
    /**
     * Five ids: 16842752 and 16842970, then 2130969441, 2130969444 and 2130969677.
     */
    public static final int[] attrIdsUpperV1 = 
        {
                16842752,
                16842970,
                2130969441,
                2130969444,
                2130969677
        };
    /**
     * Three ids, all of which attrIdsJ1 also contains.
     */
    public static final int[] attrIdsUpperW1 = 
        {
                16842964,
                2130968653,
                2130968654
        };
    /**
     * Single id 16842948, which is also the first entry of attrIdsUpperP, attrIdsUpperQ,
     * attrIdsUpperS and attrIdsA1.
     */
    public static final int[] attrIdsUpperX1 = 
        {
                16842948
        };
    /**
     * Two adjacent ids, 2130969753 and 2130969754.
     */
    public static final int[] attrIdsUpperY1 = 
        {
                2130969753,
                2130969754
        };
    /**
     * Three ids; 16842994 and 16842995 are adjacent.
     */
    public static final int[] attrIdsUpperZ1 = 
        {
                16842960,
                16842994,
                16842995
        };
    /**
     * Single id 2130968783.
     */
    public static final int[] attrIdsA3 = 
        {
                2130968783
        };
    /**
     * Six ids. Together with attrIdsC3 and attrIdsD3, it splits the twelve consecutive ids
     * 2130968835 to 2130968846 so that each id falls in exactly one of the three arrays.
     */
    public static final int[] attrIdsB3 = 
        {
                2130968835,
                2130968837,
                2130968838,
                2130968842,
                2130968843,
                2130968845
        };
    /**
     * Four ids from that range: 2130968836, 2130968840, 2130968841 and 2130968846.
     */
    public static final int[] attrIdsC3 = 
        {
                2130968836,
                2130968840,
                2130968841,
                2130968846
        };
    public static final int[] attrIdsD3 = 
        {
                2130968839,
                2130968844
        };
    /**
     * Eight consecutive ids, 2130969250 to 2130969257. With attrIdsF3 and attrIdsG3 it covers all
     * ninety-five ids from 2130969239 to 2130969333, each in exactly one of the three arrays.
     */
    public static final int[] attrIdsE3 = 
        {
                2130969250,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257
        };
    /**
     * Thirty-seven ids, indexes 0 to 36, drawn from that shared range; 2130969267, for example,
     * sits at index 9.
     */
    public static final int[] attrIdsF3 = 
        {
                2130969239,
                2130969240,
                2130969241,
                2130969244,
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969267,
                2130969269,
                2130969270,
                2130969273,
                2130969274,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969288,
                2130969289,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969296,
                2130969297,
                2130969298,
                2130969301,
                2130969302,
                2130969303,
                2130969304,
                2130969305
        };
    /**
     * Fifty ids, indexes 0 to 49. The last twenty-eight, 2130969306 to 2130969333, are consecutive
     * and fill indexes 22 to 49.
     */
    public static final int[] attrIdsG3 = 
        {
                2130969242,
                2130969243,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969268,
                2130969271,
                2130969272,
                2130969275,
                2130969285,
                2130969286,
                2130969287,
                2130969290,
                2130969291,
                2130969299,
                2130969300,
                2130969306,
                2130969307,
                2130969308,
                2130969309,
                2130969310,
                2130969311,
                2130969312,
                2130969313,
                2130969314,
                2130969315,
                2130969316,
                2130969317,
                2130969318,
                2130969319,
                2130969320,
                2130969321,
                2130969322,
                2130969323,
                2130969324,
                2130969325,
                2130969326,
                2130969327,
                2130969328,
                2130969329,
                2130969330,
                2130969331,
                2130969332,
                2130969333
        };
    /**
     * Four ids: 2130968766, 2130969532, 2130969573 and 2130969675.
     */
    public static final int[] attrIdsH3 = 
        {
                2130968766,
                2130969532,
                2130969573,
                2130969675
        };

    /**
     * Three entries read from named R.attr fields rather than literals. Index 0 is aspectRatio, 1
     * is aspectRatioEnabled and 2 is dominantMeasurement, and code reading them by index depends
     * on this order.
     */
    public static final int[] aspectRatioAttrs =
        {
                R.attr.aspectRatio,
                R.attr.aspectRatioEnabled,
                R.attr.dominantMeasurement
        };

    /**
     * Four R.attr entries at indexes 0 to 3, in the order starClickable, starShowText, starStyle,
     * starTextSize. Inserting one in the middle would move the index of each entry after it.
     */
    public static final int[] starViewAttrs =
        {
                R.attr.starClickable,
                R.attr.starShowText,
                R.attr.starStyle,
                R.attr.starTextSize
        };

    /**
     * One R.attr entry, collapsedTarget, at index 0.
     */
    public static final int[] collapsedTargetAttrs =
        {
                R.attr.collapsedTarget
        };
}
