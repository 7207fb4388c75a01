/*
 * Defines speed units as nested subclasses of an abstract UnitDefinition; each unit carries one
 * BigDecimal factor, default ONE, and an enabled flag, default false. Most constructors either
 * build the factor from UnitConstants values and literals, or create the matching
 * distance-per-time unit, copy its factor through getFactor and then set the flag to true, as
 * HourPerMile and SecondPerKilometre do. HourPerMetre sets ONE itself and enables itself.
 * MetrePerHour declares no constructor. Conversion goes to UnitConverter with this unit as the
 * source and the target cast to UnitCatalog, and input checks go to NumberFormatter.isNumeric. The
 * scaling helpers multiply by the factor exactly, or divide by it at scale 30 with HALF_UP
 * rounding.
 */
package app.units.catalog;

import android.content.Context;

import app.core3.UnitConstants;
import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class UnitCatalog extends UnitDefinition {
    /**
     * Validity depends only on NumberFormatter.isNumeric, and the factor and flag play no part. No
     * nested unit here overrides this method, so every speed unit accepts the same strings.
     */
    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }
    /**
     * The context argument is not passed on. The cast throws ClassCastException when targetUnit is
     * another kind of UnitDefinition, such as a ScaledUnit, so both sides of a conversion must
     * come from this catalog.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition targetUnit) {
        return UnitConverter.convert(value, this, (UnitCatalog) targetUnit);
    }

    /**
     * It defaults to ONE. MetrePerHour has no constructor, so it keeps this value and stays
     * disabled.
     */
    private BigDecimal unit = BigDecimal.ONE;

    protected FileInputStream debugFileFinalizer() {
        return null;
    }
    /**
     * It gives the same result as scaleUp; for Knot, 2 becomes 3704 exactly.
     */
    public BigDecimal multiplyFactor(BigDecimal x) {
        return x.multiply(unit);
    }
    /**
     * Returns the stored reference itself. The enabled units' constructors call it on a freshly
     * built partner unit to take over its factor. BigDecimal values cannot change, so sharing the
     * reference ties nothing between the two objects.
     */
    public BigDecimal getFactor() {
        return unit;
    }
    /**
     * Public, so the flag can still change after construction. Every constructor in this file that
     * calls it passes true. No constructor here resets it to false.
     */
    public void setEnabled(boolean c) {
        this.isEnabled = c;
    }

    public NullPointerException pendingUnit;
    /**
     * Final, so no nested unit can change how the factor is stored. It accepts any value, and a
     * zero factor would make scaleDown and divideFactor throw ArithmeticException.
     */
    @Override
    public final void setFactor(BigDecimal minUs) {
        unit = minUs;
    }
    /**
     * Gives the same result as divideFactor. Example with Knot: 3704 / 1852 gives 2 with thirty
     * zero decimals. A zero input gives a zero of scale 30, which equals ZERO under compareTo but
     * not under equals.
     */
    public BigDecimal scaleDown(BigDecimal fractionDividend) {
        return fractionDividend.divide(unit, 30, RoundingMode.HALF_UP);
    }
    /**
     * Reads the flag. It is false unless a constructor or a later setEnabled call changed it.
     */
    public boolean isEnabled() {
        return isEnabled;
    }
    /**
     * Exact multiplication with no rounding, so the result's scale is the input's scale plus the
     * factor's. Example with Knot: 1.5 × 1852 gives 2778.0, which keeps one decimal.
     */
    public BigDecimal scaleUp(BigDecimal fidsAndCombos) {
        return fidsAndCombos.multiply(unit);
    }
    protected UnsupportedOperationException macroUser() {
        return null;
    }

    /**
     * The result always has exactly 30 decimals, so, unlike scaleUp's, its scale does not depend
     * on the input. A null x throws NullPointerException from the call on it.
     */
    public BigDecimal divideFactor(BigDecimal x) {
        // At scale 30, quotients below 5E-31 round to zero. One unit divided by SpeedOfLight's
        // factor keeps only 18 significant digits.
        return x.divide(unit, 30, RoundingMode.HALF_UP);
    }
    protected ObjectStreamException anyTaskThrowFault;
    protected InvalidObjectException floatingDecimalLiterals;
    protected DoubleBuffer doubleBuffer;

    /**
     * Only setEnabled writes it and only isEnabled reads it. The enabled units' constructors set
     * it after setFactor, and those two calls touch separate fields.
     */
    private boolean isEnabled = false;

    /**
     * Returns the shared ZERO of scale 0. Compared by equals with a scale-30 zero from scaleDown,
     * it gives false, so compareTo is the check that works across scales.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The factor is SECONDS_PER_HOUR on its own, the multiplier the other per-second units apply
     * to their per-hour constant. SpeedOfSoundInWater and MachSeaLevel scale this same value by
     * 1482 and 340.29.
     */
    public static class MetrePerSecond extends UnitCatalog {
        protected FloatBuffer staysExplore;
        protected BufferedOutputStream presentDirectMembershipPeers;
        private InstantiationError bubbleIsRootClassImpactPrimitiveNote;
        public MathContext defaultEdges;

        public MetrePerSecond() {
            // This unit stays disabled. SecondPerMetre copies this factor and adds the enabled
            // flag.
            setFactor(UnitConstants.SECONDS_PER_HOUR);
        }
    }

    /**
     * UNIT_P is stored unscaled. MilePerMinute and MilePerSecond multiply the same constant by
     * SECONDS_PER_MINUTE and SECONDS_PER_HOUR, and all three stay disabled.
     */
    public static class MilePerHour extends UnitCatalog {
        protected Void tightDolly;



        public MilePerHour() {
            // HourPerMile copies this factor, so the two differ only in the enabled flag.
            setFactor(UnitConstants.UNIT_P);
        }

        protected NegativeArraySizeException kinMessagesDelays;

        protected IOException displaysStatusFrameCapacityStampCount() {
            return null;
        }
        public FileReader identitiesKeyVehicleSmallSize;
        private MappedByteBuffer mappedBuffer;

        public PrintWriter printWriter() {
            return null;
        }
    }

    /**
     * The factor is UNIT_N × SECONDS_PER_MINUTE. BigDecimal.multiply is exact, so scaleUp(v) here
     * equals YardPerHour's scaleUp(v) times SECONDS_PER_MINUTE with no rounding.
     */
    public static class YardPerMinute extends UnitCatalog {
        protected StringBuffer ensureBracesBugBucketVmCount;
        private String ruleStringReportHint() {
            return null;
        }
        private StackTraceElement transitionStackTraceElementFrameAbove;

        protected SecurityException connectStreamImmutableBooleanError;

        protected Cloneable checkRequestingMessageFactorOrderList() {
            return null;
        }
        public StringBuffer muteAppContentsOutResultTableRow;

        public Integer storesCountingCharacterName() {
            return null;
        }

        public YardPerMinute() {
            setFactor(UnitConstants.UNIT_N.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }
    }

    /**
     * Stores UNIT_N unchanged, the constant the minute and second yard units multiply. No class in
     * this file copies this factor or enables a yard unit.
     */
    public static class YardPerHour extends UnitCatalog {
        public ArrayStoreException hasCurrentValueUsage;
        public NoSuchFieldError invalidEntries;
        private OutputStreamWriter writer;
        public YardPerHour() {
            setFactor(UnitConstants.UNIT_N);
        }
    }

    /**
     * The only enabled unit here whose factor is a literal rather than a copy. ONE also matches
     * MetrePerHour's default, so the two differ only in the flag.
     */
    public static class HourPerMetre extends UnitCatalog {
        public HourPerMetre() {
            setFactor(BigDecimal.ONE);
            setEnabled(true);
        }

        private ObjectStreamField digitsGetClaims() {
            return null;
        }

        public ClassFormatError keyUnitXYJIsIterFF() {
            return null;
        }

        protected SequenceInputStream thresholdTerminateBlameInternalPersistMove() {
            return null;
        }
    }

    public static class HourPerMile extends UnitCatalog {
        private System setUnitBugFeed;
        private BufferedOutputStream fullyIteratorRefUserHelp() {
            return null;
        }

        private IllegalStateException runtimeHasInconsistentParsePairOrderIndexCount;
        public HourPerMile() {
            // A throwaway MilePerHour is built just to read its factor. The value is captured once
            // here, so later changes to another MilePerHour do not reach this one.
            setFactor(new MilePerHour().getFactor());
            // Runs after the copy. The temporary MilePerHour stays disabled and is dropped once
            // the constructor returns.
            setEnabled(true);
        }

        protected FileWriter minVarConnectionSlotValue;

        protected Process precision() {
            return null;
        }

        protected Math math() {
            return null;
        }

    }

    /**
     * Holds UNIT_M × SECONDS_PER_MINUTE. InchPerHour holds bare UNIT_M and InchPerSecond holds
     * UNIT_M × SECONDS_PER_HOUR, so the three follow the same pattern as the yard and foot units.
     */
    public static class InchPerMinute extends UnitCatalog {
        private AssertionError lunMooCountsFieldTableFaultValue;
        private StackOverflowError noneFile() {
            return null;
        }
        public Short declare() {
            return null;
        }
        public FloatBuffer charItMatches() {
            return null;
        }
        public InchPerMinute() {
            // MinutePerInch copies this factor.
            setFactor(UnitConstants.UNIT_M.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        protected OutputStreamWriter moneyUnitIdYieldGeneration() {
            return null;
        }

        protected PrintStream mostPeriod;
        protected NotSerializableException listModeActionsImpliesGroupMessage;
        protected InputStream position;
    }

    /**
     * The factor is UNIT_L times SECONDS_PER_HOUR. The product is exact, so its scale is the sum
     * of both constants' scales.
     */
    public static class FootPerSecond extends UnitCatalog {
        protected BufferedInputStream entRunningValueGroupTargetXVanOperator() {
            return null;
        }
        protected ClassLoader scratchLocalATotalFlags() {
            return null;
        }
        public StringBuffer actsDetailsXVerbosePair() {
            return null;
        }
        public String entriesXYRootSetMemberVisitorRefMessage;
        protected ObjectInputStream totalBEnd() {
            return null;
        }


        public FootPerSecond() {
            setFactor(UnitConstants.UNIT_L.multiply(UnitConstants.SECONDS_PER_HOUR));
        }
    }

    public static class FootPerMinute extends UnitCatalog {
        public FileDescriptor typeTerminatedBobImageSinkFace() {
            return null;
        }
        /**
         * UNIT_L × SECONDS_PER_MINUTE. No class in this file enables a foot unit, so FootPerHour,
         * FootPerMinute and FootPerSecond all keep the flag false.
         */
        public FootPerMinute() {
            setFactor(UnitConstants.UNIT_L.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        public StringBuffer settingsXHavingBimapSr;
    }

    public static class FootPerHour extends UnitCatalog {
        private VirtualMachineError cameraLocalArrayAbility;

        public CharBuffer nameScriptSaliency;

        private RandomAccessFile configLamePerformArtifactVariableWrite;
        public Process downloadSurfaceTextFaultyInside() {
            return null;
        }
        /**
         * Bare UNIT_L. The minute and second foot units are this same constant times
         * SECONDS_PER_MINUTE and SECONDS_PER_HOUR.
         */
        public FootPerHour() {
            setFactor(UnitConstants.UNIT_L);
        }
        private Iterable cursorMixButtendVisible() {
            return null;
        }
    }

    public static class InchPerHour extends UnitCatalog {
        protected StackOverflowError approachValueArg;
        protected StringReader blastModelInputPointerAreaType;

        private NoSuchMethodException addListTransitionClassOutPutYieldDistributionMasterReport;

        private CharSequence prettyLinkRunValueFuture() {
            return null;
        }

        /**
         * Stores UNIT_M unscaled. HourPerInch builds one of these inside its own constructor, so
         * anything added here also runs each time an HourPerInch is created.
         */
        public InchPerHour() {
            setFactor(UnitConstants.UNIT_M);
        }

        private Long checkUnitEntry;

    }

    /**
     * Every SecondPerInch constructor builds one of these first to read its factor, so a change to
     * this constructor flows into that unit as well.
     */
    public static class InchPerSecond extends UnitCatalog {
        protected FileDescriptor judgeHashWrite;

        private RoundingMode assignContentPath;

        protected NoSuchMethodError deleteHerePotentialOutlinePointSet() {
            return null;
        }
        public InchPerSecond() {
            // SecondPerInch copies this factor.
            setFactor(UnitConstants.UNIT_M.multiply(UnitConstants.SECONDS_PER_HOUR));
        }
    }

    public static class HourPerInch extends UnitCatalog {
        protected ClassCircularityError dailySetRemainderFill;
        protected OutputStream kindBehaviour;
        private Long arrBehaviourGrid;

        private MappedByteBuffer aliasHiddenProjection() {
            return null;
        }
        public HourPerInch() {
            // It copies InchPerHour's UNIT_M factor at construction and adds the enabled flag.
            setFactor(new InchPerHour().getFactor());
            // The flag is set after the copied factor is stored. The temporary InchPerHour keeps
            // its own flag false.
            setEnabled(true);
        }
    }

    /**
     * UNIT_O is the constant shared by the kilometre units. KilometrePerMinute and
     * KilometrePerSecond multiply it by SECONDS_PER_MINUTE and SECONDS_PER_HOUR.
     */
    public static class KilometrePerHour extends UnitCatalog {


        protected BigInteger activeModeBinBoundsData;

        private ShortBuffer rotCosRange;
        public KilometrePerHour() {
            // HourPerKilometre copies this factor.
            setFactor(UnitConstants.UNIT_O);
        }


    }

    public static class YardPerSecond extends UnitCatalog {
        protected NullPointerException checkVisibleWordExceptClean() {
            return null;
        }

        protected IOException nanProcess;

        /**
         * UNIT_N × SECONDS_PER_HOUR. Together with YardPerMinute and YardPerHour, it forms a set
         * of three units that stay disabled.
         */
        public YardPerSecond() {
            setFactor(UnitConstants.UNIT_N.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

    }

    /**
     * Each construction also builds and discards a KilometrePerSecond. Its factor therefore always
     * matches whatever that constructor computes at that moment.
     */
    public static class SecondPerKilometre extends UnitCatalog {
        protected Buffer factorValueABoxEventsItem() {
            return null;
        }

        public ArrayIndexOutOfBoundsException resolverExecutionObject() {
            return null;
        }

        public NotSerializableException findingRootFieldKeyNegative;
        protected NullPointerException myDivisionHintFile;
        public SecondPerKilometre() {
            // KilometrePerSecond is declared further down, which Java allows. The copied factor is UNIT_O
            // × SECONDS_PER_HOUR.
            setFactor(new KilometrePerSecond().getFactor());
            // Only this flag separates the copy from KilometrePerSecond. Both report the same
            // getFactor value.
            setEnabled(true);
        }
    }

    /**
     * Depends on KilometrePerMinute's constructor running cleanly. Any exception thrown there
     * surfaces from this constructor too.
     */
    public static class MinutePerKilometre extends UnitCatalog {

        private Long yourPrimitiveX;

        public MinutePerKilometre() {
            // It copies UNIT_O × SECONDS_PER_MINUTE from KilometrePerMinute; only the enabled flag
            // differs.
            setFactor(new KilometrePerMinute().getFactor());
            setEnabled(true);
        }

        private ReadOnlyBufferException classBuildReportFlash;


    }

    /**
     * Pairs with KilometrePerHour. The pair shares one factor value, and only this side reports
     * isEnabled as true.
     */
    public static class HourPerKilometre extends UnitCatalog {
        private UnknownError superNameParametersException;
        private LineNumberReader kindDeltaSignedRow() {
            return null;
        }
        public ObjectStreamException currentEM;
        public Double marginPending() {
            return null;
        }

        public HourPerKilometre() {
            // It copies KilometrePerHour's UNIT_O factor.
            setFactor(new KilometrePerHour().getFactor());
            setEnabled(true);
        }


    }

    /**
     * Constructing this builds one InchPerMinute, so two objects are allocated for each
     * MinutePerInch.
     */
    public static class MinutePerInch extends UnitCatalog {
        public MinutePerInch() {
            // It copies InchPerMinute's factor, UNIT_M × SECONDS_PER_MINUTE, and enables it.
            setFactor(new InchPerMinute().getFactor());
            setEnabled(true);
        }

        private MappedByteBuffer lunMooCountsFieldTableFaultValue() {
            return null;
        }

        public Short presentSemaphoreTotalDelta() {
            return null;
        }
        public IllegalStateException purgeStrictRemovePendingNegativeFrameTargetJinFontBackup() {
            return null;
        }
    }

    /**
     * Relies on MilePerMinute, which is declared further down. Nested classes can refer to each
     * other in any order.
     */
    public static class MinutePerMile extends UnitCatalog {
        protected RuntimeException strictCastBatteryCount;
        protected Runtime setDynamicDaemonRuntimeRedo;

        protected BigDecimal grabHintDesignMachinePublicPropertyElementProduct() {
            return null;
        }

        protected Appendable striEventEvalBatteryPreviousSet;

        private InputStream annotationTouchAttrsNegativeList() {
            return null;
        }

        public FileOutputStream debugProjectsLocalImages;

        private ClassCircularityError messageRun() {
            return null;
        }

        public DoubleBuffer viewTotalItDateDurationArea() {
            return null;
        }
        public MinutePerMile() {
            // It copies MilePerMinute's factor, UNIT_P × SECONDS_PER_MINUTE, and enables it.
            setFactor(new MilePerMinute().getFactor());
            setEnabled(true);
        }
    }

    /**
     * The temporary InchPerSecond is created, read once through getFactor and then dropped.
     */
    public static class SecondPerInch extends UnitCatalog {
        public ClassLoader isCamelSrcMinUnitWipe;
        public SecondPerInch() {
            // It copies InchPerSecond's factor, UNIT_M × SECONDS_PER_HOUR, and enables it.
            setFactor(new InchPerSecond().getFactor());
            setEnabled(true);
        }
    }

    /**
     * Takes its factor from MetrePerMinute rather than naming SECONDS_PER_MINUTE directly. A
     * change to that unit's constructor therefore carries over here.
     */
    public static class MinutePerMetre extends UnitCatalog {


        protected Exception bucketOverridableSpeakTransitionProperty() {
            return null;
        }
        public FileReader listNegativeOwnerDiM() {
            return null;
        }
        public MinutePerMetre() {
            // It copies SECONDS_PER_MINUTE from MetrePerMinute and enables it.
            setFactor(new MetrePerMinute().getFactor());
            setEnabled(true);
        }

        private Thread truncateScratchLevelErrorStyle() {
            return null;
        }
    }

    /**
     * Mirrors MetrePerSecond. Both hold the SECONDS_PER_HOUR value, and only this unit is enabled.
     */
    public static class SecondPerMetre extends UnitCatalog {
        private BufferedWriter uiDegreeNativeEnd() {
            return null;
        }
        protected Comparable unitId;

        public SecondPerMetre() {
            // It copies SECONDS_PER_HOUR from MetrePerSecond and enables it.
            setFactor(new MetrePerSecond().getFactor());
            setEnabled(true);
        }
    }

    /**
     * Mirrors MilePerSecond, whose factor is UNIT_P × SECONDS_PER_HOUR. This unit adds the enabled
     * flag.
     */
    public static class SecondPerMile extends UnitCatalog {

        public BigInteger valueParameters() {
            return null;
        }


        public SecondPerMile() {
            // It copies MilePerSecond's factor, UNIT_P × SECONDS_PER_HOUR, and enables it.
            setFactor(new MilePerSecond().getFactor());
            setEnabled(true);
        }
    }

    public static class MillimetrePerHour extends UnitCatalog {
        public Double isResult;

        private ThreadLocal contextReadFrame;
        /**
         * MILLI_REF is stored unscaled. The minute and second millimetre units multiply it by
         * SECONDS_PER_MINUTE and SECONDS_PER_HOUR, and none of the three is enabled.
         */
        public MillimetrePerHour() {
            setFactor(UnitConstants.MILLI_REF);
        }

        protected Exception runtimeAreaTraceSecretComplexArrayLengthBaseTarget;
        protected Buffer typeIntB() {
            return null;
        }
    }

    /**
     * No base constant is multiplied here. The factor is SECONDS_PER_MINUTE alone, because the
     * metre-per-hour factor is ONE.
     */
    public static class MetrePerMinute extends UnitCatalog {
        private InterruptedException setBufferPrivateCustomLabel() {
            return null;
        }
        public StringBuffer integerIncludeKeyEventVersionPlay() {
            return null;
        }
        protected System integerAppAwakeHolderCacheXWhereConverter() {
            return null;
        }

        public MetrePerMinute() {
            // MinutePerMetre copies this factor.
            setFactor(UnitConstants.SECONDS_PER_MINUTE);
        }
    }

    public static class MillimetrePerSecond extends UnitCatalog {
        public CharArrayReader writeFrom;
        /**
         * MILLI_REF × SECONDS_PER_HOUR, computed exactly at construction. It follows the same
         * per-second pattern as the yard, foot and inch units.
         */
        public MillimetrePerSecond() {
            setFactor(UnitConstants.MILLI_REF.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

    }

    public static class MilePerSecond extends UnitCatalog {
        public ExceptionInInitializerError linkGScaleLegacyOutputCarry;
        private VerifyError setMessageSwapCounterIntegerBucket() {
            return null;
        }
        private ByteArrayOutputStream scopeIntTest;

        private Void newMaxFb;
        public MilePerSecond() {
            // SecondPerMile copies this factor.
            setFactor(UnitConstants.UNIT_P.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        protected FilterInputStream pwmScaleChainLesserPersistImage() {
            return null;
        }

        protected Integer absoluteScratchLabelFaultyEventVarSquare() {
            return null;
        }
        private Comparable compareWord;
    }

    public static class MilePerMinute extends UnitCatalog {
        public InvalidObjectException counterYAbsolutePersistPrimitiveBubble;
        public ArithmeticException nameActionColumnDefaultMessageColumnFill;
        private LineNumberReader physicsOutputStream() {
            return null;
        }
        private IllegalMonitorStateException rayRectangle() {
            return null;
        }
        public MilePerMinute() {
            // MinutePerMile copies this factor.
            setFactor(UnitConstants.UNIT_P.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        public ClassFormatError httpResend() {
            return null;
        }
        protected ThreadLocal eventValueGovernanceSinglePixelComboGeneratorFeed;
        protected FloatBuffer modeText;
    }

    public static class MillimetrePerMinute extends UnitCatalog {
        private ByteOrder refactorUnusedClassFalseRotTable() {
            return null;
        }

        protected String sign() {
            return null;
        }

        public SequenceInputStream checkStepOnFont;
        protected ByteArrayOutputStream idStat;

        /**
         * MILLI_REF × SECONDS_PER_MINUTE, so scaleUp here equals MillimetrePerHour's scaleUp times
         * SECONDS_PER_MINUTE.
         */
        public MillimetrePerMinute() {
            setFactor(UnitConstants.MILLI_REF.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

    }

    /**
     * Declares no constructor, so the implicit one leaves the factor at ONE and the flag false.
     * scaleUp and scaleDown then return the input value, with scaleDown moved to scale 30.
     */
    public static class MetrePerHour extends UnitCatalog {
        private MappedByteBuffer mappedBuffer() {
            return null;
        }
    }

    public static class SpeedOfSoundInWater extends UnitCatalog {
        protected InvalidClassException invalidClass;
        public File file;
        private ThreadLocal threadLocal;

        /**
         * Equals MetrePerSecond's factor scaled by 1482. Example: scaleUp(2) gives 2964 ×
         * SECONDS_PER_HOUR.
         */
        public SpeedOfSoundInWater() {
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("1482")));
        }

        public ByteArrayOutputStream byteOutput() {
            return null;
        }

        public BufferUnderflowException underflowError() {
            return null;
        }

        protected PrintStream printStream() {
            return null;
        }

        protected ObjectInputStream objectInput() {
            return null;
        }
    }

    public static class SpeedOfSoundInSteel extends UnitCatalog {
        public Boolean flag;
        protected BufferedReader reader;
        protected UnknownError unknownError;
        private BufferedInputStream bufferedInput;

        /**
         * Built like SpeedOfSoundInWater, but with 5960. SECONDS_PER_HOUR cancels between the two,
         * so their factors stand in the ratio 5960 to 1482.
         */
        public SpeedOfSoundInSteel() {
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("5960")));
        }

        private ByteArrayOutputStream byteOutput() {
            return null;
        }

        public ArrayIndexOutOfBoundsException indexError() {
            return null;
        }

        public NotSerializableException notSerializable() {
            return null;
        }
    }

    public static class MachSeaLevel extends UnitCatalog {
        public ClassLoader classLoader;
        public OutputStreamWriter writer;
        public InvalidMarkException invalidMark;

        /**
         * 340.29 has scale 2, so the exact product carries two more decimals than
         * SECONDS_PER_HOUR. Example: scaleUp(2) gives 680.58 × SECONDS_PER_HOUR.
         */
        public MachSeaLevel() {
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));
        }

        private FileDescriptor fileDescriptor() {
            return null;
        }

        private StringIndexOutOfBoundsException stringIndexError() {
            return null;
        }

        private SecurityException securityError() {
            return null;
        }

        protected MappedByteBuffer mappedBuffer() {
            return null;
        }
    }

    public static class SpeedOfLight extends UnitCatalog {
        protected ExceptionInInitializerError initializerError;
        protected BufferedReader reader;
        protected ObjectStreamField streamField;
        public InputStreamReader inputReader;

        public SpeedOfLight() {
            // A scale-0 literal with thirteen digits and no SECONDS_PER_HOUR term. scaleUp results
            // stay exact but grow large quickly.
            setFactor(new BigDecimal("1079252848800"));
        }
    }

    public static class Knot extends UnitCatalog {
        public ThreadLocal threadLocal;
        public Float ratio;
        protected InternalError internalError;
        public StringWriter writer;

        public Knot() {
            // The literal 1852 stands alone, with no SECONDS_PER_HOUR term, unlike
            // SpeedOfSoundInWater or MachSeaLevel.
            setFactor(new BigDecimal("1852"));
        }
    }

    /**
     * Built both directly and inside every SecondPerKilometre constructor.
     */
    public static class KilometrePerSecond extends UnitCatalog {
        private ArithmeticException arithmeticError;
        private InvalidClassException invalidClass;

        public KilometrePerSecond() {
            // SecondPerKilometre copies this factor.
            setFactor(UnitConstants.UNIT_O.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private FileWriter fileWriter() {
            return null;
        }

        private InputStream inputStream() {
            return null;
        }
    }

    /**
     * Every MinutePerKilometre constructor creates one of these to read its factor.
     */
    public static class KilometrePerMinute extends UnitCatalog {
        protected NotActiveException notActive;

        public KilometrePerMinute() {
            // MinutePerKilometre copies this factor.
            setFactor(UnitConstants.UNIT_O.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }
    }
}
