// Stands in for the platform's reading history: every reading of a device is computed from the
// device's seed parameters and the time (15-minute samples), the same value each time it is asked.
package server;

import java.util.TimeZone;

public final class Series {
    static final long Q = 15 * 60_000L, H = 3600_000L, D = 24 * H;
    /** Type codes by group: supply, electrical fire, load; 24 is the running energy total. */
    static final int[] SUPPLY = {9, 10, 11, 12, 13, 14, 15}, FIRE = {1, 2, 3, 4, 5}, LOAD = {16, 17, 18, 19, 20, 21, 22, 23};

    private Series() {
    }

    static double noise(String key, long slot) {
        long x = key.hashCode() * 0x9E3779B97F4A7C15L + slot * 0xBF58476D1CE4E5B9L;
        x ^= x >>> 31;
        x *= 0x94D049BB133111EBL;
        x ^= x >>> 29;
        return (x >>> 11) * 0x1.0p-53 * 2 - 1;
    }

    static long off(long t) {
        return TimeZone.getDefault().getOffset(t);
    }

    public static long dayStart(long t) {
        return t - Math.floorMod(t + off(t), D);
    }

    /** Local hour of the day, with fraction. */
    static double hour(long t) {
        return Math.floorMod(t + off(t), D) / (double) H;
    }

    /** 0.3 at night up to 1 in the early afternoon; weekends run at 70 %. */
    static double shape(long t) {
        double h = hour(t);
        double s = h > 6 && h < 21 ? Math.sin(Math.PI * (h - 6) / 15) : 0;
        long day = Math.floorDiv(t + off(t), D);
        int dow = (int) Math.floorMod(day + 4, 7);
        return (0.3 + 0.7 * s) * (dow == 0 || dow == 6 ? 0.7 : 1);
    }

    static long created(Store.Device d, long now) {
        return dayStart(now) - d.createdDays * D;
    }

    /** Time of the device's last reading: now when online, else some day before. */
    static long lastSeen(Store.Device d, long now) {
        if (d.online) return now;
        return Math.min(now - Q, dayStart(now) - d.offlineDays * D + 14 * H + 30 * 60_000L);
    }

    public static boolean has(Store.Device d, long t, long now) {
        return t >= created(d, now) && t <= lastSeen(d, now);
    }

    /** The sample times from from (rounded up to 15 minutes) while <= to. */
    public static long[] ticks(long from, long to) {
        long a = (Math.floorDiv(from + off(from) + Q - 1, Q)) * Q - off(from);
        int n = to < a ? 0 : (int) ((to - a) / Q) + 1;
        long[] r = new long[n];
        for (int i = 0; i < n; i++) r[i] = a + i * Q;
        return r;
    }

    public static double power(Store.Device d, long t) {
        long slot = Math.floorDiv(t, Q);
        double day = 1 + 0.08 * noise(d.id + "day", Math.floorDiv(t + off(t), D));
        return d.load * shape(t) * day * (1 + 0.06 * noise(d.id + "p", slot));
    }

    static boolean single(Store.Device d) {
        return d.hardwareType == 2;
    }

    static double share(Store.Device d, int k, long t) {
        if (single(d)) return k == 0 ? 1 : 0;
        double u = 2 * Math.PI * k / 3 + 0.25 * hour(t) + 0.6 * noise(d.id + "u", Math.floorDiv(t, Q));
        return (1 + d.unbal * Math.cos(u)) / 3;
    }

    static double volt(Store.Device d, int k, long t) {
        return d.vbase + 3.5 * Math.sin(2 * Math.PI * hour(t) / 24 + k) - 4 * shape(t) + 2.5 * noise(d.id + "v" + k, Math.floorDiv(t, Q));
    }

    static double pf(Store.Device d, int k, long t) {
        double v = 0.93 - 0.06 * shape(t) + 0.02 * noise(d.id + "f" + k, Math.floorDiv(t, Q));
        return Math.max(0.7, Math.min(0.99, v));
    }

    static double amp(Store.Device d, int k, long t) {
        return power(d, t) * share(d, k, t) * 1000 / (volt(d, k, t) * pf(d, k, t));
    }

    /** Neutral current: the vector sum of the three phase currents. */
    static double neutral(Store.Device d, long t) {
        double re = 0, im = 0;
        for (int k = 0; k < 3; k++) {
            double a = amp(d, k, t);
            re += a * Math.cos(2 * Math.PI * k / 3);
            im += a * Math.sin(2 * Math.PI * k / 3);
        }
        return Math.hypot(re, im);
    }

