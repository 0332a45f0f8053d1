/*
 * Holds fixed, index-aligned tables for 24 step-by-step paper-folding lessons and provides
 * wrap-around navigation between lesson positions. TITLES, INFO, ICONS, IMAGES, LESSONS and NOTES
 * are parallel arrays: position i in each describes the same lesson. For example, position 0 pairs
 * the title 圣诞树 with i_32_icon, i_32_image, the frame table ImagesLesson32 and ten step texts.
 * get_count takes the lesson count from TITLES alone, and get_next_id and get_preview_id move one
 * position forward or back, wrapping at either end. All state is static and set during class
 * initialization, and no shown method writes to it, so calls need no particular order.
 */
package com.brimevik.howtomakeorigami;

/**
 * Class of Data Base
 */
class DataBase {

    /**
     * Display names, one per lesson position, 24 in all. This array's length is the only count the
     * navigation methods read, so it alone fixes the valid range 0..23. INFO, ICONS, IMAGES,
     * LESSONS and NOTES each also hold 24 entries in the same order. If an entry is added or
     * removed here without the same change to every one of them, the other arrays end up either
     * too short for the new last index or with entries no position reaches. The final modifier
     * fixes only the array reference, so code in this package could still overwrite single
     * elements.
     */
    static final String[] TITLES = {
            "圣诞树",//1
            "房子",//2
            "星星",//3
            "雪花",//4
            "鸭子",//5
            "狐狸", //6
            "小猪",//7
            "桌子", //8
            "蝴蝶", //9
            "跳跃青蛙", //10
            "盒子",//11
            "小船", //12
            "日本头盔",
            "心", //14
            "百合花", //15
            "郁金香", //16
            "金鱼", //17
            "花", //18
            "仙鹤", //19
            "兔子",//20
            "鸽子", //21
            "长颈鹿", //22
            "企鹅", //23
            "黄貂鱼",//24
    };
    /**
     * Step-count captions, one per lesson position, written by hand rather than computed. Checked
     * lesson by lesson, the number in each string equals both NOTES[i].length and
     * LESSONS[i].length. For example, INFO[14] is "33 步", NOTES[14] holds 33 strings and
     * LESSONS[14], which is ImagesLesson25, holds 33 rows. Changing a lesson's step list therefore
     * also means updating its caption here, or the caption and the step data will disagree.
     */
    static final String[] INFO = {
            "10 步",
            "7 步",
            "12 步",
            "11 步",
            "11 步",
            "7 步",
            "16 步",
            "13 步",
            "12 步",
            "14 步",
            "13 步",
            "13 步",
            "10 步",
            "8 步",
            "33 步",
            "24 步",
            "12 步",
            "9 步",
            "18 步",
            "16 步",
            "7 步",
            "10 步",
            "11 步",
            "16 步"
    };
    /**
     * Small per-lesson pictures as Android R.drawable resource IDs, one for each of the 24 TITLES
     * entries. The order follows LESSONS, not the numbers inside the resource names. The first
     * eight are i_32 through i_39, followed by i_17, i_18, i_19, i_20, i_21, i_22, i_25, i_27,
     * i_29, i_31, i_11, i_4, i_1, i_3, i_7 and i_8. So ICONS[19] is i_4_icon and pairs with
     * TITLES[19], 兔子, and with LESSONS[19], which is ImagesLesson4.
     */
    static final int[] ICONS = {R.drawable.i_32_icon, R.drawable.i_33_icon, R.drawable.i_34_icon, R.drawable.i_35_icon, R.drawable.i_36_icon, R.drawable.i_37_icon, R.drawable.i_38_icon, R.drawable.i_39_icon,
            R.drawable.i_17_icon, R.drawable.i_18_icon, R.drawable.i_19_icon, R.drawable.i_20_icon, R.drawable.i_21_icon, R.drawable.i_22_icon, R.drawable.i_25_icon, R.drawable.i_27_icon,
            R.drawable.i_29_icon, R.drawable.i_31_icon,
            R.drawable.i_11_icon, R.drawable.i_4_icon, R.drawable.i_1_icon, R.drawable.i_3_icon,
            R.drawable.i_7_icon, R.drawable.i_8_icon};

    /**
     * Larger per-lesson pictures in exactly the same order as ICONS, so IMAGES[i] and ICONS[i]
     * share the number in their resource names. For example, index 0 holds i_32_image beside
     * i_32_icon, and index 23 holds i_8_image beside i_8_icon. Where a frame table ends with a
     * one-element row of i_N_image, that row repeats the drawable stored here at the same lesson
     * position.
     */
    static final int[] IMAGES = {R.drawable.i_32_image, R.drawable.i_33_image, R.drawable.i_34_image, R.drawable.i_35_image, R.drawable.i_36_image, R.drawable.i_37_image, R.drawable.i_38_image, R.drawable.i_39_image,
            R.drawable.i_17_image, R.drawable.i_18_image, R.drawable.i_19_image, R.drawable.i_20_image, R.drawable.i_21_image, R.drawable.i_22_image, R.drawable.i_25_image, R.drawable.i_27_image,
            R.drawable.i_29_image, R.drawable.i_31_image,
            R.drawable.i_11_image, R.drawable.i_4_image, R.drawable.i_1_image, R.drawable.i_3_image,
            R.drawable.i_7_image, R.drawable.i_8_image};

    /**
     * Frame table at LESSONS position 19 (兔子, "16 步"). It has 15 multi-entry rows plus a closing
     * one-element row {i_4_image}, which gives 16 rows, the same as NOTES[19].length. Most rows
     * open with the same drawable twice. Several rows run forward through new drawables and then
     * back over the same ones: the first row is 1,1,2,3,4,3,2,1, and rows 9, 11, 13, 14 and 15
     * contain similar out-and-back stretches. Row 12 is the shortest step row, with three entries.
     */
    static final int[][] ImagesLesson4 = {
            {R.drawable.i_4_1, R.drawable.i_4_1, R.drawable.i_4_2, R.drawable.i_4_3, R.drawable.i_4_4, R.drawable.i_4_3, R.drawable.i_4_2, R.drawable.i_4_1},
            {R.drawable.i_4_5, R.drawable.i_4_5, R.drawable.i_4_6, R.drawable.i_4_7, R.drawable.i_4_8},
            {R.drawable.i_4_8, R.drawable.i_4_8, R.drawable.i_4_9, R.drawable.i_4_10, R.drawable.i_4_11},
            {R.drawable.i_4_11, R.drawable.i_4_11, R.drawable.i_4_12, R.drawable.i_4_13, R.drawable.i_4_14, R.drawable.i_4_15, R.drawable.i_4_16, R.drawable.i_4_17, R.drawable.i_4_18},
            {R.drawable.i_4_18, R.drawable.i_4_18, R.drawable.i_4_19, R.drawable.i_4_20, R.drawable.i_4_21, R.drawable.i_4_22, R.drawable.i_4_23},
            {R.drawable.i_4_23, R.drawable.i_4_23, R.drawable.i_4_24, R.drawable.i_4_25, R.drawable.i_4_26},
            {R.drawable.i_4_26, R.drawable.i_4_26, R.drawable.i_4_27, R.drawable.i_4_28, R.drawable.i_4_29},
            {R.drawable.i_4_29, R.drawable.i_4_29, R.drawable.i_4_30, R.drawable.i_4_31},
            {R.drawable.i_4_32, R.drawable.i_4_32, R.drawable.i_4_33, R.drawable.i_4_34, R.drawable.i_4_35, R.drawable.i_4_36, R.drawable.i_4_35, R.drawable.i_4_34, R.drawable.i_4_33, R.drawable.i_4_37, R.drawable.i_4_38, R.drawable.i_4_39},
            {R.drawable.i_4_40, R.drawable.i_4_40, R.drawable.i_4_41, R.drawable.i_4_42, R.drawable.i_4_43},
            {R.drawable.i_4_43, R.drawable.i_4_43, R.drawable.i_4_44, R.drawable.i_4_45, R.drawable.i_4_46, R.drawable.i_4_45, R.drawable.i_4_44, R.drawable.i_4_47, R.drawable.i_4_48, R.drawable.i_4_49, R.drawable.i_4_50, R.drawable.i_4_51, R.drawable.i_4_52},
            {R.drawable.i_4_52, R.drawable.i_4_52, R.drawable.i_4_53},
            {R.drawable.i_4_54, R.drawable.i_4_54, R.drawable.i_4_55, R.drawable.i_4_56, R.drawable.i_4_57, R.drawable.i_4_56, R.drawable.i_4_55, R.drawable.i_4_54, R.drawable.i_4_59, R.drawable.i_4_60, R.drawable.i_4_61, R.drawable.i_4_62, R.drawable.i_4_63},
            {R.drawable.i_4_63, R.drawable.i_4_63, R.drawable.i_4_64, R.drawable.i_4_65, R.drawable.i_4_66, R.drawable.i_4_65, R.drawable.i_4_64, R.drawable.i_4_63, R.drawable.i_4_68, R.drawable.i_4_69, R.drawable.i_4_70, R.drawable.i_4_71, R.drawable.i_4_72},
            {R.drawable.i_4_72, R.drawable.i_4_72, R.drawable.i_4_73, R.drawable.i_4_74, R.drawable.i_4_75, R.drawable.i_4_74, R.drawable.i_4_73, R.drawable.i_4_72, R.drawable.i_4_76, R.drawable.i_4_77, R.drawable.i_4_78, R.drawable.i_4_79, R.drawable.i_4_80, R.drawable.i_4_81},
            {R.drawable.i_4_image}
    };
    /**
     * Frame table at LESSONS position 18 (仙鹤, "18 步"). It has 17 multi-entry rows plus the closing
     * {i_11_image}, which gives 18 rows, matching NOTES[18]. Sub-numbered drawables such as
     * i_11_20_1 to i_11_20_4, i_11_28_1 to i_11_28_4 and i_11_56_1 to i_11_56_4 sit between
     * whole-numbered ones. Row 7, for instance, reads 20, 20, 20_1, 20_2, 20_3, 20_2, 20_1, 20_4,
     * 20, then continues 21 to 24. The blank line before the last row does not change the array.
     */
    static final int[][] ImagesLesson11 = {
            {R.drawable.i_11_1, R.drawable.i_11_1, R.drawable.i_11_2, R.drawable.i_11_3, R.drawable.i_11_4, R.drawable.i_11_3, R.drawable.i_11_2, R.drawable.i_11_1},
            {R.drawable.i_11_5, R.drawable.i_11_5, R.drawable.i_11_6, R.drawable.i_11_7, R.drawable.i_11_8, R.drawable.i_11_7, R.drawable.i_11_6, R.drawable.i_11_5},
            {R.drawable.i_11_9, R.drawable.i_11_9, R.drawable.i_11_10, R.drawable.i_11_11, R.drawable.i_11_12},
            {R.drawable.i_11_12, R.drawable.i_11_12, R.drawable.i_11_13, R.drawable.i_11_14},
            {R.drawable.i_11_14, R.drawable.i_11_14, R.drawable.i_11_15, R.drawable.i_11_16, R.drawable.i_11_17},
            {R.drawable.i_11_17, R.drawable.i_11_17, R.drawable.i_11_18, R.drawable.i_11_19, R.drawable.i_11_20},
            {R.drawable.i_11_20, R.drawable.i_11_20, R.drawable.i_11_20_1, R.drawable.i_11_20_2, R.drawable.i_11_20_3, R.drawable.i_11_20_2, R.drawable.i_11_20_1, R.drawable.i_11_20_4, R.drawable.i_11_20, R.drawable.i_11_21, R.drawable.i_11_22, R.drawable.i_11_23, R.drawable.i_11_24},
            {R.drawable.i_11_24, R.drawable.i_11_24, R.drawable.i_11_25, R.drawable.i_11_26, R.drawable.i_11_27, R.drawable.i_11_28},
            {R.drawable.i_11_28, R.drawable.i_11_28, R.drawable.i_11_28_1, R.drawable.i_11_28_2, R.drawable.i_11_28_3, R.drawable.i_11_28_2, R.drawable.i_11_28_1, R.drawable.i_11_28_4, R.drawable.i_11_28, R.drawable.i_11_29, R.drawable.i_11_30, R.drawable.i_11_31, R.drawable.i_11_32},
            {R.drawable.i_11_32, R.drawable.i_11_32, R.drawable.i_11_33, R.drawable.i_11_34, R.drawable.i_11_33, R.drawable.i_11_32},
            {R.drawable.i_11_35, R.drawable.i_11_35, R.drawable.i_11_36, R.drawable.i_11_37, R.drawable.i_11_38},
            {R.drawable.i_11_38, R.drawable.i_11_38, R.drawable.i_11_39, R.drawable.i_11_40, R.drawable.i_11_41, R.drawable.i_11_42},
            {R.drawable.i_11_42, R.drawable.i_11_42, R.drawable.i_11_43, R.drawable.i_11_44, R.drawable.i_11_45, R.drawable.i_11_46},
            {R.drawable.i_11_46, R.drawable.i_11_46, R.drawable.i_11_47, R.drawable.i_11_48, R.drawable.i_11_49, R.drawable.i_11_50, R.drawable.i_11_51, R.drawable.i_11_52, R.drawable.i_11_53, R.drawable.i_11_54, R.drawable.i_11_55, R.drawable.i_11_56},
            {R.drawable.i_11_56, R.drawable.i_11_56, R.drawable.i_11_56_1, R.drawable.i_11_56_2, R.drawable.i_11_56_3, R.drawable.i_11_56_2, R.drawable.i_11_56_1, R.drawable.i_11_56_4, R.drawable.i_11_56, R.drawable.i_11_57, R.drawable.i_11_58},
            {R.drawable.i_11_58, R.drawable.i_11_58, R.drawable.i_11_59, R.drawable.i_11_60, R.drawable.i_11_61, R.drawable.i_11_62},
            {R.drawable.i_11_63, R.drawable.i_11_63, R.drawable.i_11_64, R.drawable.i_11_65, R.drawable.i_11_66, R.drawable.i_11_65, R.drawable.i_11_64, R.drawable.i_11_67, R.drawable.i_11_68, R.drawable.i_11_69, R.drawable.i_11_70, R.drawable.i_11_71, R.drawable.i_11_72},

            {R.drawable.i_11_image}
    };

