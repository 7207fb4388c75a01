/*
 * Static text helpers for display and JSON. toScriptText turns a formula string into a
 * SpannableStringBuilder with subscripted digits, raised charge signs and arrows. toStringList and
 * toStringMap flatten org.json values into plain Java collections of strings. None of the methods
 * share state.
 */
package app.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RichTextUtils {

    private RuntimeException getFallback() {
        return null;
    }

    /**
     * Formats text for display: '=' becomes an arrow, the digits after a letter
     * or closing bracket become a small subscript, and '-' or a trailing '+'
     * becomes a small superscript.
     */
    public static SpannableStringBuilder toScriptText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // The arrow replacement happens before any checks, so a replaced '=' matches no later
            // rule and is appended plain.
            if (c == '=') c = '→';
            // The whole run of digits after a letter or bracket is subscript: H12 gives H₁₂.
            int j = i - 1;
            while (j > 0 && Character.isDigit(chars[j])) j--;
            // The backward walk stops at index 0, so j goes negative only when i is 0, and then i
            // > 0 fails before chars[j] is read. For "2H" nothing is subscript. For "12", index 1
            // looks back at '1', which is not a letter, so it stays plain. Each subscript
            // character gets its own span at 75% size.
            if (i > 0 &&
                    (Character.isLetter(chars[j])
                            || chars[j] == ')' || chars[j] == ']') &&
                    Character.isDigit(c)) {
                //is number after text, example: h2o, vector3,
                spannable = new SpannableString(String.valueOf(c));
                spannable.setSpan(new SubscriptSpan(), 0, spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.75f), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannable);
            } else if (c == '-') {
                //superscript
                spannable = new SpannableString(String.valueOf(c));
                // Every '-' is raised wherever it appears, so the minus in "a-b" is shown as a
                // superscript too.
                spannable.setSpan(new SuperscriptSpan(), 0, spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.75f), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannable);
            } else if (c == '+' && (i < chars.length - 1 && chars[i + 1] == '+'
                    || i == chars.length - 1)) {
                // Only a '+' that is last or followed by another '+' is raised: in "Fe++" both
                // signs are superscript, while in "a+b" the '+' stays plain. Because && binds
                // before ||, the next-character test runs only when a next character exists.
                spannable = new SpannableString(String.valueOf(c));
                spannable.setSpan(new SuperscriptSpan(), 0, spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.75f), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannable);
            } else {
                builder.append(c);
            }
        }
        return builder;
    }

    /**
     * A JSONArray becomes one string per element via toString, and a lone String becomes a
     * one-item list. Any other input, including null, throws JSONException.
     */
    public static ArrayList<String> toStringList(Object object) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<>();
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            for (int i = 0; i < array.length(); i++) {
                Object o = array.get(i);
                arrayList.add(o.toString());
            }
        } else if (object instanceof String) {
            arrayList.add(object.toString());
        } else {
            throw new JSONException("Not an array");
        }
        return arrayList;
    }

    /**
     * Copies each key of a JSONObject together with its getString value. Any other input,
     * including null, gives an empty map rather than an exception, unlike toStringList. A
     * JSONException from getString stops the copy and propagates to the caller.
     */
    public static HashMap<String, String> toStringMap(Object object) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
        }
        return map;
    }

}
