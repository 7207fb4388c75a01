/*
 * Shows an ad view, handed in by the caller, inside an exit-confirmation dialog. Cancel only
 * dismisses the dialog, while exit dismisses it and finishes the host activity. If there is no ad
 * view, the dialog just closes. If the host is not an AdsSupportActivity, the dialog closes and
 * the activity finishes at once. onDestroyView takes the ad view out of its container so the same
 * view object can be added to another parent later.
 */
package app.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.AdsSupportActivity;
import app.ui.base.BaseActivityDialog;

import com.soltavik.calc.casio.v2.R;

import java.io.FileWriter;
import java.io.IOException;

public class AdsExitDialog extends BaseActivityDialog {
    public StringBuilder builder2;
    public FileWriter writer;
    private View adView;

    private IOException ioError;

    /**
     * The ad view is kept only in a field, not in the arguments bundle. A dialog the system
     * rebuilds through the no-arg constructor therefore has a null adView and dismisses itself in
     * onViewCreated.
     */
    public static AdsExitDialog withAdView(View adView) {
        AdsExitDialog dialog = new AdsExitDialog();
        dialog.adView = adView;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no ad view, dismiss() is called and the layout is never filled.
        if (adView == null) {
            dismiss();
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof AdsSupportActivity) {
            ViewGroup adContainer = (ViewGroup) view.findViewById(R.id.container_ad);
            // addView throws if adView still has a parent, which is why onDestroyView removes it. -1 for both
            // sizes is MATCH_PARENT.
            adContainer.removeAllViews();
            adContainer.addView(adView, new ViewGroup.LayoutParams(-1, -1));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        } else {
            // The host cannot show the ad, so the exit goes ahead without asking.
            dismiss();
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_exit;
    }

    public Process getProcess() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // detach the shared ad view so it can be shown again elsewhere
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }
}
