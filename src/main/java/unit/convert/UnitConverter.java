/*
 * Converts volumes between units by passing each value through cubic metres as a common base. Most
 * nested subclasses keep their size in cubic metres as a BigDecimal field: toBase multiplies by it
 * exactly, and fromBase divides by it, rounding HALF_UP to 30 decimals. convertTo, which no
 * subclass overrides, runs the source's toBase and then the target's fromBase through
 * UnitConversion.convert, so a conversion has at most one rounding step. Whether text is accepted
 * as input is left to NumberFormatter.isNumeric.
 */
package unit.convert;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Subclasses supply only the two conversions, and these must be inverses through cubic metres,
 * because convertTo always chains one unit's toBase into another unit's fromBase and never
 * converts directly between two units.
 */
public abstract class UnitConverter extends UnitDefinition {
    /** Converts a value in cubic metres into this unit */
    public abstract BigDecimal fromBase(BigDecimal bigDecimal);
    /** Converts a value in this unit into cubic metres */
    public abstract BigDecimal toBase(BigDecimal bigDecimal);

    /**
     * The Context is not read. The target must be a UnitConverter or the cast throws
     * ClassCastException. Converting a unit to itself gives back the input value padded to 30
     * decimals, except for CubicMetre, which returns the input unchanged.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal input,
            UnitDefinition target) {
        // A null input or a null target ends in a NullPointerException once a BigDecimal method or
        // fromBase is called on it.
        return UnitConversion.convert(input, this, (UnitConverter) target);
    }

    /**
     * The whole decision is made by NumberFormatter.isNumeric; no range or sign check is made
     * here, and the rule is the same for every subclass shown, since none of them overrides it.
     */
    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * 8 of these pints give the USGallon size 0.003785411784. 1/16 pint gives the USFluidOunce
     * size 0.0000295735295625.
     */
    public static class USPint extends UnitConverter {
        /** One US liquid pint in cubic metres */
        private final BigDecimal PINT = new BigDecimal("0.000473176473");

        /**
         * Division is the only rounding step: the quotient is kept at scale 30 with HALF_UP. For
         * example, fromBase(0.003785411784), which is one USGallon, gives 8 followed by 30 zero
         * decimals.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(PINT, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Multiplication is exact, so the result's scale is the input scale plus 12; toBase(2)
            // gives 0.000946352946.
            return value.multiply(PINT);
        }
    }

    /**
     * Exactly one sixteenth of the USPint size, so fromBase(USPint.toBase(1)) returns 16 at scale
     * 30 with no rounding error.
     */
    public static class USFluidOunce extends UnitConverter {
        /** One US fluid ounce in cubic metres */
        private final BigDecimal FLUIDOUNCE = new BigDecimal("0.0000295735295625");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(FLUIDOUNCE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(FLUIDOUNCE);
        }
    }

    /**
     * Five millilitres; three of these make the MetricTablespoon size, and fifty make the
     * MetricCup size of 0.00025.
     */
    public static class MetricTeaspoon extends UnitConverter {
        /** One metric teaspoon (5 millilitres) in cubic metres */
        private final BigDecimal TEASPOON = new BigDecimal("0.000005");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(TEASPOON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(TEASPOON);
        }
    }

    /**
     * The size is the ImperialTablespoon size divided by 3, cut off after 26 decimals. So toBase(3)
     * gives 0.00001775816406249999999999, just under one ImperialTablespoon.
     */
    public static class ImperialTeaspoon extends UnitConverter {
        /** One Imperial teaspoon in cubic metres */
        private final BigDecimal TEASPOON = new BigDecimal("0.00000591938802083333333333");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // Because the size is cut short, a value equal to one ImperialTablespoon in cubic
            // metres comes back slightly above 3 here rather than exactly 3.
            return value.divide(TEASPOON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(TEASPOON);
        }
    }

    /**
     * Fifteen millilitres, so values that are not multiples of it get rounded: fromBase(0.00001)
     * is two thirds, stored as 0.666666666666666666666666666667, with the 30th decimal rounded up
     * by HALF_UP.
     */
    public static class MetricTablespoon extends UnitConverter {
        /** One metric tablespoon (15 millilitres) in cubic metres */
        private final BigDecimal TABLESPOON = new BigDecimal("0.000015");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(TABLESPOON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(TABLESPOON);
        }
    }

    /**
     * Exactly 0.0000284130625 × 0.625, with no digits lost; the ImperialTeaspoon and ImperialMinim
     * sizes are cut from this exact value.
     */
    public static class ImperialTablespoon extends UnitConverter {
        /**
         * One Imperial tablespoon (5/8 Imperial fluid ounce) in
         * cubic metres
         */
        private final BigDecimal TABLESPOON = new BigDecimal("0.0000177581640625");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(TABLESPOON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(TABLESPOON);
        }
    }

