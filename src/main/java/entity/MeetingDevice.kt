/*
 * Holds one device's identity, online state and input/output settings as mutable serializable
 * fields. New instances have online set to 1, isCurrent false and all settings null, and
 * setPersonParameter sets all eight input and output values to zero.
 */
package entity

import java.io.Serializable

class MeetingDevice : Serializable {
    var uuid: String? = null
    var deviceName: String? = null
    var category: String? = null
    var isCurrent = false
    var online = 1
    var vInput: Int? = null
    var vInputChannel: Int? = null
    var aInput: Int? = null
    var aInputChannel: Int? = null
    var vOut: Int? = null
    var vOutChannel: Int? = null
    var aOut: Int? = null
    var aOutChannel: Int? = null
    var flag: String? = null

    fun setPersonParameter() {
        vInput = 0
        vInputChannel = 0
        aInput = 0
        aInputChannel = 0
        vOut = 0
        vOutChannel = 0
        aOut = 0
        aOutChannel = 0
    }
}
