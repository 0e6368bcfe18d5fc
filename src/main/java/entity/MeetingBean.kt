/*
 * Defines a serializable holder for a meeting group, its chair peers and class names, plus string
 * constants that name meeting events. Every bean field is nullable and starts null; the constants
 * sit at top level in package entity.
 */
package entity

import java.io.Serializable

class MeetingBean: Serializable {
    var meetingGroup: String? = null
    var audioChairPeer: String? = null
    var audioChairPeerName: String? = null
    var videoChairPeer: String? = null
    var videoChairPeerName: String? = null
    var chairPeer: String? = null
    var meetingDataClassName: String? = null
    var meetingVideoClassName: String? = null
    var meetingAudioClassName: String? = null
    var messageType: String? = null
}


const val EVENT_CHAIRMAN_SYNC = "ChairmanSync"
const val EVENT_PEER_SYNC = "PeerSync"
const val EVENT_VIDEO_SYNC = "VideoSync"
const val EVENT_AUDIO_SYNC = "AudioSync"
const val EVENT_VIDEO_OPEN = "VideoOpen"
const val EVENT_VIDEO_CLOSE = "VideoClose"
const val EVENT_JOIN = "Join"
const val EVENT_LEAVE = "Leave"
