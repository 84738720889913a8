package app.image.glide;

// Attribute id arrays used when reading styled attributes.
public final class StyleableAttrs {
    /**
     * Each array is read by position, so an id's index is the index used to fetch its value.
     * Inserting or reordering entries shifts every later lookup. Keep ids in ascending numeric
     * order, as every array here is. final fixes only the reference; any code can still overwrite
     * elements.
     */
    public static final int[] attrIds1 = {
            2130968581
    };

    public static final int[] attrIds2 = {
            2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130969386,
            2130969763
    };

    public static final int[] attrIds3 = {
            2130968744, 2130969897, 2130969932, 2130970050
    };

    public static final int[] attrIds4 = {
            2130968926, 2130968927, 2130968928, 2130968929, 2130968930
    };

    /**
     * The small ids sort before the large ones; keep that order when adding entries.
     */
    public static final int[] attrIds5 = {
            16843103, 16843692, 2130969397
    };

    public static final int[] attrIds6 = {
            2130969207, 2130969212, 2130969213
    };

    public static final int[] attrIds7 = {
            2130968777, 2130968778, 2130969039, 2130969040, 2130969801
    };

    public static final int[] attrIds8 = {
            2130968692
    };

    public static final int[] attrIds9 = {
            2130969135
    };

    public static final int[] attrIds10 = {
            2130969249, 2130969962, 2130969967, 2130969968, 2130969969, 2130969984
    };

    public static final int[] attrIds11 = {
            2130968932, 2130968970, 2130969001, 2130969437, 2130969438, 2130969758, 2130969760,
            2130969984
    };

    public static final int[] attrIds12 = {
            2130968935, 2130969146, 2130969147, 2130969216, 2130969238, 2130969820
    };

    public static final int[] attrIds13 = {
            16842754, 16842904, 16843103, 16843692, 2130969003, 2130969178, 2130969187,
            2130969195, 2130969219, 2130969503, 2130969617, 2130969958, 2130969984
    };

    public static final int[] attrIds14 = {
            2130969054, 2130969056, 2130969060, 2130969063, 2130969064, 2130969417, 2130969655,
            2130969656
    };

    public static final int[] attrIds15 = {
            2130969657, 2130969771
    };

    public static final int[] attrIds16 = {
            2130968625
    };

    public static final int[] attrIds17 = {
            2130969897, 2130970025
    };

    public static final int[] attrIds18 = {
            2130969482, 2130969483, 2130969484, 2130969485, 2130969486
    };

    public static final int[] attrIds19 = {
            2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664,
            2130969438, 2130969672, 2130970002
    };

    public static final int[] attrIds20 = {
            2130968765, 2130969067, 2130969721
    };

    public static final int[] attrIds21 = {
            2130968921, 2130968922, 2130968923, 2130968924, 2130968925
    };

    public static final int[] attrIds22 = {
            2130968716, 2130969388, 2130969624, 2130969670, 2130969984
    };

    public static final int[] attrIds23 = {
            16842901, 16842904, 2130969056, 2130969060, 2130969235, 2130969413
    };

    public static final int[] attrIds24 = {
            2130969136, 2130969242, 2130969248, 2130969667, 2130969713, 2130969714, 2130969715,
            2130969716, 2130969717, 2130969718, 2130969719
    };

    public static final int[] attrIds25 = {
            2130968715, 2130968784, 2130969037, 2130969038, 2130969827, 2130969831, 2130969848,
            2130969855, 2130969858
    };

    public static final int[] attrIds26 = {
            16843296, 16843364, 2130968643, 2130968980, 2130969029, 2130969056, 2130969286,
            2130969395, 2130969439, 2130969658, 2130969659, 2130969666, 2130969925, 2130969994, 2130970037
    };

    public static final int[] attrIds27 = {
            2130968579, 2130968934, 2130968935, 2130968936, 2130969149, 2130969150, 2130969162,
            2130969200
    };

    public static final int[] attrIds28 = {
            2130968784, 2130969037, 2130969827, 2130969848, 2130969849, 2130969958
    };

    /**
     * This is the longest array at 36 entries, so valid indexes run 0 to 35.
     */
    public static final int[] attrIds29 = {
            2130968717, 2130968718, 2130968720, 2130968890, 2130968898, 2130968933, 2130968967,
            2130968968, 2130968993, 2130969036, 2130969236, 2130969244, 2130969251, 2130969385, 2130969386, 2130969387,
            2130969437, 2130969438, 2130969665, 2130969666, 2130969668, 2130969669, 2130969693, 2130969694, 2130969828,
            2130969829, 2130969831, 2130969833, 2130969836, 2130969958, 2130969960, 2130969970, 2130969986, 2130969987,
            2130969990, 2130970024
    };

    public static final int[] attrIds30 = {
            2130969153, 2130969154, 2130969196
    };

    public static final int[] attrIds31 = {
            2130968578, 2130969768, 2130969818, 2130969958, 2130969971, 2130969979, 2130970038,
            2130970040, 2130970041, 2130970043
    };

    /**
     * These four ids also appear in attrIds31, but at indexes 3, 5, 6 and 9 there. For example,
     * 2130970043 is index 3 here but index 9 in attrIds31, so the two arrays cannot share indexes.
     */
    public static final int[] attrIds32 = {
            2130969958, 2130969979, 2130970038, 2130970043
    };

    public static final int[] attrIds33 = {
            2130969065, 2130969232, 2130969619, 2130969622, 2130969623, 2130970026
    };

    public static final int[] attrIds34 = {
            2130968719, 2130968951, 2130969964, 2130969965, 2130969987
    };

    public static final int[] attrIds35 = {
            2130969752, 2130969772, 2130969978, 2130969984
    };

}
