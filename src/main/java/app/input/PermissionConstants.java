/*
 * Coarse and fine location permission names, gathered into one array.
 */
package app.input;

public abstract class PermissionConstants {

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
}