    /**
     * This is exactly twice the ImperialPint size. ImperialGallon, ImperialPeck,
     * ImperialHalfBushel, ImperialBushel and ImperialBarrel are 8, 16, 32, 64 and 288 pints.
     */
    public static class ImperialQuart extends UnitConverter {
        /** One Imperial quart in cubic metres */
        private final BigDecimal QUART = new BigDecimal("0.0011365225");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // fromBase(0.00454609), one ImperialGallon, returns exactly 4 at scale 30, because the
            // gallon size is eight pints and this size is two.
            return value.divide(QUART, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(QUART);
        }
    }

    /**
     * Four ImperialGill sizes make this one. toBase(4) gives 0.00227304500 with scale 11, because
     * multiply keeps the sum of the two scales.
     */
    public static class ImperialPint extends UnitConverter {
        /** One Imperial pint in cubic metres */
        private final BigDecimal PINT = new BigDecimal("0.00056826125");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(PINT, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(PINT);
        }
    }

    /**
     * Twice the ImperialGallon size, so converting 1 ImperialPeck to ImperialGallon gives exactly
     * 2 at scale 30.
     */
    public static class ImperialPeck extends UnitConverter {
        /** Two Imperial gallons in cubic metres */
        private final BigDecimal TWO_GALLONS = new BigDecimal("0.00909218");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(TWO_GALLONS, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(TWO_GALLONS);
        }
    }

    /**
     * The size is the ImperialTeaspoon size divided by 100, also cut off after 26 decimals, so it
     * carries the same small shortfall.
     */
    public static class ImperialMinim extends UnitConverter {
        /** One Imperial minim in cubic metres */
        private final BigDecimal MINIM = new BigDecimal("0.00000005919388020833333333");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // One ImperialTeaspoon in cubic metres comes back slightly above 100 here rather than
            // exactly 100, because cutting both sizes short does not keep them in an exact 100 to
            // 1 ratio.
            return value.divide(MINIM, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(MINIM);
        }
    }

    /**
     * Same size as CubicCentimetre, so converting between the two gives back the input value at
     * scale 30. toBase(250) gives 0.000250.
     */
    public static class Millilitre extends UnitConverter {
        /** One millilitre in cubic metres */
        private final BigDecimal MILLILITRE = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(MILLILITRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(MILLILITRE);
        }
    }

    /**
     * Same size as CubicDecimetre. The size has scale 3, so toBase(1.5) gives 0.0015 with scale 4,
     * and fromBase(0.0015) gives 1.5 padded to 30 decimals.
     */
    public static class Litre extends UnitConverter {
        /** One litre in cubic metres */
        private final BigDecimal LITRE = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(LITRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(LITRE);
        }
    }

    /**
     * A hundred litres: fromBase(1) gives 10 at scale 30, and toBase(0.5) gives 0.05.
     */
    public static class Hectolitre extends UnitConverter {
        /** One hectolitre in cubic metres */
        private final BigDecimal HECTOLITRE = new BigDecimal("0.1");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(HECTOLITRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(HECTOLITRE);
        }
    }

    /**
     * A quarter of the ImperialPint size, so converting 4 ImperialGill to ImperialPint gives
     * exactly 1 at scale 30.
     */
    public static class ImperialGill extends UnitConverter {
        /** One Imperial gill in cubic metres */
        private final BigDecimal IMPERIAL_GILL = new BigDecimal("0.0001420653125");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(IMPERIAL_GILL, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(IMPERIAL_GILL);
        }
    }

    /**
     * Exactly eight ImperialPint sizes; converting 1 ImperialGallon to Litre gives 4.54609 padded
     * to 30 decimals.
     */
    public static class ImperialGallon extends UnitConverter {
        /** One Imperial gallon in cubic metres */
        private final BigDecimal IMPERIAL_GALLON = new BigDecimal("0.00454609");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(IMPERIAL_GALLON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(IMPERIAL_GALLON);
        }
    }

    /**
     * Exactly 231 CubicInch sizes. Converting 1 USGallon to CubicInch gives 231 at scale 30, while
     * 1 CubicInch to USGallon is 1/231 and gets rounded at the 30th decimal.
     */
    public static class USGallon extends UnitConverter {
        /** One US gallon in cubic metres */
        private final BigDecimal US_GALLON = new BigDecimal("0.003785411784");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(US_GALLON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(US_GALLON);
        }
    }

