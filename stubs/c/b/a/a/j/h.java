// Stand-in for the PDF viewer library, which no registry here serves: hears the page change.
package c.b.a.a.j;

public interface h {
    void a(int page, float pageCount);
}
