package calc.task;

import java.io.BufferedOutputStream;

/**
 * Checked exception caught by CalcTask.stop() around worker.stop(). Its getters return null.
 */
class AuxHolder extends Exception {
    public Long count;

    private Long getCount() {
        return null;
    }

    public StackOverflowError getStream() {
        return null;
    }

    protected BufferedOutputStream outputStream;

    private IllegalAccessError marker;

    private UnsupportedOperationException getMarker() {
        return null;
    }
}
