/*
 * Holds the title text view of a title-only row, found once by id at construction. Its three other
 * methods do no work and return null.
 */
package app.formula.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.txt_title);
    }

    private InputStream openStream() {
        return null;
    }

    protected BigDecimal getAmount() {
        return null;
    }

    protected ReadOnlyBufferException getReadOnlyError() {
        return null;
    }
}
