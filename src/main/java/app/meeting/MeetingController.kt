/*
 * Runs one audio/video meeting or broadcast session on top of a PgLive stream object and the
 * shared P2PSdk node. It keeps the group, the stream class names and the chair peers in
 * meetingBean and the members in devices. A session begins with startMeeting, joinMeeting,
 * startBroadcast or resumeMeeting. Each of these fills meetingBean, builds a new PgLive for the
 * current mode, registers eventListener and calls Start before media is shown. Peers exchange
 * '@'-separated text messages through sendMessage; incoming ones arrive as MeetingMessage events
 * and are parsed by handleMessage, which may switch chair peers and stream names. Routing, chair
 * changes, recording and stop all read meetingBean and mode, so a start method must run first.
 */
package app.meeting

import android.content.Context
import android.os.Environment
import android.util.Log
import android.view.SurfaceView
import entity.BroadMsg
import entity.BroadParam
import entity.DeviceBean
import entity.DeviceInputBean
import entity.MeetingBean
import entity.MeetingDevice
import entity.MeetingFile
import entity.Request
import listener.MeetingListener
import listener.RequestListener
import org.json.JSONObject
import briletor.PgLive
import briletor.UpLoadFileManager
import briletor.pgLibJNINode
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Holds the state of one session; mContext is used only to build recording paths, while the start
 * methods take their own Context for PgLive.
 */
class MeetingController(val mContext: Context) {

    /**
     * Replaced by a new PgLive in each start method and null before that, so every live?. call
     * does nothing until a session starts; stop does not clear it.
     */
    var live: PgLive? = null // 流定义
    /**
     * Every call to it is null-safe, so events and member updates are simply dropped while no
     * listener is set.
     */
    var listener: MeetingListener? = null

    /**
     * Read once at construction and compared with chairPeer, videoChairPeer and audioChairPeer to
     * decide whether this device leads a role.
     */
    val selfUuid = P2PSdk.getInstance().deviceId
    private val selfName = P2PSdk.getInstance().userName

    val meetingBean = MeetingBean()//当前会议的详细信息
    /**
     * Overwritten by every start method; video branches test 1 or 2 and audio branches test 1 or
     * 3.
     */
    private var mode = 1//会议模式 1 音视频，2 仅视频，3 仅音频

    /**
     * addDevice, addMemberDevice and the 0201 branch of handleMessage skip a uuid that is already
     * present; memberUpdate removes entries on exit.
     */
    var devices = ArrayList<MeetingDevice>() //当前会议的设备列表

    /**
     * While false, startRecord and stopRecording return at once and recordFiles stays empty.
     */
    var recordEnabled = false
    /** 音视频流事件源 */
    private val eventListener = object : PgLive.OnEventListener{
        /** 接收到事件 */
        override fun event(sAct: String?, sData: String?, sRender: String?) {
            // Only MeetingMessage actions are parsed here, with sRender taken as the sender id;
            // every action, including that one, is then forwarded to listener.
            when(sAct){
                "MeetingMessage"-> handleMessage(sRender, sData)
            }
            listener?.event(sAct, sData, sRender)
        }
        /** 设备状态更新 action 对象进入或退出 0 进入，1 退出 */
        override fun memberUpdate(action: Int, uuid: String?){
            // The member is looked up once before branching, so action 0 only adds unknown uuids,
            // 1, 3 and 4 only act on known ones, and other codes are ignored.
            val device = devices.find { it.uuid == uuid }
            when(action){
                0-> {
                    if(device == null) {
                        // The category lookup goes through listener and answers in a callback. The
                        // member is added when it is a person, or for any category when this
                        // device is not the chair; a null uuid is looked up as an empty string.
                        listener?.getCategory(uuid ?: "") { category, name, flag ->
                            if(category == "person" || selfUuid != meetingBean.chairPeer){
                                addMemberDevice(uuid, category, name, flag)
                            }
                        }
                    }
                }
                // A leaving member is removed and reported with update type 0; if it was the chair
                // peer, meetingStop is reported as well.
                1-> {
                    if(device != null) {
                        devices.remove(device)
                        listener?.groupMemberUpdate(device, 0)
                        if(device.uuid == meetingBean.chairPeer){
                            listener?.meetingStop()
                        }
                    }
                }
                // The action value is passed on unchanged as the update type, and the list itself
                // is not changed.
                3,4->{
                    if(device != null) {
                        listener?.groupMemberUpdate(device, action)
                    }
                }
            }
        }

        /** 接收到消息 */
        override fun notifyMessage(date: String?, peer: String?) {
            listener?.notifyMessage(date, peer)
        }

    }

    /**
     * Sends a 0203@0 request to the chair with group, tp and own user name as JSON; the chair's
     * handleMessage reads the same keys and calls listener.applySpeak. Returns the result of
     * sendMessage.
     */
    fun applySpeak(tp: Int): Int{
        val json = JSONObject()
        json.put("gn",meetingBean.meetingGroup)
        json.put("tp",tp.toString())
        json.put("deviceName",P2PSdk.getInstance().userName)
        return P2PSdk.getInstance().sendMessage(meetingBean.chairPeer, "0203@0@$json")
    }

