/*
 * Static helpers read the current date, format and parse dates with SimpleDateFormat patterns,
 * convert a parenthesised milliseconds-plus-offset string, and render durations as hours, minutes
 * and seconds. Most formatting methods share the single static sdf. Each applies its own pattern
 * immediately before use, because the previous caller's pattern stays on the instance. secondSdf
 * is fixed to the ALL_TIME layout, and only the two-string getDuration uses it. The private
 * constructor throws, so the class is used only through its static members.
 */
package com.galritra.ymt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理类
 */
public class DateUtil {
    /**
     * Starts with no chosen pattern, so every method that uses it applies one first.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat();
    /**
     * Uses the default locale with the ALL_TIME pattern, and is never re-patterned.
     */
    public static SimpleDateFormat secondSdf = new SimpleDateFormat(DatePattern.ALL_TIME.getValue(), Locale.getDefault());

    private DateUtil(){
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 时间格式
     */
    public enum DatePattern {
        /**
         * Separates milliseconds with a colon, not a dot.
         */
        EXACT_TIME("yyyy-MM-dd HH:mm:ss:SSS"),
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_MONTH("yyyy-MM"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_HOUR("yyyy-MM-dd HH"),
        ONLY_MINUTE("yyyy-MM-dd HH:mm"),
        ONLY_MONTH_DAY("MM-dd"),
        ONLY_MONTH_SEC("MM-dd HH:mm"),
        ONLY_TIME("HH:mm:ss"),
        ONLY_HOUR_MINUTE("HH:mm");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 获取当前时间
     *
     * @param pattern
     * @return
     */
    public static String getCurrentTime(String pattern) {

        // Only the empty string falls back to ALL_TIME. A null pattern reaches applyPattern, which
        // SimpleDateFormat rejects with a NullPointerException.
        if (!"".equals(pattern)) {
            sdf.applyPattern(pattern);
        } else {
            sdf.applyPattern(DatePattern.ALL_TIME.getValue());
        }
        return sdf.format(new Date());
    }

    /**
     * 获取当前日期
     *
     * @return XXXX年XX月XX日
     */
    public static String getDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//获取年份
        // Calendar months are zero-based, hence the +1. Parts carry no zero padding, so month 3
        // gives "3月".
        int month = cal.get(Calendar.MONTH) + 1;//获取月份
        int day = cal.get(Calendar.DATE);//获取日
        return year + "年" + month + "月" + day + "日";
    }

    /**
     * 获取当前年份
     *
     * @return int
     */
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//获取年份
        return year;
    }

    /**
     * 获取当前年份的字符串
     */
    public static String getCurrentYearStr() {
        int currentYear = getCurrentYear();
        return String.valueOf(currentYear);
    }

    /**
     * 获取当前月份
     *
     * @return int
     */
    public static int getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;//获取月份
        return month;
    }

    public static String getCurrentMonthStr() {
        int currentMonth = getCurrentMonth();
        return String.valueOf(currentMonth);
    }

