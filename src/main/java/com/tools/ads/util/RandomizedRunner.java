package com.tools.ads.util;

import android.view.View;

import java.util.Random;

/**
 * Runs one of its tasks at each call, chosen at random by the rates given in the same order; a
 * task of rate 0 never runs.
 */
public class RandomizedRunner {
    protected final int[] rates;
    protected final Runnable[] tasks;
    private final Random random = new Random();
    private View view;
    private boolean runOnUIThread;

    public RandomizedRunner(int[] rates, Runnable[] tasks) {
        this.rates = rates;
        this.tasks = tasks;
    }

    public void setView(View view) {
        this.view = view;
    }

    /** Whether the task is posted to the view's thread rather than run on the caller's. */
    public void setRunOnUIThread(boolean runOnUIThread) {
        this.runOnUIThread = runOnUIThread;
    }

    /** The index of the next task, or -1 when no task has a rate. */
    protected int nextIndex() {
        int total = 0;
        for (int rate : rates) {
            total += Math.max(rate, 0);
        }
        if (total == 0) {
            return -1;
        }
        int pick = random.nextInt(total);
        for (int i = 0; i < rates.length; i++) {
            pick -= Math.max(rates[i], 0);
            if (pick < 0) {
                return i;
            }
        }
        return -1;
    }

    public void runNextTask() {
        int index = nextIndex();
        if (index < 0 || tasks[index] == null) {
            return;
        }
        if (runOnUIThread && view != null) {
            view.post(tasks[index]);
        } else {
            tasks[index].run();
        }
    }
}
