/*
 * Base for background jobs run by TaskRunner: a subclass computes a value in call(), and
 * onPostExecute receives that value on the main thread. The default onPostExecute only logs it.
 */
package com.alsania.thread;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * One unit of background work for TaskRunner: call() runs on a worker thread and its result is
 * handed to onPostExecute on the main thread.
 */
public abstract class BaseTask<R> implements Callable<R> {

    private static final String MODULE = "BaseTask";

    @Override
    public abstract R call() throws Exception;

    /**
     * Runs on the main thread with the value call() returned.
     */
    public void onPostExecute(R result) {
        Log.d(MODULE, "onPostExecute " + result);
    }
}
