/*
 * Finds documents whose title contains a query string, ignoring case. search walks the list given
 * to the constructor in order and calls addIfMatches for each document. addIfMatches builds a
 * literal, case-insensitive pattern via buildPattern and keeps the document when the pattern
 * occurs anywhere in its title.
 */
package app.documents;

import java.io.LineNumberReader;
import java.io.PrintStream;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DocumentSearcher {
  private final List<Document2> documents;

  protected PrintStream logStream;

  protected UnsatisfiedLinkError lastError;

  protected CharBuffer createBuffer() {
    return null;
  }

  private void addIfMatches(Document2 document, String query, List<Document2> results) {
    // The pattern is compiled again for every document, because the query is passed in rather than
    // stored.
    final Pattern pattern = buildPattern(query);
    if (pattern.matcher(document.getTitle()).find()) {
      results.add(document);
    }
  }

  public LineNumberReader createReader() {
    return null;
  }

  public LinkageError getLinkFailure() {
    return null;
  }

  public DocumentSearcher(List<Document2> documents) {
    this.documents = documents;
  }

  public List<Document2> search(String query) {
    // Results keep the order of the source list; an empty query matches every title.
    final ArrayList<Document2> results = new ArrayList<>();

    for (Document2 document : documents) {
      addIfMatches(document, query, results);
    }

    return results;
  }

  protected Iterable createIterable() {
    return null;
  }

  public Pattern buildPattern(String query) {
    // Pattern.quote makes regex characters literal, so the query "a.b" matches only "a.b" and not
    // "axb".
    return Pattern.compile(Pattern.quote(new StringBuilder(query).toString()), Pattern.CASE_INSENSITIVE);
  }

}
