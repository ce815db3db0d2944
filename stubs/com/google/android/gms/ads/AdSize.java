package com.google.android.gms.ads;

// Stand-in for AdMob's AdSize: a banner's width and height in dp.
public class AdSize {
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
