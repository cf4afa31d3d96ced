/*
 * Exercises the app-wide activity stack: adding, removing and finishing activities one at a time,
 * by class or all at once, and exiting with listeners. The manager is one shared instance, so each
 * test would start from whatever the previous one left unless the stack were emptied after it.
 */
package cybeVo.onliCommand.activity;

import static org.junit.Assert.*;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityManagerTest {
    public static class First extends Activity {
    }

    public static class Second extends Activity {
    }

    private final AppActivityManager manager = AppActivityManager.getInstance();

    @After
    public void emptyStack() {
        // Finishes whatever a test left open, so the next test's counts start at zero.
        manager.finishActivityAll();
    }

    private Activity open(Class<? extends Activity> activityClass) {
        // setup drives the activity through create, start and resume before it is pushed on the
        // stack.
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        manager.addActivity(activity);
        return activity;
    }

    @Test
    public void keepsTheStack() {
        Activity first = open(First.class);
        Activity second = open(Second.class);
        assertEquals(2, manager.getActivityCount());
        assertSame(second, manager.getTopActivity());
        assertSame(first, manager.getActivityByClass(First.class));

        // Removing only drops the activity from the stack; it is not finished.
        manager.removeActivity(second);
        assertEquals(1, manager.getActivityCount());
        assertSame(first, manager.getTopActivity());
        assertFalse(second.isFinishing());
    }

    @Test
    public void finishesCurrentGivenAndByClass() {
        Activity first = open(First.class);
        Activity second = open(Second.class);
        Activity third = open(First.class);

        // Finishes the top one, third; finished activities also leave the stack, so first is the
        // top once second goes.
        manager.finishCurrentActivity();
        assertTrue(third.isFinishing());
        manager.finishActivity(second);
        assertTrue(second.isFinishing());
        assertSame(first, manager.getTopActivity());

        Activity fourth = open(First.class);
        // Ends every First instance, first and fourth, which empties the stack.
        manager.finishActivityByClass(First.class);
        assertTrue(first.isFinishing() && fourth.isFinishing());
        assertEquals(0, manager.getActivityCount());
    }

    @Test
    public void finishesAllButAClass() {
        Activity first = open(First.class);
        Activity second = open(Second.class);
        Activity third = open(Second.class);

        manager.finishActivityExceptByClass(First.class);
        assertTrue(second.isFinishing() && third.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals(1, manager.getActivityCount());
        assertSame(first, manager.getTopActivity());
    }

    @Test
    public void exitFinishesAllThenTellsListeners() {
        Activity first = open(First.class);
        Activity second = open(Second.class);
        List<Integer> countsAtExit = new ArrayList<>();
        // The listener records the count at the moment it runs; a single 0 shows it ran once,
        // after every activity was finished.
        manager.addExitListener(() -> countsAtExit.add(manager.getActivityCount()));

        manager.exitApp(RuntimeEnvironment.getApplication());
        assertTrue(first.isFinishing() && second.isFinishing());
        assertEquals(List.of(0), countsAtExit);
    }
}
