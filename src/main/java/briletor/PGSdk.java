package briletor;

import app.meeting.P2PSdk;

import android.content.Context;

import entity.Request;

import listener.LoginListener;
import listener.RequestListener;

/**
 * Static facade over the P2PSdk singleton; it keeps no state of its own.
 */
public class PGSdk {

    /**
     * 初始化
     * @param context   上下文
     */
    public static void init(Context context){
        P2PSdk.getInstance().init(context);
    }

    /**
     * 登录，服务器地址固定
     * @param userName  用户名
     * @param password  密码
     * @param nodeName  节点Id
     * @param nodeKey   节点Key
     * @param timeout   超时
     * @param opts      其它参数
     * @param loginListener 登录回调
     */
    public static void login(final String userName,
                             final String password,
                             final String nodeName,
                             final String nodeKey,
                             final long timeout,
                             final String opts,
                             final LoginListener loginListener){
        // The relay address comes from p2p.relay.addr and the trailing 1 is fixed here; only
        // P2PSdk.login takes them as arguments.
        P2PSdk.getInstance().login(userName, password, nodeName, nodeKey, timeout, opts, System.getProperty("p2p.relay.addr", "203.0.113.10:9000"), 1, loginListener);
    }

    /**
     * 登出
     */
    public static void logout(){
        P2PSdk.getInstance().logout();
    }

    /**
     * 发起请求
     * @param device    设备描述
     * @param localPort 本地端口
     * @param parameter 视频参数
     * @param requestT   请求服务类型
     * @param opts      其它参数
     * @param requestListener   请求回调
     * @param isSafe    是否加密
     * @return  返回 Request 对象
     */
    public static Request request(final Request.Device device,
                                  final long localPort,
                                  final Request.VideoParameter parameter,
                                  final int requestT,
                                  final String opts,
                                  final RequestListener requestListener,
                                  final boolean isSafe){
        // Returns whatever startRequest gives back, unchanged; every argument, isSafe included,
        // passes through as given.
        return P2PSdk.getInstance().startRequest(device, localPort, parameter, requestT, opts, requestListener, isSafe);
    }

}
