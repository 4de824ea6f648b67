/*
 * Builds a file-scheme Uri straight from a File's path.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtils {

    public static Uri getUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
