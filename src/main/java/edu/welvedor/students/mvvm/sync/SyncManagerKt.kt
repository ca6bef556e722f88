/*
 * Holds the unique name under which SyncManager enqueues periodic sync work.
 */
@file:JvmName("SyncManagerKt")

package edu.welvedor.students.mvvm.sync

const val uniquePeriodicWorkName = "uniquePeriodicWork"
