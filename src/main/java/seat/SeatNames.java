package seat;

/**
 * The 12 constellations in birthday order from 21 March: index 0 is Aries (3.21-4.19), index 9
 * Capricorn (12.22-1.19), index 11 Pisces (2.19-3.20).
 */
public class SeatNames {
    public static final String[] names = {
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"
    };
}
