/*
 * Holds one competence record that Gson fills from JSON and ORMLite stores as a row, and supplies
 * a comparator that orders records by their dotted code. ORMLite does not keep the key field as
 * written: it reads the id column through getId, which builds the key from three other fields, so
 * those fields must be set before a save. The comparator splits each code on dots, compares the
 * first segment that differs as an integer, and can reverse the order.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.Comparator;

@SuppressWarnings("unused")
public class CompetenceEntity {
    /**
     * With useGetSet, ORMLite reads and writes this key through getId and setId rather than the
     * field, so the value it saves is the concatenation returned by getId.
     */
    @DatabaseField(id = true, useGetSet = true) String id;
    @SerializedName("title") @DatabaseField private String title;
    @SerializedName("description") @DatabaseField private String description;
    @SerializedName("assessmentCode") @DatabaseField private String assessmentCode;
    @SerializedName("assessmentId") @DatabaseField private String assessmentId;
    @SerializedName("competencyId") @DatabaseField private String competencyId;
    @SerializedName("code") @DatabaseField private String code;

    public static final String KEY_COMPETENCE_ARRAY = "competence";

    public CompetenceEntity() {
    }

    public CompetenceEntity(String title, String description, String assessmentCode, String assessmentId, String competencyId, String code) {
        this.title = title;
        this.description = description;
        this.assessmentCode = assessmentCode;
        this.assessmentId = assessmentId;
        this.competencyId = competencyId;
        this.code = code;
    }

    public String getId() {
        // Joins the three strings with no separator. For example, assessmentId "A1", competencyId
        // "C2" and code "3.1" give "A1C23.1". A null part adds the text "null".
        return assessmentId + competencyId + code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public String getCompetencyId() {
        return competencyId;
    }

    public void setCompetencyId(String competencyId) {
        this.competencyId = competencyId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static Comparator<CompetenceEntity> getComparator(final boolean descending) {
        return new Comparator<CompetenceEntity>() {

            private static final int LESS_THAN = -1;
            private static final int EQUAL = 0;
            private static final int GREATER_THAN = 1;

            @Override
            public int compare(CompetenceEntity lhs, CompetenceEntity rhs) {
                // Throws NullPointerException if either code is null, because versionCompare
                // splits the code directly.
                return invertOrderIfNecessary(versionCompare(lhs.code, rhs.code));
            }

            public Integer versionCompare(String version1, String version2) {
                String[] versionEntries1 = version1.split("\\.");
                String[] versionEntries2 = version2.split("\\.");

                int index = 0;
                // Skips segments that are equal as text. "01" and "1" differ as text, so they
                // reach the numeric comparison below, where they score 0.
                while (index < versionEntries1.length && index < versionEntries2.length && versionEntries1[index].equals(versionEntries2[index])) {
                    index++;
                }

                // Both codes still have a segment at this index, so those segments are compared as
                // integers. For example, "1.2.10" against "1.2.9" stops at index 2 and gives 1. A
                // non-numeric segment here throws NumberFormatException.
                if (index < versionEntries1.length && index < versionEntries2.length) {
                    return Integer.signum(Integer.valueOf(versionEntries1[index]).compareTo(Integer.valueOf(versionEntries2[index])));
                } else {
                    // One code ran out first, or both matched in full. The shorter code sorts
                    // first: "1.2" against "1.2.1" gives signum(2 - 3) = -1, and equal codes give
                    // 0.
                    return Integer.signum(versionEntries1.length - versionEntries2.length);
                }
            }

            public int invertOrderIfNecessary(int comparisonResult) {
                if (descending) {
                    // Only flips the sign. Zero stays zero, so equal codes still compare equal
                    // when descending.
                    return comparisonResult < EQUAL ? GREATER_THAN : comparisonResult > EQUAL ? LESS_THAN : EQUAL;
                } else {
                    return comparisonResult;
                }
            }
        };
    }
}
