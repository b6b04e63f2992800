// Stand-in for datatransport's com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService:
// the job that uploads stored events; each job ends as soon as it has run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.core.DispatchRunnable;

public final class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new DispatchRunnable(13, this, params)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
