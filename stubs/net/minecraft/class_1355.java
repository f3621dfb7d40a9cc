// Plain stand-in for Minecraft's GoalSelector (class_1355): goals by priority; a goal starts when it can and no
// running goal of the same or a lower priority number holds one of its controls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private final List<Prioritized> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Prioritized(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    /** Host side: one tick of the selector. */
    public void tick() {
        for (Prioritized entry : goals) {
            if (running.contains(entry.goal) && !entry.goal.method_6266()) {
                running.remove(entry.goal);
                entry.goal.method_6270();
            }
        }
        for (Prioritized entry : goals) {
            if (running.contains(entry.goal) || !free(entry) || !entry.goal.method_6264()) continue;
            for (Prioritized other : goals) {
                if (other.priority > entry.priority && running.contains(other.goal)
                        && !Collections.disjoint(other.goal.method_6271(), entry.goal.method_6271())) {
                    running.remove(other.goal);
                    other.goal.method_6270();
                }
            }
            running.add(entry.goal);
            entry.goal.method_6269();
        }
        for (Prioritized entry : goals) {
            if (running.contains(entry.goal)) entry.goal.method_6268();
        }
    }

    private boolean free(Prioritized entry) {
        for (Prioritized other : goals) {
            if (other.priority <= entry.priority && running.contains(other.goal)
                    && !Collections.disjoint(other.goal.method_6271(), entry.goal.method_6271())) {
                return false;
            }
        }
        return true;
    }

    private record Prioritized(int priority, class_1352 goal) {
    }
}
