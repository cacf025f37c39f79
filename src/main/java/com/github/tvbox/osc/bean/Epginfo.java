package com.github.tvbox.osc.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * One EPG programme: its title, its "HH:mm" bounds as given, and those bounds on its day.
 */
public class Epginfo {

    public String title;
    public String originStart;
    public String originEnd;
    public Date startdateTime;
    public Date enddateTime;

    public Epginfo(Date day, String title, String start, String end) {
        this.title = title;
        this.originStart = start;
        this.originEnd = end;
        // The EPG times are in GMT+8, as the playback ranges built from them are.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Both formats use GMT+8, so the day is taken as its GMT+8 date before the times are
        // appended.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHH:mm");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Eight digits of the day, then the "HH:mm" time; e.g. start "20:30" gives 20:30 GMT+8 on
        // that day.
        String prefix = dayFormat.format(day);
        try {
            this.startdateTime = timeFormat.parse(prefix + start);
            // An end earlier than the start keeps the same day; it is not moved to the next day.
            this.enddateTime = timeFormat.parse(prefix + end);
        } catch (ParseException e) {
            // Times that do not parse put both bounds at the day itself, so the programme spans no
            // time.
            this.startdateTime = day;
            this.enddateTime = day;
        }
    }
}
