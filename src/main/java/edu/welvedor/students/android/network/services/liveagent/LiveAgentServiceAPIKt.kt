package edu.welvedor.students.android.network.services.liveagent
