package com.facebook.ads;

// Stand-in for Audience Network's Ad: what every ad object is, handed back to its listener.
public interface Ad {
}
