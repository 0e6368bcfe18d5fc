package listener;

//Broadcast callbacks
public interface BroadListener {
}
