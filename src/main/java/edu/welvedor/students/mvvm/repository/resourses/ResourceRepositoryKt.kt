/*
 * Maps a network ResourceResponse to a ResourceEntity field by field, passing each value through
 * unchanged, so ResourceRepository can sort and store downloaded resources.
 */
@file:JvmName("ResourceRepositoryKt")

package edu.welvedor.students.mvvm.repository.resourses

import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity
import edu.welvedor.students.network.programplanning.entities.ResourceResponse

fun ResourceResponse.toEntity(): ResourceEntity = ResourceEntity(title = title, centerUrl = centerUrl, shortDesc = shortDesc, mobileCenterUrl = mobileCenterUrl, iconUrl = iconUrl, imageUrl = imageUrl, mobileIconUrl = mobileIconUrl, fullImageUrl = fullImageUrl, sortOrder = sortOrder, pidm = pidm)