    /** Current unbalance in percent: (max - avg) / avg. */
    public static double unbalance(Store.Device d, long t) {
        double a = amp(d, 0, t), b = amp(d, 1, t), c = amp(d, 2, t);
        double avg = (a + b + c) / 3;
        return avg <= 0 ? 0 : (Math.max(a, Math.max(b, c)) - avg) / avg * 100;
    }

    public static double thdV(Store.Device d, int k, long t) {
        return 1.8 + 1.5 * shape(t) + 0.4 * noise(d.id + "hv" + k, Math.floorDiv(t, Q));
    }

    static double thdA(Store.Device d, int k, long t) {
        return 6 + 14 * shape(t) + 2 * noise(d.id + "ha" + k, Math.floorDiv(t, Q));
    }

    /** A reading by type code (see api.md §3.4). */
    public static double read(Store.Device d, int code, long t) {
        long slot = Math.floorDiv(t, Q);
        switch (code) {
            case 9: case 10: case 11: return volt(d, code - 9, t);
            case 12: case 13: case 14: return amp(d, code - 12, t);
            case 15: return neutral(d, t);
            case 1: case 2: case 3: case 4:
                return d.temp + 2 * code + 14 * shape(t) + 1.2 * noise(d.id + "t" + code, slot);
            case 5: case 120: return d.leak + 25 * shape(t) + 6 * noise(d.id + "l", slot);
            case 16: return power(d, t);
            case 17: case 18: case 19: return power(d, t) * share(d, code - 17, t);
            case 20: case 126: return (pf(d, 0, t) + pf(d, 1, t) + pf(d, 2, t)) / 3;
            case 21: case 22: case 23: return pf(d, code - 21, t);
            case 122: return Math.sqrt(3) * (volt(d, 0, t) + volt(d, 1, t) + volt(d, 2, t)) / 3;
            case 24: return 1000 + d.load * 13 * d.createdDays + energy(d, dayStart(t), t, t);
            default: return 0;
        }
    }

    /** Energy in kWh over [from, to), counting only samples the device has. */
    public static double energy(Store.Device d, long from, long to, long now) {
        double r = 0;
        for (long t : ticks(from, Math.min(to, now) - 1)) if (has(d, t, now)) r += power(d, t) * 0.25;
        return r;
    }

    static int tariff(int h) {
        if (h == 10 || h == 19 || h == 20) return 1;      // cusp
        if (h == 8 || h == 9 || h == 11 || h == 17 || h == 18 || h == 21) return 2; // peak
        if (h >= 23 || h < 7) return 4;                    // valley
        return 3;                                          // flat
    }

    /** {total, cusp, peak, flat, valley} kWh and reactive kvarh over [from, to). */
    static double[] split(Store.Device d, long from, long to, long now) {
        double[] r = new double[6];
        for (long t : ticks(from, Math.min(to, now) - 1)) {
            if (!has(d, t, now)) continue;
            double e = power(d, t) * 0.25;
            r[0] += e;
            r[tariff((int) hour(t))] += e;
            r[5] += e * Math.tan(Math.acos(read(d, 20, t)));
        }
        return r;
    }

    /** Average load per hour of one day (24 values, 0 where there are no samples). */
    static double[] hourly(Store.Device d, long day, long now) {
        double[] r = new double[24];
        for (int h = 0; h < 24; h++) r[h] = energy(d, day + h * H, day + (h + 1) * H, now);
        return r;
    }

    static double humTemp(Store.Device d, long t) {
        return d.temp + 4 * Math.sin(2 * Math.PI * (hour(t) - 9) / 24) + 0.6 * noise(d.id + "ht", Math.floorDiv(t, Q));
    }

    static double humidity(Store.Device d, long t) {
        return d.hum - 8 * Math.sin(2 * Math.PI * (hour(t) - 9) / 24) + 2 * noise(d.id + "hh", Math.floorDiv(t, Q));
    }

    static double battery(Store.Device d, long t) {
        return 3550 + 30 * noise(d.id + "hb", Math.floorDiv(t, Q));
    }

    /** Temperature of a camera spot or fiber partition with the given base. */
    static double spot(String key, double base, long t) {
        return base + 8 * shape(t) + 1.5 * noise(key, Math.floorDiv(t, Q));
    }
}
