/*
 * Uploads a meeting recording as a multipart file on an IO thread and records the outcome in the
 * MeetingFile's upload field.
 */
package briletor

import com.syroto.app.context.AppContext
import com.syroto.app.context.AppCookie
import com.syroto.app.network.RestApiClient
import entity.MeetingFile
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.schedulers.Schedulers
import java.io.File

object UpLoadFileManager {

    /** 上传会议录制文件，upload 记结果：1 成功，-1 失败 */
    fun upLoadMeetingFile(file: MeetingFile) {
        val f = File(file.path)
        // The part is always sent under form field "file" as video/avi, whatever the file's
        // extension.
        val part = MultipartBody.Part.createFormData("file", f.name, RequestBody.create(MediaType.parse("video/avi"), f))
        // Returns before the request finishes, so upload changes later from a background thread.
        RestApiClient(AppContext.getContext()).setToken(AppCookie.getAccessToken()).commonService()
                .singleFileUpload(part)
                .subscribeOn(Schedulers.io())
                .subscribe({ file.upload = 1 }, { file.upload = -1 })
    }
}
