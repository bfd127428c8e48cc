/*
 * Picks one of three API base URLs at random on each call and defines string key constants shared
 * across the app.
 */
package id.kpu.gratias.utils;

import java.util.Random;

public class AppConstant {

    public static String randServer() {
        String API_URL = "";
        // nextInt(100) yields 0 to 99, so the first server gets 21 values (0–20), the second 40
        // (21–60) and the third 39 (61–99); every draw lands in one branch and 100 is never drawn.
        final int acak = new Random().nextInt(100);
        if (acak <= 20) {
            API_URL = "https://cloud1.api-server.example/public/v2/api/";
        } else if (acak > 20 && acak <= 60) {
            API_URL = "https://cloud2.api-server.example/public/v2/api/";
        } else if (acak > 60 && acak <= 100) {
            API_URL = "https://cloud3.api-server.example/public/v2/api/";
        }
        return API_URL;
    }

    public static final String KEY_API_TOKEN = "API_TOKEN";
    public static final String KEY_NIK = "NIK";

    public static final String KEY_TPS = "TPS";
    public static final String KEY_KAB_KOTA = "KABKOTA";
    public static final String KEY_KWK = "KWK";
    public static final String KEY_PPS = "PPS";
    public static final String KEY_PPK = "PPK";
    public static final String KEY_PASLON = "PASLON";
    public static final String KEY_PASLON_GUBERNUR = "PASLON_GUBERNUR";
    public static final String KEY_PASLON_KABKOTA = "PASLON_KABKOTA";

    public static final String KEY_TAHAPAN_PEMILU = "TAHAPAN_PEMILU";
    public static final String KEY_FAQ = "FAQ";
    public static final String KEY_VIDEO = "VIDEO";
    public static final String KEY_NEWS = "NEWS";


}
