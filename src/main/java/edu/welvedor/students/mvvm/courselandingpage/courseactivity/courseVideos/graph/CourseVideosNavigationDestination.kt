package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.graph

/**
 * The two ROUTE values name nested graphs, and the two SCREEN values name screens inside them.
 */
object CourseVideosNavigationDestination {
    const val COURSE_VIDEO_LIST_ROUTE = "courseVideoListRoute"
    const val COURSE_VIDEO_ROUTE = "courseVideoDetailsRoute"
    const val COURSE_VIDEO_LIST_SCREEN = "courseVideoListScreen"
    const val COURSE_VIDEO_SCREEN = "courseVideoDetailsScreen"
}
