/*
 * Converts between a File and its path string, passing null through.
 */
package edu.welvedor.students.mvvm.utils

import java.io.File

class FileConverter {
    fun fromFile(file: File?): String? = file?.path

    fun toFile(path: String?): File? = path?.let { File(it) }
}
