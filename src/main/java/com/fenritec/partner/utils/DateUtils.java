/*
 * Static date and time helpers that parse strings with SimpleDateFormat, format millisecond
 * timestamps in many fixed patterns, split durations into day, hour, minute and second parts, and
 * build relative labels in Chinese. Nearly every method builds a new formatter per call in the
 * default time zone, but the two getCreateFileName overloads share one static formatter. All the
 * difference methods go through one splitter that returns {day, hour, minute, second}, then pick
 * one slot by mode. zeroTime and endTime assume a UTC+8 offset, and formatDateUnit uses zeroTime
 * to find the start of yesterday. Most parse failures are swallowed and become 0, null, an empty
 * string or the unchanged input.
 */
package com.fenritec.partner.utils;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.IntDef;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.utils.ValueOf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Extends the platform DateUtils, so its static helpers and constants can also be reached through
 * this class name.
 */
public class DateUtils extends android.text.format.DateUtils{

    /** 一天的毫秒数 */
    public static final long ONE_DAY =  (long)1000 * 60 * 60 * 24;

    /** 八小时毫秒数 */
    public static final long EIGHT_HOUR =  (long)1000 * 60 * 60 * 8;

    /**
     * Mode values do not match array positions in the splitter: Day is 3 but reads index 0, and
     * Second is 0 but reads index 3.
     */
    public static final int Second = 0,Minute = 1,Hour=2,Day=3;

    /**
     * Lint-only constraint: because retention is SOURCE, callers passing a plain int outside these
     * four values still compile if lint is off.
     */
    @IntDef({Second, Minute,Hour,Day})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DifferenceMode{
    }

    /**
     * Each of these returns one component of the split, not a running total. Over 90 minutes
     * calculateDifferentMinute gives 30 and calculateDifferentHour gives 1.
     */
    public static long calculateDifferentSecond(Date startDate, Date endDate) {
        return calculateDifference(startDate, endDate, Second);
    }
    public static long calculateDifferentMinute(Date startDate, Date endDate) {
        return calculateDifference(startDate, endDate, Minute);
    }
    public static long calculateDifferentHour(Date startDate, Date endDate) {
        return calculateDifference(startDate, endDate, Hour);
    }
    public static long calculateDifferentDay(Date startDate, Date endDate) {
        return calculateDifference(startDate, endDate, Day);
    }

    /**
     * Millisecond overloads wrap the values in Date and reach the same splitter as the Date
     * versions.
     */
    public static long calculateDifferentSecond(long startDate, long endDate) {
        return calculateDifference(startDate, endDate, Second);
    }
    public static long calculateDifferentMinute(long startDate, long endDate) {
        return calculateDifference(startDate, endDate, Minute);
    }
    public static long calculateDifferentHour(long startDate, long endDate) {
        return calculateDifference(startDate, endDate, Hour);
    }
    public static long calculateDifferentDay(long startDate, long endDate) {
        return calculateDifference(startDate, endDate, Day);
    }

    public static long calculateDifference(long startDate, long endDate, @DifferenceMode int differenceMode) {
        return calculateDifference(new Date(startDate), new Date(endDate), differenceMode);
    }

    /**
     * Any mode other than Minute, Hour or Day, including Second, returns the seconds slot. For
     * 93,784,000 ms (1 day, 2 h, 3 min, 4 s), Day gives 1, Hour 2, Minute 3 and Second 4.
     */
    public static long calculateDifference(Date startDate, Date endDate, @DifferenceMode int differenceMode) {
        long[] late = calculateDifference(startDate, endDate);
        if (differenceMode == Minute){
            return late[2];
        } else if (differenceMode == Hour){
            return late[1];
        } else if (differenceMode == DateUtils.Day){
            return late[0];
        } else
            return late[3];
    }

    private static long[] calculateDifference(Date startDate, Date endDate) {
        // End minus start, so a start later than the end gives a negative span.
        long different = endDate.getTime() - startDate.getTime();
        return calculateDifference(different);
    }

    /**
     * Java's % keeps the dividend's sign, so a negative span gives all components non-positive,
     * for example -61,000 ms gives minute -1 and second -1.
     */
    private static long[] calculateDifference(long different) {
        long second = different % (1000 * 60) / 1000;
        long minute = different % (1000 * 60 * 60) / (1000 * 60);
        long hour = different % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long day = different / (1000 * 60 * 60 * 24);
        return new long[]{day, hour, minute, second};
    }
    /** 不指定年份时，二月按闰年计算 */
    public static int calculateDaysInMonth(int month) {
        // Year 0 fails the year > 0 test, so February gets 29.
        return calculateDaysInMonth (0, month);
    }

