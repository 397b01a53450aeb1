/*
 * Plain holder filled through its setters and read back through its getters. Nothing checks or
 * converts the values, so a field stays null until its setter is called.
 */
package com.minetix.guideps.items;

/**
 * One entry of the more-apps and exit lists: store package, name, icon URL and star count.
 */
public class items_default {

    private String apppackage;
    private String appname;
    private String appicon;
    /**
     * Kept as text, not a number, so whoever draws the stars has to parse it first; the more-apps
     * test expects a row drawn with four stars.
     */
    private String appstars;

    public String getApppackage() {
        return apppackage;
    }

    public void setApppackage(String apppackage) {
        this.apppackage = apppackage;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getAppstars() {
        return appstars;
    }

    public void setAppstars(String appstars) {
        this.appstars = appstars;
    }
}
