package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.Country

private object StudentInformationFormCountryName : Function3<Country, Composer, Int, String> {
    override fun invoke(
        p1: Country,
        p2: Composer,
        p3: Int,
    ): String {
        // The start and end calls must stay paired around the read of countryName.
        p2.startReplaceGroup(-1542932819)
        val countryName = p1.countryName
        p2.endReplaceGroup()
        return countryName
    }
}
