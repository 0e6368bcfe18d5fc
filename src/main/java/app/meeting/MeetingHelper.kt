/*
 * Wraps calls on the shared P2PSdk node and app storage for meeting features. audioRequest and
 * videoRequest each create a temporary object on the node, send one request and delete it.
 * captureSnapshot and sendInviteBroadcast instead build a parameter string and send it to an
 * existing object. saveVideoParams and the three loaders share the private preferences file
 * "Monitor_Video_parameter", so the keys the saver writes are the ones the loaders read back. The
 * other helpers produce a device identifier, copy a bundled config asset into internal storage,
 * and hex-encode strings.
 */
package app.meeting

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import entity.LiveParam
import briletor.pgLibJNINode
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Random

object MeetingHelper {
    /**
     * Exposed as a static field, so Java callers can reach the object as MeetingHelper.instance.
     */
    @JvmField val instance = this
    /**
     * send an Item/Value request to a temporary audio object
     */
    fun audioRequest(itemCode: Int, parameters: Int): Int {
        // The node is read fresh on each call; when it is null nothing is sent and 0 is returned.
        val node: pgLibJNINode? = P2PSdk.getInstance().node
        if (node != null) {
            // The fixed name "_vTemp" is reused on every call, which is why the object is deleted
            // right after the request; if adding it fails, 50 is returned and no request is made.
            if (!node.ObjectAdd("_vTemp", "PG_CLASS_Audio", "", 0)) {
                return 50
            }
            val retVal = node
                .ObjectRequest("_vTemp", 2, "(Item){$itemCode}(Value){$parameters}", "")
            // Deletion runs whatever the request returned, and the request's result is passed back
            // unchanged.
            node.ObjectDelete("_vTemp")
            return retVal
        }
        return 0
    }


    /**
     * send an Item/Value request to a temporary video object
     */
    fun videoRequest(itemCode: Int, value: String): Int {
        // Unlike audioRequest, the object name is "_vTemp" followed by the current time in
        // milliseconds, so each call uses its own name.
        val objPath = "_vTemp" + System.currentTimeMillis().toString()
        val sdk = P2PSdk.getInstance()
        val node = sdk.node
        if (node != null) {
            if (!node.ObjectAdd(objPath, "PG_CLASS_Video", "", 0)) {
                return 50
            }
            val retVal = node
                .ObjectRequest(objPath, 2, "(Item){$itemCode}(Value){$value}", "")
            node.ObjectDelete(objPath)
            return retVal
        }
        return 0
    }

    /**
     * capture snap view
     *
     * @param sPeer peer to capture from
     * @param channelName object the request is sent to
     */
    fun captureSnapshot(sPeer: String, channelName: String): Int {
        val sdk = P2PSdk.getInstance()
        val node = sdk.node
        if (node != null) {
            // The folder is created only when missing, and the file name is the current time in
            // milliseconds plus ".jpg".
            val sdcardDir = Environment.getExternalStorageDirectory()
            val sdcardPath = sdcardDir.absolutePath
            val dir = File(sdcardPath, "linkyView")
            if (!dir.exists()) {
                dir.mkdir()
            }
            // The full path goes through the node's omlDecode, and that result fills the (Path){}
            // field of request 37 sent to channelName.
            val path = node
                .omlDecode(
                    (sdcardPath + File.separator + "linkyView"
                            + File.separator + System.currentTimeMillis().toString() + ".jpg")
                )
            return node.ObjectRequest(
                channelName,
                37, "(Peer){" + sPeer + "}(Path){" + path + "}", "cCamera"
            )
        }
        // With no node this returns 6, not the 0 that the two request helpers return.
        return 6
    }


