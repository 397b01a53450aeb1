/*
 * Holds editable app settings: a content file address, a Unity test-ads flag, a menu loading delay
 * and a wallpaper folder on external storage.
 */
package com.minetix.guideps.others;

import android.os.Environment;

public class Edit_Me {

    public static String file_Link = "https://content-host.example/app/guide.json";
    public static boolean testAds_unity = false;
    public static int menu_screen_loading = 7000;
    public static String Wallpapers_SavedPath = Environment.getExternalStorageDirectory().toString()
            + "/GfxCodeApp//HDWallPapers/";


}
