/*
 * Lists folders and lets the user open them or delete them. onCreateView starts LoadFoldersTask,
 * which reads folders through FolderLoader on a worker thread and then builds the FolderAdapter on
 * the UI thread. Tapping a folder opens VideoActivity for it. Checking rows in the multi-choice
 * action mode collects them into selectedFolders and selectedPaths, which the details and delete
 * actions read. DeleteFoldersTask passes the confirmed paths to FolderLoader.deleteFolders in the
 * background, then removes them from the adapter.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.Fragment;

import sax.hotplayer.fullhdplayer.Activity.VideoActivity;
import sax.hotplayer.fullhdplayer.R;

public class FolderFragment extends Fragment {
    int clickedPosition;
    private FolderAdapter adapter;
    private ListView listView;
    /**
     * Replaced by the loaded list in LoadFoldersTask; click positions index into it directly.
     */
    private List<FolderItem> folders = new ArrayList<>();
    /**
     * Kept in step with selectedPaths: both are cleared when a mode starts and changed together
     * per check. The details dialog reads these items, and delete reads the paths.
     */
    private List<FolderItem> selectedFolders = new ArrayList<>();
    private Runnable noOpRunnable = new NoOpRunnable(this);
    private List<String> selectedPaths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_folder, container, false);

        // The task starts before listView is assigned. This is fine because onPostExecute runs on
        // the main thread, after onCreateView has returned.
        new LoadFoldersTask(this).execute();

        this.listView = rootView.findViewById(R.id.listview);
        this.listView.setOnItemClickListener(new FolderClickListener(this));
        this.listView.setOnItemLongClickListener(new FolderLongClickListener(this));
        // MULTIPLE_MODAL makes a long press start the action mode driven by FolderChoiceListener
        // and check the pressed row.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        this.listView.setMultiChoiceModeListener(new FolderChoiceListener(this));

        return rootView;
    }

    /**
     * Drives the contextual action bar. It counts checked rows for the title, mirrors each check
     * into the fragment's selection lists and the adapter, and runs the delete and details actions
     * on that selection.
     */
    class FolderChoiceListener implements AbsListView.MultiChoiceModeListener {
        /**
         * Counted here instead of read from the list; e.g. three checks then one uncheck give "2
         * selected".
         */
        private int checkedCount = 0;
        final FolderFragment fragment;

        FolderChoiceListener(FolderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            Dialog dialog;
            View dialogView;
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    // The mode is finished only when Yes is pressed.
                    LayoutInflater inflater = LayoutInflater.from(FolderFragment.this.getActivity());
                    View deleteView = inflater.inflate(R.layout.dialog_box_delete, null);
                    final TextView messageView = deleteView.findViewById(R.id.message);
                    TextView titleView = deleteView.findViewById(R.id.title_text);
                    titleView.setText(fragment.getResources().getString(R.string.delete_folder));
                    messageView.setText(fragment.getResources().getString(R.string.this_will_delete_folder));
                    final Button yesBtn = deleteView.findViewById(R.id.btn_ok);
                    Button noBtn = deleteView.findViewById(R.id.btn_cancel);
                    final Dialog deleteDialog = new Dialog(FolderFragment.this.getActivity());
                    // With no title bar and a transparent window background, only the inflated
                    // layout shows.
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.setContentView(deleteView);
                    deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // getIdentifier returns 0 when the platform has no such id. No divider is then
                    // found, and the null check skips the recolouring.
                    View divider = deleteDialog.findViewById(deleteDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                    if (divider != null) {
                        divider.setBackgroundColor(Color.TRANSPARENT);
                    }
                    deleteDialog.show();

                    yesBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete task copies selectedPaths here, so a new mode that clears
                            // them leaves the confirmed folders to it.
                            new DeleteFoldersTask(FolderFragment.this).execute();
                            // Finishing the mode afterwards calls onDestroyActionMode, which
                            // clears the adapter's row marks.
                            deleteDialog.dismiss();
                            mode.finish();
                        }
                    });
                    noBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No only closes the dialog. The action mode and selection stay, so
                            // the user can change the selection or choose another action.
                            deleteDialog.dismiss();
                        }
                    });
                    break;

                case R.id.menu_details:
                    // Exactly one folder gets a dialog with its name, path, video count and size.
                    // Any other count falls through to the summary dialog below; the break inside
                    // this block skips that summary.
                    if (this.fragment.selectedFolders.size() == 1) {
                        inflater = LayoutInflater.from(FolderFragment.this.getActivity());
                        dialog = new Dialog(FolderFragment.this.getActivity());
                        dialogView = inflater.inflate(R.layout.dialog_box_details_folder, null);
                        TextView pathView = dialogView.findViewById(R.id.folder_path);
                        TextView countView = dialogView.findViewById(R.id.total_videos);
                        TextView sizeView = dialogView.findViewById(R.id.size);
                        Button btn = dialogView.findViewById(R.id.btn_ok);
                        TextView nameView = dialogView.findViewById(R.id.folder_name);

                        nameView.setText(this.fragment.selectedFolders.get(0).getName());
                        pathView.setText(this.fragment.selectedFolders.get(0).getPath());
                        // Locale.US keeps the count in ASCII digits whatever the device locale.
                        countView.setText(String.format(Locale.US, "%d", this.fragment.selectedFolders.get(0).getCount()));
                        // false selects 1024-based units; e.g. 1536 bytes shows as "1.5 KB".
                        sizeView.setText(FormatUtils.formatFileSize(this.fragment.selectedFolders.get(0).getSize(), false));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                        if (divider != null) {
                            divider.setBackgroundColor(Color.TRANSPARENT);
                        }
                        dialog.show();
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        break;
                    }
                    inflater = LayoutInflater.from(FolderFragment.this.getActivity());
                    dialog = new Dialog(FolderFragment.this.getActivity());
                    dialogView = inflater.inflate(R.layout.dialog_box_details_multiple_folder, null);
                    final TextView totalSizeView = dialogView.findViewById(R.id.video_size);
                    final Button btn2 = dialogView.findViewById(R.id.btn_ok);
                    TextView selectedCountView = dialogView.findViewById(R.id.total_selected);

                    // Concatenating with "" passes text. setText(int) would treat the count as a
                    // string resource id.
                    selectedCountView.setText("" + this.fragment.selectedFolders.size());
                    long totalSize = 0;
                    // Sums the long sizes of all checked folders; e.g. 1536 and 512 bytes give
                    // 2048, shown as "2.0 KB".
                    for (int i = 0; i < this.fragment.selectedFolders.size(); i++) {
                        totalSize += this.fragment.selectedFolders.get(i).getSize();
                    }
                    totalSizeView.setText(FormatUtils.formatFileSize(totalSize, false));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                    if (divider != null) {
                        divider.setBackgroundColor(Color.TRANSPARENT);
                    }
                    dialog.show();
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whenever the mode ends. It clears only the adapter's marks; the two selection
            // lists are emptied later, when the next mode is created.
            this.fragment.adapter.clearSelection();
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The listener object is reused for every mode, so the title count must restart here.
            this.checkedCount = 0;
            // a new selection starts empty
            this.fragment.selectedPaths.clear();
            this.fragment.selectedFolders.clear();
            // Adds the actions handled in onActionItemClicked; returning true lets the mode start.
            FolderFragment.this.getActivity().getMenuInflater().inflate(R.menu.menu_cab_folders, menu);
            return true;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            if (checked) {
                this.checkedCount++;
                // Items are added on check and removed by value on uncheck. FolderItem equality
                // compares paths, so removal drops the item at the same path.
                this.fragment.selectedPaths.add(((FolderItem) this.fragment.adapter.getItem(position)).getPath());
                this.fragment.selectedFolders.add((FolderItem) this.fragment.adapter.getItem(position));
            } else {
                this.fragment.selectedPaths.remove(((FolderItem) this.fragment.adapter.getItem(position)).getPath());
                this.fragment.selectedFolders.remove(this.fragment.adapter.getItem(position));
                this.checkedCount--;
            }
            // Mirrors the state into the adapter so the row can show it, then puts the running
            // count in the title.
            this.fragment.adapter.setItemSelected(position, checked);
            mode.setTitle(this.checkedCount + " selected");
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so it is not
            // refreshed.
            return false;
        }
    }


    /**
     * Opens VideoActivity for the tapped folder, passing its path and name as the "path" and
     * "name" extras. It then finishes the host activity, so backing out of VideoActivity does not
     * return to it.
     */
    class FolderClickListener implements AdapterView.OnItemClickListener {
        Intent intent;
        final FolderFragment fragment;

        FolderClickListener(FolderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long viewID) {
            FolderFragment.this.clickedPosition = position;
            this.intent = new Intent(view.getContext(), VideoActivity.class);
            // The position indexes folders directly, so that list must stay in the adapter's
            // order.
            this.intent.putExtra("path", this.fragment.folders.get(position).getPath());
            this.intent.putExtra("name", this.fragment.folders.get(position).getName());
            view.getContext().startActivity(this.intent);
            FolderFragment.this.getActivity().finish();
        }
    }

    /**
     * Returns false, so the long press is never consumed here.
     */
    class FolderLongClickListener implements AdapterView.OnItemLongClickListener {
        final FolderFragment fragment;

        FolderLongClickListener(FolderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            return false;
        }
    }


    /**
     * Deletes the confirmed paths through FolderLoader on a worker thread, then removes them from
     * the adapter and redraws on the UI thread.
     */
    class DeleteFoldersTask extends AsyncTask<Void, Void, Void> {
        final FolderFragment fragment;
        final List<String> paths;

        private DeleteFoldersTask(FolderFragment fragment) {
            this.fragment = fragment;
            this.paths = new ArrayList<>(fragment.selectedPaths);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The Void result is always null; it only carries completion to onPostExecute.
            return deleteFolders(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void deleteFolders(Void... voids) {
            // A new FolderLoader is built per task from the fragment's context. getContext returns
            // null once the fragment is detached.
            FolderLoader loaderFile = new FolderLoader(FolderFragment.this.getContext());
            loaderFile.deleteFolders(this.paths);
            return null;
        }

        protected void handleResult(Void result) {
            refreshAdapter(result);
        }

        protected void refreshAdapter(Void result) {
            // The adapter drops the paths on the UI thread, together with the redraw.
            this.fragment.adapter.removeFolders(this.paths);
            this.fragment.adapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }
    }


    /**
     * Reads the folder list off the UI thread, then creates the adapter and attaches it to the
     * list. The doInBackground-runInBackground-loadFolders and
     * onPostExecute-handleResult-setupAdapter chains only pass the call along.
     */
    class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        final FolderFragment fragment;

        private LoadFoldersTask(FolderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return runInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... voids) {
            return loadFolders(voids);
        }

        protected void handleResult(Void result) {
            setupAdapter(result);
        }

        protected Void loadFolders(Void... voids) {
            FolderLoader loaderFile = new FolderLoader(FolderFragment.this.getContext());
            loaderFile.load();
            // Assigned on the worker thread; the UI thread reads it in onPostExecute, which
            // AsyncTask runs after doInBackground completes.
            this.fragment.folders = loaderFile.getFolders();
            return null;
        }

        protected void setupAdapter(Void result) {
            // The adapter is created only here, so the list has no adapter and no rows until
            // loading finishes.
            this.fragment.adapter = new FolderAdapter(FolderFragment.this.getContext(), this.fragment.folders);
            this.fragment.listView.setAdapter(this.fragment.adapter);
            super.onPostExecute(result);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    class NoOpRunnable implements Runnable {
        final FolderFragment fragment;

        NoOpRunnable(FolderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
        }
    }
}
