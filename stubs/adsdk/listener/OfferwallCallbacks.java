package adsdk.listener;

import adsdk.error.AdError;

// Stand-in for IronSource's OfferwallListener (renamed): the offer wall's events.
public interface OfferwallCallbacks {
    void onAvailabilityChanged(boolean available);
    void onOpened();
    void onShowFailed(AdError error);
    boolean onCredited(int credits, int totalCredits, boolean totalCreditsFlag);
    void onCreditsFailed(AdError error);
    void onClosed();
}