    /**
     * Creates a session with this device as chair and as both video and audio chair peer. Names
     * combine keyWord, self uuid and the current time, e.g. keyWord 'meeting' gives
     * 'meeting_group<uuid><millis>', so each call gets fresh names. Video and audio class names
     * are set only for modes that use them, so mode 3 leaves the video name at its previous value.
     */
    fun startMeeting(
        mode: Int, context: Context,
        keyWord: String = "meeting", broadDeviceBean: DeviceBean.InfoBean? = null
    ) {
        this.mode = mode

        meetingBean.chairPeer = selfUuid
        meetingBean.videoChairPeer = selfUuid
        meetingBean.videoChairPeerName = selfName
        meetingBean.audioChairPeer = selfUuid
        meetingBean.audioChairPeerName = selfName
        meetingBean.meetingGroup = "${keyWord}_group${selfUuid}${System.currentTimeMillis()}"
        if ((mode == 1) || (mode == 2)) {
            meetingBean.meetingVideoClassName = "${keyWord}_live$selfUuid${System.currentTimeMillis()}"
        }
        if ((mode == 1) || (mode == 3)) {
            meetingBean.meetingAudioClassName = "${keyWord}_audio$selfUuid${System.currentTimeMillis()}"
        }
        meetingBean.meetingDataClassName = "${keyWord}_data$selfUuid${System.currentTimeMillis()}"

        // Initialize here takes 1 as its first argument, as in startBroadcast, while joinMeeting
        // and resumeMeeting pass 0; in every start method setOnEventListener is called before
        // Start.
        live = PgLive(this.mode)
        val sdk = P2PSdk.getInstance()
        live?.Initialize(
            1, selfUuid, "",
            "${sdk.serverHost}:${sdk.serverPort}",
            "", 6, "(Code){3}(Mode){2}(FrmRate){66}(Portrait){1}(BitRate){256}(MaxStream){10}(Forward){0}",
            context, sdk.node, null, meetingBean.meetingVideoClassName,
            meetingBean.meetingAudioClassName, meetingBean.meetingGroup, meetingBean.meetingDataClassName,false)

        live?.setOnEventListener(eventListener)
        live?.Start(selfUuid)

        // With a broadDeviceBean, no preview or audio is started here; otherwise both start
        // according to mode.
        if(broadDeviceBean == null) {
            if ((mode == 1) || (mode == 2)) {
                showVideoView(sdk.previewView, false)
            }
            if ((mode == 1) || (mode == 3)) {
                startAudio()
            }
        }
    }

    /**
     * Joins an existing session whose group and stream names come from parameters; chairPeer
     * defaults to self. This device still records itself as video and audio chair peer until a
     * 0202 message names another.
     */
    fun joinMeeting(context: Context, mode: Int, parameters: BroadParam, chairPeer: String? = selfUuid) {
        this.mode = mode

        meetingBean.chairPeer = chairPeer
        meetingBean.videoChairPeer = selfUuid
        meetingBean.videoChairPeerName = selfName
        meetingBean.audioChairPeer = selfUuid
        meetingBean.audioChairPeerName = selfName
        meetingBean.meetingGroup = parameters.groupName
        if ((mode == 1) || (mode == 2)) {
            meetingBean.meetingVideoClassName = parameters.liveName
        }
        if ((mode == 1) || (mode == 3)) {
            meetingBean.meetingAudioClassName = parameters.audioName
        }
        meetingBean.meetingDataClassName = parameters.dataName

        live = PgLive(this.mode)
        val sdk = P2PSdk.getInstance()
        live?.Initialize(
            0, selfUuid, "",
            "${sdk.serverHost}:${sdk.serverPort}",
            "", 6, "(Code){3}(Mode){2}(FrmRate){66}(Portrait){1}(BitRate){256}(MaxStream){10}(Forward){0}",
            context, sdk.node, null, meetingBean.meetingVideoClassName,
            meetingBean.meetingAudioClassName, meetingBean.meetingGroup, meetingBean.meetingDataClassName,false
        )
        live?.setOnEventListener(eventListener)
        live?.Start(chairPeer)
        // Called after Start, with the joined stream names and self uuid.
        live?.resetParameter(
            1, 1, meetingBean.meetingVideoClassName,
            meetingBean.meetingAudioClassName, null, selfUuid)

        if ((mode == 1) || (mode == 2)) {
            showVideoView(sdk.previewView, false)
        }
        if ((mode == 1) || (mode == 3)) {
            startAudio()
        }
    }

