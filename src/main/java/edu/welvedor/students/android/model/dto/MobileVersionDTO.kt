/*
 * Gives the profile network module's MobileVersionDTO and UpdateAppResponse aliases in this
 * package.
 */
package edu.welvedor.students.android.model.dto

typealias MobileVersionDTO = edu.welvedor.students.network.profile.entities.MobileVersionDTO
typealias UpdateAppResponse = edu.welvedor.students.network.profile.entities.UpdateAppResponse
