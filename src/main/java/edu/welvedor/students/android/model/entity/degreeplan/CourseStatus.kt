/*
 * Maps course status codes onto a fixed set of statuses, matching case-insensitively and folding a
 * few extra codes onto passed or notPassed.
 */
package edu.welvedor.students.android.model.entity.degreeplan

enum class CourseStatus(val code: String) {
    /**
     * Incomplete
     */
    incomplete("I"),

    /**
     * Requirement Satisfied
     */
    requirementSatisfied("RS"),

    /**
     * Transferred
     */
    transferred("TR"),

    /**
     * Passed
     */
    passed("PA"),

    /**
     * Not Passed
     */
    notPassed("NP"),

    /**
     * In Progress
     */
    inProgress("IP"),

    unknown("");

    companion object {
        /**
         * For example "ip" matches inProgress exactly, "wd" matches no code and falls to
         * notPassed, and null matches nothing and returns unknown.
         */
        fun from(text: String?): CourseStatus {
            values().forEach {
                if (it.code.equals(text, true)) {
                    return it
                }
            }
            // Other status codes that map onto the known statuses
            return when {
                text.equals("P", true) -> passed
                text.equals("WD", true) ||
                        text.equals("FD", true) ||
                        text.equals("NS", true) -> notPassed

                else -> unknown
            }
        }
    }
}
