package com.tapjoy;

// Stand-in for Tapjoy's TJConnectListener: the answer to connect.
public interface TJConnectListener {
    void onConnectSuccess();
    void onConnectFailure();
}
