/*
 * Keeps live activities in one static stack, newest on top, behind a lazily built singleton.
 * Callers push with addActivity, unregister with removeActivity, or finish through the finish
 * methods, which also drop the stack entry. exitApp finishes everything, then runs exit listeners
 * in registration order.
 */
package cybeVo.onliCommand.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

public final class AppActivityManager {

    /**
     * Insertion-ordered set: a listener added twice is kept once, and notification follows
     * registration order.
     */
    private Set<AppExitListener> exitListeners;
    /**
     * Static, so shared by the class; the last element is the top.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    public interface AppExitListener {
        void onAppExit();
    }

    /**
     * The holder is initialized, and the instance built, only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final AppActivityManager instance = new AppActivityManager();
    }

    private AppActivityManager() {
        exitListeners = new LinkedHashSet<>();
    }

    public static AppActivityManager getInstance() {
        return SingletonHolder.instance;
    }

    private void notifyExitListeners() {
        for (AppExitListener listener : exitListeners) {
            listener.onAppExit();
        }
    }


    public int getActivityCount() {
        return activityStack.size();
    }

    public Activity getTopActivity() {
        assert (activityStack != null);
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Only unregisters, without finishing; Stack.remove drops the first matching entry.
     */
    public void removeActivity(Activity activity) {
        assert (activityStack != null);
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void finishActivityByClass(Class<?> activityClass) {
        // iterate over a copy, since finishActivity removes from the stack
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match, so subclass instances are skipped.
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivityExceptByClass(Class<?> activityClass) {
        // iterate over a copy, since finishActivity removes from the stack
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(activityClass)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Scans from the bottom, so the oldest matching instance is returned; null when none match.
     */
    public Activity getActivityByClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        assert (activityStack != null);
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    public void exitApp(Context context) {
        try {
            finishActivityAll();
            // Listeners run only after all activities are finished and the stack cleared; an
            // exception from either step ends the process with status -1.
            notifyExitListeners();
        } catch (Exception e) {
            System.exit(-1);
            e.printStackTrace();
        }
    }

    public void addExitListener(AppExitListener listener) {
        exitListeners.add(listener);
    }

    public void finishCurrentActivity() {
        // lastElement throws NoSuchElementException on an empty stack.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivityAll() {
        // finish is called directly, not via finishActivity, so the stack is not changed inside
        // the loop; it is cleared once afterwards.
        for (Activity activity : activityStack)
            activity.finish();
        activityStack.clear();
    }
}
