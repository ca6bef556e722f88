package edu.welvedor.students.mvvm.repository.tipsAndAnnouncements
