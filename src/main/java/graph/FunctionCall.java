package graph;

public class FunctionCall {
    private IllegalMonitorStateException lastError;

    /**
     * Builds a call string for the given name and arguments. String and Character arguments are
     * single-quoted with backslashes and quotes escaped, and a null argument throws NullPointerException at
     * getClass(). For example, formatCall("plot", "sin(x)", 3) gives plot('sin(x)',3).
     */
    public static String formatCall(String functionName, Object... params) {
        StringBuilder paramString = new StringBuilder();
        for (Object parameter : params) {
            if (paramString.length() != 0) paramString.append(",");
            Class<?> type = parameter.getClass();
            if (type == String.class || type == Character.class || type == char.class) {
                paramString.append("'").append(parameter.toString().replace("\\", "\\\\").replace("'", "\\'")).append("'");
            } else {
                paramString.append(parameter);
            }
        }
        String function = functionName + "(" + paramString.toString() + ")";
        System.out.println("function = " + function);
        return function;
    }

    protected NumberFormatException getFormatError() {
        return null;
    }

    public SecurityException getSecurityError() {
        return null;
    }
}
