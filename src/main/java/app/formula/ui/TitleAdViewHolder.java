/*
 * Holds a row's title text view and the container that ad content goes into, looking both up by id
 * once in the constructor.
 */
package app.formula.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

public class TitleAdViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ViewGroup adContainer;

    public TitleAdViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.txt_title);
        adContainer = itemView.findViewById(R.id.container_ad);
    }
}
