/*
 * Looks up the views of one formula row once, at construction, and exposes them as public fields
 * so binding code can fill them directly. The row carries two parallel image slots, each with its
 * own progress bar and error text, plus a title area and a favorite toggle.
 */
package app.formula.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.NotActiveException;
import java.io.RandomAccessFile;

public class FormulaViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView errorView;
    public TextView secondaryErrorView;
    public ImageView imageView;
    public ImageView secondImageView;
    public ProgressBar progressBar;
    public ProgressBar secondProgressBar;
    public ViewGroup imageContainer;
    public ViewGroup titleContainer;
    public ToggleButton favoriteToggle;
    /**
     * Stays null until assigned from outside, since the constructor leaves it unset.
     */
    public Boolean expanded;
    protected Number score;
    private BufferedWriter writer;

    /**
     * findViewById returns null for any id missing from the inflated layout, and the matching
     * field is then null.
     */
    public FormulaViewHolder(View itemView) {
        super(itemView);

        this.titleView = itemView.findViewById(R.id.txt_title);
        this.errorView = itemView.findViewById(R.id.txt_error);
        this.secondaryErrorView = itemView.findViewById(R.id.txt_error2);
        this.imageView = itemView.findViewById(R.id.image_view);
        this.secondImageView = itemView.findViewById(R.id.image_view2);
        this.progressBar = itemView.findViewById(R.id.progress_bar);
        this.secondProgressBar = itemView.findViewById(R.id.progress_bar2);
        this.imageContainer = itemView.findViewById(R.id.container_image_2);
        this.titleContainer = itemView.findViewById(R.id.container_title);
        this.favoriteToggle = itemView.findViewById(R.id.btn_add_to_favorite);
    }

    public RandomAccessFile openFile() {
        return null;
    }

    protected DataOutputStream createOutput() {
        return null;
    }

    protected InterruptedException getInterruptError() {
        return null;
    }

    protected NotActiveException getNotActiveError() {
        return null;
    }
}
