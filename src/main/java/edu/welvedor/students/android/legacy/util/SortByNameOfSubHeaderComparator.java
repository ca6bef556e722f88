/*
 * Orders resource URL entries by header name, ignoring case, and always places headers equal to
 * "social" in any case after all other headers.
 */
package edu.welvedor.students.android.legacy.util;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityResourceUrls;

import java.util.Comparator;

public class SortByNameOfSubHeaderComparator implements Comparator<EntityResourceUrls> {

    @Override
    public int compare(EntityResourceUrls o1,
                       EntityResourceUrls o2) {

        String SOCIAL_VALUE = "social";
        String HEADER_NAME_LEFT=o1.getHeaderName();
        String HEADER_NAME_RIGHT=o2.getHeaderName();

        //move social to bottom
        if(HEADER_NAME_LEFT.equalsIgnoreCase(SOCIAL_VALUE) && !HEADER_NAME_RIGHT.equalsIgnoreCase(SOCIAL_VALUE)){
            // Only one side is social here; when both are, they fall through to the name
            // comparison and "Social" versus "SOCIAL" compares equal.
            return 1;
        }else if(HEADER_NAME_RIGHT.equalsIgnoreCase(SOCIAL_VALUE) && !HEADER_NAME_LEFT.equalsIgnoreCase(SOCIAL_VALUE)) {
            return -1;
        }

        return HEADER_NAME_LEFT.compareToIgnoreCase(HEADER_NAME_RIGHT);
    }
}
