package app.history;

import android.content.Context;

import app.model.Category;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedWriter;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class HistoryCategoryProvider {
    private BufferedWriter createWriter() {
        return null;
    }

    protected ThreadLocal historyCache;
    protected SequenceInputStream historyStream;

    /**
     * Builds the category that groups history entries. Each call returns a new instance with the
     * code "history".
     */
    public static Category createHistoryCategory(Context context) {
        Category historyCategory = new Category();
        historyCategory.setCode("history");
        historyCategory.setTitleId(R.string.ctg_history_title);
        // The sort key is resolved from the id just stored by setTitleId, so it must come after
        // that call and follows the current locale.
        historyCategory.setSortKey(context.getResources().getString(historyCategory.getTitleId()));
        historyCategory.setIconId(R.mipmap.ic_unit_converter_history);
        return historyCategory;
    }

    private PrintStream createPrintStream() {
        return null;
    }

    public ObjectOutputStream createOutputStream() {
        return null;
    }

    public BigDecimal createDecimal() {
        return null;
    }
}
