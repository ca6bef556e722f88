/*
 * Returns a person record by user name, reading the local table through the DAO first and calling
 * the network API only when nothing is stored. A successful network result is converted to an
 * entity, written to the table, then returned, so later calls for that name are served locally.
 * Network failures become repository errors and leave the table untouched.
 */
package edu.welvedor.students.mvvm.repository.person

import edu.welvedor.students.mvvm.db.dao.PersonDao
import edu.welvedor.students.mvvm.db.model.person.PersonEntity
import edu.welvedor.students.mvvm.db.model.person.toPersonEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.person.PersonApi
import javax.inject.Inject

class PersonRepository @Inject constructor(
    private val personApi: PersonApi,
    private val personDao: PersonDao
) {

    /**
     * Get the Person data from table person given its user name,
     * fetching and storing it from the network when it is not stored yet
     */
    suspend fun getOrFetchPerson(userName: String): ResultRepository<PersonEntity> {
        val personLocal = personDao.getPerson(userName)
        // A stored row is returned as is, with no freshness check, so this method never refetches
        // a stored person.
        if (personLocal != null) {
            return ResultRepository.Success(
                data = personLocal
            )
        }

        when (val resultNetwork = personApi.getPersonEntity(userName)) {
            is ResultNetwork.Error -> {
                // A recoverable error keeps its own exception, or a blank Exception when none is
                // attached.
                return ResultRepository.Error(
                    error = resultNetwork.error.exception ?: Exception()
                )
            }
            is ResultNetwork.FatalError -> {
                // A fatal error carries only its message; the exception itself is generic.
                return ResultRepository.Error(
                    error = Exception(),
                    message = resultNetwork.error.message
                )
            }
            is ResultNetwork.Success -> {
                val data = resultNetwork.data.toPersonEntity()
                // Storing before returning is what lets the next call stop at the local lookup.
                personDao.insertPerson(
                    personEntity = data
                )
                return ResultRepository.Success(
                    data = data
                )
            }
        }
    }
}
