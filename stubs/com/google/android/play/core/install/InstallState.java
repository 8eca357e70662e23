// Stand-in for the Play in-app update library, whose internals the code calls: the state of an
// update's install; c() is its status, 11 once downloaded.
package com.google.android.play.core.install;

public final class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int c() {
        return status;
    }
}
