/*
 * One-method callback typed by its event, used here for counts, records, poll data and list
 * indexes.
 */
package data;

/**
 * Told when a feedback request or poll has a result; null stands for a failed request.
 */
public interface UpdateListener<T> {
    void onUpdate(T event);
}
