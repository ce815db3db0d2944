package com.ironsource.adapters.supersonicads;

// Stand-in for IronSource's SupersonicConfig: the one config object of the offer wall.
public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    // The stand-in wall credits nothing, so where credits are told makes no difference.
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
