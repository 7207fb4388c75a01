/*
 * Exposes two pad views that already exist in the fragment's layout as pages of a ViewPager.
 * instantiateItem neither inflates nor adds a view; it finds the pad by id in the fragment's root
 * view. The fragment therefore must have a view before paging starts.
 */
package app.calc.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.casio.v2.R;

import java.io.InputStreamReader;
import java.nio.BufferUnderflowException;

/**
 * This class is responsible for manage the pages of fragment
 */
public class PadPagerAdapter extends PagerAdapter {
    /**
     * Position 0 is the left pad and position 1 the right pad; getCount and instantiateItem both
     * read this array.
     */
    private static final int[] PAD_IDS = {
            R.id.pad_left,
            R.id.pad_right
    };

    public InputStreamReader reader;
    private final Fragment fragment;

    public PadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    private BufferUnderflowException getBufferError() {
        return null;
    }

    protected ExceptionInInitializerError getExceptionInit() {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int id = PAD_IDS[position];
        // getView() must be non-null here; the view returned is the key that isViewFromObject
        // compares by identity.
        return fragment.getView().findViewById(id);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return PAD_IDS.length;
    }

}
