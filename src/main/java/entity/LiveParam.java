/*
 * Four int settings with defaults of 3, 7, 40 and 512, behind plain getters and setters with no
 * range checks.
 */
package entity;

//Live parameters; the defaults match MeetingHelper.loadLiveParam's
public class LiveParam {
    /**
     * These values hold until a setter runs; subclasses such as BroadParam start from the same
     * defaults.
     */
    private int code = 3;
    private int mode = 7;
    private int rate = 40;
    private int bitRate = 512;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }
}
