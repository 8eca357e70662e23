// Stand-in for the PDF viewer library, which no registry here serves: the scroll handle, which
// has no pages to scroll here.
package c.b.a.a.l;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
