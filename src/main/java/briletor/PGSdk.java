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
     * @param deviceId  设备Id
     * @param userName  用户名
     * @param serverHost 服务器地址
     * @param serverPort 服务器端口
     * @param timeout   超时
     * @param loginMode 登录模式
     * @param loginListener 登录回调
     */
    public static void login(final String deviceId,
                             final String userName,
                             final String serverHost,
                             final String serverPort,
                             final long timeout,
                             final String loginMode,
                             final LoginListener loginListener){
        // The relay address comes from p2p.relay.addr and the trailing 1 is fixed here; only
        // P2PSdk.login takes them as arguments.
        P2PSdk.getInstance().login(deviceId, userName, serverHost, serverPort, timeout, loginMode, System.getProperty("p2p.relay.addr", "203.0.113.10:9000"), 1, loginListener);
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
     * @param timeout   超时
     * @param parameter 视频参数
     * @param type      请求服务类型
     * @param fileName  其它参数
     * @param requestListener   请求回调
     * @param reChannel 是否切换通道
     * @return  返回 Request 对象
     */
    public static Request request(final Request.Device device,
                                  final long timeout,
                                  final Request.VideoParameter parameter,
                                  final int type,
                                  final String fileName,
                                  final RequestListener requestListener,
                                  final boolean reChannel){
        // Returns whatever startRequest gives back, unchanged; every argument, reChannel included,
        // passes through as given.
        return P2PSdk.getInstance().startRequest(device, timeout, parameter, type, fileName, requestListener, reChannel);
    }

}
