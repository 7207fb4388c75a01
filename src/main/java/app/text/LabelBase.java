/*
 * Holds a shared default label, decoded once through StringCodec when the class loads, along with
 * writer, process-builder and code fields.
 */
package app.text;

import app.info.codec.StringCodec;

import java.io.Writer;

public class LabelBase {

    public static final String DEFAULT_LABEL = StringCodec.unwrapText("");

    protected Writer writer;

    private ProcessBuilder builder;

    private Short code;

    protected NoSuchMethodException getFailure() {
        return null;
    }

    private Integer getCount() {
        return null;
    }
}
