/*
 * Value object pairing an image path with a base image string and a price string. Implementing
 * Serializable lets instances go through Java serialization. Every field is a String, which is
 * itself serializable.
 */
package com.lorbera.model;

import java.io.Serializable;

public class ScanCopyDataItem implements Serializable {

    private String imgPath;
    private String baseImage;
    private String price;

    public ScanCopyDataItem(String imgPath, String baseImage, String price) {
        this.imgPath = imgPath;
        this.baseImage = baseImage;
        this.price = price;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getBaseImage() {
        return baseImage;
    }

    public String getPrice() {
        return price;
    }
}
