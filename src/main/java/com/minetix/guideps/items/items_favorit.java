package com.minetix.guideps.items;

/**
 * One saved favourite wallpaper: its name, and its image URL kept as the price.
 */
public class items_favorit {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