    /**
     * Frame table at LESSONS position 20 (鸽子, "7 步"). It has six multi-entry rows plus
     * {i_1_image}, which gives 7 rows. Each of rows 2 to 5 begins, twice over, with the drawable
     * the previous row ended on (4, 7, 10 and 13). Row 5 inserts i_1_14_1 and i_1_14_2 between
     * i_1_14 and i_1_15. Row 6 starts from i_1_22 and is the longest at 12 entries.
     */
    static final int[][] ImagesLesson1 = {
            {R.drawable.i_1_1, R.drawable.i_1_1, R.drawable.i_1_2, R.drawable.i_1_3, R.drawable.i_1_4},
            {R.drawable.i_1_4, R.drawable.i_1_4, R.drawable.i_1_5, R.drawable.i_1_6, R.drawable.i_1_7},
            {R.drawable.i_1_7, R.drawable.i_1_7, R.drawable.i_1_8, R.drawable.i_1_9, R.drawable.i_1_10},
            {R.drawable.i_1_10, R.drawable.i_1_10, R.drawable.i_1_11, R.drawable.i_1_12, R.drawable.i_1_13},
            {R.drawable.i_1_13, R.drawable.i_1_13, R.drawable.i_1_14, R.drawable.i_1_14_1, R.drawable.i_1_14_2, R.drawable.i_1_15, R.drawable.i_1_16, R.drawable.i_1_17},
            {R.drawable.i_1_22, R.drawable.i_1_22, R.drawable.i_1_23, R.drawable.i_1_24, R.drawable.i_1_25, R.drawable.i_1_24, R.drawable.i_1_23, R.drawable.i_1_26, R.drawable.i_1_27, R.drawable.i_1_28, R.drawable.i_1_29, R.drawable.i_1_30},

            {R.drawable.i_1_image}
    };


    /**
     * Frame table at LESSONS position 21 (长颈鹿, "10 步"). Its 10 rows all hold several drawables,
     * and there is no closing single-picture row: the last row is {i_3_58, i_3_58, i_3_59}. Row 8
     * is the longest row of any table in the class, at 22 entries. It climbs from i_3_41 to
     * i_3_47, steps back down to i_3_42, then runs i_3_48 to i_3_56. Rows 4, 9 and 10 hold only
     * three entries each.
     */
    static final int[][] ImagesLesson3 = {
            {R.drawable.i_3_1, R.drawable.i_3_1, R.drawable.i_3_2, R.drawable.i_3_3, R.drawable.i_3_4, R.drawable.i_3_3, R.drawable.i_3_2, R.drawable.i_3_1},
            {R.drawable.i_3_5, R.drawable.i_3_5, R.drawable.i_3_6, R.drawable.i_3_7, R.drawable.i_3_8},
            {R.drawable.i_3_8, R.drawable.i_3_8, R.drawable.i_3_9, R.drawable.i_3_10, R.drawable.i_3_11},
            {R.drawable.i_3_11, R.drawable.i_3_11, R.drawable.i_3_12},
            {R.drawable.i_3_12, R.drawable.i_3_12, R.drawable.i_3_13, R.drawable.i_3_14, R.drawable.i_3_15, R.drawable.i_3_14, R.drawable.i_3_13, R.drawable.i_3_12, R.drawable.i_3_16, R.drawable.i_3_17, R.drawable.i_3_18, R.drawable.i_3_19, R.drawable.i_3_20, R.drawable.i_3_21},
            {R.drawable.i_3_22, R.drawable.i_3_22, R.drawable.i_3_23, R.drawable.i_3_24, R.drawable.i_3_25, R.drawable.i_3_24, R.drawable.i_3_23, R.drawable.i_3_26, R.drawable.i_3_27, R.drawable.i_3_28, R.drawable.i_3_29, R.drawable.i_3_30, R.drawable.i_3_31},
            {R.drawable.i_3_31, R.drawable.i_3_31, R.drawable.i_3_32, R.drawable.i_3_33, R.drawable.i_3_34, R.drawable.i_3_33, R.drawable.i_3_32, R.drawable.i_3_35, R.drawable.i_3_36, R.drawable.i_3_37, R.drawable.i_3_38, R.drawable.i_3_39, R.drawable.i_3_40},
            {R.drawable.i_3_41, R.drawable.i_3_41, R.drawable.i_3_42, R.drawable.i_3_43, R.drawable.i_3_44, R.drawable.i_3_45, R.drawable.i_3_46, R.drawable.i_3_47, R.drawable.i_3_46, R.drawable.i_3_45, R.drawable.i_3_44, R.drawable.i_3_43, R.drawable.i_3_42, R.drawable.i_3_48, R.drawable.i_3_49, R.drawable.i_3_50, R.drawable.i_3_51, R.drawable.i_3_52, R.drawable.i_3_53, R.drawable.i_3_54, R.drawable.i_3_55, R.drawable.i_3_56},
            {R.drawable.i_3_56, R.drawable.i_3_56, R.drawable.i_3_57},
            {R.drawable.i_3_58, R.drawable.i_3_58, R.drawable.i_3_59},
    };


    /**
     * Frame table at LESSONS position 22 (企鹅, "11 步"). It has 10 multi-entry rows followed by the
     * one-element row {i_7_62}, which gives 11 rows, matching NOTES[22]. Row 9 is the only row
     * whose first drawable is not repeated; it begins i_7_40, i_7_41. Rows 8 and 10 hold 19
     * entries each, climbing and then descending over the same drawables before moving on. Java
     * ignores the trailing comma after the last row, so it adds no empty row.
     */
    static final int[][] ImagesLesson7 = {
            {R.drawable.i_7_1, R.drawable.i_7_1, R.drawable.i_7_2, R.drawable.i_7_3, R.drawable.i_7_4, R.drawable.i_7_3, R.drawable.i_7_2, R.drawable.i_7_1},
            {R.drawable.i_7_5, R.drawable.i_7_5, R.drawable.i_7_6, R.drawable.i_7_7, R.drawable.i_7_8},
            {R.drawable.i_7_8, R.drawable.i_7_8, R.drawable.i_7_9, R.drawable.i_7_10, R.drawable.i_7_11},
            {R.drawable.i_7_11, R.drawable.i_7_11, R.drawable.i_7_12, R.drawable.i_7_13, R.drawable.i_7_14},
            {R.drawable.i_7_14, R.drawable.i_7_14, R.drawable.i_7_15, R.drawable.i_7_16, R.drawable.i_7_17},
            {R.drawable.i_7_17, R.drawable.i_7_17, R.drawable.i_7_18},
            {R.drawable.i_7_18, R.drawable.i_7_18, R.drawable.i_7_19, R.drawable.i_7_20, R.drawable.i_7_21, R.drawable.i_7_20, R.drawable.i_7_19, R.drawable.i_7_22, R.drawable.i_7_23, R.drawable.i_7_24, R.drawable.i_7_25, R.drawable.i_7_26, R.drawable.i_7_27},
            {R.drawable.i_7_27, R.drawable.i_7_27, R.drawable.i_7_28, R.drawable.i_7_29, R.drawable.i_7_30, R.drawable.i_7_31, R.drawable.i_7_32, R.drawable.i_7_33, R.drawable.i_7_32, R.drawable.i_7_31, R.drawable.i_7_30, R.drawable.i_7_29, R.drawable.i_7_28, R.drawable.i_7_34, R.drawable.i_7_35, R.drawable.i_7_36, R.drawable.i_7_37, R.drawable.i_7_38, R.drawable.i_7_39},
            {R.drawable.i_7_40, R.drawable.i_7_41, R.drawable.i_7_42, R.drawable.i_7_43, R.drawable.i_7_42, R.drawable.i_7_41, R.drawable.i_7_44, R.drawable.i_7_45, R.drawable.i_7_46, R.drawable.i_7_47, R.drawable.i_7_48},
            {R.drawable.i_7_49, R.drawable.i_7_49, R.drawable.i_7_50, R.drawable.i_7_51, R.drawable.i_7_52, R.drawable.i_7_53, R.drawable.i_7_54, R.drawable.i_7_55, R.drawable.i_7_54, R.drawable.i_7_53, R.drawable.i_7_52, R.drawable.i_7_51, R.drawable.i_7_50, R.drawable.i_7_56, R.drawable.i_7_57, R.drawable.i_7_58, R.drawable.i_7_59, R.drawable.i_7_60, R.drawable.i_7_61},
            {R.drawable.i_7_62},

    };


