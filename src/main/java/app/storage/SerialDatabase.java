package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.matrix.variable.VariableFactory;
import app.token.stat.StatTokens;
import app.expr.VariableStore;
import app.token.VectorTokens;

/**
 * A simple serializable database
 */
public class SerialDatabase {
    private static final String CLASS_EXTENSION = ".class";
    private static final String VAR_PREFIX = "var_";
    private static final String DATABASE_NAME = "JavaSerialDatabase";
    private static final String VARS_DIR = "vars" + File.separator;
    /**
     * Each name is used both to write and to read one value; renaming one leaves files written
     * under the old name unread.
     */
    private static final String MAT_A_FILE = "mat_a.ncalc";
    private static final String MAT_B_FILE = "mat_b.ncalc";
    private static final String MAT_C_FILE = "mat_c.ncalc";
    private static final String MAT_D_FILE = "mat_d.ncalc";
    private static final String MAT_ANS_FILE = "mat_ans.ncalc";

    private static final String VEC_A_FILE = "vec_a.ncalc";
    private static final String VEC_B_FILE = "vec_b.ncalc";
    private static final String VEC_C_FILE = "vec_c.ncalc";
    /**
     * Vector D and both statistics files use the .class suffix; it is only part of the file name
     * and does not affect the serialized content.
     */
    private static final String VEC_D_FILE = "vec_d.class";
    private static final String VEC_ANS_FILE = "vec_ans.ncalc";

    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";

    private final Context context;

    public SerialDatabase(Context context) {
        this.context = context;
    }

    /**
     * The class argument is not checked; a mismatched stored type surfaces as ClassCastException
     * where the caller assigns the result.
     */
    private <T> T readStream(InputStream stream, Class<T> clazz) throws IOException, ClassNotFoundException {
        try {
            ObjectInputStream objectInput = new ObjectInputStream(stream);
            Object obj = objectInput.readObject();

            objectInput.close();
            //noinspection unchecked
            return (T) obj;
        } finally {
            stream.close();
        }
    }

    /**
     * Flushes before closing so the whole object graph reaches the file; the caller's stream is
     * closed here and cannot be reused.
     */
    private void writeStream(OutputStream outputStream, Object object) throws IOException {
        try {
            ObjectOutputStream objectOut = new ObjectOutputStream(outputStream);
            objectOut.writeObject(object);
            objectOut.flush();

            objectOut.close();
        } finally {
            outputStream.close();
        }
    }

    /**
     * Returns the file with the given name inside the variables directory of the app files directory,
     * creating the directory if needed.
     *
     * @param filename the filename
     */
    private File fileFor(String filename) {
        // The result of mkdirs is ignored; if the directory cannot be made, the failure appears
        // later when the file stream opens.
        final File database = new File(context.getFilesDir(), VARS_DIR);
        //noinspection ResultOfMethodCallIgnored
        database.mkdirs();
        return new File(database, filename);
    }


    /**
     * Loads a the single and double variable statistics data
     */
    private void loadStats() {
        // A missing or unreadable file makes loadVector return null, which is passed to update as
        // is.
        StatTokens.singleVariableToken().setAssociativity(loadVector(STAT_1_FILE));
        StatTokens.pairedVariableToken().setAssociativity(loadVector(STAT_2_FILE));
    }

    /**
     * Loads the variable data from serialStorage
     */
    private void loadVariables() {
        // Each variable lives in var_ + name + .class; a variable with no readable file gets
        // ExprList.empty() instead of null.
        for (String name : VariableStore.ALL_NAMES) {
            VariableStore.variable(name).assign(loadExpression(VAR_PREFIX + name + CLASS_EXTENSION));
        }
    }

    /**
     * Saves the single and double variable statistics data
     */
    private void saveStats() {
        writeNamed(STAT_1_FILE, StatTokens.singleVariableToken().getValue());
        writeNamed(STAT_2_FILE, StatTokens.pairedVariableToken().getValue());
    }

    /**
     * Saves all the variables to app data
     */
    private void saveVariables() {
        // Raw entries: keys are cast to String and values written as is, so a value that is not
        // Serializable is silently not saved.
        for (Map.Entry entry : VariableStore.entries()) {
            writeNamed(VAR_PREFIX + (String) entry.getKey() + CLASS_EXTENSION, entry.getValue());
        }
    }

    /**
     * Read the expression variable from the specified file. If unable to read it
     * we return {@code null}.
     */
    public ExprList loadExpressionFile(File f) {
        // Unlike loadExpression, any failure here gives null rather than an empty list.
        try {
            return readStream(new FileInputStream(f), ExprList.class);
        } catch (Exception e) {
            return null;
        }
    }

