/*
 * Reports a connection's success, or its failure with an integer code.
 */
package listener;

public interface TunnelListener {
    void connectSucceed();

    void connectFailed(int code);
}