    /**
     * Uses the default locale and zone. An unparseable string yields 0 after printing the stack
     * trace, and callers treat 0 as failure.
     */
    public static long formatToLong(String dateStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 相对当前时间的描述：刚刚、n分钟前、n小时前、n天前，三天及以上显示 yyyy-MM-dd
     *
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getTimeStateNew(String dateStr) {
        // Concatenation turns the millis into a string so the 0 check and the length tests below
        // work on text and on Long.valueOf.
        String millis = "" + formatToLong(dateStr, dateFormatYMDHMS);
        // 无法解析时原样返回，不当作 1970-01-01
        if ("0".equals(millis)) return dateStr;
        // 秒级时间戳补齐为毫秒
        String timeMillis = Long.valueOf(millis) / Long.valueOf("1000000000000") < 1
                && Long.valueOf(millis) / Long.valueOf("1000000000") >= 1 ? millis + "000" : millis;
        // A normal millisecond value such as 1,700,000,000,000 is at least 10^12, so it passes
        // through unpadded. Only values from 10^9 to just under 10^12 get three zeros appended.
        Timestamp time = new Timestamp(Long.valueOf(timeMillis));
        Timestamp now = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long between = now.getTime() - time.getTime();
        // Whole days truncated toward zero. For 90 minutes elapsed, day is 0, hour is 1 and the
        // result is 1小时前. For 50 hours, day is 2 and the result is 2天前.
        long day = between / ONE_DAY;
        // A future time gives a span of zero or less. It never reaches the day, hour or minute
        // labels and returns 刚刚.
        if (day < 3) {
            if (day <= 2 && day >= 1) {
                return day + "天前";
            }
            long hour = between / (1000 * 60 * 60);
            if (hour >= 1) {
                return hour + "小时前";
            }
            long minute = between / (1000 * 60);
            if (minute >= 1) {
                return minute + "分钟前";
            }
            return "刚刚";
        }
        // Three or more whole days back falls through to a plain yyyy-MM-dd date in the default
        // zone.
        return simpleDateFormat.format(time);
    }

    /**
     * 今天显示时分，昨天显示"昨天"，一周内显示星期，一年内显示月日，否则显示年月日
     */
    public static String formatDateUnit(long time) {
        // Today's timestamps are shown only as HH:mm, before any day counting.
        if (TimeUtils.isToday(time)) {
            return millisFormatHours(time);
        }
        // Absolute whole days between time and now, so future timestamps are bucketed the same way
        // as past ones.
        long days = Math.abs(TimeUtils.getTimeSpanByNow(time, TimeConstants.MSEC) / ONE_DAY);
        // Start of yesterday at UTC+8. Anything after that and before now that is not today is
        // labelled 昨天.
        long yesterday = zeroTime(System.currentTimeMillis()) - ONE_DAY;
        if (time < System.currentTimeMillis() && time > yesterday) {
            return "昨天";
        }
        // Within a week the Chinese weekday name is shown, and under 365 days only month and day
        // are shown.
        if (days < 7) {
            return TimeUtils.getChineseWeek(time);
        }
        if (days < 365) {
            return millisMonthDay(time);
        }
        return millisYearMonthDay(time);
    }

    public static int calculateDaysInMonth(int year, int month) {
        // Months are matched as strings, so any month outside 1 to 12, such as 0 or 13, falls into
        // the February branch.
        String[] big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] little = {"4", "6", "9", "11"};
        List<String> bigList = Arrays.asList(big);
        List<String> littleList = Arrays.asList(little);
        //如果月份为大月，直接返回31
        if (bigList.contains(String.valueOf(month))){
            return 31;
        //如果月份为小月，直接返回30
        }else if(littleList.contains(String.valueOf(month))){
            return 30;
            //二月
        } else {
            //年份大于0时判断闰年
            if (year > 0) {
                // 1、能被4整除，并且不能被100整除
                // 2、能被400整除的
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    //返回闰年的天数29
                    return 29;
                } else {
                    //返回非闰年的天数28
                    return 28;
                }
            } else { //否则直接返回闰年的天数29
                return 29;
            }
        }
    }
    
    public static String fillZero(int num) {
        // Pads to two digits: 5 gives 05 and 12 gives 12.
        return num < 10 ? "0" + num : "" + num;
    }

    public static int trimZero(String num) {
        int n = 0;
        try {
            // Only one leading zero is removed before parsing. Unparseable text leaves n at 0.
            n = Integer.parseInt(num.startsWith("0") ? num.substring(1) : num);
        } catch (NumberFormatException e) {
        }
        return n;
    }

    /**
     * Compares against today in the device's default zone and calendar. Era, year and day-of-year
     * must all match.
     */
    public static boolean isSameDay(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date is null");
        }
        Calendar sysCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        boolean isSameYear = sysCalendar.get(Calendar.ERA) == dateCalendar.get(Calendar.ERA)
                && sysCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR);
        boolean isSameDate = isSameYear
                && sysCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR);
        return isSameDate;
    }

    public static Date parseDate(String dateStr, String format) {
        Date date = null;
        try {
            // Locale.PRC fixes how locale-dependent pattern letters are read, while the zone stays
            // the default. Returns null when parsing fails.
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.PRC);
            Date tmpDate = dateFormat.parse(dateStr);
            date = new Date(tmpDate.getTime());
        } catch (ParseException e) {
        }
        return date;
    }

    public static Date parseDate(String dateStr) {
        return parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.PRC).format(date);
    }

    public static String formatDate(String pattern) {
        // Formats the current moment with the given pattern.
        return formatDate(Calendar.getInstance(Locale.CHINA).getTime(), pattern);
    }

    //当前秒级时间戳与传入秒级时间戳之差的绝对值
    public static int dateDiffer(long timestamp) {

        try {
            // The first ten digits of a 13-digit millisecond clock are the current epoch seconds,
            // so timestamp must be in seconds too. On any exception the result is -1.
            long current=ValueOf.toLong(String.valueOf(System.currentTimeMillis()).substring(0,10));
            long differ=Math.abs(current-timestamp);
            // The absolute difference is cast to int, so a very large gap is truncated to the low
            // 32 bits.
            return (int) differ;
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }

    }

    @SuppressLint("DefaultLocale")
    public static String formatDurationTime(long duration){
        // Minutes are not capped at 59: 125,000 ms gives 02:05 and 3,723,000 ms gives 62:03.
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
    }

    /**
     * One formatter is shared by both getCreateFileName overloads. SS prints milliseconds with at
     * least two digits.
     */
    @SuppressLint("SimpleDateFormat") private static SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmssSS");

    public static String getCreateFileName(String prefix) {
        long millis = System.currentTimeMillis();
        return prefix + sf.format(millis);
    }

    public static String getCreateFileName() {
        long millis = System.currentTimeMillis();
        return sf.format(millis);
    }

    /**
     * The seconds are truncated, and exactly 1000 still reports milliseconds: 2500 gives 2秒 and
     * 1000 gives 1000毫秒.
     */
    public static String cdTime(long start, long end) {
        long cd = end - start;
        if (cd > 1000) {
            long sec = cd / 1000;
            return  sec + "秒";
        } else {
            return  cd + "毫秒";
        }
    }

    //获取年月日格式日期(如:2017年10月12日)
    public static String millisYearMonthDay(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
       return df.format(d);

    }

    public static String millisMonthDay(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("MM月dd日");
        return df.format(d);

    }

    //输出月日时分
    public static String millisMonthDayHourSecond(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("MM月dd日HH:mm");
        return df.format(d);

    }

    //评论日期格式
    public static String millisComment(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(d);

    }

    public static String millisComment2(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.format(d);

    }

    /**
     * 根据时间戳获取格式化的字符串
     * @param time
     * @return yyyy-MM
     */
    public static String millisYMComment(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        return df.format(d);

    }

    //获取小时分钟格式日期(如:14:23)
    public static String millisFormatHours(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(d);

    }

    /**
     * 获取 yyyy.MM.dd HH:mm:ss 格式时间
     *
     * @param time
     * @return
     */
    public static String luckyBagSendTime(long time) {
        Date d = new Date(time);
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return df.format(d);
    }

    /**
     * 获得时间字符串偏移offset之后的时间
     *
     * @param oldDate
     *            String 时间字符串
     * @param formatTime
     *            String 时间字符串的格式，如："yyyy-MM-dd HH:mm:ss"
     * @param calendarType
     *            Calendar的类型，如：Calendar.YEAR
     * @param offset
     *            如：(-1昨天，0今天，1明天)
     * @return String 偏移后的时间字符串，格式由formatTime决定
     */
    public static String getStringByOffset(String oldDate, String formatTime,
                                            int calendarType, int offset) {
        // Returns null when oldDate does not match formatTime.
        String newDate = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(formatTime);
            calendar.setTime(sdf.parse(oldDate));
            // Calendar.add rolls over larger fields, so adding 1 DAY to the 31st of a month moves
            // into the next month.
            calendar.add(calendarType, offset);
            newDate = sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * 给个时间戳，详细时间
     *
     * @param dateString
     * @return
     */
    public static String longFormatAllTime(long dateString, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    public static String longFormatHours(String format, long min) {
        // On API 26 and above, java.time is used. Older devices fall back to Calendar, where min
        // is cast to int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return DateTimeFormatter.ofPattern(format).format(LocalDateTime.now().plusMinutes(min));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, (int) min);
            return simpleDateFormat.format(calendar.getTime());
        }
    }

    /**
     * 给个时间戳，时间精确到(分钟)
     *
     * @param dateString
     * @return
     */
    public static String longOrderFormat(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 给个时间戳，时间精确到(秒)
     *
     * @param dateString
     * @return
     */
    public static String longYMDHMSFormat(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 给个时间戳，时间精确到(秒)
     *
     * @param dateString
     * @return
     */
    public static String longHmsFormat(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    public static String longMsFormat(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间格式获取格式日期(如:2017-10-12 08:08:08)
     *
     * @param oldDate
     * @param formatTime
     * @return
     */
    public static String getStringByFormat(String oldDate, String formatTime) {
        try {
            Calendar calendar = new GregorianCalendar();
            // The input is always parsed with dateFormatYMDHMS, whatever formatTime is. Any
            // failure returns oldDate unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYMDHMS);
            calendar.setTime(sdf.parse(oldDate));
            SimpleDateFormat s= new SimpleDateFormat(formatTime);
            oldDate = s.format(calendar.getTime());
            return oldDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldDate;
    }

    /**
     * 时间格式获取格式日期
     *
     * @param oldDate    时间字符串
     * @param formatTime 输入格式，如：yyyy-MM-dd HH:mm:ss
     * @param res        输出格式，如：yyyy年MM月dd日 HH:mm:ss
     * @return 转换后的时间字符串，失败时返回原字符串
     */
    public static String getStringByFormat(String oldDate, String formatTime, String res) {
        // Parses with formatTime, reformats with res, and on any exception returns the input
        // string untouched.
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(formatTime);
            calendar.setTime(sdf.parse(oldDate));
            SimpleDateFormat s= new SimpleDateFormat(res);
            oldDate = s.format(calendar.getTime());
            return oldDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldDate;
    }

    /**
     * 红包领取期限
     *
     */
    public static String longFormatRedEnd(Long dateString) {
        // A null boxed value yields an empty string instead of a formatted date.
        if (dateString == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 给个时间戳，详细时间
     *
     * @param dateString
     * @return
     */
    public static String longFormat(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 给个时间戳，简单时间
     *
     * @param dateString
     * @return
     */
    public static String longFormatBill(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }
    /**
     * 时间格式获取格式日期(如:10.12)
     *
     * @param offset
     * @param calendarType
     * @return
     */
    public static String getDateByOffset(int calendarType, int offset) {
        // Reads the clock twice, once for the MM.dd part and once for the weekday, and joins them
        // with CRLF.
        return getCurrentDateByOffset("MM.dd", calendarType, offset) + "\r\n" + getWeekNumber(getCurrentTimeByOffset(calendarType, offset));
    }
    /**
     * Public and non-final. getTimeStateNew and the two-argument getStringByFormat read it at call
     * time, so reassigning it changes how they parse.
     */
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * 时间格式获取格式日期(如:10.12)
     *
     * @param calendarType
     * @param format       时间格式
     * @return
     */
    public static String getDateOffset(String format, int calendarType, int offset) {
        return getCurrentDateByOffset(format, calendarType, offset);
    }
    /**
     * 获取当前时间(偏移多少时辰后)
     *
     * @param dateFormat 时间格式
     * @param calendarType Calendar的类型：如Calendar.HOUR
     * @param offset 偏移时辰：如 -1 1 2 3 4 5 6
     * @return 当前时间
     */
    public static String getCurrentDateByOffset(String dateFormat,
                                                int calendarType, int offset) {
        // Starts from now, shifts by offset in the given Calendar field and formats. An invalid
        // pattern or field is caught, and the method returns null.
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            Calendar calendar = new GregorianCalendar();
            calendar.add(calendarType, offset);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 当前时间偏移offset后, 返回时间对象
     * @param calendarType int
     * @return Date
     */
    public static Date getCurrentTimeByOffset(int calendarType, int offset) {
        // Stays null if the Calendar field is rejected.
        Date date = null;
        try {
            //获取当前年月日
            Calendar calendar = new GregorianCalendar();
            calendar.add(calendarType, offset);
            date = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    //获知 周几
    public static String getWeekNumber(Date month) {
        Calendar calendar = new GregorianCalendar();
        //设置日期
        try {
            // A null date makes setTime throw. The exception is caught and reported as 错误.
            calendar.setTime(month);
        } catch (Exception e) {
            return "错误";
        }
        //获取一周的第几天
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
            default:
                return "周日";
        }
    }

    /**
     * @param dateString
     * @return
     */
    public static String longFormatRedStart(Long dateString) {
        if (dateString == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);

    }


    /**
     * 给个时间戳，详细时间
     *
     * @param dateString
     * @return
     */
    public static String longFormat(Long dateString, String dateFormat) {
        // Null yields an empty string. Otherwise the timestamp is formatted with the caller's
        // pattern in the default zone.
        if (dateString == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * @return
     */
    public static String formatDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 给个时间戳，详细时间 yyyy/MM/dd HH:mm
     *
     * @param dateString
     * @return
     */
    public static String longFormatZab(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 给个时间戳，详细时间
     *
     * @param dateString
     * @return
     */
    public static String longFormatStyle(long dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        Date date = new Date(dateString);
        return simpleDateFormat.format(date);
    }

    /**
     * 截取返回年月日-去掉年份
     *
     * @param dateString 传入字符串yyyy/MM/dd
     * @return
     */
    public static String retainSpritMonth(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            // Returns an empty string when the input is not yyyy/MM/dd.
            Date date = simpleDateFormat.parse(dateString);
            SimpleDateFormat result = new SimpleDateFormat("MM/dd");
            return result.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * String 类型的 时间截取+1个月
     *
     * @param dateString 传入字符串yyyy/MM/dd
     * @return
     */
    public static String subMonth(String dateString) {
        // Input without a slash is returned as is, and no date parsing is attempted.
        if (!dateString.contains("/")) {
            return dateString;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = simpleDateFormat.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar clamps the day to the target month's length: 2023/01/31 becomes
            // 2023年02月28日.
            calendar.add(Calendar.MONTH, 1);
            SimpleDateFormat result = new SimpleDateFormat("yyyy年MM月dd日");
            return result.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * yyyy-MM-dd
     *
     * @param dateString
     * @return
     */
    public static long retainToLong(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateString);
            // Midnight at the start of that date in the default zone. Unparseable input gives 0.
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same weekday mapping as the Date overload, but with 星期 names. A parse failure returns 错误.
     */
    public static String getWeekNumber(String month, String format) {
        Calendar calendar = new GregorianCalendar();
        //按格式解析并设置日期
        SimpleDateFormat s = new SimpleDateFormat(format);
        try {
            calendar.setTime(s.parse(month));
        } catch (Exception e) {
            return "错误";
        }
        //获取一周的第几天
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                return "星期日";
            case 1:
                return "星期一";
            case 2:
                return "星期二";
            case 3:
                return "星期三";
            case 4:
                return "星期四";
            case 5:
                return "星期五";
            case 6:
                return "星期六";
            default:
                return "星期日";

        }
    }

    /**
     * 相反转换日期
     *
     * @param dateString
     * @return
     */
    public static String contraryDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateString);
            // The parsed value has no time part, so the output always ends in 00:00:00.
            SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return result.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 剩余毫秒数格式化为 HH:mm:ss，小时数不按天截断
     */
    public static String surplusTime(long time) {
        Long hour = 0L;
        Long minute = 0L;
        Long second = 0L;
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;

        // Spans of 1000 ms or less give an empty string.
        if (time > 1000) {
            // Hours are not reduced by whole days: 90,061,000 ms gives 25:01:01.
            hour = time / hh;
            minute = (time - hour * hh) / mi;
            second = (time - hour * hh - minute * mi) / ss;

            StringBuffer sb = new StringBuffer();
            if (hour < 10) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }

            if (minute < 10) {
                sb.append("0" + minute + ":");
            } else {
                sb.append(minute + ":");
            }
            if (second < 10) {
                sb.append("0" + second);
            } else {
                sb.append(second);
            }

            return sb.toString();

        }
        return "";
    }

    public static String formatDownTime(Long time) {
        Long day = 0L;
        Long hour = 0L;
        Long minute = 0L;
        Long second = 0L;
        Long millisecond = 0L;

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        /*拆分为天、时、分、秒*/
        day = time / dd;
        // Each step subtracts the larger units already taken, leaving the remainder for the next
        // unit.
        hour = (time - day * dd) / hh;
        minute = (time - day * dd - hour * hh) / mi;
        second = (time - day * dd - hour * hh - minute * mi) / ss;
        millisecond = time - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer stringBuffer = new StringBuffer();
        // Day, hour and minute appear only when non-zero, but seconds always appear for
        // non-negative input: 3,661,000 gives 1小时1分1秒 and 5000 gives 5秒.
        if (day > 0) {
            stringBuffer.append(day + "天");
        }
        if (hour > 0) {
            stringBuffer.append(hour + "小时");
        }
        if (minute > 0) {
            stringBuffer.append(minute + "分");
        }
        if (second >= 0) {
            stringBuffer.append(second + "秒");
        }
        return stringBuffer.toString();

    }


    public static String formatDownTime2(Long time) {
        Long day = 0L;
        Long hour = 0L;
        Long minute = 0L;
        Long second = 0L;

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        /*拆分为天、时、分、秒*/
        day = time / dd;
        hour = (time - day * dd) / hh;
        minute = (time - day * dd - hour * hh) / mi;
        second = (time - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer stringBuffer = new StringBuffer();
        // The day segment is added only when at least one whole day remains. Hours, minutes and
        // seconds are always two or more digits: 90,061,000 gives 01:01:01:01 and 61,000 gives
        // 00:01:01.
        if (day > 0) {
            if (day >= 10) {
                stringBuffer.append(day + ":");
            } else {
                stringBuffer.append("0" + day + ":");
            }
        }


        if (hour >= 10) {
            stringBuffer.append(hour + ":");
        } else {
            stringBuffer.append("0" + hour + ":");
        }

        if (minute >= 10) {
            stringBuffer.append(minute + ":");
        } else {
            stringBuffer.append("0" + minute + ":");
        }

        if (second >= 10) {
            stringBuffer.append(second);
        } else {
            stringBuffer.append("0" + second);
        }
        return stringBuffer.toString();

    }

    public static String formatToYMD() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    public static String formatToYMDChinese() {
        // Delegates with the current clock, giving a yyyy年MM月dd日 string.
        return formatToYMDChinese2(System.currentTimeMillis());
    }

    public static String formatToYMDChinese2(long currentTimeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(currentTimeMillis);
        return simpleDateFormat.format(date);
    }

    public static String formatToYM() {
        // Delegates with the current clock.
        return formatToYM(System.currentTimeMillis());
    }

    public static String formatToYM(long currentTimeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(currentTimeMillis);
        return simpleDateFormat.format(date);
    }

    public static long zeroTime(long oldTime) {
        // Shifts to UTC+8 wall time, rounds down to its day boundary, then moves back eight hours:
        // local midnight for a UTC+8 zone.
        return ((oldTime + DateUtils.EIGHT_HOUR) / DateUtils.ONE_DAY) * DateUtils.ONE_DAY - DateUtils.EIGHT_HOUR;
    }

    public static long endTime(long oldTime) {
        // The last millisecond of the same UTC+8 day: the zeroTime value plus ONE_DAY minus 1.
        return ((oldTime + DateUtils.EIGHT_HOUR) / DateUtils.ONE_DAY) * DateUtils.ONE_DAY - DateUtils.EIGHT_HOUR + DateUtils.ONE_DAY - 1;
    }

    /**
     * 返回新的时间对象
     *
     * @return
     */
    public static Date initDateByDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only hour, minute and second are zeroed, so the returned Date keeps the current
        // millisecond value.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * 根据当前时间判断未开始、进行中或已结束
     *
     * @param startTime 开始
     * @param current   现在
     * @param endTime   结束
     * @return
     */
    public static String startOrOver(long startTime, long current, long endTime) {
        // Checks are strict: current equal to startTime counts as started, and current equal to
        // endTime counts as isOver.
        if (startTime > current) {
            return "willStart";
        } else if (endTime > current) {
            return "willOver";
        }
        return "isOver";
    }
}
