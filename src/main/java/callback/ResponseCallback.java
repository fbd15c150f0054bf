package callback;

/**
 * Receives a RestApi answer on the main thread; a failed call delivers null.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response);
}
