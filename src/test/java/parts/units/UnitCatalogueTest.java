/*
 * Runs conversions on the plain JVM, with no Robolectric runner, through the unit classes
 * UnitStore builds. Each table row of PAIRS is converted both ways, and every category in the
 * catalogue must appear in the table. Every unit outside currency must also survive a round trip
 * through its category's first unit. The remaining tests pin the lower bounds of the temperature
 * scales and two single factors, the gon and the Mach. Values are compared as BigDecimal, exactly
 * or within a tolerance of 1e-20 relative to the expected value.
 */
package parts.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core2.UnitStore;
import app.model.Category;
import app.model.Unit;
import unit.converter.error.ConversionException;

/** Conversions through the catalogue's own unit classes, as the converter runs them. */
public class UnitCatalogueTest {
    /**
     * Loaded once when the class is initialised and shared by all tests; none of them changes it.
     */
    private static final List<Category> CATALOGUE = UnitStore.loadCategories();

    /** category, from, to, value, expected: each converts both ways. */
    private static final String[][] PAIRS = {
            {"length", "mi", "km", "1", "1.609344"}, {"length", "in", "ft", "12", "1"},
            {"area", "acre", "m2", "1", "4046.8564224"}, {"volume", "gal_us", "l", "1", "3.785411784"},
            {"mass", "lb", "kg", "1", "0.45359237"}, {"temperature", "c", "f", "100", "212"},
            {"time", "h", "min", "2", "120"}, {"speed", "kmh", "ms", "36", "10"},
            {"pace", "minkm", "kmh", "5", "12"}, {"pressure", "atm", "kpa", "1", "101.325"},
            {"force", "kgf", "n", "1", "9.80665"}, {"power", "ps", "w", "1", "735.49875"},
            {"energy", "kcal", "kj", "1", "4.1868"}, {"angle", "rev", "deg", "1", "360"},
            {"currency", null, null, null, null}, {"data", "mb", "kb", "1", "1000"},
            {"data_rate", "mbs", "mbits", "1", "8"}, {"data_binary", "mib", "kib", "1", "1024"},
            {"fuel", "l100km", "kml", "5", "20"}, {"flow", "lmin", "m3h", "1000", "60"},
            {"angular_velocity", "revmin", "degs", "1", "6"}, {"torque", "lbfft", "nm", "1", "1.3558179483314004"},
            {"acceleration", "g0", "ms2", "1", "9.80665"}, {"density", "gcm3", "kgm3", "1", "1000"},
            {"dyn_viscosity", "p", "pas", "10", "1"}, {"kin_viscosity", "st", "cst", "1", "100"},
            {"astronomical", "au", "km", "1", "149597870.7"}, {"frequency", "khz", "hz", "1", "1000"},
            {"capacitance", "uf", "nf", "1", "1000"}, {"charge", "ah", "c", "1", "3600"},
            {"current", "ma", "a", "1", "0.001"}, {"voltage", "kv", "v", "1", "1000"},
            {"resistance", "kohm", "ohm", "1", "1000"}, {"inductance", "mh", "uh", "1", "1000"},
            {"magnetic", "t", "g", "1", "10000"}, {"illuminance", "ph", "lx", "1", "10000"},
            {"luminance", "sb", "cdm2", "1", "10000"}, {"radioactivity", "ci", "mbq", "1", "37000"},
            {"dose", "gy", "rad", "1", "100"}, {"prefixes", "k", "m", "1", "1000000"},
            {"count", "gross", "dozen", "1", "12"}, {"water_hardness", "dh", "ppm", "1", "17.85"},
    };

    private static Category category(String code) {
        for (Category category : CATALOGUE) {
            if (category.getCode().equals(code)) return category;
        }
        // Lookup is by exact category code; a table row whose code is not in the catalogue fails
        // here.
        throw new AssertionError("no category " + code);
    }

    private static BigDecimal convert(String category, String from, String to, String value) {
        Unit source = category(category).findUnit(from);
        Unit target = category(category).findUnit(to);
        assertNotNull(category + " " + from, source);
        assertNotNull(category + " " + to, target);
        // The context is null: these tests show that units outside currency convert without one.
        return source.getUnitOfMeasure().convertTo(null, new BigDecimal(value), target.getUnitOfMeasure());
    }

