package listener

import android.view.SurfaceView
import entity.MeetingDevice

/**
 * Implementers must override applyJoinMeeting, isAdministrator, meetingStop, groupMemberUpdate,
 * startRecord and speakChange. The other methods have empty default bodies and may be skipped. The
 * default getCategory never invokes its callback, so a caller that waits on that callback gets no
 * answer unless an implementer overrides it.
 */
interface MeetingListener {


    /**
     * 接受发送会议的请求
     *
     * @param peer       添加的对象ID 或发起方ID
     * @param deviceName 对象名称         发起方名称
     * @param type       文件的类型        会议的类型
     */
    fun applyJoinMeeting(peer: String?, deviceName: String?, type: Int)

    /**
     * 需要主动处理会议里的共享信息，音频，视频等
     */
    fun isAdministrator()

    /**
     * 主要是操作会议的机要类型 比如停止推流，或其他开始的
     */
    fun meetingStop()


    /**
     * 组的成员更新
     */
    fun groupMemberUpdate(bean: MeetingDevice, action: Int)

    /**
     * 开始录制
     *
     * @param index     录制的类型  远程还是本地
     * @param liveName  录制的名称
     * @param startTime 开始的时间
     * @param path      录制路径
     */
    fun startRecord(index: Int, liveName: String?, startTime: Long?, path: String)

    /**
     * 展示视频数据
     *
     * @param view
     * @param isSelf
     */
    fun showSurfaceView(view: SurfaceView, isSelf: Boolean) {}

    /**
     * 加入的人是否允许发话
     *
     * @param peer
     * @param deviceName
     * @param type
     */
    fun applySpeak(peer: String?, deviceName: String?, type: Int) {}

    /**
     * 发话状态改变
     *
     * @param peer
     * @param type
     */
    fun speakChange(peer: String, type: Int)

    /**
     * 通知消息
     *
     * @param date 内容
     * @param peer 发送者
     */
    fun notifyMessage(date: String?, peer: String?) {}

    /**
     * 互动的结果
     *
     * @param type         1 发送会议的设备是否在线，无法建立链接 2  对方拒绝会议
     * @param oppositeName 对方设备的名称
     */
    fun meetingResponseMessage(type: Int, oppositeName: String?) {}

    /**
     * 主要是表情数据
     *
     * @param sAct    表情key
     * @param sData   内容
     * @param sRender 发送者
     */
    fun event(sAct: String?, sData: String?, sRender: String?) {}


//<editor-fold desc="Sip">
    /**
     * 获取句柄
     *
     * @param uuid
     * @param callback
     */
    fun getCategory(uuid: String, callback: ((String?, String?, String?) -> Unit)) {
    }
//</editor-fold>
}
