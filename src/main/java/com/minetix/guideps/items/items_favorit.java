package com.minetix.guideps.items;

/**
 * One saved favourite wallpaper: its name, and its image URL.
 */
public class items_favorit {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
