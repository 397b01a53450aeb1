/*
 * Plain holder for one wallpaper, filled by wallpaperMain's retrieve from one element of the JSON
 * wallpaper array.
 */
package com.minetix.guideps.items;

/**
 * One wallpaper entry: name, image URL and id.
 */
public class items_wallpaper {

    private String name;
    private String imageURL;
    /**
     * Read from the JSON with getString, so a numeric id in the feed arrives here in its text
     * form.
     */
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
