/*
 * Holds one quiz picture: the model name used as its correct answer, the image's drawable resource
 * id, and the credit text shown with it.
 */
package com.zensalio.aircraftquiz;

public class Aircraft {

    private String displayName, description;
    private int drawableResource;

    public Aircraft(String name, int res, String desc) {
        displayName = name;
        drawableResource = res;
        description = desc;
    }

    public String getName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public int getResourceImage() {
        return drawableResource;
    }
}
