/*
 * Names style and theme entries by integer identifier, one static non-final int per name, with no
 * behaviour. Values ascend strictly from 2132082690 to 2132084058, the highest range among these
 * holder classes, so none equals a layout, menu, mipmap, navigation, raw or string value. Since
 * the fields are not constants, code that branches on them has to compare with if rather than with
 * switch case labels.
 */
package com.ralrazo.astrology;

public abstract class StyleRes {
    public static int AmountGold = 2132082690;
    public static int AmountGoldCenter = 2132082691;
    public static int AppSearchView = 2132082701;
    public static int AppTheme_NoActionBar = 2132082702;
    public static int BigAmount = 2132082987;
    public static int BigAmountElhWhiteCenter = 2132082988;
    public static int BodyBodyMediumStrike = 2132082989;
    public static int BodyHeaderLeft = 2132082990;
    public static int BottomNavSelected = 2132082991;
    public static int CardViewCornerRadius = 2132082995;
    public static int CustomBottomSheet = 2132083016;
    public static int CustomBottomSheetAnimation = 2132083017;
    public static int CustomBottomSheetDialog = 2132083018;
    public static int CustomDatePicker = 2132083019;
    public static int CustomShapeAppearanceBottomSheetDialog = 2132083020;
    public static int CustomTextAppearanceTab = 2132083021;
    public static int CustomTimePicker = 2132083022;
    public static int EditTextPlaceholder = 2132083033;
    public static int GoldenCircularProgressBar = 2132083035;
    public static int ItemText = 2132083036;
    public static int ItemTextMedium = 2132083037;
    public static int ItemTextMediumWhite = 2132083038;
    public static int MySpinnerDatePicker = 2132083088;
    public static int MySpinnerTimePicker = 2132083089;
    public static int SectionHeader = 2132083193;
    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132083237;
    public static int SubSmall = 2132083257;
    public static int SubSmallBold = 2132083258;
    public static int SubSmallCenter = 2132083259;
    public static int SubSmallExtra = 2132083260;
    public static int SubSmallWhite = 2132083261;
    public static int SubTab = 2132083262;
    public static int SubTabGold = 2132083263;
    public static int TabUnselected = 2132083264;
    /**
     * Names are case-sensitive and mixed in case: Text (2132083265), TextCenter (2132083391) and
     * lf_text (2132084048) are three unrelated fields.
     */
    public static int Text = 2132083265;
    public static int TextCenter = 2132083391;
    public static int TextDashedUnderline = 2132083392;
    public static int TextMedium = 2132083393;
    public static int TextMediumGold = 2132083394;
    public static int Theme_App_Starting = 2132083395;
    public static int Theme_LegalFind = 2132083426;
    public static int Theme_LegalFind_Fullscreen = 2132083427;
    public static int Theme_Transparent = 2132083509;
    public static int ThreeDots = 2132083624;
    /**
     * The lower-case names from btn_dark_gold_bg_golden_text onward carry the largest values,
     * 2132084016 to 2132084058, after every capitalised name in the class.
     */
    public static int btn_dark_gold_bg_golden_text = 2132084016;
    public static int btn_golden_bg_black_text = 2132084017;
    public static int btn_red_bg_black_text = 2132084018;
    public static int lf_button = 2132084041;
    public static int lf_button_big = 2132084042;
    public static int lf_button_big_new = 2132084043;
    public static int lf_button_small = 2132084044;
    public static int lf_button_small_new = 2132084045;
    public static int lf_drawable_image = 2132084046;
    public static int lf_edit_text = 2132084047;
    public static int lf_text = 2132084048;
    public static int lf_text_bold = 2132084049;
    public static int lf_text_title = 2132084050;
    public static int otp = 2132084051;
    public static int separator = 2132084058;
}
