/*
 * Holds the object names a broadcast uses, together with the video settings inherited from
 * LiveParam, whose defaults stay until set.
 */
package entity;

//Broadcast settings: live, audio, group (":" suffix allowed), data object names, video params
public class BroadParam extends LiveParam {
    /**
     * These are plain strings with no checks; the group name's ":" suffix is neither added nor
     * removed here.
     */
    private String liveName;
    private String audioName;
    private String groupName;
    private String dataName;

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
