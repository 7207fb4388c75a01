/*
 * A Formula whose only text is the advertisement string resource; insertAds places these as
 * markers among formulas.
 */
package app.formula.model;

import com.soltavik.calc.casio.v2.R;

import java.io.FileReader;

public class AdItem extends Formula {
    public AdItem() {
        addResId(R.string.advertisement);
    }

    private FileReader loadReader() {
        return null;
    }

    public Float createReader() {
        return null;
    }

    private StringIndexOutOfBoundsException loadError() {
        return null;
    }
}
