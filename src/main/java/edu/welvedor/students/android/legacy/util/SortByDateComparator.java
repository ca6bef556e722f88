package edu.welvedor.students.android.legacy.util;

import edu.welvedor.students.android.legacy.data.pojo.FileDetailsPojo;

import java.util.Comparator;
import java.util.Date;

/**
 * It is a comparator class to sort the date
 *
 * Class has compare method to sort the date lower to the highest
 */
public class SortByDateComparator implements Comparator<FileDetailsPojo> {

    /**
     * This method compare the date from lower to highest
     *
     * @param lhs
     *            the first object to compare.
     * @param rhs
     *            the second object to compare.
     * @return a negative integer if the first value is smaller than the
     *         second, zero if the two values are equal, and a positive int the
     *         first value is greater than the second.
     */
    @Override public int compare(final FileDetailsPojo lhs, final FileDetailsPojo rhs) {
        // Gives ascending order, oldest first. This is the same result as Long.compare on the two
        // dateInMilli values: 1000 against 2000 gives -1. A null element throws here.
        final Date lhsDate = new Date(lhs.dateInMilli);
        final Date rhsDate = new Date(rhs.dateInMilli);

        if (lhsDate.after(rhsDate)) {
            return 1;
        }

        if (lhsDate.before(rhsDate)) {
            return -1;
        }

        // Equal timestamps compare as 0, so a stable sort such as Collections.sort keeps their
        // existing relative order.
        return 0;
    }
}
