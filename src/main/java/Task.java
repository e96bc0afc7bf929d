/**
 * Something a form runs over time, such as a transition.
 */
public interface Task {
}
