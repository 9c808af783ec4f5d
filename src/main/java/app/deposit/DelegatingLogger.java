/*
 * Forwards each logger event, and isRetained, to a target chosen on every call. That target is the
 * set delegate if there is one; otherwise the shared no-op logger when silent; otherwise a lazily
 * built VerifyPhoneCallback that is given this logger and the event queue. Equality and hashing
 * rest only on the name, so two instances with the same name are interchangeable in sets and maps.
 * A separate check looks up whether the delegate's class offers a log method taking an
 * InvocationHolder, and caches the answer.
 */
package app.deposit;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import app.auth.VerifyPhoneCallback;

import holder.InvocationHolder;

import logging.EventLogger;

import org.java_websocket.exceptions.InvalidDataException;

public final class DelegatingLogger implements EventLogger {
    /**
     * Volatile so a delegate set on one thread is seen by resolveDelegate on others; while it is
     * null, events take the fallback path.
     */
    public volatile EventLogger delegate;
    public final String name;
    /**
     * Null until isLogMethodAvailable first runs; after that it is TRUE or FALSE, so later calls
     * skip the reflective lookup.
     */
    public Boolean logMethodFound;
    public Method logMethod;
    public final boolean silent;
    public final Queue eventQueue;
    /**
     * Built on first need and then reused for as long as no delegate is set, so the events of a
     * non-silent logger share one instance.
     */
    public VerifyPhoneCallback fallbackLogger;

    public DelegatingLogger(String name, LinkedBlockingQueue queue, boolean silent) {
        this.name = name;
        this.eventQueue = queue;
        this.silent = silent;
    }

    @Override
    public final void onClose(Integer code, Object p, String remote) {
        this.resolveDelegate().onClose(code, p, remote);
    }

    @Override
    public final void onError(String error, Throwable throwable) {
        this.resolveDelegate().onError(error, throwable);
    }

    @Override
    public final void onMessage(Object warning, String info) {
        this.resolveDelegate().onMessage(warning, info);
    }

    @Override
    public final void onOpen(String handshake) {
        this.resolveDelegate().onOpen(handshake);
    }

    @Override
    public final void onProtocolError(String error, InvalidDataException exception) {
        this.resolveDelegate().onProtocolError(error, exception);
    }

    @Override
    public final void onStart(String error) {
        this.resolveDelegate().onStart(error);
    }

    @Override
    public final boolean isRetained() {
        return this.resolveDelegate().isRetained();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Delegate, queue and silent flag are ignored: loggers with equal names compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o == null || DelegatingLogger.class != o.getClass())) {
            return false;
        }
        if(!this.name.equals(((DelegatingLogger)o).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    // Without a delegate: a no-op logger when silent, else one backed by the event queue.
    public final EventLogger resolveDelegate() {
        if(this.delegate != null) {
            return this.delegate;
        }
        if(this.silent) {
            return NopLogger.INSTANCE;
        }
        if(this.fallbackLogger == null) {
            this.fallbackLogger = new VerifyPhoneCallback(this, this.eventQueue);
        }
        return this.fallbackLogger;
    }

    // Caches whether the delegate has a log(InvocationHolder) method.
    public final boolean isLogMethodAvailable() {
        if(this.logMethodFound != null) {
            return this.logMethodFound.booleanValue();
        }
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // type is exactly InvocationHolder.
            this.logMethod = this.delegate.getClass().getMethod("log", InvocationHolder.class);
            this.logMethodFound = Boolean.TRUE;
        }
        catch(NoSuchMethodException ignored) {
            this.logMethodFound = Boolean.FALSE;
        }
        return this.logMethodFound.booleanValue();
    }
}
