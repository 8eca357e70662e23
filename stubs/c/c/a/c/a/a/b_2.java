// Stand-in for the Play in-app update library, whose internals the code calls: the update manager.
// It stands in for an app store, which by itself has no update; only a test's own call
// (setUpdateAvailable, setQueryFailure) makes one available or makes the query fail. Starting an
// update has nothing to download here, so the download is at once reported finished (status 11),
// and completing it leaves no update pending.
package c.c.a.c.a.a;

import android.app.Activity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class b_2 {
    public static final int DOWNLOADED = 11;

    private final List<c.c.a.c.a.d.b_2<InstallState>> listeners = new ArrayList<>();
    private boolean updateAvailable;
    private Exception queryFailure;

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public void setQueryFailure(Exception queryFailure) {
        this.queryFailure = queryFailure;
    }

    /** Registers a listener of install states. */
    public void b(c.c.a.c.a.d.b_2<InstallState> listener) {
        listeners.add(listener);
    }

    /** Asks the store for this app's update info. */
    public Task a() {
        return new Task(queryFailure == null ? new Info(updateAvailable) : null, queryFailure);
    }

    /** Starts an update of the given type; false when none of that type is available. */
    public boolean c(Info info, int type, Activity activity, int requestCode) {
        if (info.j(c_2.c(type)) == null) {
            return false;
        }
        for (c.c.a.c.a.d.b_2<InstallState> listener : new ArrayList<>(listeners)) {
            listener.a(new InstallState(DOWNLOADED));
        }
        return true;
    }

    /** Completes a downloaded update. */
    public void b() {
        updateAvailable = false;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    /** This app's update info, as the store answered it. */
    public static final class Info {
        private final boolean available;

        Info(boolean available) {
            this.available = available;
        }

        public int o() {
            return available ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
        }

        /** What starts an update with these options; null when no such update is allowed. */
        public Object j(c_2 options) {
            return available ? options : null;
        }
    }

    /** The answered query: its listeners run on the executor given. */
    public static final class Task {
        private final Info result;
        private final Exception failure;

        Task(Info result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }

        public void c(Executor executor, Consumer<Info> onSuccess) {
            if (failure == null) {
                executor.execute(() -> onSuccess.accept(result));
            }
        }

        public void b(Executor executor, Consumer<Exception> onFailure) {
            if (failure != null) {
                executor.execute(() -> onFailure.accept(failure));
            }
        }
    }
}
