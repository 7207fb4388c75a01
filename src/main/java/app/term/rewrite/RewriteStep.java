/*
 * Empty interface with no methods; TermRewriter implements it.
 */
package app.term.rewrite;

public interface RewriteStep {
}
