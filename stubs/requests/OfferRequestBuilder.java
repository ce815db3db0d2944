package requests;

import android.app.Activity;

import directoffers.OfferManager;

// Stand-in for Fyber's SDK start (renamed): send() starts the session for the user set, when the app id is not
// null; directoffers.OfferManager then opens the offer wall for that user.
public class OfferRequestBuilder {
    private final String appId;
    private String user;

    private OfferRequestBuilder(String appId) {
        this.appId = appId;
    }

    public static OfferRequestBuilder create(String appId, Activity activity) {
        return new OfferRequestBuilder(appId);
    }

    public OfferRequestBuilder setUser(String user) {
        this.user = user;
        return this;
    }

    // The stand-in checks no security token.
    public OfferRequestBuilder setValue(String securityToken) {
        return this;
    }

    public void send() {
        if (appId != null) OfferManager.startSession(user);
    }
}
