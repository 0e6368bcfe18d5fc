/*
 * Reports a login's result: success, or failure with a message.
 */
package listener;

public interface LoginListener {
    void loginSucceed();

    void loginFailed(String msg);
}
