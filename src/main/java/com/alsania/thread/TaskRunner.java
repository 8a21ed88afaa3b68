/*
 * Each runner owns a cached thread pool and a main-looper Handler. executeAsync submits the task's
 * call() to the pool and, only if it returns normally, posts onPostExecute back with the result.
 */
package com.alsania.thread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a BaseTask's call() off the main thread and posts its onPostExecute to the main looper.
 * When call() throws, the exception is logged and onPostExecute is not called.
 */
public class TaskRunner {

    private static final String MODULE = "TaskRunner";
    private static final String TAG = "executeAsync";
    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks submitted together
     * run in parallel rather than waiting in a queue.
     */
    private final Executor mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public <R> void executeAsync(final BaseTask<R> task) {
        Log.d(MODULE, TAG);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The result is held in a final local so the posted Runnable can deliver it
                    // later on the main thread.
                    final R result = task.call();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onPostExecute(result);
                        }
                    });
                } catch (Exception e) {
                    // Like a failed AsyncTask body, a failed call() delivers no result.
                    Log.e(MODULE, TAG + ", Exception Occurs " + e);
                }
            }
        });
    }
}
