/*
 * Static helpers that turn doubles and complex numbers into short display strings. formatDouble
 * rounds the digits of Java's own toString output and picks plain or E notation. formatMantissa
 * then cuts a formatted string to a character budget, formatWithDigits chains the two, and
 * formatComplex splits the same budget between the real and imaginary parts. A mantissa of
 * MODE_NO_ROUNDING turns the cutting off.
 */
package org.d.expr;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.nio.ByteBuffer;

public class NumberFormatter
{
  public static final int MODE_FLOAT = -1;
  /**
   * As a mantissa, 100 makes formatMantissa return its input unchanged and makes formatComplex
   * skip length trimming.
   */
  public static final int MODE_NO_ROUNDING = 100;
  protected FileOutputStream outputStream;
  public FilterOutputStream filterStream;
  private Iterable items;
  
  public static double roundTo(double value, double precision)
  {
    boolean negative = value < 0.0D;
    value = Math.abs(value);
    double r = MathUtil.exp10(MathUtil.log10(Math.abs(precision)));
    // The magnitude is rounded half up to a multiple of r, which MathUtil derives from
    // |precision|; the sign is restored afterwards, so -2.5 with r = 1 gives -3.
    value = Math.floor(value / r + 0.5D) * r;
    return negative ? -value : value;
  }
  
  // Formats the number rounded to a count of significant digits; MODE_FLOAT uses float precision.
  public static String formatDouble(double d, int precision)
  {
    boolean negative = d < 0.0D;
    d = Math.abs(d);
    String standardNotation;
    if (precision == -1) {
      standardNotation = Float.toString((float)d);
    } else {
      standardNotation = Double.toString(d);
    }
    StringBuffer sb = new StringBuffer(standardNotation);
    
    // Digits kept, counted from the first nonzero digit: a precision of 1 to 13 keeps 16 -
    // precision (4 keeps 12), and any other value keeps 17.
    int numDigits = (precision > 0) && (precision <= 13) ? 16 - precision : 17;
    
    int exponent = 0;
    // The E exponent is read and then cut off, so sb holds only the mantissa.
    int ePos = standardNotation.lastIndexOf('E');
    if (ePos != -1) {
      exponent = Integer.parseInt(standardNotation.substring(ePos + 1));
    }
    if (ePos != -1) {
      sb.setLength(ePos);
    }
    int len = sb.length();
    int periodAt = 0;
    for (periodAt = 0; periodAt < len; periodAt++) {
      if (sb.charAt(periodAt) == '.') {
        break;
      }
    }
    // exponent becomes the decimal point's position in the bare digit string: "123.45" gives 3 and
    // "1.5E20" gives 21.
    exponent += periodAt;
    if (periodAt < len)
    {
      sb.deleteCharAt(periodAt);
      len--;
    }
    // Leading zeros raise numDigits so that they do not count as kept digits.
    int significantDigitAt = 0;
    for (significantDigitAt = 0; (significantDigitAt < len) && 
      (sb.charAt(significantDigitAt) == '0'); significantDigitAt++) {
      numDigits++;
    }
    // round half up at the last kept digit, carrying through nines
    if (numDigits < len)
    {
      if (sb.charAt(numDigits) >= '5')
      {
        int j;
        // Example: digits 19996 keeping 4 become 2000; 9996 keeping 3 become 1000, with a 1
        // inserted, one more digit kept and the exponent raised.
        for (j = numDigits - 1; (j >= 0) && (sb.charAt(j) == '9'); j--) {
          sb.setCharAt(j, '0');
        }
        if (j >= 0) {
          sb.setCharAt(j, (char)(sb.charAt(j) + '\001'));
        } else {
          sb.insert(0, '1');
          numDigits++;
          exponent++;
        }
      }
      sb.setLength(numDigits);
    }
    int i = 0;
    // Exponents below -5 or above 10 use E form, with one digit before the point and E(exponent -
    // 1), so 1.5E20 prints as 1.5E20.
    if ((exponent < -5) || (exponent > 10))
    {
      sb.insert(1, '.');
      i = exponent - 1;
    }
    else
    {
      // Plain form pads with zeros: 1.23456789E9 becomes 1234567890, and 1.0E-4 gains four leading
      // zeros and becomes 0.0001.
      for (; len < exponent; len++) {
        sb.append('0');
      }
      for (; exponent <= 0; exponent++) {
        sb.insert(0, '0');
      }
      i = 0;
      sb.insert(exponent > 0 ? exponent : 1, '.');
    }
    int pos;
    // Both branches insert a point, so this loop stops there and zeros in the integer part
    // survive; a point left at the end is then removed, turning 100.0 into 100.
    for (pos = sb.length() - 1; (pos >= 0) && (sb.charAt(pos) == '0'); pos--) {
      sb.deleteCharAt(pos);
    }
    if ((pos >= 0) && (sb.charAt(pos) == '.')) {
      sb.deleteCharAt(pos);
    }
    if (i != 0)
    {
      sb.append('E');
      sb.append(i);
    }
    if (negative) {
      sb.insert(0, '-');
    }
    return sb.toString();
  }
  