    /**
     * Starts a broadcast whose video and audio chair peer is the remote device '_DEV_' plus
     * bean.uuid, then asks that device through requestVideoBroadcast to publish. callback receives
     * 0 on failure and 1 on success; media is only shown after success.
     */
    fun startBroadcast(context: Context, mode: Int, bean: DeviceBean.InfoBean, callback: (success: Int) -> Unit) {
        this.mode = mode

        meetingBean.chairPeer = selfUuid
        meetingBean.videoChairPeer = "_DEV_${bean.uuid}"
        meetingBean.videoChairPeerName = selfName
        meetingBean.audioChairPeer = "_DEV_${bean.uuid}"
        meetingBean.audioChairPeerName = selfName

        meetingBean.meetingGroup = "broadcast_group${selfUuid}${System.currentTimeMillis()}"
        if ((mode == 1) || (mode == 2)) {
            meetingBean.meetingVideoClassName = "broadcast_live$selfUuid${System.currentTimeMillis()}"
        }
        if ((mode == 1) || (mode == 3)) {
            meetingBean.meetingAudioClassName = "broadcast_audio$selfUuid${System.currentTimeMillis()}"
        }
        meetingBean.meetingDataClassName = "broadcast_data$selfUuid${System.currentTimeMillis()}"

        live = PgLive(this.mode)
        val sdk = P2PSdk.getInstance()
        live?.Initialize(1, selfUuid, "",
            "${sdk.serverHost}:${sdk.serverPort}",
            "", 6, "(Code){3}(Mode){2}(FrmRate){66}(Portrait){1}(BitRate){256}(MaxStream){10}(Forward){0}",
            context, sdk.node, null, meetingBean.meetingVideoClassName,
            meetingBean.meetingAudioClassName, meetingBean.meetingGroup, meetingBean.meetingDataClassName,false
        )
        live?.setOnEventListener(eventListener)
        live?.Start(selfUuid)

        val msg = BroadMsg()
        msg.sendDevice = sdk.userName
        val group = BroadMsg.Group()
        group.GroupNumber = meetingBean.meetingGroup
        group.GroupName = bean.name
        group.compere = "_DEV_${bean.uuid}"
        msg.group = group
        msg.type = mode

        val video = BroadMsg.Video()
        video.videoName = meetingBean.meetingVideoClassName
        video.Type = 0
        val audio = BroadMsg.Audio()
        audio.audioName = meetingBean.meetingAudioClassName
        audio.Type = 0
        // A person uses number and channel 0; other devices use the first entry of videoList and
        // audioList. An empty or null list leaves Number and Channel at their BroadMsg defaults.
        if(bean.type_code == "person"){
            video.Number = 0
            video.Channel = 0
            audio.Number = 0
            audio.Channel = 0
        }else{
            val vInput = bean.videoList ?: arrayListOf()
            val aInput = bean.audioList ?: arrayListOf()
            if(vInput.size >= 1) {
                video.Number = vInput[0].id
                video.Channel = vInput[0].channel
            }
            if(aInput.size >= 1) {
                audio.Number = aInput[0].id
                audio.Channel = aInput[0].channel
            }
        }
        msg.video = video
        msg.audio = audio

        val data = BroadMsg.Data()
        data.dataName = meetingBean.meetingDataClassName
        data.Type = 0
        msg.isSave = 1
        msg.data = data
        sdk.requestVideoBroadcast("_DEV_${bean.uuid}", msg, object :
            RequestListener {
            override fun close(request: Request?) {
            }

            override fun requestFailed(msg: String?, code: Int) {
                callback(0)
            }

            // callback runs before the view is made. A fresh 320x240 native window is then created
            // and live is reset onto the device. The mode field is read when the callback runs, so
            // a start call made in between would decide what is shown.
            override fun requestSucceed(request: Request?, view: SurfaceView?) {
                callback(1)
                val node = pgLibJNINode()
                val rview = node.WndNew(0, 0, 320, 240) as SurfaceView
                live?.resetParameter(
                    0, 0, meetingBean.meetingVideoClassName,
                    meetingBean.meetingAudioClassName, node,
                    "_DEV_${bean.uuid}"
                )
                if ((this@MeetingController.mode == 1) || (this@MeetingController.mode == 2)) {
                    showVideoView(rview, false)
                }
                if((this@MeetingController.mode == 1) || (this@MeetingController.mode == 3)){
                    startAudio()
                }
            }

        })
    }

    /**
     * Rejoins with names copied from a saved MeetingBean. Only chairPeer, group and the three
     * class names are copied, so video and audio chair peers and their names keep their current
     * values. Unlike joinMeeting, it passes its own pgLibJNINode to Initialize with 0 instead of
     * 6, and skips resetParameter.
     */
    fun resumeMeeting(context: Context, meetingBean: MeetingBean, mode: Int) {
        this.mode = mode

        this.meetingBean.chairPeer = meetingBean.chairPeer
        this.meetingBean.meetingAudioClassName = meetingBean.meetingAudioClassName
        this.meetingBean.meetingVideoClassName = meetingBean.meetingVideoClassName
        this.meetingBean.meetingGroup = meetingBean.meetingGroup
        this.meetingBean.meetingDataClassName = meetingBean.meetingDataClassName

        live = PgLive(this.mode)
        val node = pgLibJNINode()
        // This window is shown only when this device is not the video chair; otherwise
        // showVideoView shows the local preview.
        val vview = node.WndNew(0, 0, 320, 240) as SurfaceView
        val sdk = P2PSdk.getInstance()
        live?.Initialize(0, selfUuid, "",
            "${sdk.serverHost}:${sdk.serverPort}",
            "", 0, "(Code){3}(Mode){2}(FrmRate){66}(Portrait){1}(BitRate){256}(MaxStream){10}(Forward){0}",
            context, sdk.node, node, meetingBean.meetingVideoClassName,
            meetingBean.meetingAudioClassName, meetingBean.meetingGroup, meetingBean.meetingDataClassName,false
        )
        live?.setOnEventListener(eventListener)
        live?.Start(meetingBean.chairPeer)
        if ((mode == 1) || (mode == 2)) {
            showVideoView(vview, false)
        }
        if ((mode == 1) || (mode == 3)) {
            startAudio()
        }
    }

