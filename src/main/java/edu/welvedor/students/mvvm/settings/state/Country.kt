/*
 * Lists the selectable countries, each paired with the display name used for sorting.
 */
package edu.welvedor.students.mvvm.settings.state

enum class Country(val countryName: String) {
    US("USA"), CA("Canada")
}
