/*
 * Stand-in for pgJniTunnel, the TCP tunnel of the native P2P SDK (not served by any registry). Start
 * needs its config file to exist; ConnectAdd and ConnectDelete keep the forwards by peer and
 * addresses. It opens no socket and dials nothing. 0 is OK, 1 a failure.
 */
package com.briletor.tunnel.android;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class pgJniTunnel {
    private static boolean sStarted;
    private static final Set<String> sConnects = new HashSet<>();

    public static class a_2 {
    }

    public static synchronized int Start(String cfgPath, String devInfo) {
        sStarted = cfgPath != null && new File(cfgPath).isFile();
        return sStarted ? 0 : 1;
    }

    public static synchronized int ConnectAdd(String a, String rdvName, int b, int c, String listenAddr, String clientAddr, a_2 out) {
        if (!sStarted || rdvName == null || rdvName.isEmpty()) {
            return 1;
        }
        sConnects.add(rdvName + "|" + listenAddr + "|" + clientAddr);
        return 0;
    }

    public static synchronized int ConnectDelete(String a, String rdvName, int b, int c, String listenAddr, String clientAddr) {
        return sConnects.remove(rdvName + "|" + listenAddr + "|" + clientAddr) ? 0 : 1;
    }

    public static synchronized void Stop() {
        sStarted = false;
        sConnects.clear();
    }
}
