package edu.welvedor.students.mvvm.courselandingpage.courseactivity
