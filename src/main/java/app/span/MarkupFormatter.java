/*
 * Turns simple inline tags in a SpannableStringBuilder into styling spans and edits the builder in
 * place. applyMarkup runs four passes in a fixed order: superscript, then subscript, then small
 * text at three quarters size, then double-underscore underlining. Each pass hands applySpans a
 * pattern, the lengths of its opening and closing markers, and a converter that makes the span.
 */
package app.span;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.util3.ValueConverter;

import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkupFormatter {



    private NoSuchFieldException numberError;

    /**
     * Finds the first match, replaces the whole tagged match with its inner text carrying a span
     * from the converter, and searches again from the start. For "x<sup>2</sup>" with marker
     * lengths 5 and 6, the inner range is 6 to 7, so the builder becomes "x2" with the "2"
     * spanned.
     */
    private void applySpans(Pattern pattern, int startTagLength, int endTagLength, SpannableStringBuilder span, ValueConverter<Object, Object> converter) {
        int startIndex;
        Matcher matcher = pattern.matcher(span);
        while (matcher != null) {
            if (matcher.find()) {
                startIndex = matcher.start();
            } else {
                break;
            }
            int endIndex = matcher.end();
            // The marker lengths must equal what the pattern consumes; otherwise tag characters
            // would be left in the result, or text would be cut from it.
            SpannableString spannableString = new SpannableString(span.subSequence(startIndex + startTagLength, endIndex - endTagLength));
            spannableString.setSpan(converter.convert(null), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.replace(startIndex, endIndex, spannableString);
            // The builder changed length, so a new matcher is built over the edited text instead
            // of the old one being reused.
            matcher = pattern.matcher(span);
        }
    }

    protected CloneNotSupportedException getCloneError() {
        return null;
    }

    private ByteOrder byteOrder() {
        return null;
    }


    public void applyMarkup(SpannableStringBuilder input) {
        // The dot does not match line breaks and the reluctant quantifier stops at the first
        // closing tag, so a tag pair that spans lines is left as plain text.
        Pattern superscriptPattern = Pattern.compile("<sup>(.*?)</sup>");
        applySpans(superscriptPattern, "<sup>".length(), "</sup>".length(), input,
                new ValueConverter<Object, Object>() {
                    @Override
                    public Object convert(Object param) {
                        // Returns a new span on every call, so each match gets its own span
                        // object.
                        return new SuperscriptSpan();
                    }
                });

        Pattern subscriptPattern = Pattern.compile("<sub>(.*?)</sub>");
        applySpans(subscriptPattern, "<sub>".length(), "</sub>".length(), input,
                new ValueConverter<Object, Object>() {
                    @Override
                    public Object convert(Object param) {
                        return new SubscriptSpan();
                    }
                });

        Pattern smallTextPattern = Pattern.compile("<small>(.*?)</small>");
        applySpans(smallTextPattern, "<small>".length(), "</small>".length(), input,
                new ValueConverter<Object, Object>() {
                    @Override
                    public Object convert(Object param) {
                        return new RelativeSizeSpan(0.75f);
                    }
                });

        // Runs last, on text whose angle-bracket tags the earlier passes have already replaced.
        Pattern underlinePattern = Pattern.compile("__(.*?)__");
        applySpans(underlinePattern, "__".length(), "__".length(), input,
                new ValueConverter<Object, Object>() {
                    @Override
                    public Object convert(Object param) {
                        return new UnderlineSpan();
                    }
                });
    }

    public StringBuilder getBuilder() {
        return null;
    }
}
