package edu.welvedor.students.android.legacy.util;

import edu.welvedor.students.android.legacy.data.pojo.FileDetailsPojo;

import java.util.Comparator;

/**
 * Compare two filedetails objects by the file name, used for sorting
 */
public class SortByNameComparator implements Comparator<FileDetailsPojo> {
    @Override
    public int compare(FileDetailsPojo o1, FileDetailsPojo o2) {
        // Case-insensitive, so "b.pdf" and "B.pdf" compare as equal.
        return o1.getFileName().compareToIgnoreCase(o2.getFileName());
    }
}
