/*
 * Progress callback: onStep reports each step number, and onFinished signals the end.
 */
package app.reminders;

public interface ScheduleRemindersStep {
    void onFinished();
    void onStep(int step);
}
