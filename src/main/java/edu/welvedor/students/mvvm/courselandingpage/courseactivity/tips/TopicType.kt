/*
 * Enumerates exactly three topic kinds, with ordinals in declaration order.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

enum class TopicType { INTRODUCTION, ACTIVITIES, NO_ACTIVITIES }
