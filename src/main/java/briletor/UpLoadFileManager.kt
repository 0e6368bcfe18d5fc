package briletor

import entity.MeetingFile

/**
 * Declared as an object, so every caller shares one instance.
 */
object UpLoadFileManager {

    fun upLoadMeetingFile(file: MeetingFile) {

    }
}
