// Stand-in for Facebook Audience Network's AudienceNetworkActivity, the screen of full-screen ads:
// it shows a plain placeholder; a tap or back closes it, and the ad that opened it is then told.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AudienceNetworkActivity extends Activity {
    private static Runnable pendingClose;
    private Runnable onClose;

    static void open(Context context, Runnable onClose) {
        pendingClose = onClose;
        context.startActivity(new Intent(context, AudienceNetworkActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
