/*
 * Loads a student's calculated program progress on a background Task and delivers it to the
 * callback. The stored record is used unless it is missing, lacks its program-progress part, has
 * expired or a refresh is forced. In those cases, when online, both stored tables for the pidm are
 * cleared, the service result is written to each and the cache timer is reset.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.dao.CalculatedProgramProgressDAO;
import edu.welvedor.students.android.model.dao.ProgramProgressDAO;
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity;
import edu.welvedor.students.android.network.services.GeneralService;
import edu.welvedor.students.android.utility.cache.CacheExpiration;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

public class ProgramProgressFacade
{
    public static void retrieveCalculatedProgramProgress(final String pidm, final boolean forceRefresh, Callback<CalculatedProgramProgressEntity> callback)
    {
        Task<CalculatedProgramProgressEntity> task = new Task<>(
                new Task.RunInBackground<CalculatedProgramProgressEntity>()
                {
                    @Override
                    public CalculatedProgramProgressEntity runInBackground() throws Exception
                    {
                        CalculatedProgramProgressEntity calculatedProgramProgressEntity = CalculatedProgramProgressDAO.instance()
                                .getCalculatedProgramProgress(pidm);

                        // Example: a stored record whose getProgramProgress() is null counts as a
                        // miss even when the timer has not expired, so it is fetched again.
                        if (calculatedProgramProgressEntity == null || forceRefresh || calculatedProgramProgressEntity.getProgramProgress() == null ||  CacheExpiration.PROGRAM_PROGRESS.isExpired(pidm))
                        {
                            // When offline, the stored record is returned unchanged, and it may be
                            // null or stale.
                            if (WGUtils.isNetworkAvailable())
                            {
                                // The deletes run before the fetch. If the fetch throws, both
                                // records are already gone and the timer is not reset, so the next
                                // call fetches again.
                                CalculatedProgramProgressDAO.instance().delete(pidm);
                                ProgramProgressDAO.instance().delete(pidm);

                                calculatedProgramProgressEntity = GeneralService.fetchCalculatedProgramProgress(pidm);

                                CalculatedProgramProgressDAO.instance().create(pidm, calculatedProgramProgressEntity);
                                ProgramProgressDAO.instance().create(pidm, calculatedProgramProgressEntity.getProgramProgress());
                                CacheExpiration.PROGRAM_PROGRESS.reset(pidm);
                            }
                        }

                        return calculatedProgramProgressEntity;
                    }
                }, callback
        );

        task.execute();
    }
}