    /**
     * Frame table at LESSONS position 23 (黄貂鱼, "16 步"). Its 16 rows all hold several drawables,
     * and none is a lone picture; the last row is {i_8_72, i_8_72, i_8_73}. Each row begins with
     * its first drawable written twice. Row 6 is the longest at 13 entries, and rows 3 and 12
     * follow with 12 each. Each of these rows runs up to a middle drawable, back down, and then on
     * to new numbers.
     */
    static final int[][] ImagesLesson8 = {
            {R.drawable.i_8_1, R.drawable.i_8_1, R.drawable.i_8_2, R.drawable.i_8_3, R.drawable.i_8_4},
            {R.drawable.i_8_4, R.drawable.i_8_4, R.drawable.i_8_5, R.drawable.i_8_6, R.drawable.i_8_7},
            {R.drawable.i_8_7, R.drawable.i_8_7, R.drawable.i_8_8, R.drawable.i_8_9, R.drawable.i_8_10, R.drawable.i_8_9, R.drawable.i_8_8, R.drawable.i_8_11, R.drawable.i_8_12, R.drawable.i_8_13, R.drawable.i_8_14, R.drawable.i_8_15},
            {R.drawable.i_8_15, R.drawable.i_8_15, R.drawable.i_8_16, R.drawable.i_8_17, R.drawable.i_8_18, R.drawable.i_8_19},
            {R.drawable.i_8_19, R.drawable.i_8_19, R.drawable.i_8_20, R.drawable.i_8_21, R.drawable.i_8_22, R.drawable.i_8_21, R.drawable.i_8_20, R.drawable.i_8_23, R.drawable.i_8_24, R.drawable.i_8_25, R.drawable.i_8_26, R.drawable.i_8_27},
            {R.drawable.i_8_27, R.drawable.i_8_27, R.drawable.i_8_28, R.drawable.i_8_30, R.drawable.i_8_29, R.drawable.i_8_28, R.drawable.i_8_31, R.drawable.i_8_32, R.drawable.i_8_33, R.drawable.i_8_34, R.drawable.i_8_33, R.drawable.i_8_32, R.drawable.i_8_35},
            {R.drawable.i_8_35, R.drawable.i_8_35, R.drawable.i_8_36, R.drawable.i_8_37, R.drawable.i_8_38},
            {R.drawable.i_8_38, R.drawable.i_8_38, R.drawable.i_8_39, R.drawable.i_8_40, R.drawable.i_8_41, R.drawable.i_8_42},
            {R.drawable.i_8_42, R.drawable.i_8_42, R.drawable.i_8_43, R.drawable.i_8_44, R.drawable.i_8_45},
            {R.drawable.i_8_45, R.drawable.i_8_45, R.drawable.i_8_46, R.drawable.i_8_47, R.drawable.i_8_48},
            {R.drawable.i_8_49, R.drawable.i_8_49, R.drawable.i_8_50, R.drawable.i_8_51, R.drawable.i_8_52},
            {R.drawable.i_8_52, R.drawable.i_8_52, R.drawable.i_8_53, R.drawable.i_8_54, R.drawable.i_8_55, R.drawable.i_8_54, R.drawable.i_8_53, R.drawable.i_8_56, R.drawable.i_8_57, R.drawable.i_8_58, R.drawable.i_8_59, R.drawable.i_8_60},
            {R.drawable.i_8_61, R.drawable.i_8_61, R.drawable.i_8_62, R.drawable.i_8_63, R.drawable.i_8_64, R.drawable.i_8_65, R.drawable.i_8_66, R.drawable.i_8_67},
            {R.drawable.i_8_67, R.drawable.i_8_67, R.drawable.i_8_68, R.drawable.i_8_69, R.drawable.i_8_70},
            {R.drawable.i_8_70, R.drawable.i_8_70, R.drawable.i_8_71},
            {R.drawable.i_8_72, R.drawable.i_8_72, R.drawable.i_8_73}

    };
    /**
     * Frame table at LESSONS position 8 (蝴蝶, "12 步"). It has 12 rows and no closing single-picture
     * row. Each row starts with its first drawable twice. From row 2 on, each row begins with the
     * drawable the previous row ended on. As a result, the table covers i_17_1 through i_17_48
     * with no number skipped, for example row 1 ending at i_17_5 and row 2 opening with i_17_5,
     * i_17_5.
     */
    static final int[][] ImagesLesson17 = {
            {R.drawable.i_17_1, R.drawable.i_17_1, R.drawable.i_17_2, R.drawable.i_17_3, R.drawable.i_17_4, R.drawable.i_17_5},
            {R.drawable.i_17_5, R.drawable.i_17_5, R.drawable.i_17_6, R.drawable.i_17_7, R.drawable.i_17_8},
            {R.drawable.i_17_8, R.drawable.i_17_8, R.drawable.i_17_9, R.drawable.i_17_10, R.drawable.i_17_11, R.drawable.i_17_12, R.drawable.i_17_13, R.drawable.i_17_14},
            {R.drawable.i_17_14, R.drawable.i_17_14, R.drawable.i_17_15, R.drawable.i_17_16, R.drawable.i_17_17, R.drawable.i_17_18, R.drawable.i_17_19},
            {R.drawable.i_17_19, R.drawable.i_17_19, R.drawable.i_17_20, R.drawable.i_17_21, R.drawable.i_17_22},
            {R.drawable.i_17_22, R.drawable.i_17_22, R.drawable.i_17_23, R.drawable.i_17_24, R.drawable.i_17_25, R.drawable.i_17_26},
            {R.drawable.i_17_26, R.drawable.i_17_26, R.drawable.i_17_27, R.drawable.i_17_28, R.drawable.i_17_29, R.drawable.i_17_30},
            {R.drawable.i_17_30, R.drawable.i_17_30, R.drawable.i_17_31, R.drawable.i_17_32, R.drawable.i_17_33, R.drawable.i_17_34},
            {R.drawable.i_17_34, R.drawable.i_17_34, R.drawable.i_17_35, R.drawable.i_17_36, R.drawable.i_17_37},
            {R.drawable.i_17_37, R.drawable.i_17_37, R.drawable.i_17_38, R.drawable.i_17_39, R.drawable.i_17_40, R.drawable.i_17_41},
            {R.drawable.i_17_41, R.drawable.i_17_41, R.drawable.i_17_42, R.drawable.i_17_43, R.drawable.i_17_44, R.drawable.i_17_45},
            {R.drawable.i_17_45, R.drawable.i_17_45, R.drawable.i_17_46, R.drawable.i_17_47, R.drawable.i_17_48},
    };

    /**
     * Frame table at LESSONS position 9 (跳跃青蛙, "14 步"). It has 14 rows and no closing
     * single-picture row, matching the 14 strings in NOTES[9]. Each row opens with a doubled
     * drawable that equals the previous row's last one. Taken together, the rows cover i_18_1
     * through i_18_65 with no gap. Rows 2 and 9 are the longest at 11 entries each, and the final
     * row ends at i_18_65.
     */
    static final int[][] ImagesLesson18 = {
            {R.drawable.i_18_1, R.drawable.i_18_1, R.drawable.i_18_2, R.drawable.i_18_3, R.drawable.i_18_4},
            {R.drawable.i_18_4, R.drawable.i_18_4, R.drawable.i_18_5, R.drawable.i_18_6, R.drawable.i_18_7, R.drawable.i_18_8, R.drawable.i_18_9, R.drawable.i_18_10, R.drawable.i_18_11, R.drawable.i_18_12, R.drawable.i_18_13},
            {R.drawable.i_18_13, R.drawable.i_18_13, R.drawable.i_18_14, R.drawable.i_18_15, R.drawable.i_18_16, R.drawable.i_18_17, R.drawable.i_18_18, R.drawable.i_18_19},
            {R.drawable.i_18_19, R.drawable.i_18_19, R.drawable.i_18_20, R.drawable.i_18_21, R.drawable.i_18_22, R.drawable.i_18_23, R.drawable.i_18_24, R.drawable.i_18_25},
            {R.drawable.i_18_25, R.drawable.i_18_25, R.drawable.i_18_26, R.drawable.i_18_27, R.drawable.i_18_28},
            {R.drawable.i_18_28, R.drawable.i_18_28, R.drawable.i_18_29, R.drawable.i_18_30, R.drawable.i_18_31},
            {R.drawable.i_18_31, R.drawable.i_18_31, R.drawable.i_18_32, R.drawable.i_18_33, R.drawable.i_18_34},
            {R.drawable.i_18_34, R.drawable.i_18_34, R.drawable.i_18_35, R.drawable.i_18_36, R.drawable.i_18_37, R.drawable.i_18_38, R.drawable.i_18_39},
            {R.drawable.i_18_39, R.drawable.i_18_39, R.drawable.i_18_40, R.drawable.i_18_41, R.drawable.i_18_42, R.drawable.i_18_43, R.drawable.i_18_44, R.drawable.i_18_45, R.drawable.i_18_46, R.drawable.i_18_47, R.drawable.i_18_48},
            {R.drawable.i_18_48, R.drawable.i_18_48, R.drawable.i_18_49, R.drawable.i_18_50, R.drawable.i_18_51, R.drawable.i_18_52},
            {R.drawable.i_18_52, R.drawable.i_18_52, R.drawable.i_18_53, R.drawable.i_18_54, R.drawable.i_18_55},
            {R.drawable.i_18_55, R.drawable.i_18_55, R.drawable.i_18_56, R.drawable.i_18_57, R.drawable.i_18_58},
            {R.drawable.i_18_58, R.drawable.i_18_58, R.drawable.i_18_59, R.drawable.i_18_60, R.drawable.i_18_61},
            {R.drawable.i_18_61, R.drawable.i_18_61, R.drawable.i_18_62, R.drawable.i_18_63, R.drawable.i_18_64, R.drawable.i_18_65},
    };

    /**
     * Frame table at LESSONS position 10 (盒子, "13 步"). It has 12 multi-entry rows plus
     * {i_19_image}, which gives 13 rows. Each row begins with the previous row's last drawable, so
     * i_19_1 to i_19_56 are covered without a gap. Row 12, {i_19_53, i_19_54, i_19_55, i_19_56},
     * is the only row that does not write its first drawable twice.
     */
    static final int[][] ImagesLesson19 = {
            {R.drawable.i_19_1, R.drawable.i_19_1, R.drawable.i_19_2, R.drawable.i_19_3, R.drawable.i_19_4, R.drawable.i_19_5, R.drawable.i_19_6, R.drawable.i_19_7},
            {R.drawable.i_19_7, R.drawable.i_19_7, R.drawable.i_19_8, R.drawable.i_19_9, R.drawable.i_19_10, R.drawable.i_19_11, R.drawable.i_19_12, R.drawable.i_19_13},
            {R.drawable.i_19_13, R.drawable.i_19_13, R.drawable.i_19_14, R.drawable.i_19_15, R.drawable.i_19_16},
            {R.drawable.i_19_16, R.drawable.i_19_16, R.drawable.i_19_17, R.drawable.i_19_18, R.drawable.i_19_19, R.drawable.i_19_20, R.drawable.i_19_21, R.drawable.i_19_22},
            {R.drawable.i_19_22, R.drawable.i_19_22, R.drawable.i_19_23, R.drawable.i_19_24, R.drawable.i_19_25, R.drawable.i_19_26, R.drawable.i_19_27, R.drawable.i_19_28},
            {R.drawable.i_19_28, R.drawable.i_19_28, R.drawable.i_19_29, R.drawable.i_19_30, R.drawable.i_19_31},
            {R.drawable.i_19_31, R.drawable.i_19_31, R.drawable.i_19_32, R.drawable.i_19_33, R.drawable.i_19_34, R.drawable.i_19_35, R.drawable.i_19_36, R.drawable.i_19_37},
            {R.drawable.i_19_37, R.drawable.i_19_37, R.drawable.i_19_38, R.drawable.i_19_39, R.drawable.i_19_40},
            {R.drawable.i_19_40, R.drawable.i_19_40, R.drawable.i_19_41, R.drawable.i_19_42, R.drawable.i_19_43},
            {R.drawable.i_19_43, R.drawable.i_19_43, R.drawable.i_19_44, R.drawable.i_19_45, R.drawable.i_19_46, R.drawable.i_19_47, R.drawable.i_19_48, R.drawable.i_19_49, R.drawable.i_19_50},
            {R.drawable.i_19_50, R.drawable.i_19_50, R.drawable.i_19_51, R.drawable.i_19_52, R.drawable.i_19_53},
            {R.drawable.i_19_53, R.drawable.i_19_54, R.drawable.i_19_55, R.drawable.i_19_56},

            {R.drawable.i_19_image}
    };