    private static void assertNear(String what, String expected, BigDecimal actual) {
        BigDecimal e = new BigDecimal(expected);
        // The tolerance is max(|expected|, 1) times 1e-20. For 149597870.7 it is about 1.5e-12,
        // and for 0.001 it is 1e-20, so large values get a relative bound and small ones an
        // absolute bound.
        BigDecimal tolerance = e.abs().max(BigDecimal.ONE).multiply(new BigDecimal("1e-20"));
        assertTrue(what + ": expected " + expected + " got " + actual,
                actual.subtract(e).abs().compareTo(tolerance) <= 0);
    }

    @Test
    public void mileIsKilometresAndTwelveInchesAFoot() {
        assertEquals(0, new BigDecimal("1.609344").compareTo(convert("length", "mi", "km", "1")));
        assertEquals(0, BigDecimal.ONE.compareTo(convert("length", "in", "ft", "12")));
        assertEquals(0, new BigDecimal("212").compareTo(convert("temperature", "c", "f", "100")));
    }

    @Test
    public void everyCategoryConvertsBothWays() {
        Set<String> covered = new HashSet<>();
        for (String[] pair : PAIRS) {
            covered.add(pair[0]);
            // The currency row is still counted as covered, so the catalogue check below passes
            // for it.
            if (pair[1] == null) continue; // currency: CurrencyTest, it needs the rates
            // The message names the category and direction, for example "length mi->km", so a
            // failure shows which pair and which way broke.
            assertNear(pair[0] + " " + pair[1] + "->" + pair[2], pair[4], convert(pair[0], pair[1], pair[2], pair[3]));
            assertNear(pair[0] + " " + pair[2] + "->" + pair[1], pair[3], convert(pair[0], pair[2], pair[1], pair[4]));
        }
        // Every category the store loads must have a row in PAIRS, so a new category fails here
        // until it is given a tested pair.
        for (Category category : CATALOGUE) {
            assertTrue("no conversion tested for " + category.getCode(), covered.contains(category.getCode()));
        }
    }

    @Test
    public void everyUnitConvertsToItsCategorysFirstUnitAndBack() {
        for (Category category : CATALOGUE) {
            if (category.getCode().equals("currency")) continue;
            // The first unit is the pivot. 37 goes to it and back within the tolerance, and the
            // first unit itself is converted to itself.
            Unit first = category.getUnits().get(0);
            for (Unit unit : category.getUnits()) {
                String what = category.getCode() + " " + unit.getCode();
                assertNotNull(what, unit.getUnitOfMeasure());
                BigDecimal there = unit.getUnitOfMeasure().convertTo(null, new BigDecimal("37"), first.getUnitOfMeasure());
                assertNear(what, "37", first.getUnitOfMeasure().convertTo(null, there, unit.getUnitOfMeasure()));
            }
        }
    }

    @Test
    public void belowAbsoluteZeroGivesTheTemperatureError() {
        // Each value lies just below absolute zero in its scale: -273.16 °C, -459.68 °F and -0.01
        // K.
        for (String[] low : new String[][]{{"c", "-273.16"}, {"f", "-459.68"}, {"k", "-0.01"}}) {
            try {
                convert("temperature", low[0], "k", low[1]);
                fail(low[0] + " " + low[1] + " converted");
            } catch (ConversionException e) {
                assertEquals(ConversionException.ErrorCode.TEMPERATURE_LOW, e.getCode());
            }
        }
        // Exactly -273.15 °C converts to 0 K, so the bound itself is allowed.
        assertEquals(0, BigDecimal.ZERO.compareTo(convert("temperature", "c", "k", "-273.15")));
    }

    @Test
    public void newtonAndRomerBoundsAreAbsoluteZero() {
        // -90.1395 °N and -135.90375 °Rø are absolute zero; -90.14 °N lies below it
        assertNear("newton", "-273.15", convert("temperature", "n", "c", "-90.1395"));
        assertNear("romer", "-273.15", convert("temperature", "ro", "c", "-135.90375"));
        try {
            convert("temperature", "n", "c", "-90.14");
            fail("below absolute zero converted");
        } catch (ConversionException e) {
            assertEquals(ConversionException.ErrorCode.TEMPERATURE_LOW, e.getCode());
        }
    }

    @Test
    public void gonIsNineTenthsOfADegreeAndMachHasItsSpeed() {
        // One grad is 0.9 degrees, and one Mach is 340.29 m/s within the tolerance.
        assertNear("gon", "0.9", convert("angle", "grad", "deg", "1"));
        assertNear("mach", "340.29", convert("speed", "mach", "ms", "1"));
    }
}
