/*
 * Produces date-time strings for day and month boundaries in the device's default time zone, and
 * compares time strings. Each boundary starts from startOfDay, which zeroes the clock fields and
 * then shifts by whole days. The result is formatted with the shared pattern from the class
 * comment unless the caller passes another format.
 */
package com.galritra.ymt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具: 时间字符串都是 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {
    private static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A date-only format that callers can pass to getTime or getBenYue1Hao.
     */
    public static SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 今天 00:00:00
     */
    public static String getJinTianLingChenShiJian() {
        return getTime(startOfDay(0).getTimeInMillis());
    }

    /**
     * 今天 23:59:59
     */
    public static String getJinTian235959() {
        Calendar c = startOfDay(0);
        // 86399 seconds after midnight gives 23:59:59.
        c.add(Calendar.SECOND, 24 * 60 * 60 - 1);
        return getTime(c.getTimeInMillis());
    }

    /**
     * 昨天 00:00:00
     */
    public static String getZuoTianLingChenShiJian() {
        return getTime(startOfDay(-1).getTimeInMillis());
    }

    /**
     * 本月1号 00:00:00
     */
    public static String getBenYue1Hao() {
        return getBenYue1Hao(DEFAULT_DATE_FORMAT);
    }

    public static String getBenYue1Hao(SimpleDateFormat dateFormat) {
        Calendar c = startOfDay(0);
        // Setting day 1 after the clock fields are zeroed gives the first of the month at
        // 00:00:00.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return getTime(c.getTimeInMillis(), dateFormat);
    }

    /**
     * 上个月1号 00:00:00
     */
    public static String getShangGeYueLingChen() {
        Calendar c = startOfDay(0);
        // The day is set to 1 before stepping back a month, so from the 31st of a month the result
        // is always the 1st of the previous month, never a day that month lacks.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        return getTime(c.getTimeInMillis());
    }

    /**
     * 比较两个时间: a 晚于 b 返回 1, 早于返回 -1, 相同返回 0
     */
    public static int compare_date(String a, String b) {
        // Each side goes through the same parse, so a date-only string equals that day at
        // 00:00:00. Text that matches no pattern counts as 0 and sorts before any real time.
        // Long.compare gives exactly -1, 0 or 1.
        long x = parse(a), y = parse(b);
        return Long.compare(x, y);
    }

    private static long parse(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                // SimpleDateFormat parse only needs the start of the text to match. The longest
                // pattern is tried first so that seconds and minutes are not dropped.
                return new SimpleDateFormat(pattern).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    private static Calendar startOfDay(int addDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Days are added after the clock is zeroed, so -1 gives yesterday at 00:00:00, and
        // Calendar handles month and year rollover.
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c;
    }
}
