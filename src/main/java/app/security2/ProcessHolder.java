/*
 * Abstract holder for a log StringBuilder, a private Process and a volatile error field.
 */
package app.security2;

abstract class ProcessHolder {

    protected StringBuilder logBuilder;
    private Process process;
    volatile NoSuchFieldError fieldError;
}
