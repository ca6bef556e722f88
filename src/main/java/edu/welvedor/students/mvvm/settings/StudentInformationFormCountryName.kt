/*
 * Reads a Country's countryName inside a Compose replace group, so the read is wrapped by a
 * matching start and end on the given composer.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.Country

private object StudentInformationFormCountryName : Function3<Country, Composer, Int, String> {
    override fun invoke(
        country: Country,
        composer: Composer,
        changed: Int,
    ): String {
        // The group must close before the return so that the composer's group nesting stays
        // balanced.
        composer.startReplaceGroup(-1542932819)
        val countryName = country.countryName
        composer.endReplaceGroup()
        return countryName
    }
}
