/*
 * Holds a single volatile invalid-mark exception field and nothing else.
 */
package app.util3;

import java.nio.InvalidMarkException;

public class MarkHolder {
    volatile InvalidMarkException markError;
}
