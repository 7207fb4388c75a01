// Stand-in for Google Mobile Ads' AdActivity, the screen that shows a full-screen ad: it shows a
// plain placeholder; a tap or back closes it, and the ad that opened it is then told it closed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdActivity extends Activity {
    private static Runnable pendingClose;
    private Runnable onClose;

    /** Opens the placeholder; onClose runs once it is closed. */
    public static void open(Context context, Runnable onClose) {
        open(context, onClose, AdActivity.class);
    }

    /** Opens the placeholder as the given screen (another network's ad screen). */
    public static void open(Context context, Runnable onClose, Class<? extends AdActivity> screen) {
        pendingClose = onClose;
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onClose = pendingClose;
        pendingClose = null;
        TextView placeholder = new TextView(this);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(placeholder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && onClose != null) {
            onClose.run();
            onClose = null;
        }
    }
}
