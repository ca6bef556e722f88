/*
 * Maps each known deep-link path segment to a constant through its key string. forKey turns a raw
 * segment into a constant, or into null when no key matches.
 */
package edu.welvedor.students.android.legacy.util.deeplinking;

public enum PathPart {
  DEGREE_PLAN("degreeplan"),
  COURSE("course"),
  ASSESSMENTS("assessments"),
  ASSESSMENT("assessment"),
  COACHING_REPORT("coachingReport"),
  COHORTS("cohorts"),
  COHORT("cohort"),
  TIPS("tips"),
  ANNOUNCEMENTS("announcements"),
  NOTIFICATIONS("notifications"),
  MENTORS("mentors"),
  MENTOR("mentor"),
  GROUP("group"),
  MENTOR_SCHEDULING("mentorScheduling");

  // the path segment key
  final String key;

  PathPart(String key){
    this.key = key;
  }

  /**
   * Scans the constants in declaration order and compares keys ignoring case, so "DegreePlan"
   * gives DEGREE_PLAN. A null or unknown key gives null, because equalsIgnoreCase(null) is false.
   */
  public static PathPart forKey(String key){
    for(PathPart p : PathPart.values()) {
      if (p.key.equalsIgnoreCase(key)) return p;
    }
    return null;
  }

}
