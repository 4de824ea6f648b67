package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FolderLoader {
    public FolderLoader(Context c) { }
    public void load() { }
    public List<FolderItem> getFolders() { return new ArrayList<>(); }
    public void deleteFolders(List<String> paths) { }
}