    /**
     * Frame table at LESSONS position 11 (小船, "13 步"). It has 12 multi-entry rows plus
     * {i_20_image}, which gives 13 rows, the same as NOTES[11].length. Row 2 is by far the
     * longest, at 16 entries running from i_20_5 to i_20_18. Row 5 ends at i_20_29 and row 6 opens
     * at i_20_30. Every other row opens with the previous row's last drawable.
     */
    static final int[][] ImagesLesson20 = {
            {R.drawable.i_20_1, R.drawable.i_20_1, R.drawable.i_20_2, R.drawable.i_20_3, R.drawable.i_20_4, R.drawable.i_20_5},
            {R.drawable.i_20_5, R.drawable.i_20_5, R.drawable.i_20_6, R.drawable.i_20_7, R.drawable.i_20_8, R.drawable.i_20_9, R.drawable.i_20_10, R.drawable.i_20_10, R.drawable.i_20_11, R.drawable.i_20_12, R.drawable.i_20_13, R.drawable.i_20_14, R.drawable.i_20_15, R.drawable.i_20_16, R.drawable.i_20_17, R.drawable.i_20_18},
            {R.drawable.i_20_18, R.drawable.i_20_18, R.drawable.i_20_19, R.drawable.i_20_20, R.drawable.i_20_21, R.drawable.i_20_22},
            {R.drawable.i_20_22, R.drawable.i_20_22, R.drawable.i_20_23, R.drawable.i_20_24, R.drawable.i_20_25, R.drawable.i_20_26},
            {R.drawable.i_20_26, R.drawable.i_20_26, R.drawable.i_20_27, R.drawable.i_20_28, R.drawable.i_20_29},
            {R.drawable.i_20_30, R.drawable.i_20_30, R.drawable.i_20_31, R.drawable.i_20_32, R.drawable.i_20_33},
            {R.drawable.i_20_33, R.drawable.i_20_33, R.drawable.i_20_34, R.drawable.i_20_35, R.drawable.i_20_36, R.drawable.i_20_37},
            {R.drawable.i_20_37, R.drawable.i_20_37, R.drawable.i_20_38, R.drawable.i_20_39, R.drawable.i_20_40, R.drawable.i_20_41},
            {R.drawable.i_20_41, R.drawable.i_20_41, R.drawable.i_20_42, R.drawable.i_20_43, R.drawable.i_20_44},
            {R.drawable.i_20_44, R.drawable.i_20_44, R.drawable.i_20_45, R.drawable.i_20_46, R.drawable.i_20_47},
            {R.drawable.i_20_47, R.drawable.i_20_47, R.drawable.i_20_48, R.drawable.i_20_49, R.drawable.i_20_50},
            {R.drawable.i_20_50, R.drawable.i_20_50, R.drawable.i_20_51, R.drawable.i_20_52, R.drawable.i_20_53},
            {R.drawable.i_20_image},
    };

    /**
     * Frame table at LESSONS position 12 (日本头盔, "10 步"). It has nine multi-entry rows plus
     * {i_21_image}, which gives 10 rows. Row 3, {i_21_10, i_21_11, i_21_12, i_21_13}, picks up
     * from the previous row's last drawable but, unlike the others, does not repeat it. Rows 1 and
     * 4 are the longest at eight entries each.
     */
    static final int[][] ImagesLesson21 = {
            {R.drawable.i_21_1, R.drawable.i_21_1, R.drawable.i_21_2, R.drawable.i_21_3, R.drawable.i_21_4, R.drawable.i_21_5, R.drawable.i_21_6, R.drawable.i_21_7},
            {R.drawable.i_21_7, R.drawable.i_21_7, R.drawable.i_21_8, R.drawable.i_21_9, R.drawable.i_21_10},
            {R.drawable.i_21_10, R.drawable.i_21_11, R.drawable.i_21_12, R.drawable.i_21_13},
            {R.drawable.i_21_13, R.drawable.i_21_13, R.drawable.i_21_14, R.drawable.i_21_15, R.drawable.i_21_16, R.drawable.i_21_17, R.drawable.i_21_18, R.drawable.i_21_19},
            {R.drawable.i_21_19, R.drawable.i_21_19, R.drawable.i_21_20, R.drawable.i_21_21, R.drawable.i_21_22},
            {R.drawable.i_21_22, R.drawable.i_21_22, R.drawable.i_21_23, R.drawable.i_21_24, R.drawable.i_21_25},
            {R.drawable.i_21_25, R.drawable.i_21_25, R.drawable.i_21_26, R.drawable.i_21_27, R.drawable.i_21_28},
            {R.drawable.i_21_28, R.drawable.i_21_28, R.drawable.i_21_29, R.drawable.i_21_30, R.drawable.i_21_31, R.drawable.i_21_32},
            {R.drawable.i_21_32, R.drawable.i_21_32, R.drawable.i_21_33, R.drawable.i_21_34, R.drawable.i_21_35, R.drawable.i_21_36, R.drawable.i_21_37},
            {R.drawable.i_21_image},
    };

    /**
     * Frame table at LESSONS position 13 (心, "8 步"). It has seven multi-entry rows plus
     * {i_22_image}, which gives 8 rows, the same as NOTES[13].length. Each step row opens twice
     * with the drawable the previous row ended on, at 7, 10, 14, 17, 20 and 23. Together the rows
     * cover i_22_1 to i_22_29 with no gap.
     */
    static final int[][] ImagesLesson22 = {
            {R.drawable.i_22_1, R.drawable.i_22_1, R.drawable.i_22_2, R.drawable.i_22_3, R.drawable.i_22_4, R.drawable.i_22_5, R.drawable.i_22_6, R.drawable.i_22_7},
            {R.drawable.i_22_7, R.drawable.i_22_7, R.drawable.i_22_8, R.drawable.i_22_9, R.drawable.i_22_10},
            {R.drawable.i_22_10, R.drawable.i_22_10, R.drawable.i_22_11, R.drawable.i_22_12, R.drawable.i_22_13, R.drawable.i_22_14},
            {R.drawable.i_22_14, R.drawable.i_22_14, R.drawable.i_22_15, R.drawable.i_22_16, R.drawable.i_22_17},
            {R.drawable.i_22_17, R.drawable.i_22_17, R.drawable.i_22_18, R.drawable.i_22_19, R.drawable.i_22_20},
            {R.drawable.i_22_20, R.drawable.i_22_20, R.drawable.i_22_21, R.drawable.i_22_22, R.drawable.i_22_23},
            {R.drawable.i_22_23, R.drawable.i_22_23, R.drawable.i_22_24, R.drawable.i_22_25, R.drawable.i_22_26, R.drawable.i_22_27, R.drawable.i_22_28, R.drawable.i_22_29},
            {R.drawable.i_22_image},
    };

