/*
 * Base for visitors that are handed tokens one at a time; reset does nothing unless overridden.
 */
package org.d.expr;

abstract class NodeVisitor
{
  void reset() {}
  
  abstract void visit(Token token)
    throws SyntaxException;
}
