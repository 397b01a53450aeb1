/*
 * Holds app-wide string keys, storage file names and a shared click counter as public static
 * fields that other classes read directly. None of them is final, so any class can reassign a
 * value at run time. The two counters are in fact changed by the list adapters on each tap.
 */
package com.minetix.guideps.others;

public class ConstantFile {



    /**
     * Fifteen slider keys in pairs: each string_slider_N holds the matching Constant_slider_N
     * value with a "str" prefix, such as "strImage__3" for "Image__3", so the numbering must stay
     * aligned across both groups.
     */
    public static String string_slider_1 = "strImage__1";
    public static String string_slider_2 = "strImage__2";
    public static String string_slider_3 = "strImage__3";
    public static String string_slider_4 = "strImage__4";
    public static String string_slider_5 = "strImage__5";
    public static String string_slider_6 = "strImage__6";
    public static String string_slider_7 = "strImage__7";
    public static String string_slider_8 = "strImage__8";
    public static String string_slider_9 = "strImage__9";
    public static String string_slider_10 = "strImage__10";
    public static String string_slider_11 = "strImage__11";
    public static String string_slider_12 = "strImage__12";
    public static String string_slider_13 = "strImage__13";
    public static String string_slider_14 = "strImage__14";
    public static String string_slider_15 = "strImage__15";

    /**
     * Bare slider names, numbered 1 to 15 to match the prefixed group above.
     */
    public static String Constant_slider_1 = "Image__1";
    public static String Constant_slider_2 = "Image__2";
    public static String Constant_slider_3 = "Image__3";
    public static String Constant_slider_4 = "Image__4";
    public static String Constant_slider_5 = "Image__5";
    public static String Constant_slider_6 = "Image__6";
    public static String Constant_slider_7 = "Image__7";
    public static String Constant_slider_8 = "Image__8";
    public static String Constant_slider_9 = "Image__9";
    public static String Constant_slider_10 = "Image__10";
    public static String Constant_slider_11 = "Image__11";
    public static String Constant_slider_12 = "Image__12";
    public static String Constant_slider_13 = "Image__13";
    public static String Constant_slider_14 = "Image__14";
    public static String Constant_slider_15 = "Image__15";








    /**
     * Same pairing for settings: every string_* value here is its Constant_* value with "str"
     * prefixed, such as "strClicksTo_showAd" for "ClicksTo_showAd".
     */
    public static String string_json_check = "strJson_Checker";
    public static String Constant_json_check ="Json_Checker";
    public static String string_suspendApp = "strApp_suspended";
    public static String Constant_suspendApp  ="App_suspended";
    public static String string_enableNative = "strEnable_native";
    public static String Constant_enableNative  = "Enable_native";
    public static String string_enableBanner = "strEnable_banner";
    public static String Constant_enableBanner  = "Enable_banner";
    public static String string_enableInterstital = "strEnable_interstitial";
    public static String Constant_enableInterstital  = "Enable_interstitial";
    public static String string_facebook_native_id = "strFacebook_native";
    public static String Constant_facebook_native_id  = "Facebook_native";
    public static String string_facebook_banner_id = "strFacebook_banner";
    public static String Constant_facebook_banner_id  = "Facebook_banner";
    public static String string_facebook_interstitial_id = "strFacebook_interstitial";
    public static String Constant_facebook_interstitial_id  = "Facebook_interstitial";
    public static String string_unity_id = "strUnity_id";
    public static String Constant_unity_id  = "Unity_id";
    public static String string_adsCounter = "strClicksTo_showAd";
    public static String Constant_adsCounter  = "ClicksTo_showAd";
    public static String string_active_AdsNetwork = "strActive_Ad_network";
    public static String Constant_active_AdsNetwork  = "Active_Ad_network";
    public static String string_livePackageName = "strActive_PackageName";
    public static String Constant_livePackageName  = "Active_PackageName";
    public static String string_newAppTitle = "strNewApp_title";
    public static String Constant_newAppTitle  = "NewApp_title";
    public static String string_newAppMessage = "strNewApp_message";
    public static String Constant_newAppMessage  = "NewApp_message";
    public static String string_newAppPackage = "strNewApp_package";
    public static String Constant_newAppPackage  = "NewApp_package";

    /**
     * Names for a guide array and its per-entry fields: title, text1 to text8, icon, image to
     * image5, likes and dislikes.
     */
    public static String var_guideArray  = "GuideContent";
    public static String var_guideTitle  = "title";
    public static String var_guideText  = "text1";
    public static String var_guideText2  = "text2";
    public static String var_guideText3  = "text3";
    public static String var_guideText4  = "text4";
    public static String var_guideText5  = "text5";
    public static String var_guideText6  = "text6";
    public static String var_guideText7  = "text7";
    public static String var_guideText8  = "text8";
    public static String var_guideIcon  = "icon";
    public static String var_guideImage  = "image";
    public static String var_guideImage2  = "image2";
    public static String var_guideImage3  = "image3";
    public static String var_guideImage4  = "image4";
    public static String var_guideImage5  = "image5";
    public static String var_guideLike  = "likes";
    public static String var_guideDisLike  = "dislikes";

    /**
     * Names of two further arrays, "Exit" and "Json_Data".
     */
    public static String var_exitArray  = "Exit";
    public static String var_controllArray  = "Json_Data";

    /**
     * Video entries carry an image, a title and a link, the three values videoAdapter reads from
     * each items_video.
     */
    public static String var_videoArray  = "VideosList";
    public static String var_videoImage  = "vImage";
    public static String var_videoTitle  = "vTitle";
    public static String var_videoLink  = "vLink";

    /**
     * Wallpaper entries have a name, an image and an id; "image" is also the guide image name, so
     * the same string appears in both groups.
     */
    public static String var_wallpaperArray  = "wallpapers";
    public static String var_wallpaperName  = "name";
    public static String var_wallpaperImage  = "image";
    public static String var_wallpaperId  = "id";


    /**
     * A SQLite database file name and a shared-preferences file name; trueeValue holds the
     * lowercase string "yes".
     */
    public static String DBSqliteWallpaper = "WallpapersGfxDb.sqlite";
    public static String shared_pref_file_name = "GfxSharedFile";
    public static String trueeValue = "yes";


    /**
     * Names for a "MoreApps" array whose entries have an icon, name, stars and package.
     */
    public static String var_rateArray = "MoreApps";
    public static String var_rateIcon = "icon";
    public static String var_rateName = "name";
    public static String var_rateStars = "stars";
    public static String var_ratepackage = "package";


    /**
     * Names of the two ad networks, as lowercase strings.
     */
    public static String adFacebook = "facebook";
    public static String adUnity = "unity";






    /**
     * clickNot is the running tap counter that both adapters compare with MenuActivity.intClicks
     * and increment, and clickNotx is its reset value. Both start at 2, so with intClicks 4 three
     * taps open items before the fourth shows an ad.
     */
    public static int clickNot = 2;
    public static int clickNotx = 2;


}