    /**
     * Frame table at LESSONS position 14 (百合花, "33 步"), the largest table, with 32 multi-entry
     * rows plus {i_25_image}. Row 16 holds 14 entries. Rows 17 through 31 are fifteen uniform
     * five-entry rows, each advancing the numbering by three: 86 to 89, 89 to 92, and so on up to
     * 128 to 131. Row 32 starts i_25_131, i_25_132 without doubling and holds six entries.
     */
    static final int[][] ImagesLesson25 = {
            {R.drawable.i_25_1, R.drawable.i_25_1, R.drawable.i_25_2, R.drawable.i_25_3, R.drawable.i_25_4, R.drawable.i_25_5, R.drawable.i_25_6, R.drawable.i_25_7},
            {R.drawable.i_25_7, R.drawable.i_25_7, R.drawable.i_25_8, R.drawable.i_25_9, R.drawable.i_25_10, R.drawable.i_25_11, R.drawable.i_25_12, R.drawable.i_25_13},
            {R.drawable.i_25_13, R.drawable.i_25_13, R.drawable.i_25_14, R.drawable.i_25_15, R.drawable.i_25_16, R.drawable.i_25_17, R.drawable.i_25_18, R.drawable.i_25_19},
            {R.drawable.i_25_19, R.drawable.i_25_19, R.drawable.i_25_20, R.drawable.i_25_21, R.drawable.i_25_22, R.drawable.i_25_23, R.drawable.i_25_24, R.drawable.i_25_25},
            {R.drawable.i_25_25, R.drawable.i_25_25, R.drawable.i_25_26, R.drawable.i_25_27, R.drawable.i_25_28},
            {R.drawable.i_25_28, R.drawable.i_25_28, R.drawable.i_25_29, R.drawable.i_25_30, R.drawable.i_25_31},
            {R.drawable.i_25_31, R.drawable.i_25_31, R.drawable.i_25_32, R.drawable.i_25_33, R.drawable.i_25_34, R.drawable.i_25_35, R.drawable.i_25_36, R.drawable.i_25_37},
            {R.drawable.i_25_37, R.drawable.i_25_37, R.drawable.i_25_38, R.drawable.i_25_39, R.drawable.i_25_40, R.drawable.i_25_41, R.drawable.i_25_42, R.drawable.i_25_43, R.drawable.i_25_44},
            {R.drawable.i_25_44, R.drawable.i_25_44, R.drawable.i_25_45, R.drawable.i_25_46, R.drawable.i_25_47},
            {R.drawable.i_25_47, R.drawable.i_25_47, R.drawable.i_25_48, R.drawable.i_25_49, R.drawable.i_25_50, R.drawable.i_25_51, R.drawable.i_25_52},
            {R.drawable.i_25_52, R.drawable.i_25_52, R.drawable.i_25_53, R.drawable.i_25_54, R.drawable.i_25_55, R.drawable.i_25_56},
            {R.drawable.i_25_56, R.drawable.i_25_56, R.drawable.i_25_57, R.drawable.i_25_58, R.drawable.i_25_59, R.drawable.i_25_60, R.drawable.i_25_61, R.drawable.i_25_62, R.drawable.i_25_63},
            {R.drawable.i_25_63, R.drawable.i_25_63, R.drawable.i_25_64, R.drawable.i_25_65, R.drawable.i_25_66},
            {R.drawable.i_25_66, R.drawable.i_25_66, R.drawable.i_25_67, R.drawable.i_25_68, R.drawable.i_25_69, R.drawable.i_25_70, R.drawable.i_25_71},
            {R.drawable.i_25_71, R.drawable.i_25_71, R.drawable.i_25_72, R.drawable.i_25_73, R.drawable.i_25_74},
            {R.drawable.i_25_74, R.drawable.i_25_74, R.drawable.i_25_75, R.drawable.i_25_76, R.drawable.i_25_77, R.drawable.i_25_78, R.drawable.i_25_79, R.drawable.i_25_80, R.drawable.i_25_81, R.drawable.i_25_82, R.drawable.i_25_83, R.drawable.i_25_84, R.drawable.i_25_85, R.drawable.i_25_86},
            {R.drawable.i_25_86, R.drawable.i_25_86, R.drawable.i_25_87, R.drawable.i_25_88, R.drawable.i_25_89},
            {R.drawable.i_25_89, R.drawable.i_25_89, R.drawable.i_25_90, R.drawable.i_25_91, R.drawable.i_25_92},
            {R.drawable.i_25_92, R.drawable.i_25_92, R.drawable.i_25_93, R.drawable.i_25_94, R.drawable.i_25_95},
            {R.drawable.i_25_95, R.drawable.i_25_95, R.drawable.i_25_96, R.drawable.i_25_97, R.drawable.i_25_98},
            {R.drawable.i_25_98, R.drawable.i_25_98, R.drawable.i_25_99, R.drawable.i_25_100, R.drawable.i_25_101},
            {R.drawable.i_25_101, R.drawable.i_25_101, R.drawable.i_25_102, R.drawable.i_25_103, R.drawable.i_25_104},
            {R.drawable.i_25_104, R.drawable.i_25_104, R.drawable.i_25_105, R.drawable.i_25_106, R.drawable.i_25_107},
            {R.drawable.i_25_107, R.drawable.i_25_107, R.drawable.i_25_108, R.drawable.i_25_109, R.drawable.i_25_110},
            {R.drawable.i_25_110, R.drawable.i_25_110, R.drawable.i_25_111, R.drawable.i_25_112, R.drawable.i_25_113},
            {R.drawable.i_25_113, R.drawable.i_25_113, R.drawable.i_25_114, R.drawable.i_25_115, R.drawable.i_25_116},
            {R.drawable.i_25_116, R.drawable.i_25_116, R.drawable.i_25_117, R.drawable.i_25_118, R.drawable.i_25_119},
            {R.drawable.i_25_119, R.drawable.i_25_119, R.drawable.i_25_120, R.drawable.i_25_121, R.drawable.i_25_122},
            {R.drawable.i_25_122, R.drawable.i_25_122, R.drawable.i_25_123, R.drawable.i_25_124, R.drawable.i_25_125},
            {R.drawable.i_25_125, R.drawable.i_25_125, R.drawable.i_25_126, R.drawable.i_25_127, R.drawable.i_25_128},
            {R.drawable.i_25_128, R.drawable.i_25_128, R.drawable.i_25_129, R.drawable.i_25_130, R.drawable.i_25_131},
            {R.drawable.i_25_131, R.drawable.i_25_132, R.drawable.i_25_133, R.drawable.i_25_134, R.drawable.i_25_135, R.drawable.i_25_136},
            {R.drawable.i_25_image},
    };

    /**
     * Frame table at LESSONS position 15 (郁金香, "24 步"). It has 23 multi-entry rows plus
     * {i_27_image}, which gives 24 rows, matching NOTES[15]. Most rows open with the previous
     * row's last drawable. The exception is row 13, which starts at i_27_54 after row 12 ends at
     * i_27_53. Row 14 is the longest at 15 entries, running from i_27_59 to i_27_70.
     */
    static final int[][] ImagesLesson27 = {
            {R.drawable.i_27_1, R.drawable.i_27_1, R.drawable.i_27_2, R.drawable.i_27_3, R.drawable.i_27_4, R.drawable.i_27_5, R.drawable.i_27_6, R.drawable.i_27_7},
            {R.drawable.i_27_7, R.drawable.i_27_7, R.drawable.i_27_8, R.drawable.i_27_9, R.drawable.i_27_10, R.drawable.i_27_11, R.drawable.i_27_12, R.drawable.i_27_13},
            {R.drawable.i_27_13, R.drawable.i_27_13, R.drawable.i_27_14, R.drawable.i_27_15, R.drawable.i_27_16, R.drawable.i_27_17, R.drawable.i_27_18, R.drawable.i_27_19},
            {R.drawable.i_27_19, R.drawable.i_27_19, R.drawable.i_27_20, R.drawable.i_27_21, R.drawable.i_27_22, R.drawable.i_27_23, R.drawable.i_27_24, R.drawable.i_27_25},
            {R.drawable.i_27_25, R.drawable.i_27_25, R.drawable.i_27_26, R.drawable.i_27_27, R.drawable.i_27_28},
            {R.drawable.i_27_28, R.drawable.i_27_28, R.drawable.i_27_29, R.drawable.i_27_30, R.drawable.i_27_31},
            {R.drawable.i_27_31, R.drawable.i_27_31, R.drawable.i_27_32, R.drawable.i_27_33, R.drawable.i_27_34},
            {R.drawable.i_27_34, R.drawable.i_27_34, R.drawable.i_27_35, R.drawable.i_27_36, R.drawable.i_27_37, R.drawable.i_27_38},
            {R.drawable.i_27_38, R.drawable.i_27_38, R.drawable.i_27_39, R.drawable.i_27_40, R.drawable.i_27_41},
            {R.drawable.i_27_41, R.drawable.i_27_41, R.drawable.i_27_42, R.drawable.i_27_43, R.drawable.i_27_44},
            {R.drawable.i_27_44, R.drawable.i_27_44, R.drawable.i_27_45, R.drawable.i_27_46, R.drawable.i_27_47, R.drawable.i_27_48, R.drawable.i_27_49, R.drawable.i_27_50},
            {R.drawable.i_27_50, R.drawable.i_27_50, R.drawable.i_27_51, R.drawable.i_27_52, R.drawable.i_27_53},
            {R.drawable.i_27_54, R.drawable.i_27_54, R.drawable.i_27_55, R.drawable.i_27_56, R.drawable.i_27_57, R.drawable.i_27_58, R.drawable.i_27_59},
            {R.drawable.i_27_59, R.drawable.i_27_59, R.drawable.i_27_60, R.drawable.i_27_61, R.drawable.i_27_62, R.drawable.i_27_63, R.drawable.i_27_63, R.drawable.i_27_64, R.drawable.i_27_65, R.drawable.i_27_66, R.drawable.i_27_66, R.drawable.i_27_67, R.drawable.i_27_68, R.drawable.i_27_69, R.drawable.i_27_70},
            {R.drawable.i_27_70, R.drawable.i_27_70, R.drawable.i_27_71, R.drawable.i_27_72, R.drawable.i_27_73, R.drawable.i_27_74},
            {R.drawable.i_27_74, R.drawable.i_27_74, R.drawable.i_27_75, R.drawable.i_27_76, R.drawable.i_27_77, R.drawable.i_27_78, R.drawable.i_27_79},
            {R.drawable.i_27_79, R.drawable.i_27_79, R.drawable.i_27_80, R.drawable.i_27_81, R.drawable.i_27_82},
            {R.drawable.i_27_82, R.drawable.i_27_82, R.drawable.i_27_83, R.drawable.i_27_84, R.drawable.i_27_85},
            {R.drawable.i_27_85, R.drawable.i_27_85, R.drawable.i_27_86, R.drawable.i_27_87, R.drawable.i_27_88},
            {R.drawable.i_27_88, R.drawable.i_27_88, R.drawable.i_27_89, R.drawable.i_27_90, R.drawable.i_27_91},
            {R.drawable.i_27_91, R.drawable.i_27_91, R.drawable.i_27_92, R.drawable.i_27_93, R.drawable.i_27_94},
            {R.drawable.i_27_94, R.drawable.i_27_94, R.drawable.i_27_95, R.drawable.i_27_96, R.drawable.i_27_97},
            {R.drawable.i_27_97, R.drawable.i_27_97, R.drawable.i_27_98, R.drawable.i_27_99, R.drawable.i_27_100, R.drawable.i_27_101, R.drawable.i_27_102},
            {R.drawable.i_27_image},
    };

    /**
     * Frame table at LESSONS position 16 (金鱼, "12 步"). It has 11 multi-entry rows plus
     * {i_29_image}, which gives 12 rows. Each step row opens twice with the drawable the previous
     * row ended on. Row 11 is the longest at 14 entries, running from i_29_38 to i_29_50. Row 9
     * holds 10 entries.
     */
    static final int[][] ImagesLesson29 = {
            {R.drawable.i_29_1, R.drawable.i_29_1, R.drawable.i_29_2, R.drawable.i_29_3, R.drawable.i_29_4, R.drawable.i_29_5, R.drawable.i_29_6, R.drawable.i_29_7},
            {R.drawable.i_29_7, R.drawable.i_29_7, R.drawable.i_29_8, R.drawable.i_29_9, R.drawable.i_29_10},
            {R.drawable.i_29_10, R.drawable.i_29_10, R.drawable.i_29_11, R.drawable.i_29_12, R.drawable.i_29_13},
            {R.drawable.i_29_13, R.drawable.i_29_13, R.drawable.i_29_14, R.drawable.i_29_15, R.drawable.i_29_16},
            {R.drawable.i_29_16, R.drawable.i_29_16, R.drawable.i_29_17, R.drawable.i_29_18, R.drawable.i_29_19},
            {R.drawable.i_29_19, R.drawable.i_29_19, R.drawable.i_29_20, R.drawable.i_29_21, R.drawable.i_29_22},
            {R.drawable.i_29_22, R.drawable.i_29_22, R.drawable.i_29_23, R.drawable.i_29_24, R.drawable.i_29_25},
            {R.drawable.i_29_25, R.drawable.i_29_25, R.drawable.i_29_26, R.drawable.i_29_27, R.drawable.i_29_28},
            {R.drawable.i_29_28, R.drawable.i_29_28, R.drawable.i_29_29, R.drawable.i_29_30, R.drawable.i_29_31, R.drawable.i_29_31, R.drawable.i_29_32, R.drawable.i_29_33, R.drawable.i_29_34, R.drawable.i_29_35},
            {R.drawable.i_29_35, R.drawable.i_29_35, R.drawable.i_29_36, R.drawable.i_29_37, R.drawable.i_29_38},
            {R.drawable.i_29_38, R.drawable.i_29_38, R.drawable.i_29_39, R.drawable.i_29_40, R.drawable.i_29_41, R.drawable.i_29_42, R.drawable.i_29_43, R.drawable.i_29_44, R.drawable.i_29_45, R.drawable.i_29_46, R.drawable.i_29_47, R.drawable.i_29_48, R.drawable.i_29_49, R.drawable.i_29_50},
            {R.drawable.i_29_image},
    };