  public static String formatWithDigits(double d, int mantissa, int digits)
  {
    String str = formatDouble(d, digits);
    return formatMantissa(str, mantissa);
  }
  
  // Shortens a formatted number to the given length, switching to exponent form when the integer part does not fit.
  static String formatMantissa(String mathstring, int mantisa)
  {
    if (mantisa == 100) {
      return mathstring;
    }
    String sub = "";
    int esign = mathstring.lastIndexOf('E');
    if (esign != -1) {
      sub = mathstring.substring(esign);
    }
    int subLen = sub.length();
    int mdigits = mathstring.length() - subLen;
    // nview is the room left for mantissa characters once any E suffix is reserved; below 1 the
    // input is returned as it stands.
    int nview = Math.min(mdigits, mantisa - subLen);
    if (nview >= 1)
    {
      if ((nview < 2) && (mathstring.length() > 0) && (mathstring.charAt(0) == '-')) {
        return mathstring;
      }
      int dot = mathstring.indexOf('.');
      if (dot == -1) {
        dot = mdigits;
      }
      // When the integer part is wider than the room, the number is rewritten with one leading
      // digit and an exponent, and the method retries; 123456.789 with a length of 5 ends as
      // 1.2E5.
      if (dot > nview)
      {
        int exponent = 0;
        if (esign != -1) {
          exponent = Integer.parseInt(mathstring.substring(esign + 1));
        }
        int preSign = mathstring.charAt(0) == '-' ? 1 : 0;
        exponent += dot - preSign - 1;
        mathstring = mathstring.substring(0, preSign + 1) + "." + mathstring.substring(preSign + 1, mdigits) + "E" + exponent;
        
        return formatMantissa(mathstring, mantisa);
      }
      // Otherwise the string is truncated without rounding, so 3.14159 with 4 gives 3.14.
      mathstring = mathstring.substring(0, nview) + sub;
    }
    return mathstring;
  }
  
  public static String formatComplex(Complex number, int mantissa, int digits)
  {
    if (number.im == 0.0D) {
      return formatWithDigits(number.re, mantissa, digits);
    }
    if (number.isNaN()) {
      return "NaN";
    }
    double re = number.re;
    double im = number.im;
    // If any part is infinite, a finite part is set to zero so that only the infinity shows.
    if (number.isInfinite())
    {
      if (!Double.isInfinite(re)) {
        re = 0.0D;
      } else if (!Double.isInfinite(im)) {
        im = 0.0D;
      }
    }
    if (im == 0.0D) {
      return formatWithDigits(re, mantissa, digits);
    }
    // A plus sign joins the parts only when a real part is printed and im is not negative; a
    // negative im supplies its own minus sign.
    boolean space = (re != 0.0D) && (!(im < 0.0D));
    
    String sre = re == 0.0D ? "" : formatDouble(re, digits);
    String sim = formatDouble(im, digits);
    String symbol = Double.isInfinite(im) ? "*" : "";
    // Unit imaginary parts print as a bare i or -i.
    if (sim.equals("1")) {
      sim = "";
    }
    if (sim.equals("-1")) {
      sim = "-";
    }
    if (mantissa != 100)
    {
      int extra = 0;
      int maxLen = mantissa - 1;
      if (space) {
        maxLen--;
      }
      maxLen -= symbol.length();
      int lreal = sre.length();
      int limag = sim.length();
      // The budget leaves out the i, the plus and the star. Overflow is cut first from the longer
      // part, and the rest is split evenly: lengths 10 and 4 with mantissa 10 and a plus give
      // maxLen 8 and extra 6, and both parts are cut to 4.
      extra = lreal + limag - maxLen;
      if (extra > 0)
      {
        int diflen = Math.abs(lreal - limag);
        int skipEach = 0;
        if (extra > diflen) {
          skipEach = (extra - diflen) / 2;
        }
        int skipLeft = skipEach + Math.min(extra, diflen);
        if (lreal > limag)
        {
          lreal -= skipLeft;
          limag -= skipEach;
        }
        else
        {
          lreal -= skipEach;
          limag -= skipLeft;
        }
        // Odd overflow leaves one character over, which is taken from the imaginary part.
        if (lreal + limag > maxLen) {
          limag--;
        }
        sre = formatMantissa(sre, lreal);
        sim = formatMantissa(sim, limag);
      }
    }
    String z = sre + (space ? "+" : "") + sim + symbol + 'i';
    
    return z;
  }
  
  private RuntimeException runtimeException()
  {
    return null;
  }
  
  public ByteBuffer byteBuffer()
  {
    return null;
  }
  
  public FileInputStream inputStream()
  {
    return null;
  }
  
  public Long longValue()
  {
    return null;
  }
}