    /**
     * The chair adds the device itself, with '_DEV_' plus the first '_' part of device.uuid as id,
     * e.g. 'abc_1_2' gives '_DEV_abc'. Any other member forwards the invite to the chair as
     * 0202@0@14, whose handler takes number and channel from the second and third '_' parts. The
     * uuid therefore needs at least three parts.
     */
    fun inviteDevice(device: DeviceInputBean.InfoBean.VideoBean, flag: Int) {
        if(meetingBean.chairPeer == selfUuid) {
            addRemoteDevice(
                "_DEV_${device.uuid.split("_")[0]}",
                flag, device.name, device.id.toString(), device.channel.toString()
            )
        }else{
            val json = JSONObject()
            json.put("uuid", device.uuid)
            json.put("type", flag.toString())
            json.put("name", device.name)
            P2PSdk.getInstance().sendMessage(meetingBean.chairPeer, "0202@0@14@${meetingBean.meetingGroup}@$json")
        }
    }

    /**
     * Self is skipped. A video route goes out only in modes 1 and 2, while the audio route with
     * bindMode 2 is sent in every mode.
     */
    fun routeToDevice(bean: MeetingDevice) {
        if(bean.uuid == selfUuid){
            return
        }
        if(mode == 1 || mode == 2) {
            sendRoute(1, bean)
        }
        sendRoute(2,bean)
    }