    /**
     * 获取一个月的天
     *
     * @return int
     */
    public static int getCurrentDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);//获取日
        return day;
    }

    public static String getCurrentDayOfMonthStr() {
        int dayOfMonth = getCurrentDayOfMonth();
        return String.valueOf(dayOfMonth);
    }

    /**
     * 将.net返回的时间 ，转换为yyyy-MM-dd HH:mm:ss 格式
     *
     * @param netTime .net返回的时间
     * @return String
     */
    public static String netTimeToAndroid(String netTime) {
        String workTime = "";
        // 获取 括号的开始位置
        int start = netTime.indexOf("(");
        // 时区开始位置
        int end = netTime.indexOf("+");
        // Expects text such as "/Date(123+0800)/". The digits between "(" and "+" (here 123) are
        // read as epoch milliseconds and formatted in the device's time zone, so the offset is
        // ignored. Input lacking either character is returned unchanged.
        if (start != -1 && end != -1) {
            // 获取到毫秒数
            String msValues = netTime.substring(++start, end);

            // Non-digit text between the markers makes Long.parseLong throw NumberFormatException.
            long time = Long.parseLong(msValues);
            Date date = new Date(time);
            sdf.applyPattern(DatePattern.ALL_TIME.getValue());
            workTime = sdf.format(date);
        } else {
            workTime = netTime;
        }
        return workTime;
    }

    /**
     * 返回日期字符串
     *
     * @param date
     * @param pattern
     * @return pattern 格式日期字符串
     */
    public static String getDateToString(long date, String pattern) {
        Date d = new Date(date);
        // Builds a new formatter in the default locale instead of using the shared sdf.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

    /**
     * 返回当前时区的毫秒数
     *
     * @return String 毫秒数+时区
     */
    public static String getCurrentTimeInDaoNet() {
        long time = System.currentTimeMillis();
        // The "+0800" suffix is fixed text, appended whatever the device's time zone.
        return time + "+0800";
    }

    /**
     * 将java字符串类型的日期转为毫秒数
     *
     * @param strDate 要转换的字符串日期
     * @param pattern 日期格式 如：DatePattern.ALL_TIME.getValue()
     * @return 返回转化后的毫秒数
     */
    public static long formatDateToMillis(String strDate, String pattern) {
        Date date = null;
        try {
            sdf.applyPattern(pattern);
            date = sdf.parse(strDate);
        } catch (Exception e) {
            // Any failure, whether a bad pattern or unparseable text, surfaces as
            // IllegalArgumentException, so date is non-null at the return.
            throw new IllegalArgumentException(e);
        }
        return date.getTime();
    }

    /**
     * 获取时间和日期的显示文字, 精确到分钟
     *
     * @param date
     * @return
     */
    public static String getDateStringEndWithMinute(Date date) {
        sdf.applyPattern("yyyy/MM/dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 返回指定日期的时、分、秒
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static String getDuration(String startTime, String endTime) {
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = secondSdf.parse(startTime);
            endDate = secondSdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDate != null && endDate != null) {
            long diff = endDate.getTime() - startDate.getTime();// 这样得到的差值是毫秒级别
            // A difference of 3,725,000 ms gives 1 hour, then (3,725,000 − 3,600,000) / 60,000 = 2
            // minutes, then 5 seconds, i.e. "1时2分5秒". Hours are not capped at 24. An end before
            // the start gives negative parts, since integer division truncates toward zero.
            int hours = (int) (diff / (1000 * 60 * 60));
            int minutes = (int) ((diff - hours * (1000L * 60 * 60)) / (1000 * 60));
            int seconds = (int) ((diff - hours * (1000L * 60 * 60) - minutes * (1000L * 60)) / (1000));
            return String.format("%d时%d分%d秒", hours, minutes, seconds);
        } else {
            // If either string fails to parse, the result is "0秒"; the exception is only printed.
            return "0秒";
        }
    }

    /**
     * 返回指定日期的时、分、秒
     *
     * @param second 要转换的秒数
     */
    public static String getDuration(int second) {
        // Splits seconds the same way; 3725 gives 1, 2 and 5.
        int hours = second / (60 * 60);
        int minutes = (second - hours * (60 * 60)) / (60);
        int seconds = (second - hours * (60 * 60) - minutes * (60));
        return String.format("%d时%d分%d秒", hours, minutes, seconds);
    }

    /**
     * 获取日期的字符串（yyyy-MM-dd）
     *
     * @param date
     * @return
     */
    public static String getDateDayStr(Date date) {
        sdf.applyPattern(DatePattern.ONLY_DAY.getValue());
        return sdf.format(date);
    }

    /**
     * 个性化日期格式
     *
     * @param pattern 自定义日期格式
     * @param date    要转化的日期
     * @return
     */
    public static String formatDate(String pattern, Date date) {
        sdf.applyPattern(pattern);
        return sdf.format(date);
    }

    /**
     * 将特定格式的日期字符串转换为Date
     *
     * @param pattern  日期字符串的格式, 传null使用默认格式"yyyy-MM-dd HH:mm:ss"
     * @param dateStr  日期字符串
     * @return 返回转换后的日期对象; 当日期字符串和格式不匹配或者转换错误, 返回null
     */
    public static Date getDateFromStr(String pattern, String dateStr) {
        // Unlike getCurrentTime, null selects ALL_TIME here, while an empty pattern is applied as
        // given.
        if (pattern != null) {
            sdf.applyPattern(pattern);
        } else {
            sdf.applyPattern(DatePattern.ALL_TIME.getValue());
        }
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            // On a mismatch, the stack trace is printed and null is returned, so callers must
            // check for null.
            e.printStackTrace();
        }
        return date;
    }
}
