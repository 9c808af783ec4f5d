/*
 * Base for do-nothing loggers; toString yields the runtime class name plus (NOP), e.g.
 * app.deposit.NopLogger(NOP).
 */
package app.deposit;

import java.io.Serializable;

import logging.EventLogger;

public abstract class AbstractNopLogger implements EventLogger, Serializable {
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.getClass().getName());
        sb2.append("(NOP)");
        return sb2.toString();
    }
}
