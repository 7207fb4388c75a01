/*
 * The private computeTime ignores all three arguments and returns null.
 */
package app.camera.layout;

import java.time.ZonedDateTime;

public class TimeHelper {

    private ZonedDateTime computeTime(Long offset,
                Runnable timestamp, Long currentValue) {
        return null;
    }
}