    /**
     * Frame table at LESSONS position 17 (花, "9 步"). It has eight multi-entry rows plus
     * {i_31_image}, which gives 9 rows, the same as the nine strings in NOTES[17]. Every step row
     * is doubled at its start and chained to the previous row's last drawable. Row 8 runs i_31_25
     * through i_31_33 in 10 entries.
     */
    static final int[][] ImagesLesson31 = {
            {R.drawable.i_31_1, R.drawable.i_31_1, R.drawable.i_31_2, R.drawable.i_31_3, R.drawable.i_31_4},
            {R.drawable.i_31_4, R.drawable.i_31_4, R.drawable.i_31_5, R.drawable.i_31_6, R.drawable.i_31_7},
            {R.drawable.i_31_7, R.drawable.i_31_7, R.drawable.i_31_8, R.drawable.i_31_9, R.drawable.i_31_10},
            {R.drawable.i_31_10, R.drawable.i_31_10, R.drawable.i_31_11, R.drawable.i_31_12, R.drawable.i_31_13},
            {R.drawable.i_31_13, R.drawable.i_31_13, R.drawable.i_31_14, R.drawable.i_31_15, R.drawable.i_31_16, R.drawable.i_31_17, R.drawable.i_31_18, R.drawable.i_31_19},
            {R.drawable.i_31_19, R.drawable.i_31_19, R.drawable.i_31_20, R.drawable.i_31_21, R.drawable.i_31_22},
            {R.drawable.i_31_22, R.drawable.i_31_22, R.drawable.i_31_23, R.drawable.i_31_24, R.drawable.i_31_25},
            {R.drawable.i_31_25, R.drawable.i_31_25, R.drawable.i_31_26, R.drawable.i_31_27, R.drawable.i_31_28, R.drawable.i_31_29, R.drawable.i_31_30, R.drawable.i_31_31, R.drawable.i_31_32, R.drawable.i_31_33},
            {R.drawable.i_31_image},
    };

    /**
     * Frame table at LESSONS position 0 (圣诞树, "10 步"). It is declared after several other tables,
     * but LESSONS lists it first, so it belongs to the lesson at index 0. It has nine multi-entry
     * rows plus {i_32_image}. Row 3 begins at i_32_10, the previous row's last drawable, without
     * doubling it, and runs to i_32_18.
     */
    static final int[][] ImagesLesson32 = {
            {R.drawable.i_32_1, R.drawable.i_32_1, R.drawable.i_32_2, R.drawable.i_32_3, R.drawable.i_32_4, R.drawable.i_32_5, R.drawable.i_32_6, R.drawable.i_32_7},
            {R.drawable.i_32_7, R.drawable.i_32_7, R.drawable.i_32_8, R.drawable.i_32_9, R.drawable.i_32_10},
            {R.drawable.i_32_10, R.drawable.i_32_11, R.drawable.i_32_12, R.drawable.i_32_13, R.drawable.i_32_14, R.drawable.i_32_15, R.drawable.i_32_16, R.drawable.i_32_17, R.drawable.i_32_18},
            {R.drawable.i_32_18, R.drawable.i_32_18, R.drawable.i_32_19, R.drawable.i_32_20, R.drawable.i_32_21},
            {R.drawable.i_32_21, R.drawable.i_32_21, R.drawable.i_32_22, R.drawable.i_32_23, R.drawable.i_32_24, R.drawable.i_32_25},
            {R.drawable.i_32_25, R.drawable.i_32_25, R.drawable.i_32_26, R.drawable.i_32_27, R.drawable.i_32_28},
            {R.drawable.i_32_28, R.drawable.i_32_28, R.drawable.i_32_29, R.drawable.i_32_30, R.drawable.i_32_31},
            {R.drawable.i_32_31, R.drawable.i_32_31, R.drawable.i_32_32, R.drawable.i_32_33, R.drawable.i_32_34},
            {R.drawable.i_32_34, R.drawable.i_32_34, R.drawable.i_32_35, R.drawable.i_32_36, R.drawable.i_32_37, R.drawable.i_32_38},
            {R.drawable.i_32_image},
    };

    /**
     * Frame table at LESSONS position 1 (房子, "7 步"). It has six multi-entry rows plus
     * {i_33_image}, which gives 7 rows. Each step row opens twice with the previous row's last
     * drawable, at 7, 10, 16, 20 and 23. Row 6, {i_33_23, i_33_23, i_33_24}, is the shortest.
     */
    static final int[][] ImagesLesson33 = {
            {R.drawable.i_33_1, R.drawable.i_33_1, R.drawable.i_33_2, R.drawable.i_33_3, R.drawable.i_33_4, R.drawable.i_33_5, R.drawable.i_33_6, R.drawable.i_33_7},
            {R.drawable.i_33_7, R.drawable.i_33_7, R.drawable.i_33_8, R.drawable.i_33_9, R.drawable.i_33_10},
            {R.drawable.i_33_10, R.drawable.i_33_10, R.drawable.i_33_11, R.drawable.i_33_12, R.drawable.i_33_13, R.drawable.i_33_14, R.drawable.i_33_15, R.drawable.i_33_16},
            {R.drawable.i_33_16, R.drawable.i_33_16, R.drawable.i_33_17, R.drawable.i_33_18, R.drawable.i_33_19, R.drawable.i_33_20},
            {R.drawable.i_33_20, R.drawable.i_33_20, R.drawable.i_33_21, R.drawable.i_33_22, R.drawable.i_33_23},
            {R.drawable.i_33_23, R.drawable.i_33_23, R.drawable.i_33_24},
            {R.drawable.i_33_image},
    };

    /**
     * Frame table at LESSONS position 2 (星星, "12 步"). It has 11 multi-entry rows plus
     * {i_34_image}, which gives 12 rows, matching NOTES[2]. The rows chain end to start. Row 11,
     * which runs i_34_44 to i_34_53 in 10 entries, is the only one that does not write its first
     * drawable twice.
     */
    static final int[][] ImagesLesson34 = {
            {R.drawable.i_34_1, R.drawable.i_34_1, R.drawable.i_34_2, R.drawable.i_34_3, R.drawable.i_34_4},
            {R.drawable.i_34_4, R.drawable.i_34_4, R.drawable.i_34_5, R.drawable.i_34_6, R.drawable.i_34_7, R.drawable.i_34_8, R.drawable.i_34_9, R.drawable.i_34_10},
            {R.drawable.i_34_10, R.drawable.i_34_10, R.drawable.i_34_11, R.drawable.i_34_12, R.drawable.i_34_13, R.drawable.i_34_14, R.drawable.i_34_15, R.drawable.i_34_16},
            {R.drawable.i_34_16, R.drawable.i_34_16, R.drawable.i_34_17, R.drawable.i_34_18, R.drawable.i_34_19},
            {R.drawable.i_34_19, R.drawable.i_34_19, R.drawable.i_34_20, R.drawable.i_34_21, R.drawable.i_34_22},
            {R.drawable.i_34_22, R.drawable.i_34_22, R.drawable.i_34_23, R.drawable.i_34_24, R.drawable.i_34_25},
            {R.drawable.i_34_25, R.drawable.i_34_25, R.drawable.i_34_26, R.drawable.i_34_27, R.drawable.i_34_28},
            {R.drawable.i_34_28, R.drawable.i_34_28, R.drawable.i_34_29, R.drawable.i_34_30, R.drawable.i_34_31},
            {R.drawable.i_34_31, R.drawable.i_34_31, R.drawable.i_34_32, R.drawable.i_34_33, R.drawable.i_34_34, R.drawable.i_34_35, R.drawable.i_34_36, R.drawable.i_34_37, R.drawable.i_34_38},
            {R.drawable.i_34_38, R.drawable.i_34_38, R.drawable.i_34_39, R.drawable.i_34_40, R.drawable.i_34_41, R.drawable.i_34_42, R.drawable.i_34_43, R.drawable.i_34_44},
            {R.drawable.i_34_44, R.drawable.i_34_45, R.drawable.i_34_46, R.drawable.i_34_47, R.drawable.i_34_48, R.drawable.i_34_49, R.drawable.i_34_50, R.drawable.i_34_51, R.drawable.i_34_52, R.drawable.i_34_53},
            {R.drawable.i_34_image},
    };

    /**
     * Frame table at LESSONS position 3 (雪花, "11 步"). It has 10 multi-entry rows plus
     * {i_35_image}, which gives 11 rows. Each step row opens with a doubled drawable that equals
     * the previous row's last one. Row 9 is the longest at 16 entries, running i_35_31 to i_35_45.
     */
    static final int[][] ImagesLesson35 = {
            {R.drawable.i_35_1, R.drawable.i_35_1, R.drawable.i_35_2, R.drawable.i_35_3, R.drawable.i_35_4, R.drawable.i_35_5, R.drawable.i_35_6, R.drawable.i_35_7},
            {R.drawable.i_35_7, R.drawable.i_35_7, R.drawable.i_35_8, R.drawable.i_35_9, R.drawable.i_35_10},
            {R.drawable.i_35_10, R.drawable.i_35_10, R.drawable.i_35_11, R.drawable.i_35_12, R.drawable.i_35_13},
            {R.drawable.i_35_13, R.drawable.i_35_13, R.drawable.i_35_14, R.drawable.i_35_15, R.drawable.i_35_16, R.drawable.i_35_17},
            {R.drawable.i_35_17, R.drawable.i_35_17, R.drawable.i_35_18, R.drawable.i_35_19, R.drawable.i_35_20},
            {R.drawable.i_35_20, R.drawable.i_35_20, R.drawable.i_35_21, R.drawable.i_35_22, R.drawable.i_35_23},
            {R.drawable.i_35_23, R.drawable.i_35_23, R.drawable.i_35_24, R.drawable.i_35_25, R.drawable.i_35_26},
            {R.drawable.i_35_26, R.drawable.i_35_26, R.drawable.i_35_27, R.drawable.i_35_28, R.drawable.i_35_29, R.drawable.i_35_30, R.drawable.i_35_31},
            {R.drawable.i_35_31, R.drawable.i_35_31, R.drawable.i_35_32, R.drawable.i_35_33, R.drawable.i_35_34, R.drawable.i_35_35, R.drawable.i_35_36, R.drawable.i_35_37, R.drawable.i_35_38, R.drawable.i_35_39, R.drawable.i_35_40, R.drawable.i_35_41, R.drawable.i_35_42, R.drawable.i_35_43, R.drawable.i_35_44, R.drawable.i_35_45},
            {R.drawable.i_35_45, R.drawable.i_35_45, R.drawable.i_35_46, R.drawable.i_35_47, R.drawable.i_35_48, R.drawable.i_35_49, R.drawable.i_35_50},
            {R.drawable.i_35_image},
    };