    public ExprList loadExpression(final String name) {
        try {
            // Any failure, including a missing file, falls back to ExprList.empty(); a file
            // holding a serialized null still returns null.
            return readNamed(name, ExprList.class);
        } catch (Exception e) {
            return ExprList.empty();
        }
    }

    public <T> T readFile(File f, Class<T> cls) throws IOException, ClassNotFoundException {
        // Read the object
        return readStream(new FileInputStream(f), cls);
    }

    /**
     * Resolves the name inside the variables directory; a missing file throws
     * FileNotFoundException to the caller.
     */
    public <T> T readNamed(String filename, Class<T> cls) throws IOException, ClassNotFoundException {
        // Open the stream to the file in the variables directory
        FileInputStream fis = new FileInputStream(fileFor(filename));
        try {
            ObjectInputStream inputStream = new ObjectInputStream(fis);
            // Read the object
            Object obj = inputStream.readObject();
            inputStream.close();
            //noinspection unchecked
            return (T) obj;
        } finally {
            fis.close();
        }
    }

    /**
     * Synchronized with loadAll on this instance only; other SerialDatabase objects, such as those
     * made in saveMatrices, hold separate locks.
     */
    public synchronized void saveAll() {
        saveVariables();
        saveMatrices();
        saveVectors();
        saveStats();
    }

    /**
     * Errors are printed and swallowed; the caller gets no signal of failure.
     */
    public void writeFile(File f, Object obj) {
        try {
            writeStream(new FileOutputStream(f), obj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every exception is dropped. FileOutputStream truncates on open, so a write that fails midway
     * can leave an empty or partial file.
     */
    public void writeNamed(String fName, Object obj) {
        try {
            writeStream(new FileOutputStream(fileFor(fName)), obj);
        } catch (Exception e) {
        }
    }

    /**
     * Also used for matrices and statistics; returns null on any read failure.
     */
    public Matrix2 loadVector(String fName) {
        try {
            return readNamed(fName, Matrix2.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Loads all the variable data from storage
     */
    public synchronized void loadAll() {
        // Same order as saveAll, so each file is read back into the value it was written from.
        loadVariables();
        loadMatrices();
        loadVectors();
        loadStats();
    }

    /**
     * Save all the software matrices that exists into the persistent storage
     */
    public void saveMatrices() {
        // Writes through a fresh instance on the same context; the target files are the same as
        // this instance's.
        SerialDatabase database = new SerialDatabase(context);
        database.writeNamed(MAT_A_FILE, VariableFactory.createMatrixA().getValue());
        database.writeNamed(MAT_B_FILE, VariableFactory.createMatrixB().getValue());
        database.writeNamed(MAT_C_FILE, VariableFactory.createMatrixC().getValue());
        database.writeNamed(MAT_D_FILE, VariableFactory.createMatrixD().getValue());
        database.writeNamed(MAT_ANS_FILE, VariableFactory.createAnswer().getValue());
    }


    /**
     * Save all the vectors values into the persistent storage
     */
    public void saveVectors() {
        SerialDatabase database = new SerialDatabase(context);
        database.writeNamed(VEC_A_FILE, VectorTokens.createVectorA().getValue());
        database.writeNamed(VEC_B_FILE, VectorTokens.createVectorB().getValue());
        database.writeNamed(VEC_C_FILE, VectorTokens.createVectorC().getValue());
        database.writeNamed(VEC_D_FILE, VectorTokens.createVectorD().getValue());
        database.writeNamed(VEC_ANS_FILE, VectorTokens.createVectorAns().getValue());
    }

    /**
     * Load all the matrices from the serial storage and apply their current
     * state to their variable values
     */
    public void loadMatrices() {
        // A missing file passes null to update.
        VariableFactory.createMatrixA().setAssociativity(loadVector(MAT_A_FILE));
        VariableFactory.createMatrixB().setAssociativity(loadVector(MAT_B_FILE));
        VariableFactory.createMatrixC().setAssociativity(loadVector(MAT_C_FILE));
        VariableFactory.createMatrixD().setAssociativity(loadVector(MAT_D_FILE));
        VariableFactory.createAnswer().setAssociativity(loadVector(MAT_ANS_FILE));
    }

    /**
     * Load all the vector values from the serial storage and apply their
     * current state to their variable values
     */
    public void loadVectors() {
        VectorTokens.createVectorA().setAssociativity(loadVector(VEC_A_FILE));
        VectorTokens.createVectorB().setAssociativity(loadVector(VEC_B_FILE));
        VectorTokens.createVectorC().setAssociativity(loadVector(VEC_C_FILE));
        VectorTokens.createVectorD().setAssociativity(loadVector(VEC_D_FILE));
        VectorTokens.createVectorAns().setAssociativity(loadVector(VEC_ANS_FILE));
    }
}
