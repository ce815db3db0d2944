package adcore;

/**
 * One banner request: the placement key and the size name.
 */
public class AdLoadRequest {
    public final String key;
    public final String sizeName;

    public AdLoadRequest(String key, String sizeName) {
        this.key = key;
        this.sizeName = sizeName;
    }
}