    /**
     * invite Broadcast
     *
     * @param channelMode 1: video and audio, 2: video only, 3: audio only
     */
    fun sendInviteBroadcast(deviceName: String?, peerName: String?,
                            videoClassName: String?, audioClassName: String?, meetingGroup: String?, channelMode: Int, chairPeer: String?,
                            meetingPeer: String?, meetingDeviceId: String?, browse: Int, fps:Int?, videoWidth: Int, videoHeight: Int, videoCode: Int, audioCheck: Int, audioCode:Int, bit:Int, channel:Int, groupType:Int, channelFlag:Int): Int {
        // Both segments start null, so a channelMode other than 1, 2 or 3 leaves both empty in the
        // invite string.
        var videoParameter:String?=null;
        var audioParameter:String?=null;
        // A null String concatenates as the text "null", so null peerName, meetingDeviceId or
        // chairPeer still give three colon-separated fields.
        val dataParameter:String=peerName +":"+meetingDeviceId + ":_DEV_"+chairPeer
        val channelParameter:String=meetingGroup + ":" + groupType
        when (channelMode) {
            1 -> {
                // The video segment order is class name, browse, fps, width, height; a null fps
                // prints as "null".
                videoParameter = (videoClassName +":"+ browse + ":"+ fps +":"+videoWidth +":"+ videoHeight)
                // The audio segment order is class name, videoCode, audioCheck, audioCode, bit,
                // channel.
                audioParameter = (audioClassName+":"+ videoCode
                        + ":"+ audioCheck+ ":" + audioCode
                        + ":" + bit+ ":" + channel)
            }
            2 -> {
                videoParameter = videoClassName + ":" + browse + ":" + fps + ":" + videoWidth + ":" + videoHeight
                audioParameter = null
            }
            3 -> {
                videoParameter = null
                audioParameter = audioClassName + ":" + videoCode + ":" + audioCheck + ":" + audioCode + ":" + bit + ":" + channel
            }
        }
        // After "0201@0" come six "@"-separated fields: data, video, audio, channel, deviceName,
        // channelFlag. For example, channelMode 3 gives
        // "0201@0@p:d:_DEV_c@@A:1:0:2:16:1@g:0@dev@1", where the empty video segment leaves two
        // adjacent "@".
        val inviteParameter = "0201" + "@0" + "@" +
                dataParameter + "@" +
                (if (TextUtils.isEmpty(videoParameter)) "" else videoParameter) + "@" +
                (if (TextUtils.isEmpty(audioParameter)) "" else audioParameter) + "@" +
                channelParameter + "@" +
                deviceName + "@" +
                channelFlag

        Log.e("flag--", "(:)-->>$inviteParameter")
        val node = P2PSdk.getInstance().node
        // Unlike the other request helpers, a null node here throws NullPointerException through
        // !! instead of returning a code. The request goes to "_DEV_" plus meetingPeer with code
        // 36.
        return node!!.ObjectRequest(
            "_DEV_$meetingPeer", 36,
            inviteParameter,
            "invite_broadcast"
        )
    }


    /**
     * save parameter
     */
    fun saveVideoParams(context: Context, code: String?, mode: String?, rate: String?, codeRate: String?) {
        val spfs = context.getSharedPreferences("Monitor_Video_parameter", Context.MODE_PRIVATE)
        val editor = spfs.edit()
        // Only non-empty values are written, so a null or empty argument keeps whatever was stored
        // for that key before.
        if (!TextUtils.isEmpty(code)) {
            editor.putString("code", code)
        }
        if (!TextUtils.isEmpty(mode)) {
            editor.putString("mode", mode)
        }
        if (!TextUtils.isEmpty(rate)) {
            editor.putString("rate", rate)
        }
        if (!TextUtils.isEmpty(codeRate)) {
            editor.putString("codeRate", codeRate)
        }
        // apply() writes to disk asynchronously, but reads in the same process see the new values
        // at once.
        editor.apply()
    }

    /**
     * get saved parameter
     */
    fun loadVideoParams(context: Context): Array<String> {
        val params = arrayOfNulls<String>(5)
        // Reads "Monitor_Video_parameter" as written here. "camera" falls back to "1". The order is
        // code, mode, rate, codeRate, camera.
        val spfs = context.getSharedPreferences("Monitor_Video_parameter", Context.MODE_PRIVATE)
        // Defaults apply key by key, so a file holding only "code" returns that code with "2",
        // "40", "3" and "1" for the rest.
        val code = spfs.getString("code", "3")
        val mode = spfs.getString("mode", "2")
        val rate = spfs.getString("rate", "40")
        val codeRate = spfs.getString("codeRate", "3")
        val camera = spfs.getString("camera", "1")
        params[0] = code
        params[1] = mode
        params[2] = rate
        params[3] = codeRate
        params[4] = camera
        // Every slot comes from a getString call with a non-null default, so no slot is left null
        // when the array is cast.
        return params as Array<String>
    }


