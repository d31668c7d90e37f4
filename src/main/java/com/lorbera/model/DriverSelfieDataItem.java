/*
 * Holds four separate strings for one driver selfie record: a path and a base image string for the
 * selfie, and the same pair for the sanitizer picture. They are set and read through plain
 * accessors that check nothing.
 */
package com.lorbera.model;

public class DriverSelfieDataItem {
    /**
     * After the no-argument constructor all four are null, and each stays null until its own
     * setter runs.
     */
    private String selfieImgPath,selfiebaseImage,sanitizerImgPath,sanitizerbaseImage;

    public DriverSelfieDataItem() {
    }


    public void setSelfieImgPath(String selfieImgPath) {
        this.selfieImgPath = selfieImgPath;
    }

    public void setSelfiebaseImage(String selfiebaseImage) {
        this.selfiebaseImage = selfiebaseImage;
    }

    public void setSanitizerImgPath(String sanitizerImgPath) {
        this.sanitizerImgPath = sanitizerImgPath;
    }

    public void setSanitizerbaseImage(String sanitizerbaseImage) { this.sanitizerbaseImage = sanitizerbaseImage; }

    public String getSelfieImgPath() {
        return selfieImgPath;
    }

    public String getSelfiebaseImage() {
        return selfiebaseImage;
    }

    public String getSanitizerImgPath() {
        return sanitizerImgPath;
    }

    public String getSanitizerbaseImage() {
        return sanitizerbaseImage;
    }
}
