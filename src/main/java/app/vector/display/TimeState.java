/*
 * Holds a public time of day and two transient fields, and has no behaviour.
 */
package app.vector.display;

import java.time.LocalTime;
import java.time.MonthDay;

public class TimeState {

    transient MonthDay monthDay;

    public LocalTime time;

    transient RuntimePermission permission;

}