    /**
     * When this device is chair, recording stops now and restarts on a Timer thread 3000 ms later,
     * into a new file. flag 0 switches both roles, 1 only video and 2 only audio, each only when
     * mode carries that medium.
     */
    fun assignChair(bean: MeetingDevice, flag: Int) {
        if(meetingBean.chairPeer == selfUuid) {
            stopRecording()
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    startRecord()
                }
            }, 3000)
        }
        if((flag == 0 || flag == 1) && arrayOf(1, 2).contains(mode)) {
            switchChairPeer(bean, 1)
        }
        if((flag == 0 || flag == 2) && arrayOf(1, 3).contains(mode)) {
            switchChairPeer(bean, 2)
        }
    }

    /**
     * Duplicate uuids are ignored. With autoRoute, only the chair makes a new person the video and
     * audio chair peer, one second later on a Timer thread.
     */
    fun addDevice(bean: MeetingDevice, autoRoute: Boolean = false) {
        if (devices.find { it.uuid == bean.uuid } == null) {
            devices.add(bean)
            if (selfUuid == meetingBean.chairPeer && autoRoute && bean.category == "person") {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        assignChair(bean, 0)
                    }
                }, 1000)
            }
        }
    }

    /**
     * Sends the same 0202@0@100 message that stop sends to members; the receiver reports
     * meetingStop when the group matches.
     */
    fun stopPeer(uuid: String?) {
        P2PSdk.getInstance().sendMessage(uuid, "0202@0@100@${meetingBean.meetingGroup}")
    }

    /**
     * Answers with a 0204@1 JSON carrying group and cd; handleMessage in this class reacts to
     * 0204@0 and 0204@2 only.
     */
    fun replyJoin(uuid: String?, flag: Int) {
        val json = JSONObject()
        json.put("gn",meetingBean.meetingGroup)
        json.put("cd",flag.toString())
        P2PSdk.getInstance().sendMessage(uuid, "0204@1@$json")
    }

    /**
     * Each member gets a 0201@0 message that begins group:audioName:chairPeer; videoName reaches
     * sendDeviceRoute as its groupCode field, not as a stream name.
     */
    fun routeDevices(list: ArrayList<MeetingDevice>, videoName: String?, audioName: String?) {
        for (item in list) {
            sendDeviceRoute("0201@0@${meetingBean.meetingGroup}:${audioName}:${meetingBean.chairPeer}",
                item,videoName)
        }
    }

    /**
     * Sends request 34 with the given Action to the audio class object straight through the node,
     * not through live.
     */
    fun sendAudioAction(action: Int) {
        P2PSdk.getInstance().node.ObjectRequest(
            meetingBean.meetingAudioClassName, 34,
            "(Action){$action}(Param){0}", ""
        )
    }

    /**
     * The requester's handleMessage reacts to this 0203@1 reply only when cd is '1' and the group
     * matches.
     */
    fun replySpeak(uuid: String?, flag: Int) {
        val json = JSONObject()
        json.put("gn",meetingBean.meetingGroup)
        json.put("cd",flag.toString())
        P2PSdk.getInstance().sendMessage(uuid, "0203@1@$json")
    }

    /**
     * action 1 checks the video chair peer; any other value checks the audio one.
     */
    fun isChair(action: Int): Boolean{
        return (if(action == 1) meetingBean.videoChairPeer else meetingBean.audioChairPeer) == selfUuid
    }

    /**
     * Stops the local medium (1 video, else audio) and reports it to the chair with 0202@0@13. If
     * the sender is the current chair peer of that medium, the chair's handler calls assignChair
     * with its own entry, taking the role back, but only when that entry is in devices.
     */
    fun sendLiveState(action: Int) {
        if(action == 1){
            stopVideo()
        }else{
            stopAudio()
        }
        P2PSdk.getInstance().sendMessage(meetingBean.chairPeer, "0202@0@13@${meetingBean.meetingGroup}@$action")
    }

    /**
     * As chair, recording stops and every other member gets 0202@0@100 before local media stop.
     */
    fun stop() {
        if(meetingBean.chairPeer == selfUuid) {
            stopRecording()
            val msg = "0202@0@100@${meetingBean.meetingGroup}"
            val devices = devices.filter { it.uuid != selfUuid }
            for (item in devices) {
                P2PSdk.getInstance().sendMessage(item.uuid, msg)
            }
        }

        if(arrayOf(1, 2).contains(mode)) {
            stopVideo()
        }
        if(arrayOf(1, 3).contains(mode)) {
            stopAudio()
        }

        // Request 32 on the group is repeated while it returns a positive value, at most 50 times;
        // a first return of 0 ends the loop after one call. The group object is deleted afterwards
        // whatever the last result.
        var retry = 1
        var count = 0
        val code = "(Action){0}(PeerList){(${P2PSdk.getInstance().node.omlEncode(selfUuid)}){0}}"
        while (retry > 0 && count < 50) {
            retry = P2PSdk.getInstance().node.ObjectRequest(meetingBean.meetingGroup,
                32, code, ""
            )
            count++
        }

        P2PSdk.getInstance().node.ObjectDelete(meetingBean.meetingGroup)

        // live keeps the stopped instance; it is replaced only by the next start method.
        live?.Stop()
    }

    /** 录制文件列表 */
    private val recordFiles = ArrayList<MeetingFile>()
    /** 开始录音录像 */
    fun startRecord() {
        // Each call builds a new timestamped path. The file is kept and reported to listener only
        // when the audio request returns 0 or less. HasVideo is 1 only in mode 1, and only then
        // does the video class get the same path.
        if(!recordEnabled){
            return
        }
        val filename = newRecordPath()
        // index is the list size before adding, so kept recordings are numbered 0, 1, 2 in order
        // and a failed attempt leaves its number to the next call.
        val file = MeetingFile(filename, recordFiles.size)
        val s = "(Path){${P2PSdk.getInstance().node.omlEncode(filename)}}" +
                "(HasVideo){${if(mode == 1) 1 else 0}}(HasAudio){1}"
        if(P2PSdk.getInstance().node.ObjectRequest(
                meetingBean.meetingAudioClassName, 36, s,
                "audioRecord"
            ) <= 0){
            file.startTime = System.currentTimeMillis()
            file.liveName = meetingBean.meetingAudioClassName
            recordFiles.add(file)
            listener?.startRecord(file.index, file.liveName, file.startTime, file.path)
        }
        // The result of the video request is not checked.
        if(mode == 1) {
            P2PSdk.getInstance().node.ObjectRequest(
                meetingBean.meetingVideoClassName, 36, s,
                "videoRecord"
            )
        }
    }

    /** 停止录音录像 */
    private fun stopRecording() {
        // Sends an empty Path to stop video (mode 1 only) and audio recording. The newest file is
        // closed and uploaded only when it has no endTime yet, so a second stop does not upload it
        // again.
        if(!recordEnabled){
            return
        }
        if(mode == 1) {
            P2PSdk.getInstance().node.ObjectRequest(
                meetingBean.meetingVideoClassName, 36,
                "(Path){}", "videoRecordStop"
            )
        }
        P2PSdk.getInstance().node.ObjectRequest(
            meetingBean.meetingAudioClassName, 36,
            "(Path){}", "audioRecordStop"
        )
        recordFiles.lastOrNull()?.takeIf { it.endTime == null }?.let {
            it.endTime = System.currentTimeMillis()
            UpLoadFileManager.upLoadMeetingFile(it)
        }
    }

    private fun sendRoute(bindMode: Int, item: MeetingDevice) {
        var msg = "0202@0@$bindMode@${meetingBean.meetingGroup}@${meetingBean.meetingGroup}:111:${if(bindMode == 1) meetingBean.videoChairPeer else meetingBean.audioChairPeer}"
        msg += if(bindMode == 1)"@${meetingBean.meetingVideoClassName}:1:${item.vOut}:${item.vOutChannel}:50:0:0" else "@"
        msg += if(bindMode == 2)"@${meetingBean.meetingAudioClassName}:0:1:${item.aOut}:${item.aOutChannel}:50:0:0" else "@"
        msg += "@${meetingBean.meetingDataClassName}:0@$selfName"
        P2PSdk.getInstance().sendMessage(item.uuid, msg)
    }

    /** 显示视频界面 */
    private fun showVideoView(view: SurfaceView?, cursor: Boolean = false) {
        // Does nothing outside modes 1 and 2. When this device is the video chair and cursor is
        // false, the local preview is shown as local; otherwise view is shown as remote, and a
        // null view throws at !!. VideoStart and speakChange follow in both cases.
        if(mode in setOf(1, 2)) {
            if (meetingBean.videoChairPeer == selfUuid && !cursor) {
                val localView = P2PSdk.getInstance().previewView
                listener?.showSurfaceView(localView, true)
            } else {
                listener?.showSurfaceView(view!!, false)
            }
            live?.VideoStart(null)
            listener?.speakChange(meetingBean.videoChairPeer ?: "", 1)
        }
    }

    /** 处理消息 */
    private fun handleMessage(id: String?, message: String?){
        // Splits on '@' and dispatches on the first field, with id as the sending peer. Fields are
        // read by fixed position, laid out as sendRoute, sendDeviceRoute and switchChairPeer build
        // them.
        val tmp = message?.split("@")
        when(tmp?.get(0)){
            "0201"->if(tmp[1] == "1" && tmp[2] == "0"){
                // For a 0201@1@0 message from a non-person device, fields 3 and 4 hold video and
                // audio as name:x:number:channel, and missing parts default to '0'. E.g. 'L:0:5:2'
                // gives number 5 and channel 2, while 'L:0' gives 0 and 0.
                listener?.getCategory(id ?: ""){ category, name, flag ->
                    if(category != "person") {
                        val vInput = tmp[3].split(":")
                        val videoInput = if (vInput.size > 2) vInput[2] else "0"
                        val videoInputChannel = if (vInput.size > 3) vInput[3] else "0"
                        val aInput = tmp[4].split(":")
                        val audioInput = if (aInput.size > 2) aInput[2] else "0"
                        val audioInputChannel = if (aInput.size > 3) aInput[3] else "0"

                        // A known device only has its inputs and flag updated without a new
                        // report; an unknown one is added and reported with update type 1.
                        val device = devices.find { it.uuid == id }
                        if (device == null) {
                            val member = MeetingDevice()
                            member.category = category
                            member.uuid = id
                            member.deviceName = name
                            member.aInput = audioInput.toInt()
                            member.aInputChannel = audioInputChannel.toInt()
                            member.vInput = videoInput.toInt()
                            member.vInputChannel = videoInputChannel.toInt()
                            member.flag = flag
                            devices.add(member)
                            listener?.groupMemberUpdate(member, 1)
                        } else {
                            device.aInput = audioInput.toInt()
                            device.aInputChannel = audioInputChannel.toInt()
                            device.vInput = videoInput.toInt()
                            device.vInputChannel = videoInputChannel.toInt()
                            device.flag = flag
                        }
                    }
                }
            }

            "0202"->if(tmp[1] == "0"){
                when(tmp[2]){
                    "1" -> {
                        // Field 4 is group:111:newChair, so its third part becomes videoChairPeer.
                        // If field 5 names the current video class, only the speaker changes.
                        // Otherwise video stops, the new class is adopted and live is reset with 1
                        // when this device is the new video chair, else 0.
                        if (tmp[5].split(":")[0] == meetingBean.meetingVideoClassName) {
                            meetingBean.videoChairPeer = tmp[4].split(":")[2]
                            listener?.speakChange(meetingBean.videoChairPeer ?: "", 1)
                        } else {
                            stopVideo()
                            meetingBean.videoChairPeer = tmp[4].split(":")[2]
                            Log.e("flag--", "(:)-->>${meetingBean.videoChairPeer}")
                            meetingBean.meetingVideoClassName = tmp[5].split(":")[0]
                            val node = pgLibJNINode()
                            val view = node.WndNew(0, 0, 320, 240) as SurfaceView
                            live?.resetLiveVideo(if(selfUuid == meetingBean.videoChairPeer) 1 else 0, meetingBean.meetingVideoClassName,
                                node, meetingBean.chairPeer)
                            showVideoView(view, false)
                        }
                    }
                    "2" -> {
                        // Same as the video case, but the audio class is read from field 6 and
                        // audio is restarted instead of a window being shown.
                        if (tmp[6].split(":")[0] == meetingBean.meetingAudioClassName) {
                            meetingBean.audioChairPeer = tmp[4].split(":")[2]
                            listener?.speakChange(meetingBean.audioChairPeer ?: "", 2)
                        } else {
                            stopAudio()
                            meetingBean.audioChairPeer = tmp[4].split(":")[2]
                            meetingBean.meetingAudioClassName = tmp[6].split(":")[0]
                            live?.resetAudioLive(if (selfUuid == meetingBean.audioChairPeer) 1 else 0, meetingBean.meetingAudioClassName)
                            startAudio()
                        }
                    }
                    "13"->if(tmp[3] == meetingBean.meetingGroup){
                        // The chair's reaction to sendLiveState: the sender must be the current
                        // chair peer of the named medium, 1 video or 2 audio.
                        val device = devices.find { it.uuid == selfUuid }
                        if(tmp[4] == "1" && id == meetingBean.videoChairPeer){
                            if(device != null) {
                                assignChair(device, 1)
                            }
                        }else if(tmp[4] == "2" && id == meetingBean.audioChairPeer){
                            if(device != null) {
                                assignChair(device, 2)
                            }
                        }
                    }
                    "14"->if(tmp[3] == meetingBean.meetingGroup){
                        // Rebuilds an invite forwarded by inviteDevice. E.g. uuid 'abc_3_1' gives
                        // id '_DEV_abc', number '3' and channel '1'; type 1 becomes a video input
                        // and any other value an audio input in addRemoteDevice.
                        val json = JSONObject(tmp[4])
                        val type = json.getString("type").toInt()
                        val uuidSend = json.getString("uuid").split("_")
                        val id = "_DEV_${uuidSend[0]}"
                        val numA = uuidSend[1]
                        val numB = uuidSend[2]
                        val name = json.getString("name")
                        addRemoteDevice(id, type, name, numA, numB)
                    }
                    "100"->if(tmp[3] == meetingBean.meetingGroup){
                        listener?.meetingStop()
                    }
                }
            }

            "0203"->{
                // 0203@0 is a speak request reaching the chair and is passed on with its tp.
                // 0203@1 is the chair's answer, reported only when cd is '1' and the group
                // matches.
                if(tmp[1] == "0"){
                    val json = JSONObject(tmp[2])
                    if(meetingBean.meetingGroup == json.getString("gn").toString()){
                        listener?.applySpeak(id, json.getString("deviceName"), json.getString("tp").toInt())
                    }
                }else if(tmp[1] == "1") {
                    val json = JSONObject(tmp[2])
                    if(json.getString("cd") == "1") {
                        if (meetingBean.meetingGroup == json.getString("gn").toString()) {
                            listener?.meetingResponseMessage(0, "管理员")
                        }
                    }
                }
            }

            "0204"->{
                // 0204@0 reports a join request with the sender's name and type 1; 0204@2 reports
                // type 2 with an empty name. Both require the group to match.
                if(tmp[1] == "0"){
                    val json = JSONObject(tmp[2])
                    if(meetingBean.meetingGroup == json.getString("gn").toString()){
                        listener?.applyJoinMeeting(id, json.getString("deviceName"), 1)
                    }
                }else if(tmp[1] == "2") {
                    val json = JSONObject(tmp[2])
                    if(meetingBean.meetingGroup == json.getString("gn").toString()){
                        listener?.applyJoinMeeting(id, "", 2)
                    }
                }
            }
        }
    }

    /** 添加会议成员设备 */
    private fun addMemberDevice(uuid: String?, category: String?, name: String?, flag: String?) {
        // Same duplicate check as addDevice. setPersonParameter runs on each new member before it
        // is added and reported with update type 1.
        if(devices.find { it.uuid == uuid } == null) {
            val member = MeetingDevice()
            member.uuid = uuid
            member.category = category
            member.deviceName = name
            member.flag = flag
            member.setPersonParameter()
            devices.add(member)
            listener?.groupMemberUpdate(member, 1)
        }
    }

    /**
     * Appends video and audio specs by mode, with 10:5 and 10:8 tails where sendRoute uses 50:0.
     * The trailing fields carry own name, groupCode and both chair peer names.
     */
    private fun sendDeviceRoute(msg: String, bean: MeetingDevice, groupCode: String?) {
        var sMessage = msg
        sMessage += if (mode in setOf(1, 2))
            "@${meetingBean.meetingVideoClassName}:1:${bean.vOut}:${bean.vOutChannel}:10:5:0" else "@"
        sMessage += if (mode in setOf(1, 3))
            "@${meetingBean.meetingAudioClassName}:0:1:${bean.aOut}:${bean.aOutChannel}:10:8:0" else "@"
        sMessage += "@${meetingBean.meetingDataClassName}:0@$selfName@$groupCode@${meetingBean.videoChairPeerName}@${meetingBean.audioChairPeerName}"
        P2PSdk.getInstance().sendMessage(bean.uuid, sMessage)
    }

    /**
     * Makes bean the chair peer for video (1) or audio (2). It stops that local medium, creates a
     * fresh class name from bean.uuid and the time, resets live onto it and then tells each other
     * member which class to use.
     */
    private fun switchChairPeer(bean: MeetingDevice, video_audio: Int) {
        if (video_audio == 1) {
            meetingBean.videoChairPeer = bean.uuid
            meetingBean.videoChairPeerName = bean.deviceName
        } else {
            meetingBean.audioChairPeer = bean.uuid
            meetingBean.audioChairPeerName = bean.deviceName
        }

        if(video_audio == 1) stopVideo() else stopAudio()

        // The video name is renewed only in modes 1 and 2; the audio name is renewed whenever
        // video_audio is 2.
        if((mode == 1 || mode == 2) && video_audio == 1) {
            meetingBean.meetingVideoClassName = "meeting_live${bean.uuid}${System.currentTimeMillis()}"
        }
        if(video_audio == 2) {
            meetingBean.meetingAudioClassName = "meeting_audio${bean.uuid}${System.currentTimeMillis()}"
        }

        if(video_audio == 1) {
            val node = pgLibJNINode()
            val view = node.WndNew(0, 0, 320, 240) as SurfaceView
            live?.resetLiveVideo(
                if(meetingBean.videoChairPeer == selfUuid) 1 else 0, meetingBean.meetingVideoClassName,
                node, bean.uuid)
            live?.setWatchSurfaceView(view)
            showVideoView(view, false)
        }else{
            live?.resetAudioLive(if (meetingBean.audioChairPeer == selfUuid) 1 else 0, meetingBean.meetingAudioClassName)
            startAudio()
        }

        val devices = devices.filter { it.uuid != selfUuid }
        for (item in devices) {
            // The new chair peer gets 0 with its input number and channel and tail 5; every other
            // member gets 1 with its output number and channel and tail 0. E.g. for video with
            // chair B, B receives '@LIVE:0:vIn:vInCh:50:5:0' and C receives
            // '@LIVE:1:vOut:vOutCh:50:0:0'.
            val isPlay = (if (video_audio == 1) meetingBean.videoChairPeer else meetingBean.audioChairPeer) == item.uuid
            var msg = "0202@0@$video_audio@${meetingBean.meetingGroup}@${meetingBean.meetingGroup}:111:${if(video_audio == 1) meetingBean.videoChairPeer else meetingBean.audioChairPeer}"
            msg += if(video_audio == 1)"@${meetingBean.meetingVideoClassName}:${if(isPlay) 0 else 1}:${if(isPlay) item.vInput else item.vOut}:${if(isPlay) item.vInputChannel else item.vOutChannel}:50:${if(isPlay) 5 else 0}:0" else "@"
            msg += if(video_audio == 2)"@${meetingBean.meetingAudioClassName}:0:${if(isPlay) 0 else 1}:${if(isPlay) item.aInput else item.aOut}:${if(isPlay) item.aInputChannel else item.aOutChannel}:50:${if(isPlay) 5 else 0}:0" else "@"
            msg += "@${meetingBean.meetingDataClassName}:0@$selfName"
            Log.e("flag--", "(:)-->>data:$msg")
            P2PSdk.getInstance().sendMessage(item.uuid, msg)

            // A non-person device that becomes video chair also gets a second message with subcode
            // 4 and its output number and channel, using 0 where those are null.
            if (isPlay && bean.category != "person" && video_audio != 2) {
                msg = "0202@0@4@${meetingBean.meetingGroup}@${meetingBean.meetingGroup}:111:${if(video_audio == 1) meetingBean.videoChairPeer else meetingBean.audioChairPeer}"
                msg += if(video_audio == 1)"@${meetingBean.meetingVideoClassName}:1:${item.vOut ?: 0}:${item.vOutChannel ?: 0}:50:0:0" else "@"
                msg += "@"
                msg += "@${meetingBean.meetingDataClassName}:0@$selfName"
                P2PSdk.getInstance().sendMessage(item.uuid, msg)
                Log.e("flag--", "(:)-->>data:$msg")
            }
        }
    }

    /**
     * A device already in devices only gets assignChair. A new one takes numA and numB as video
     * input (flag 1) or audio input (other flags) with outputs 0. It is made chair and then sent a
     * 0201@0 message naming it in group:111:key. numA and numB must be integer strings for toInt.
     * The member is not put into devices, so a repeated invite builds it again.
     */
    private fun addRemoteDevice(key: String, flag: Int, name: String, numA: String, numB: String) {
        val device = devices.find { it.uuid == key }

        if(device != null){
            assignChair(device, flag)
        }else {
            val member = MeetingDevice()
            member.deviceName = name
            member.uuid = key
            if (flag == 1) {
                member.vInput = numA.toInt()
                member.vInputChannel = numB.toInt()
                member.vOut = 0
                member.vOutChannel = 0
            } else {
                member.aInput = numA.toInt()
                member.aInputChannel = numB.toInt()
                member.aOut = 0
                member.aOutChannel = 0
            }

            assignChair(member, flag)

            var msg = "0201@0@${meetingBean.meetingGroup}:111:${key}"
            msg += if(flag == 1)"@${meetingBean.meetingVideoClassName}:0:$numA:$numB:10:5:0" else "@"
            msg += if(flag == 2)"@${meetingBean.meetingAudioClassName}:0:0:$numA:$numB:10:7:0" else "@"
            msg += "@${meetingBean.meetingDataClassName}:0@$selfName"
            P2PSdk.getInstance().sendMessage(key, msg)
            Log.e("flag--", "(:)-->>$msg")
        }
    }

    private fun stopVideo() {
        live?.VideoStop()
    }

    /**
     * After audio starts, listener is told the current audio chair peer with type 2.
     */
    private fun startAudio() {
        live?.liveAudioStart()
        listener?.speakChange(meetingBean.audioChairPeer ?: "", 2)
    }

    private fun stopAudio() {
        live?.liveAudioStop()
    }

    /**
     * Builds external storage/packageName/<millis><count>.avi. Because the left side is already a
     * String, the numbers are joined, not added: millis 1000 with two kept files gives
     * '10002.avi'. mkdir creates only the package folder, and its result is not checked.
     */
    private fun newRecordPath(): String {
        val sdCard = Environment.getExternalStorageDirectory()
        val path = sdCard.absolutePath + File.separator +
                mContext.packageName + File.separator +
                System.currentTimeMillis()+recordFiles.size+ ".avi"
        val directory = File(sdCard.absolutePath, mContext.packageName)
        if (!directory.exists()) {
            directory.mkdir()
        }
        return path
    }
}
