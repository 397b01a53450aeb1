/*
 * Plain holder for one video: three String fields, set and read through their accessors, each null
 * until set.
 */
package com.minetix.guideps.items;

/**
 * One video entry: title, preview image URL and video link.
 */
public class items_video {

    private String name;
    private String image;
    /**
     * link is kept apart from image, so the preview that is shown and the video that is opened can
     * point to different places.
     */
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
