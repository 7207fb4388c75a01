/*
 * Defines area units as AreaUnit subclasses that each convert to and from square metres, the base
 * that SquareMetre passes through unchanged. Metric units scale by a power of ten: fromBase
 * multiplies exactly for units smaller than a square metre and divides to 30 places HALF_UP for
 * larger ones, and toBase does the reverse. The other units hold a factor in square metres per
 * unit; toBase multiplies by it and fromBase divides by it to 30 places. convertTo pairs two units
 * through AreaConverter.convertBetween; for example, 1 Hectare is 10000 m², which Acre divides by
 * 4046.8564224 to give about 2.4710538.
 */
package app.units.area;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AreaUnit extends UnitDefinition {
	/**
	 * Implementations take square metres and return this unit. Dividing implementations round to
	 * 30 places HALF_UP, and multiplying ones are exact.
	 */
	public abstract BigDecimal fromBase(BigDecimal input);
	public abstract BigDecimal toBase(BigDecimal input);


	/**
	 * The context is not used. The cast throws ClassCastException when the target is not an
	 * AreaUnit.
	 */
	@Override
	public BigDecimal convertTo(Context context, BigDecimal input, UnitDefinition toUnit) {
		return AreaConverter.convertBetween(input, this, (AreaUnit) toUnit);
	}

	@Override
	public boolean acceptsInput(String input) {
		return NumberFormatter.isNumeric(input);
	}




	public static class SquareMetre extends AreaUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			// Identity in both directions: square metres are the base, and the input instance is
			// returned as is.
			return input;
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input;
		}

	}

	public static class SquareMillimetre extends AreaUnit {

		/**
		 * There are 10^6 mm² in one m², so 0.5 m² becomes 500000 mm² exactly.
		 */
		private final int power = 6;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.multiply(BigDecimal.TEN.pow(power));
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			// Division rounds to 30 places, so 1 mm² becomes 0.000001 padded to scale 30.
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

	}

	public static class SquareKilometre extends AreaUnit {

		/**
		 * One km² is 10^6 m², so fromBase of 1 m² gives 0.000001 at scale 30.
		 */
		private final int power = 6;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			// Multiplying is exact, so 2.5 km² becomes 2500000.0 m² with scale 1 kept.
			return input.multiply(BigDecimal.TEN.pow(power));
		}

	}

	public static class SquareCentimetre extends AreaUnit {

		private final int power = 4;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.multiply(BigDecimal.TEN.pow(power));
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

	}

	public static class Hectare extends AreaUnit {

		/**
		 * A hectare is 10^4 = 10000 m², the same power as SquareCentimetre but in the opposite
		 * direction.
		 */
		private final int power = 4;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(BigDecimal.TEN.pow(power));
		}

	}

	public static class Decare extends AreaUnit {

		/**
		 * A decare is 10^3 = 1000 m².
		 */
		private final int power = 3;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(BigDecimal.TEN.pow(power));
		}

	}

	public static class SquareDecimetre extends AreaUnit {

		private final int power = 2;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.multiply(BigDecimal.TEN.pow(power));
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

	}

	public static class Are extends AreaUnit {

		/**
		 * An are is 10^2 = 100 m², mirroring SquareDecimetre's power.
		 */
		private final int power = 2;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(BigDecimal.TEN.pow(power), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(BigDecimal.TEN.pow(power));
		}

	}




	public static class SquareMile extends AreaUnit {
		private final BigDecimal factor = new BigDecimal("2589988.110336"); // 1609.344 * 1609.344

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			// Divides to 30 places, so 1 m² is about 3.861E-7 square miles.
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class SquareChain extends AreaUnit {
		private final BigDecimal factor = new BigDecimal("404.68564224"); // 4046.8564224 / 10

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class Acre extends AreaUnit {
		private final BigDecimal factor = new BigDecimal("4046.8564224"); // 0.09290304 * 43560

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class Rood extends AreaUnit {
		private final BigDecimal factor = new BigDecimal("1011.7141056"); // 4046.8564224 / 4

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class SquareRod extends AreaUnit { // 5.0292\u00B2
		private final BigDecimal factor = new BigDecimal("25.29285264");

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class SquareYard extends AreaUnit { // 0.9144 * 0.9144
		/**
		 * For example, 1 m² gives 1/0.83612736 ≈ 1.1959900 square yards.
		 */
		private final BigDecimal factor = new BigDecimal("0.83612736");

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class Square100Ft2 extends AreaUnit {
		/**
		 * One unit is 9.290304 m², which is 100 × the SquareFoot factor, so 9.290304 m²
		 * gives 1.
		 */
		private final BigDecimal factor = new BigDecimal("9.290304");

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class SquareFoot extends AreaUnit { // 0.3048 * 0.3048

		private final BigDecimal factor = new BigDecimal("0.09290304");

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class SquareInch extends AreaUnit { // 0.0254 * 0.0254
		/**
		 * 1 m² is 1/0.00064516 ≈ 1550.0031 square inches after 30-place rounding.
		 */
		private final BigDecimal factor = new BigDecimal("0.00064516");

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class SquareMil extends AreaUnit { // 2.54E-5 * 2.54E-5

		/**
		 * The tiny factor makes fromBase large: 1 m² is about 1550003100 square mils, still
		 * rounded to 30 places.
		 */
		private final BigDecimal factor = new BigDecimal("0.00000000064516");

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

	public static class CircularInch extends AreaUnit { // pi * (d/2)^2

		/**
		 * 0.00064516 / 4 = 0.00016129 divides exactly, so the unscaled divide cannot throw.
		 * Multiplying by the exact expansion of Math.PI gives about 0.000506707 m² with a long
		 * scale, which toBase results carry.
		 */
		private final BigDecimal factor = new BigDecimal("0.00064516").divide(new BigDecimal(4)).multiply(new BigDecimal(Math.PI));

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}

	}

}
