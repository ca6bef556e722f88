/*
 * Orders file details by size, smallest first, and breaks ties by timestamp, earliest first.
 */
package edu.welvedor.students.android.legacy.util;

import edu.welvedor.students.android.legacy.data.pojo.FileDetailsPojo;

import java.util.Comparator;
import java.util.Date;

/**
 * Sort two filedetails objects by their size, then by their date, used by sorting algorithms
 */
public class SortBySizeComparator implements Comparator<FileDetailsPojo> {
    @Override
    public int compare(FileDetailsPojo o1, FileDetailsPojo o2) {
        final long o1Size = o1.getFileSize();
        final long o2Size = o2.getFileSize();
        final Date o1Date = new Date(o1.getDateInMilli());
        final Date o2Date = new Date(o2.getDateInMilli());
        // Sizes 10 and 20 give -1. With equal sizes, an o1 dated later gives 1, and the same
        // millisecond value gives 0.
        if(o1Size < o2Size)
            return -1;
        if(o1Size > o2Size)
            return 1;
        else if(o1Date.after(o2Date))
            return 1;
        else if(o1Date.before(o2Date))
            return -1;
        else
            return 0;
    }
}
