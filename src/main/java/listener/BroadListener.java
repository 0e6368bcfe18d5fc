package listener;

//广播回调
public interface BroadListener {
}
