/*
 * Callback contract that turns an Input and an Android View into a Result.
 */
package app.util3;

import android.view.View;

public interface ViewBinder<Result, Input> {
    Result bind(Input input, View element);
}
