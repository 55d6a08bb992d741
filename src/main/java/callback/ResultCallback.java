package callback;

import androidx.annotation.Nullable;

/**
 * Result of an asynchronous request, delivered on the main thread: whether it succeeded, a message
 * (the failure reason, or the server's status text), and the data, which may be null on failure.
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
