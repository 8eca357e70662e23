// Stand-in for the PDF viewer library, which no registry here serves: a document in the app's
// assets.
package c.b.a.a.m;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public final String fileName;

    public a_2(String fileName) {
        this.fileName = fileName;
    }

    public InputStream open(Context context) throws IOException {
        return context.getAssets().open(fileName);
    }
}
