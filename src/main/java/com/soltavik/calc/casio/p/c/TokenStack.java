/*
 * Public class whose builder method returns null and whose static Stack is shared by every
 * instance.
 */
package com.soltavik.calc.casio.p.c;

import java.security.Security;
import java.util.Stack;

@SuppressWarnings("all")
public class TokenStack {

    protected StringBuilder buildStringBuilder(ProcessBuilder builder, Security security, Integer integer) {
        return null;
    }

    static Stack stack;

}
