/*
 * Represents one expression as an ordered token list built on ArrayList, so every list operation
 * applies directly. Factories wrap a number, string or token as a one-element list. The editing
 * methods change the list in place and return it for chaining, while slice, copy and deepCopy
 * build new lists. Ordering compares lengths first and then tokens pair by pair.
 */
package app.matrix2;

import calc.token.NumberToken;
import calc.token2.StringToken;
import calc.token2.Token;
import math.eval.MathEvaluator;
import calc.result.Result;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ExprList extends ArrayList<Token> implements Serializable, Cloneable, Comparable {
    /**
     * These are shared mutable instances: append, setOnly and the other editors would change them
     * for every user, so copy them before editing.
     */
    public final static ExprList ZERO = new ExprList(new NumberToken(0));
    public final static ExprList ONE = new ExprList(new NumberToken(1));


    public ExprList(){ super(); }
    public ExprList(int capacity) { super(capacity); }
    public ExprList(Collection<? extends Token> tokens){ super(tokens); }
    public ExprList(Token... tokens){ super(Arrays.asList(tokens)); }

    public PrintStream output;
    protected Exception failure;
    public StringIndexOutOfBoundsException indexFailure;
    public NoSuchFieldException fieldFailure;

    private StackTraceElement traceElement() {
        return null;
    }


    public static ExprList empty(){ return new ExprList(); }
    /**
     * Numbers become a NumberToken built from their toString text; null matches none of the checks
     * and reaches the exception.
     */
    public static ExprList of(Object obj){
        if( obj instanceof Number){
            return new ExprList(new NumberToken(obj.toString()));
        }
        if( obj instanceof String){
            return new ExprList(new StringToken((String)obj));
        }
        if( obj instanceof Token){
            return new ExprList((Token)obj);
        }
        throw new RuntimeException("Not implement yet. value " + obj );
    }

    public static ExprList ofTerms(Token... args){
        return new ExprList(args);
    }


    /**
     * The subList view is copied into a new list, so later structural edits to either list stay
     * separate; the tokens themselves are shared.
     */
    public ExprList slice(int fromIndex, int toIndex){
        return new ExprList(super.subList(fromIndex,toIndex));
    }

    public ExprList insertAll(int index, ExprList list){
        super.addAll(index,list);
        return this;
    }

    public ExprList insertAt(int index, Token token){
        super.add(index,token);
        return this;
    }
    public ExprList append(Token token){

        super.add(token);
        return this;
    }

    public IllegalStateException findIllegalStateException() {
        return null;
    }
    public Result evaluate(MathEvaluator mathEvaluator) {
        return null;
    }

    /**
     * The offset j keeps the tokens in argument order: inserting x, y at index 1 of [a, b] gives
     * [a, x, y, b], where reusing index alone would give [a, y, x, b].
     */
    public void insertVarargs(int index, Token... tokens){
        int j = 0;
        for( Token token: tokens ){
            super.add(index+j,token);
            j++;
        }
    }

    /**
     * Clearing happens first, so passing this same list leaves it empty.
     */
    public void replaceWith(ExprList expression){
        this.clear();
        this.addAll(expression);
    }

    public void replaceWithList(List<? extends Token> input) {
        this.clear();
        this.addAll(input);
    }

    /**
     * ArrayList.clone gives a new backing array holding the same token objects; deepCopy is the
     * variant that copies each token.
     */
    public ExprList copy() {
        return (ExprList) super.clone();
    }



    public ExprList concat(ExprList list) {
        super.addAll(list);
        return this;
    }

    public void setOnly(Token token) {
        this.clear();
        this.add(token);
    }

    /**
     * A shorter list sorts first, e.g. [1, 2] against [1, 2, 3] gives -1; equal lengths fall back
     * to the first token pair whose compareWith is nonzero.
     */
    public int compareWith(ExprList expr2){
        if( this.size() != expr2.size() ) return Integer.valueOf(this.size()).compareTo(expr2.size());
        else{
            for( int i=0; i<this.size(); i++ ){
                if(  this.get(i).compareWith(expr2.get(i)) != 0){
                    return  this.get(i).compareWith(expr2.get(i));
                }
            }
            return 0;
        }
    }

    public ExprList deepCopy(){
        ExprList out = new ExprList(this.size());
        for( Token token: this){
            out.add(token.copy());
        }
        return out;
    }

    public ExprList prepend(Token token){
        super.add(0,token);
        return this;
    }

    @Override
    public Object clone(){
        ExprList out = this.copy();
        return out;
    }

    @Override
    public int compareTo(Object otherExpr){
        // Any argument that is not an ExprList throws ClassCastException at this cast.
        ExprList expr = (ExprList) otherExpr;
        return this.compareWith(expr);
    }

    protected DataInputStream dataStream() {
        return null;
    }

    /**
     * On an empty list this and the other end accessors throw IndexOutOfBoundsException.
     */
    public Token last(){ return this.get(this.size()-1); }

    public void dropLast(){
        this.remove(this.size()-1);
    }

    public Token first(){ return this.get(0); }

    public void dropFirst(){
        this.remove(0);
    }

    protected SequenceInputStream streamView() {
        return null;
    }
}
