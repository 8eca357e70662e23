// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a banner's size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** The banner's height in dp. */
    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
