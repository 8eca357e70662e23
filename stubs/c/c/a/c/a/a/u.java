// Stand-in for the Play in-app update library, whose internals the code calls: the update
// component; f.a() gives its one update manager.
package c.c.a.c.a.a;

public final class u {
    public final Provider f;

    public u(g module) {
        f = new Provider(new b_2());
    }

    public static final class Provider {
        private final b_2 manager;

        Provider(b_2 manager) {
            this.manager = manager;
        }

        public Object a() {
            return manager;
        }
    }
}