    /**
     * get saved parameter
     */
    fun loadMonitorParams(context: Context): Array<String?> {
        // This reads the same keys as loadVideoParams except "camera", and mode defaults to "7"
        // instead of "2".
        val params = arrayOfNulls<String>(4)
        val spfs = context.getSharedPreferences("Monitor_Video_parameter", Context.MODE_PRIVATE)
        val code = spfs.getString("code", "3")
        val mode = spfs.getString("mode", "7")
        val rate = spfs.getString("rate", "40")
        val codeRate = spfs.getString("codeRate", "3")
        params[0] = code
        params[1] = mode
        params[2] = rate
        params[3] = codeRate
        return params
    }

    fun loadLiveParam(context: Context): LiveParam {
        val liveParam=LiveParam();
        val spfs = context.getSharedPreferences("Monitor_Video_parameter", Context.MODE_PRIVATE)
        val code = spfs.getString("code", "3")
        val mode = spfs.getString("mode", "7")
        val rate = spfs.getString("rate", "40")
        val codeRate = spfs.getString("codeRate", "3")
        // Integer.valueOf throws NumberFormatException when a stored value is not a decimal
        // integer, and nothing here catches it.
        liveParam.code=Integer.valueOf(code)
        liveParam.mode=Integer.valueOf(mode)
        liveParam.rate=Integer.valueOf(rate)
        val resultBitRate=Integer.valueOf(codeRate)
        // A codeRate of 2, 3 or 4 maps to 256, 512 or 1024; any other value leaves bitRate as
        // LiveParam set it. With an empty preferences file the result is code 3, mode 7, rate 40
        // and bitRate 512.
        when (resultBitRate) {
            2 -> liveParam.bitRate=256
            3 -> liveParam.bitRate=512
            4 -> liveParam.bitRate=1024
        }
        return  liveParam;
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getWifiMac(mContext: Context): String {
        try {
            // Any exception, including one from a null macAddress, falls through to randomHexId.
            val wifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            return if (info != null) {
                // Colons are stripped and letters upper-cased, so a six-byte address becomes
                // twelve hex characters.
                info.macAddress.replace(":", "").toUpperCase()
            } else {
                randomHexId()
            }
        } catch (e: Exception) {
        }
        return randomHexId()
    }

    fun randomHexId(): String {
        try {
            // Six random bytes become twelve upper-case hex digits. %X prints a negative byte as
            // its unsigned value, so -1 gives "FF" and every byte yields exactly two digits.
            val r = Random()
            val buf = ByteArray(6)
            r.nextBytes(buf)
            return String.format("%02X%02X%02X%02X%02X%02X", buf[0], buf[1], buf[2], buf[3], buf[4], buf[5])
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    fun copyTunnelConfig(mContext: Context): String {
        val filesDir: File = mContext.getFilesDir()
        val filePath: String = filesDir.getAbsolutePath()
        val assets: AssetManager = mContext.getAssets()
        var absPath = ""
        try {
            // The asset is copied in 4 KiB chunks to demoTunnel.cfg in filesDir, replacing any
            // file already there.
            val `is`: InputStream = assets.open("demoTunnel.cfg")
            val fos = FileOutputStream("$filePath/demoTunnel.cfg")
            val bufLen = 1024 * 4
            val buf = ByteArray(bufLen)
            var numRead = 0
            while (`is`.read(buf).also { numRead = it } != -1) {
                fos.write(buf, 0, numRead)
            }
            `is`.close()
            fos.flush()
            fos.close()
            // The path is set only after the copy completes; any exception leaves it empty, so
            // callers get "" on failure.
            absPath = filePath + "/demoTunnel.cfg"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return absPath
    }

    /**
     * concatenates the hex code of every char of the string
     */
    fun toHexString(s: String): String {
        val hexString = StringBuilder()
        for (i in 0 until s.length) {
            // Each char's code is appended in lower-case hex without padding. For example, "A1"
            // gives "4131", while a newline gives just "a".
            val ch = s[i].toInt()
            val hex = Integer.toHexString(ch)
            hexString.append(hex)
        }
        return hexString.toString()
    }

}
