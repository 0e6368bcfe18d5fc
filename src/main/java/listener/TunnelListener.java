package listener;

//隧道回调
public interface TunnelListener {
    void connectSucceed();

    void connectFailed(int code);
}
