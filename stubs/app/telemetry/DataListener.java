// Stand-in for the Flurry SDK's data listener (app.telemetry.DataListener).
package app.telemetry;

public interface DataListener<T> {
    void accept(T data);
}
