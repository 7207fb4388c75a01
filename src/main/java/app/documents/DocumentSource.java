/*
 * Abstract base with a public Period field and a getKey method that returns null.
 */
package app.documents;

import java.security.Key;
import java.time.Period;

abstract class DocumentSource {

    public Period duration;

    public Key getKey() {
        return null;
    }
}
