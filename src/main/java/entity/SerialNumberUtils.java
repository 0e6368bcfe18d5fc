package entity;

//设备序列号（32 位十六进制，不含 "_DEV_"）
public class SerialNumberUtils {

    //设备类型：第 20~24 位，序列号过短时为 ""
    public static String getType(String serial) {
        if (serial == null || serial.length() < 24) {
            return "";
        }
        return serial.substring(20, 24);
    }
}
