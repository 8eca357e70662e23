// Stand-in for the PDF viewer library, which no registry here serves: hears a page that failed.
package c.b.a.a.j;

public interface g {
    void a(int page, Throwable t);
}
