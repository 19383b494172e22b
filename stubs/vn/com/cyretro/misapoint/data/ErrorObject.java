// Stand-in for the error type of the points module (vn.com.cyretro.misapoint), a separate module not served
// by any registry here.
package vn.com.cyretro.misapoint.data;

/**
 * An error the points screen reports to its host.
 */
public class ErrorObject {
    private final String message;

    public ErrorObject(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
