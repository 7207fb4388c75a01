package app.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A dialog, popup or sheet that shows itself from an activity, with a layout of its own.
 */
public interface Showable {
    void show(FragmentActivity activity, View anchor);

    int getLayoutId();

    void onViewCreated(View view, Bundle savedInstanceState);
}