    /**
     * Exactly 0.000016387064 × 268.8025, so converting 1 USDryGallon to CubicInch gives 268.8025
     * padded to 30 decimals.
     */
    public static class USDryGallon extends UnitConverter {
        /** One US dry gallon in cubic metres */
        private final BigDecimal US_DRY_GALLON = new BigDecimal("0.00440488377086");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(US_DRY_GALLON, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(US_DRY_GALLON);
        }
    }

    /**
     * The stored digits stop at the 26th decimal without rounding the repeating 6 up, so 24 of
     * these fall just short of one ImperialFluidOunce, at 0.00002841306249999999999984.
     */
    public static class ImperialFluidScruple extends UnitConverter {
        /** One Imperial fluid scruple (1/24 Imperial fluid ounce) in cubic metres */
        private final BigDecimal DRAM = new BigDecimal("0.00000118387760416666666666");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(DRAM, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(DRAM);
        }
    }

    /**
     * This is exactly the ImperialGallon size divided by 160. ImperialFluidDrachm is one eighth of
     * it.
     */
    public static class ImperialFluidOunce extends UnitConverter {
        /** One Imperial fluid ounce in cubic metres */
        private final BigDecimal FLUID_OUNCE = new BigDecimal("0.0000284130625");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // For example, fromBase(0.00056826125), which is one ImperialPint, returns exactly 20
            // at scale 30.
            return value.divide(FLUID_OUNCE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(FLUID_OUNCE);
        }
    }

    /**
     * An eighth of the ImperialFluidOunce size, exact to the last digit, so converting 1
     * ImperialFluidOunce to ImperialFluidDrachm gives 8 at scale 30.
     */
    public static class ImperialFluidDrachm extends UnitConverter {
        /** One Imperial fluid dram in cubic metres */
        private final BigDecimal FLUID_DRAM = new BigDecimal("0.0000035516328125");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(FLUID_DRAM, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(FLUID_DRAM);
        }
    }

    /**
     * Twenty of these make a millilitre: fromBase(0.000001) returns 20 at scale 30, and converting
     * 1 MetricDrop to MetricTeaspoon gives 0.01.
     */
    public static class MetricDrop extends UnitConverter {
        /** 0.05 millilitres in cubic metres */
        private final BigDecimal FIFTY_MICROLITRE = new BigDecimal("0.00000005");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(FIFTY_MICROLITRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(FIFTY_MICROLITRE);
        }
    }

    /**
     * The size stops after 24 decimals, not the 26 used by the other cut-off Imperial sizes, so
     * 288 of these fall slightly short of one ImperialFluidOunce.
     */
    public static class ImperialDrop extends UnitConverter {
        /** 1/288 Imperial fluid ounce in cubic metres */
        private final BigDecimal MINIM_FRACTION = new BigDecimal("0.000000098656467013888888");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(MINIM_FRACTION, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(MINIM_FRACTION);
        }
    }

