// Stand-in for the ad library's AdError: why an ad could not be shown.
package adtypes;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
