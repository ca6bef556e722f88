/*
 * Pairs each course status code with a description and resolves a code back to its constant
 * through a map that is built on first lookup.
 */
package edu.welvedor.students.android.legacy.util;

import java.util.HashMap;
import java.util.Map;

    public enum CoursesStatus {

        STATUS_TRANSFER("TRANSFER", "TRANSFER"),
        STATUS_PASSED("P", "PASSED"),
        STATUS_NOT_PASSED("NOT PASSED", "NOT PASSED"),
        STATUS_INCOMPLETE("I", "INCOMPLETE"),
        STATUS_NOTENROLLED("NOT ENROLLED", "NOT ENROLLED")
        ;


        /**
         * Built on the first getStatus(String) call; its keys are the courseType codes, not the
         * descriptions.
         */
        private static Map<String, CoursesStatus> idToStatusMapping;

        private final String courseType;
        private final String status;


        private CoursesStatus(String aStatus, String desc) {
            this.courseType = aStatus;
            this.status = desc;
        }


        public String getCourseType(){
            return this.courseType;
        }

        public String getStatus(){
            return this.status;
        }

        /**
         * Lookup is case-sensitive and returns null for codes not in the table: "P" gives
         * STATUS_PASSED, but "PASSED" gives null.
         */
        public static CoursesStatus getStatus(String courseType){
            if(idToStatusMapping == null){
                initMapping();
            }
            return idToStatusMapping.get(courseType);
        }

        private static void initMapping() {
            idToStatusMapping = new HashMap<String, CoursesStatus>();
            for (CoursesStatus s : values()) {
                idToStatusMapping.put(s.courseType, s);
            }
        }

    }
