/*
 * Data class for a file's path and index, with optional times, live name and upload flag.
 */
package entity

data class MeetingFile(
        val path: String,
        val index: Int,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var liveName: String? = null,
        var upload: Int = 0
)
