/*
 * Numbers the days of the week from 1 for SUN to 7 for SAT, with 8 for UNKNOWN, and turns day text
 * into that number.
 */
package edu.welvedor.students.android.legacy.util;

import java.util.HashMap;
import java.util.Map;

public enum Days {

    SUN(1, "SUN"),
    MON(2, "MON"),
    TUE(3, "TUE"),
    WED(4, "WED"),
    THU(5, "THU"),
    FRI(6, "FRI"),
    SAT(7, "SAT"),
    UNKNOWN(8, "UNKNOWN")
    ;

    private static Map<String, Integer> dayToIdMapping;

    private final int id;
    private final String day;


    private Days(int id, String day) {
        this.id = id;
        this.day = day;
    }

    public int getId(){
        return this.id;
    }

    public String getDay(){
        return this.day.toUpperCase();
    }

    public static int getIdFromDay(String day){
        if(dayToIdMapping == null){
            initMapping();
        }

        // The input is uppercased, so "mon" finds "MON" and returns 2; text such as "Monday"
        // returns UNKNOWN's 8.
        if(!dayToIdMapping.containsKey(day.toUpperCase())){
            return UNKNOWN.id;
        }
        return dayToIdMapping.get(day.toUpperCase());
    }

    private static void initMapping() {
        dayToIdMapping = new HashMap<String, Integer>();
        for (Days s : values()) {
            // Keys come from getDay(), which uppercases, so they match the uppercased input.
            dayToIdMapping.put(s.getDay(), s.id);
        }
    }
}
