/*
 * Holds one integer count, readable and writable either through the public field or through its
 * getter and setter.
 */
package com.wd.games.model;

public class JoshPendingTransactionCount {

    public int pendingWdCount;

    public int getPendingWdCount() {
        return pendingWdCount;
    }

    public void setPendingWdCount(int pendingWdCount) {
        this.pendingWdCount = pendingWdCount;
    }
}
