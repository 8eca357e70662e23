// Stand-in for the Play in-app update library, whose internals the code calls: the options of an
// update of one type.
package c.c.a.c.a.a;

public final class c_2 {
    private c_2() {
    }

    public static c_2 c(int type) {
        return new c_2();
    }
}
