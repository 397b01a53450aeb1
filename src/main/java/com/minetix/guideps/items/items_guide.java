/*
 * Plain holder for one guide entry, filled field by field through its setters and read back by the
 * screens that show the entry. Every value is kept as a String with no checks, the two counts
 * included, and a field that is never set stays null.
 */
package com.minetix.guideps.items;

/**
 * One guide entry: title, eight text blocks, icon, five image URLs, likes and dislikes. A ninth text block is read but never filled.
 */
public class items_guide {

    private String name;
    /**
     * The text blocks are numbered from the bare name onward: discription is the first, then
     * discription_2 to discription_8, so code that walks them in order has to treat the first one
     * apart.
     */
    private String discription;
    private String discription_2;
    private String discription_3;
    private String discription_4;
    private String discription_5;
    private String discription_6;
    private String discription_7;
    private String discription_8;
    /**
     * icon is kept apart from the images. Like discription, image carries no number, and image2 to
     * image5 follow it.
     */
    private String icon;
    private String image;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    /**
     * likes and dislikes are text, so any arithmetic or sorting on them needs a parse first, and a
     * value that is not a number fails only at that point.
     */
    private String likes;
    private String dislikes;
    /**
     * Declared last and given only a getter, so getDiscription_9 is the one way to reach it.
     */
    private String discription_9;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDiscription_2() {
        return discription_2;
    }

    public void setDiscription_2(String discription_2) {
        this.discription_2 = discription_2;
    }

    public String getDiscription_3() {
        return discription_3;
    }

    public void setDiscription_3(String discription_3) {
        this.discription_3 = discription_3;
    }

    public String getDiscription_4() {
        return discription_4;
    }

    public void setDiscription_4(String discription_4) {
        this.discription_4 = discription_4;
    }

    public String getDiscription_5() {
        return discription_5;
    }

    public void setDiscription_5(String discription_5) {
        this.discription_5 = discription_5;
    }

    public String getDiscription_6() {
        return discription_6;
    }

    public void setDiscription_6(String discription_6) {
        this.discription_6 = discription_6;
    }

    public String getDiscription_7() {
        return discription_7;
    }

    public void setDiscription_7(String discription_7) {
        this.discription_7 = discription_7;
    }

    public String getDiscription_8() {
        return discription_8;
    }

    public void setDiscription_8(String discription_8) {
        this.discription_8 = discription_8;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getDislikes() {
        return dislikes;
    }

    public void setDislikes(String dislikes) {
        this.dislikes = dislikes;
    }

    public String getDiscription_9() {
        return discription_9;
    }
}