    /**
     * Ten litres: fromBase(1) gives 100 at scale 30, and toBase(3) gives 0.03.
     */
    public static class Decalitre extends UnitConverter {
        /** Ten litres in cubic metres */
        private final BigDecimal CENTILITRE = new BigDecimal("0.01");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CENTILITRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CENTILITRE);
        }
    }

    /**
     * A quarter of a litre, so converting 1 MetricCup to Millilitre gives 250, and 1 Litre to
     * MetricCup gives 4, both at scale 30.
     */
    public static class MetricCup extends UnitConverter {
        /** 0.25 litres in cubic metres */
        private final BigDecimal QUARTER_MILLILITRE = new BigDecimal("0.00025");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(QUARTER_MILLILITRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(QUARTER_MILLILITRE);
        }
    }

    /**
     * Exactly 27 CubicFoot sizes, so converting 1 CubicYard to CubicFoot gives 27 padded to 30
     * decimals.
     */
    public static class CubicYard extends UnitConverter {
        /** One cubic yard in cubic metres */
        private final BigDecimal CUBIC_YARD = new BigDecimal("0.764554857984");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_YARD, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_YARD);
        }
    }

    /**
     * A billionth of a cubic metre: fromBase(1) gives 1000000000 at scale 30, and toBase(1) gives
     * 0.000000001 at scale 9.
     */
    public static class CubicMillimetre extends UnitConverter {
        /** One cubic millimetre in cubic metres */
        private final BigDecimal CUBIC_MILLIMETRE = new BigDecimal("0.000000001");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_MILLIMETRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_MILLIMETRE);
        }
    }

    /**
     * Exactly 5280³ times the CubicFoot size. fromBase(1) is about 2.399e-10, so the fixed
     * 30-decimal scale keeps only about 21 significant digits of it.
     */
    public static class CubicMile extends UnitConverter {
        /** One cubic mile in cubic metres */
        private final BigDecimal CUBIC_MILE = new BigDecimal("4168181825.440579584");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_MILE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_MILE);
        }
    }

    /** The base unit; values pass through unchanged */
    public static class CubicMetre extends UnitConverter {
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // The value is returned as is, with no padding, so a conversion into CubicMetre keeps
            // the scale of the toBase product instead of scale 30: 2 Litre to CubicMetre gives
            // 0.002.
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }
    }

    /**
     * The size has scale 0: toBase(2) gives 2000000000, and fromBase(1) gives 0.000000001 padded
     * to 30 decimals.
     */
    public static class CubicKilometre extends UnitConverter {
        /** One km<sup>3</sup> in cubic metres */
        private final BigDecimal CUBIC_KILOMETRE = new BigDecimal("1000000000");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_KILOMETRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_KILOMETRE);
        }
    }

    /**
     * This is 0.0254 cubed, exactly. CubicFoot is 1728 of these, CubicYard is 46656, and the
     * USGallon size is 231.
     */
    public static class CubicInch extends UnitConverter {
        /** One in<sup>3</sup> in cubic metres */
        private final BigDecimal CUBIC_INCH = new BigDecimal("0.000016387064");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // A cubic-metre value that is not a whole multiple of this size is rounded: 1
            // Millilitre to CubicInch is about 0.0610237 and is cut at the 30th decimal with
            // HALF_UP.
            return value.divide(CUBIC_INCH, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_INCH);
        }
    }

    /**
     * Converting 1 CubicFoot to Litre gives 28.316846592 padded to 30 decimals.
     */
    public static class CubicFoot extends UnitConverter {
        /** One ft<sup>3</sup> in cubic metres */
        private final BigDecimal CUBIC_FOOT = new BigDecimal("0.028316846592");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_FOOT, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_FOOT);
        }
    }

    /**
     * Same size as Litre, so converting 1 CubicDecimetre to Litre gives 1 at scale 30 rather than
     * the unpadded input.
     */
    public static class CubicDecimetre extends UnitConverter {
        /** One dm<sup>3</sup> in cubic metres */
        private final BigDecimal CUBIC_DECIMETRE = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_DECIMETRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_DECIMETRE);
        }
    }

    /**
     * Same size as Millilitre; converting 1000 CubicCentimetre to Litre gives 1 at scale 30.
     */
    public static class CubicCentimetre extends UnitConverter {
        /** One cm<sup>3</sup> in cubic metres */
        private final BigDecimal CUBIC_CENTIMETRE = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(CUBIC_CENTIMETRE, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(CUBIC_CENTIMETRE);
        }
    }

    /**
     * Eight ImperialGallon sizes, so converting 1 ImperialBushel to ImperialPeck gives exactly 4
     * at scale 30.
     */
    public static class ImperialBushel extends UnitConverter {
        /** One Imperial bushel in cubic metres */
        private final BigDecimal BUSHEL = new BigDecimal("0.03636872");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(BUSHEL, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(BUSHEL);
        }
    }

    /**
     * Four ImperialGallon sizes and twice the ImperialPeck size, so converting 1
     * ImperialHalfBushel to ImperialPeck gives 2 at scale 30.
     */
    public static class ImperialHalfBushel extends UnitConverter {
        /** Four Imperial gallons in cubic metres */
        private final BigDecimal PECK = new BigDecimal("0.01818436");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(PECK, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(PECK);
        }
    }

    /**
     * Converting 1 BarrelOil to USGallon gives 42 at scale 30, while 1 BarrelOil to ImperialBarrel
     * does not divide evenly and is rounded at the 30th decimal.
     */
    public static class BarrelOil extends UnitConverter {
        /** One US oil barrel (42 US gallons) in cubic metres */
        private final BigDecimal BARREL = new BigDecimal("0.158987294928");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(BARREL, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(BARREL);
        }
    }

    /**
     * Converting 1 ImperialBarrel to ImperialGallon gives 36, and to ImperialFluidOunce gives
     * 5760, both at scale 30.
     */
    public static class ImperialBarrel extends UnitConverter {
        /** One Imperial barrel (36 Imperial gallons) in cubic metres */
        private final BigDecimal IMPERIAL_BARREL = new BigDecimal("0.16365924");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(IMPERIAL_BARREL, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(IMPERIAL_BARREL);
        }
    }
}
