package entity;

//Device serial number (32 hex digits, without "_DEV_")
public class SerialNumberUtils {

    //Device type: characters 20 to 24, "" when the serial is too short
    public static String getType(String serial) {
        if (serial == null || serial.length() < 24) {
            return "";
        }
        return serial.substring(20, 24);
    }
}
