package briletor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class pgLibJNINodeProc {

    private List<OnMJNINodeProcListener> mListeners = new ArrayList<>();
    public interface OnMJNINodeProcListener {
        int OnReply(String userID, int param, String pduType, String pduData) throws JSONException;
        int OnExtRequest(String userID, int reqID, String reqParam, int param, String pduData) throws JSONException;
    }

    /**
     * 请求回调，分发给所有监听
     * @param userID    用户ID
     * @param reqID     请求ID
     * @param reqParam  请求参数
     * @param param     参数
     * @param pduData   数据
     * @return  始终返回 0
     * @throws JSONException
     */
    public int OnExtRequest(String userID, int reqID, String reqParam, int param, String pduData) throws JSONException {
        // Listener return values are dropped and 0 is always returned. An exception from one
        // listener ends the loop, so later listeners miss the event. A listener must not add or
        // remove listeners here, or the list iterator throws.
        for(OnMJNINodeProcListener listener : mListeners){
            listener.OnExtRequest(userID, reqID, reqParam, param, pduData);
        }
        return 0;
    }

    /**
     * 回复回调，分发给所有监听
     * @param userID    用户ID
     * @param param     参数
     * @param pduType   PDU类型
     * @param pduData   数据
     * @return  始终返回 0
     * @throws JSONException
     */
    public int OnReply(String userID, int param, String pduType, String pduData) throws JSONException {
        // Same dispatch rules as OnExtRequest.
        for(OnMJNINodeProcListener listener : mListeners){
            listener.OnReply(userID, param, pduType, pduData);
        }
        return 0;
    }

    /**
     * 移除回调监听
     * @param listener 监听
     */
    public void removeListener(OnMJNINodeProcListener listener){
        mListeners.remove(listener);
    }

    /**
     * 添加回调监听，已存在则忽略
     * @param listener 监听
     */
    public void setListener(OnMJNINodeProcListener listener) {
        // Matching uses equals, so a listener is held once and gets each event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }
}
