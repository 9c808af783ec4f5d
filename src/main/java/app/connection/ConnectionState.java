/*
 * Connection lifecycle states, plus ALL, used as the values inside ConnectionStateUpdate
 * transitions.
 */
package app.connection;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, RECONNECTING, ALL;
}