    /**
     * Frame table at LESSONS position 4 (鸭子, "11 步"). It has 10 multi-entry rows plus
     * {i_36_image}, which gives 11 rows, the same as NOTES[4].length. Each step row starts with a
     * doubled drawable equal to the previous row's last one. Together the rows cover i_36_1 to
     * i_36_43 with no gap.
     */
    static final int[][] ImagesLesson36 = {
            {R.drawable.i_36_1, R.drawable.i_36_1, R.drawable.i_36_2, R.drawable.i_36_3, R.drawable.i_36_4, R.drawable.i_36_5, R.drawable.i_36_6, R.drawable.i_36_7},
            {R.drawable.i_36_7, R.drawable.i_36_7, R.drawable.i_36_8, R.drawable.i_36_9, R.drawable.i_36_10},
            {R.drawable.i_36_10, R.drawable.i_36_10, R.drawable.i_36_11, R.drawable.i_36_12, R.drawable.i_36_13},
            {R.drawable.i_36_13, R.drawable.i_36_13, R.drawable.i_36_14, R.drawable.i_36_15, R.drawable.i_36_16, R.drawable.i_36_17},
            {R.drawable.i_36_17, R.drawable.i_36_17, R.drawable.i_36_18, R.drawable.i_36_19, R.drawable.i_36_20, R.drawable.i_36_21, R.drawable.i_36_22},
            {R.drawable.i_36_22, R.drawable.i_36_22, R.drawable.i_36_23, R.drawable.i_36_24, R.drawable.i_36_25, R.drawable.i_36_26, R.drawable.i_36_27},
            {R.drawable.i_36_27, R.drawable.i_36_27, R.drawable.i_36_28, R.drawable.i_36_29, R.drawable.i_36_30, R.drawable.i_36_31},
            {R.drawable.i_36_31, R.drawable.i_36_31, R.drawable.i_36_32, R.drawable.i_36_33, R.drawable.i_36_34},
            {R.drawable.i_36_34, R.drawable.i_36_34, R.drawable.i_36_35, R.drawable.i_36_36, R.drawable.i_36_37, R.drawable.i_36_38},
            {R.drawable.i_36_38, R.drawable.i_36_38, R.drawable.i_36_39, R.drawable.i_36_40, R.drawable.i_36_41, R.drawable.i_36_42, R.drawable.i_36_43},
            {R.drawable.i_36_image},
    };

    /**
     * Frame table at LESSONS position 5 (狐狸, "7 步"). It has six multi-entry rows plus
     * {i_37_image}, which gives 7 rows. The rows chain at 4, 7, 14, 17 and 20. Row 3 is the
     * longest at nine entries, from i_37_7 to i_37_14, and row 6 holds eight.
     */
    static final int[][] ImagesLesson37 = {
            {R.drawable.i_37_1, R.drawable.i_37_1, R.drawable.i_37_2, R.drawable.i_37_3, R.drawable.i_37_4},
            {R.drawable.i_37_4, R.drawable.i_37_4, R.drawable.i_37_5, R.drawable.i_37_6, R.drawable.i_37_7},
            {R.drawable.i_37_7, R.drawable.i_37_7, R.drawable.i_37_8, R.drawable.i_37_9, R.drawable.i_37_10, R.drawable.i_37_11, R.drawable.i_37_12, R.drawable.i_37_13, R.drawable.i_37_14},
            {R.drawable.i_37_14, R.drawable.i_37_14, R.drawable.i_37_15, R.drawable.i_37_16, R.drawable.i_37_17},
            {R.drawable.i_37_17, R.drawable.i_37_17, R.drawable.i_37_18, R.drawable.i_37_19, R.drawable.i_37_20},
            {R.drawable.i_37_20, R.drawable.i_37_20, R.drawable.i_37_21, R.drawable.i_37_22, R.drawable.i_37_23, R.drawable.i_37_24, R.drawable.i_37_25, R.drawable.i_37_26},
            {R.drawable.i_37_image},
    };

    /**
     * Frame table at LESSONS position 6 (小猪, "16 步"). It has 15 multi-entry rows plus
     * {i_38_image}, which gives 16 rows, matching NOTES[6]. Each step row opens twice with the
     * previous row's last drawable. Together the rows cover i_38_1 to i_38_55 with no gap.
     */
    static final int[][] ImagesLesson38 = {
            {R.drawable.i_38_1, R.drawable.i_38_1, R.drawable.i_38_2, R.drawable.i_38_3, R.drawable.i_38_4, R.drawable.i_38_5, R.drawable.i_38_6, R.drawable.i_38_7},
            {R.drawable.i_38_7, R.drawable.i_38_7, R.drawable.i_38_8, R.drawable.i_38_9, R.drawable.i_38_10},
            {R.drawable.i_38_10, R.drawable.i_38_10, R.drawable.i_38_11, R.drawable.i_38_12, R.drawable.i_38_13},
            {R.drawable.i_38_13, R.drawable.i_38_13, R.drawable.i_38_14, R.drawable.i_38_15, R.drawable.i_38_16},
            {R.drawable.i_38_16, R.drawable.i_38_16, R.drawable.i_38_17, R.drawable.i_38_18, R.drawable.i_38_19},
            {R.drawable.i_38_19, R.drawable.i_38_19, R.drawable.i_38_20, R.drawable.i_38_21, R.drawable.i_38_22},
            {R.drawable.i_38_22, R.drawable.i_38_22, R.drawable.i_38_23, R.drawable.i_38_24, R.drawable.i_38_25, R.drawable.i_38_26, R.drawable.i_38_27},
            {R.drawable.i_38_27, R.drawable.i_38_27, R.drawable.i_38_28, R.drawable.i_38_29, R.drawable.i_38_30, R.drawable.i_38_31},
            {R.drawable.i_38_31, R.drawable.i_38_31, R.drawable.i_38_32, R.drawable.i_38_33, R.drawable.i_38_34},
            {R.drawable.i_38_34, R.drawable.i_38_34, R.drawable.i_38_35, R.drawable.i_38_36, R.drawable.i_38_37},
            {R.drawable.i_38_37, R.drawable.i_38_37, R.drawable.i_38_38, R.drawable.i_38_39, R.drawable.i_38_40},
            {R.drawable.i_38_40, R.drawable.i_38_40, R.drawable.i_38_41, R.drawable.i_38_42, R.drawable.i_38_43, R.drawable.i_38_44},
            {R.drawable.i_38_44, R.drawable.i_38_44, R.drawable.i_38_45, R.drawable.i_38_46, R.drawable.i_38_47},
            {R.drawable.i_38_47, R.drawable.i_38_47, R.drawable.i_38_48, R.drawable.i_38_49, R.drawable.i_38_50, R.drawable.i_38_51, R.drawable.i_38_52},
            {R.drawable.i_38_52, R.drawable.i_38_52, R.drawable.i_38_53, R.drawable.i_38_54, R.drawable.i_38_55},
            {R.drawable.i_38_image},
    };

    /**
     * Frame table at LESSONS position 7 (桌子, "13 步"). It has 12 multi-entry rows plus
     * {i_39_image}, which gives 13 rows. Row 8 is the longest at 14 entries, from i_39_46 to
     * i_39_58. Row 11, {i_39_66, i_39_67, i_39_68, i_39_69}, is the only row that does not repeat
     * its first drawable.
     */
    static final int[][] ImagesLesson39 = {
            {R.drawable.i_39_1, R.drawable.i_39_1, R.drawable.i_39_2, R.drawable.i_39_3, R.drawable.i_39_4, R.drawable.i_39_5, R.drawable.i_39_6, R.drawable.i_39_7},
            {R.drawable.i_39_7, R.drawable.i_39_7, R.drawable.i_39_8, R.drawable.i_39_9, R.drawable.i_39_10, R.drawable.i_39_11, R.drawable.i_39_12, R.drawable.i_39_13},
            {R.drawable.i_39_13, R.drawable.i_39_13, R.drawable.i_39_14, R.drawable.i_39_15, R.drawable.i_39_16, R.drawable.i_39_17, R.drawable.i_39_18, R.drawable.i_39_19},
            {R.drawable.i_39_19, R.drawable.i_39_19, R.drawable.i_39_20, R.drawable.i_39_21, R.drawable.i_39_22, R.drawable.i_39_23, R.drawable.i_39_24, R.drawable.i_39_25},
            {R.drawable.i_39_25, R.drawable.i_39_25, R.drawable.i_39_26, R.drawable.i_39_27, R.drawable.i_39_28, R.drawable.i_39_29, R.drawable.i_39_30, R.drawable.i_39_31},
            {R.drawable.i_39_31, R.drawable.i_39_31, R.drawable.i_39_32, R.drawable.i_39_33, R.drawable.i_39_34, R.drawable.i_39_35, R.drawable.i_39_36},
            {R.drawable.i_39_36, R.drawable.i_39_36, R.drawable.i_39_37, R.drawable.i_39_38, R.drawable.i_39_39, R.drawable.i_39_40, R.drawable.i_39_41, R.drawable.i_39_42, R.drawable.i_39_43, R.drawable.i_39_44, R.drawable.i_39_45, R.drawable.i_39_46},
            {R.drawable.i_39_46, R.drawable.i_39_46, R.drawable.i_39_47, R.drawable.i_39_48, R.drawable.i_39_49, R.drawable.i_39_50, R.drawable.i_39_51, R.drawable.i_39_52, R.drawable.i_39_53, R.drawable.i_39_54, R.drawable.i_39_55, R.drawable.i_39_56, R.drawable.i_39_57, R.drawable.i_39_58},
            {R.drawable.i_39_58, R.drawable.i_39_58, R.drawable.i_39_59, R.drawable.i_39_60, R.drawable.i_39_61},
            {R.drawable.i_39_61, R.drawable.i_39_61, R.drawable.i_39_62, R.drawable.i_39_63, R.drawable.i_39_64, R.drawable.i_39_65, R.drawable.i_39_66},
            {R.drawable.i_39_66, R.drawable.i_39_67, R.drawable.i_39_68, R.drawable.i_39_69},
            {R.drawable.i_39_69, R.drawable.i_39_69, R.drawable.i_39_70, R.drawable.i_39_71, R.drawable.i_39_72, R.drawable.i_39_73},
            {R.drawable.i_39_image},
    };

    /**
     * Gathers the 24 frame tables into one array indexed as LESSONS[lesson][step][entry], in the
     * same order as TITLES, ICONS and IMAGES. The rows are jagged, both across lessons and within
     * a lesson, so code reading them has to use each inner length. This declaration has to stay
     * below every ImagesLessonN field: Java rejects a static initializer that refers by simple
     * name to a field declared later. Checked for all 24 positions, LESSONS[i].length equals
     * NOTES[i].length.
     */
    static final int[][][] LESSONS = {ImagesLesson32, ImagesLesson33, ImagesLesson34, ImagesLesson35, ImagesLesson36, ImagesLesson37, ImagesLesson38, ImagesLesson39,
            ImagesLesson17, ImagesLesson18, ImagesLesson19, ImagesLesson20, ImagesLesson21, ImagesLesson22, ImagesLesson25, ImagesLesson27,
            ImagesLesson29, ImagesLesson31, ImagesLesson11, ImagesLesson4, ImagesLesson1, ImagesLesson3, ImagesLesson7, ImagesLesson8};


