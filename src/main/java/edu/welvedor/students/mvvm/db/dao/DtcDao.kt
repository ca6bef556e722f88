package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.degreeplan.DtcEntity

@Dao
interface DtcDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDtc(dtc: DtcEntity?)

    /**
     * The courseVersionId argument is compared with the courseVersionId column. Returns null when
     * no row matches.
     */
    @Query("Select * From dtc " +
        "Where courseVersionId =:courseVersionId")
    fun getDtcValue(courseVersionId: String): DtcEntity?

    @Query("Delete From dtc " +
        "Where courseVersionId =:courseVersionId")
    fun deleteDtcByCourseVersionId(courseVersionId: String)
}
