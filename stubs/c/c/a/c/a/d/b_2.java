// Stand-in for the Play in-app update library, whose internals the code calls: hears install states.
package c.c.a.c.a.d;

public interface b_2<T> {
    void a(T state);
}
