package adsdk.error;

// Stand-in for IronSource's IronSourceError (renamed): an error message.
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
