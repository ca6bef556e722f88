/*
 * Sorts URL info entries alphabetically by URL name, ignoring case, so "beta" comes before
 * "Gamma".
 */
package edu.welvedor.students.android.legacy.util;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityUrlInfo;

import java.util.Comparator;

public class SortByNameofHeaderComparator implements Comparator<EntityUrlInfo> {

    // Sorting based on URL name
    @Override
    public int compare(EntityUrlInfo o1, EntityUrlInfo o2) {
        return o1.getUrlName().compareToIgnoreCase(o2.getUrlName());
    }
}
