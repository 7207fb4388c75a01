package calc.result;

import java.util.ArrayList;

import org.f.c.m.v;

/**
 * Result that also carries the vectors it was built from.
 */
public interface VectorResult extends Result {

    ArrayList<v> getVectors();
}
