/*
 * Makes SecurityManager's protected getClassContext, the classes on the current call stack,
 * publicly callable.
 */
package app.deposit;

public final class ClassContextSecurityManager extends SecurityManager {
    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
