package app.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A dialog, sheet or popup that shows itself from an activity, anchored at a view; it inflates
 * its layout and binds it in onViewCreated.
 */
public interface Showable {
    void show(FragmentActivity activity, View anchor);

    int getLayoutId();

    void onViewCreated(View view, Bundle savedInstanceState);
}
