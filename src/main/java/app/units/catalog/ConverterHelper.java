/*
 * A package-private abstract class whose two methods both return null.
 */
package app.units.catalog;

import java.nio.ByteOrder;
import java.nio.IntBuffer;

abstract class ConverterHelper {

    private ByteOrder byteOrder() { return null; }

    strictfp IntBuffer intBuffer(TypeNotPresentException e) { return null; }
}
