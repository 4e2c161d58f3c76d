/*
 * Maps the numeric camera error codes 1 to 11 to short message strings, filled once when the class
 * loads.
 */
package app.camera;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {


    /**
     * The map is mutable and shared, and get on a code outside 1 to 11 returns null.
     * CameraDeviceCallback reads code 1 when opening fails.
     */
    public static Map<Integer, String> errorMessages = new HashMap<>();

    static {
        errorMessages.put(1, "Open Camera Error");
        errorMessages.put(2, "Start Preview Error");
        errorMessages.put(3, "Start Camera Preview Error");
        errorMessages.put(4, "Open Camera  Adjust Orietation Error");
        errorMessages.put(5, "Switch Camera Error");
        errorMessages.put(6, "Camera Check Is Front Error");
        errorMessages.put(7, "Camera Check  ERROR_KEY_ISSUPPORT_FLASH Error");
        errorMessages.put(8, "Open Camera Torch  Error");
        errorMessages.put(9, "Close Camera Torch Error");
        errorMessages.put(10, "Camera Check  AE Mode Error");
        errorMessages.put(11, "Camera Set flash mode Error");
    }

}
