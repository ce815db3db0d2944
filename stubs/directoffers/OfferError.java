package directoffers;

// Stand-in for Fyber's request error (renamed): a description of what failed.
public class OfferError {
    private final String description;

    public OfferError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