    static final String[][] NOTES = {

            {
                    "折右上角折出一个折痕然后折回",
                    "折到中心线",
                    "旋转或者翻转一下",
                    "折到中心线",
                    "旋转或者翻转一下",
                    "向上折成两半",
                    "向下折",
                    "把末端向上折",
                    "旋转或者翻转一下",
                    "完成!"
            },

            {
                    "取一个正方形的纸, 折一半折出折痕然后折回",
                    "折到中心线",
                    "折出折痕然后折回",
                    "折",
                    "向上折",
                    "画门和窗户",
                    "完成!"
            },

            {
                    "折成一半",
                    "折右下角折出折痕然后折回",
                    "折右上角折出折痕然后折回",
                    "",
                    "把左下角折到右边的中心",
                    "折",
                    "再折",
                    "向后折一半",
                    "拿剪刀剪",
                    "展开",
                    "在展开",
                    "完成!"
            },

            {
                    "取一个正方形的纸, 折一半折出折痕然后折回",
                    "向上折成一半",
                    "折",
                    "旋转或者翻转一下",
                    "折",
                    "向后折成一半",
                    "",
                    "拿剪刀切",
                    "展开",
                    "再展开",
                    "完成!"
            },

            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折到中心线",
                    "再次折到中心线",
                    "向后折成一半",
                    "旋转",
                    "折出个颈口",
                    "折出个脑袋",
                    "翻转",
                    "折出尾巴",
                    "打开",
                    "完成!"
            },
            {
                    "取一块正方形的纸, 折成一半",
                    "折到中心线",
                    "旋转或翻转一下",
                    "折成一半",
                    "旋转",
                    "展开弄出来脑袋和耳朵",
                    "画上眼就完成了!"
            },
            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "将两边折到中心",
                    "折起所有的角",
                    "将两边折到中心",
                    "展开",
                    "再次展开",
                    "折叠并且弄平",
                    "向后折成一半",
                    "展开弄出腿",
                    "展开弄出另一边的腿",
                    "旋转",
                    "折出个脑袋",
                    "旋转",
                    "向里折",
                    "",
                    "画上眼睛就完成了"
            },

            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折成一半折出折痕然后再向回折一次",
                    "折两边向中心折然后折回",
                    "折两边向中心折然后再折回",
                    "折起所有的角到中心然后折回",
                    "折",
                    "折出折痕然后折回",
                    "折出折痕然后再折回",
                    "",
                    "打开口袋并把它弄平",
                    "折起所有的角弄出支架",
                    "旋转或翻转一下",
                    "完成!"
            },
            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折到中心",
                    "折出折痕然后折回",
                    "打开角然后向前折",
                    "打开角然后向前折",
                    "折到中心",
                    "向后折",
                    "折",
                    "折成一半",
                    "折回",
                    "折成一半",
                    "折回就完成了"
            },
            {
                    "取一块正方形的纸, 折成一半",
                    "折出折痕然后折回",
                    "折起左上角折出折痕然后折回",
                    "折起右上角折出折痕然后折回",
                    "折",
                    "再折",
                    "再折",
                    "折到中心",
                    "折出折痕然后折回",
                    "打开角然后向前折",
                    "折到中心",
                    "折",
                    "再折",
                    "旋转或翻转一下. 画出眼就完成了!"
            },
            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折出折痕然后折回",
                    "旋转或翻转一下",
                    "折起右上角折出折痕然后折回",
                    "折起左上角折出折痕然后折回",
                    "折起所有的角到中心",
                    "折出折痕然后展开",
                    "展开两个角",
                    "折到中心线, 展开弄出盒子的围墙",
                    "折叠农户从另外两个围墙",
                    "折叠然后弄平", "再次折叠然后弄平", "完成!"

            },
            {
                    "取一张纸, 折成一半",
                    "折成一半折出折痕然后折回",
                    "折到中心线",
                    "向上折",
                    "把角向后折",
                    "向后折",
                    "把角向前折",
                    "折叠然后弄平",
                    "向前折",
                    "向后折",
                    "折叠然后弄平",
                    "展开",
                    "完成!"
            },
            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折成一半",
                    "折到中心线",
                    "向上折",
                    "折",
                    "向上折",
                    "再次向上折",
                    "向后折",
                    "打开",
                    "完成!"

            },

            {
                    "取一张纸的一半(三角形)", "折到中心线",
                    "旋转或翻转一下",
                    "向下折",
                    "折",
                    "折四个角",
                    "旋转或翻转一下",
                    "完成!"

            },


            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折成一半折出折痕然后再向回折一次",
                    "折起左上角折出折痕然后折回",
                    "折起右上角折出折痕然后折回",
                    "旋转或翻转一下",
                    "折",
                    "旋转",
                    "展开,打开然后压平",
                    "折成一半",
                    "展开,打开然后压平",
                    "旋转或翻转一下",
                    "展开,打开然后压平",
                    "折成一半",
                    "展开,打开然后压平",
                    "旋转",
                    "折出3个折痕然后折回",
                    "打开口袋然后压平",
                    "向下折",
                    "折到中心线",
                    "折成一半",
                    "打开口袋然后压平",
                    "向下折",
                    "折到中心线",
                    "折成一半",
                    "打开口袋然后压平",
                    "向下折",
                    "折到中心线",
                    "折成一半",
                    "打开口袋然后压平",
                    "向下折",
                    "折到中心线",
                    "打开百合花的花蕾然后展开花瓣",
                    "完成!"
            },
            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折成一半折出折痕然后再向回折一次",
                    "折起左上角折出折痕然后折回",
                    "折起右上角折出折痕然后折回",
                    "旋转或翻转一下",
                    "折",
                    "折到中心线",
                    "向后折",
                    "",
                    "折成一半",
                    "把上面的边朝着另一边移动,然后把一个折到另一个,直到它来",
                    "展开",
                    "把盖边朝着另一边移动,然后把一个折到另一个,直到它来",
                    "从郁金香的底部吹气使它膨胀起来然后整出花的外形",
                    "展开花瓣",
                    "取一张绿色的正方形纸",
                    "折到中心线",
                    "再次折到中心线",
                    "再次折到中心线",
                    "向下折成一半",
                    "折成一半",
                    "拉尖端",
                    "把花蕾和花茎放在一起展示",
                    "完成!"

            },
            {
                    "取一块正方形的纸, 折成一半折出折痕然后折回",
                    "折成一半",
                    "折到中心线",
                    "",
                    "向上折",
                    "折",
                    "向上折",
                    "再次向上折",
                    "用剪刀剪出2个切口然后向后折",
                    "向后者然后压平",
                    "展开弄出尾巴",
                    "画上眼睛就完成了"

            },
            {
                    "取一块正方形的纸, 向上折成一半",
                    "折到中心线",
                    "",
                    "折",
                    "把你的手指头放到外面的口袋里然后折叠",
                    "折角",
                    "再折",
                    "我们需要拿胶水把下面的两面粘在一起.折叠着按住知道胶水粘住了",
                    "现在我们制作3-4或更多的这个.把它们都粘在一起然后就完成了!"

            },

            {
                    "折成一半折出折痕然后折回",
                    "折成一半折出折痕然后折回",
                    "把角折进去",
                    "向后折到中心",
                    "折成一半",
                    "再折成一半",
                    "折出折痕,打开口袋并压平",
                    "旋转或翻转一下",
                    "折出折痕,打开并压平口袋",
                    "折出3个折痕然后折回",
                    "向上抬起一个角并且压平口袋",
                    "旋转或翻转一下",
                    "折出3个折痕,打开,然后压平口袋",
                    "折两个边的两个角",
                    "折出折痕,向上折起口袋弄出脖子和尾巴",
                    "向下折翅膀",
                    "折出折痕,折出脑袋,完成",
                    ""

            },



            {
                    "折成一半折出折痕然后折回",
                    "折到中心",
                    "向前折",
                    "打开口袋然后压平",
                    "向后折",
                    "向前折",
                    "向上折",
                    "向后折成一半",
                    "折出折痕然后折回.折个口袋",
                    "向下折",
                    "折出折痕然后折回.\u00a0把末端向里折",
                    "让口袋在耳朵里",
                    "折出折痕然后折回.\u00a0向下折",
                    "折出折痕然后折回.\u00a0向上折口袋",
                    "折出折痕然后折回.\u00a0把末端向里折",
                    "画个\u00a0眼镜完成"
            },


            {
                    "折成一半", "再折", "再折", "折成一半",
                    "折两边",
                    "折出折痕然后折回,把尖端向下折",
                    "画上眼完成"
            },


            {
                    "折成一半折出折痕然后折回", "折到中心", "折成一半", "旋转",
                    "折出折痕然后折回.折个口袋",
                    "折出折痕然后折回. 折出个脑袋",
                    "折出折痕然后折回.\u00a0把末端向里折",
                    "折出折痕然后折回.折住然后拉出尖端",
                    "用剪刀剪",
                    "画眼睛,斑点就完成了"
            },

            {
                    "折成一半折出折痕然后折回", "向前折", "折", "再折",
                    "向后折成一半", "旋转",
                    "折出折痕然后折回. 折出个脑袋",
                    "折出\u00a0折痕, 然后折回. 向里折并拉出尖端",
                    "折出折痕然后折回.向里折,另一边也是",
                    "折出\u00a0折痕, 然后折回. 向里折并拉出尖端",
                    "画上眼完成"
            },

            {
                    "折成一半", "再折成一半",
                    "折出折痕然后折回.打开口袋然后压平",
                    "旋转或翻转一下",
                    "再次, 折出\u00a0折痕, 然后折回. 向里折并拉出尖端",
                    "折出折痕然后折回.", "向里折", "打开并压平",
                    "折到中心", "向下折", "向里折",
                    "折出折痕然后折回,打开口袋并且压平",
                    "向里折", "折成一半", "弯曲尾部并且打开",
                    "画上眼完成"
            },

    };

    /**
     * Holds one inner array with no elements. SOUNDS.length is 1 and SOUNDS[0].length is 0, so
     * unlike the other tables it is not sized per lesson. Any index other than 0 throws
     * ArrayIndexOutOfBoundsException, as does any index into SOUNDS[0].
     */
    static final int[][] SOUNDS = {{}};

    /**
     * Returns the number of lessons, 24, read from TITLES on each call. It matches the lengths of
     * the other parallel arrays only as long as they are kept the same length.
     */
    public static int get_count() {
        return TITLES.length;
    }

    /**
     * Returns the position after id, wrapping from the last lesson back to 0, so repeated calls
     * cycle 0, 1, …, 23, 0. id is not validated. Any id of 23 or more gives 0, and -1 also gives
     * 0. Ids below -1 come back as id + 1, which is still negative: -5 returns -4. For
     * Integer.MAX_VALUE, id + 1 wraps to Integer.MIN_VALUE, which passes the test below and is
     * returned.
     */
    public static int get_next_id(int id) {
        int next_id;
        // Read on every call, so the wrap point follows TITLES.length rather than a stored
        // constant.
        int count = get_count();
        // The test passes only while id + 1 is still below count. With count 24: id 5 gives 24 >
        // 6, so 6; id 22 gives 24 > 23, so 23; id 23 gives 24 > 24, which fails, so 0.
        if (count > (id + 1))
            next_id = (id + 1);
        else
            next_id = 0;
        // For any id from -1 to 23, the result lies in 0..23.
        return next_id;
    }

    /**
     * Returns the position before id, wrapping from 0 to the last lesson, the mirror of
     * get_next_id. Any id of 0 or below gives count - 1, which is 23, and ids 1 to 23 give id - 1.
     * Ids above 23 are not brought back into range: 30 returns 29. Because the method subtracts
     * only when id > 0, no input can overflow.
     */
    public static int get_preview_id(int id) {

        int preview_id;
        // Read on every call, so the wrap target count - 1 follows TITLES.length.
        int count = get_count();
        // With count 24: id 1 gives 0, id 0 gives 23, and id -7 also gives 23, because every
        // non-positive id takes the else branch.
        if (id > 0)
            preview_id = id - 1;
        else
            preview_id = count - 1;
        // For any id from Integer.MIN_VALUE up to 24, the result lies in 0..23.
        return preview_id;
    }
}
