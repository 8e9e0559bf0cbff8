/*
 * Shows the saved stories, loaded through StoryModify, in a two-column grid, and lets the user
 * create a story by name or delete one with a long press. onCreate wires the views and loads the
 * list, and onResume rebuilds the grid through updateRvStory, so changes made in EditStoryActivity
 * appear on return. Creating a story needs a non-empty name that no loaded story already has. It
 * then stores a new Story and opens EditStoryActivity with the name in the "namestory" extra.
 * Deleting a story keeps its id and name in fields between the long press and the confirm click,
 * removes the record and its picture files, and then refreshes the grid.
 */
package com.elsarex.createstories.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.StoryAdapter;
import com.elsarex.createstories.data.Story;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView rvHistory;
    private EditText edNameStory;
    private ImageView imAdd, imClose;
    private LinearLayout lyNull;
    private TextView tvCreate;
    private Dialog dialog, dialogDel;
    private StoryModify modify;
    private StoryAdapter adapter;
    /**
     * Replaced on every getAllStory call, so the duplicate-name check in lsDialog compares against
     * the list as it was last loaded in onCreate or onResume.
     */
    private ArrayList<Story> listStory = new ArrayList<>();
    /**
     * Set by the long-click listener and read by lsDel when deletion is confirmed, so this value
     * only means something while the delete dialog is open.
     */
    private String nameStory;
    private int idSt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        imAdd.setOnClickListener(this);
        lyNull.setOnClickListener(this);
        modify = new StoryModify(this);
        // onResume runs right after this and loads the list again through updateRvStory.
        listStory = modify.getAllStory();
    }

    private void initView() {
        imAdd = findViewById(R.id.imAdd);
        rvHistory = findViewById(R.id.rvHistory);
        lyNull = findViewById(R.id.lyNull);
    }

    @Override
    public void onClick(View view) {
        // The add icon and the empty-state layout open the same dialog, and updateRvStory shows
        // only one of them, depending on whether any story exists.
        switch (view.getId()) {
            case R.id.imAdd:
                showDialog();
                break;
            case R.id.lyNull:
                showDialog();
                break;
        }
    }

    // show dialog to enter the story name
    private void showDialog() {
        // open dialog
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_name);
        dialog.setCancelable(false);

        // find views of the story name dialog
        edNameStory = dialog.findViewById(R.id.edNameStory);
        imClose = dialog.findViewById(R.id.imClose);
        tvCreate = dialog.findViewById(R.id.tvCreate);
        imClose.setOnClickListener(lsDialog);
        tvCreate.setOnClickListener(lsDialog);
        dialog.show();
    }

    // clicks in the story name dialog
    private View.OnClickListener lsDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imClose:

                    dialog.dismiss();
                    break;
                case R.id.tvCreate:
                    // Counts exact, case-sensitive matches. With an existing story "Trip",
                    // entering "Trip" gives 1 and is rejected, while "trip" gives 0 and is
                    // accepted. The name is not trimmed, so a name of spaces only has length above
                    // 0 and passes.
                    int idName = 0;
                    String name = edNameStory.getText().toString();
                    if (name.length() > 0) {
                        for (Story st : listStory) {
                            if (st.getName().equals(name)) {
                                idName++;
                            }
                        }
                        if (idName > 0) {
                            Toast.makeText(MainActivity.this, "Select other name", Toast.LENGTH_LONG).show();
                            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
                        } else {
                            // The story is stored before the editor opens, so the editor can find
                            // it by name, and the grid picks it up in onResume on return.
                            modify.addStory(new Story(name, ""));
                            Intent intent = new Intent(MainActivity.this, EditStoryActivity.class);
                            intent.putExtra("namestory", name);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "No name selected", Toast.LENGTH_LONG).show();
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        updateRvStory();
    }

    /**
     * Reloads the stories and switches between the grid and the empty-state layout. The add icon
     * is hidden with the empty layout because lyNull takes over its role.
     */
    private void updateRvStory() {
        listStory = modify.getAllStory();
        if (listStory.size() > 0) {
            lyNull.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
            imAdd.setVisibility(View.VISIBLE);

            // A new adapter is built on every refresh, so both item listeners are attached again
            // each time.
            adapter = new StoryAdapter(this, listStory);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            rvHistory.setAdapter(adapter);
            rvHistory.setLayoutManager(manager);
            adapter.setOnItemClickedListener(new StoryAdapter.OnItemClickedListener() {
                @Override
                public void onItemClick(String name) {
                    Intent intent = new Intent(MainActivity.this, EditStoryActivity.class);
                    intent.putExtra("namestory", name);
                    startActivity(intent);
                }
            });
            adapter.setOnItemLongClickListener(new StoryAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(int id, String name) {
                    // Kept in fields because lsDel is a shared listener that receives only the
                    // clicked view, not the story.
                    idSt = id;
                    nameStory = name;
                    dialogDel = new Dialog(MainActivity.this);
                    dialogDel.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogDel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogDel.setContentView(R.layout.dialog_delete);
                    dialogDel.setCancelable(false);
                    // imClose now points to the delete dialog's close icon, which has the same id
                    // as the one in the name dialog, so the R.id.imClose case in lsDel matches it.
                    imClose = dialogDel.findViewById(R.id.imClose);
                    TextView tvNo = dialogDel.findViewById(R.id.tvNo);
                    TextView tvYes = dialogDel.findViewById(R.id.tvYes);
                    imClose.setOnClickListener(lsDel);
                    tvNo.setOnClickListener(lsDel);
                    tvYes.setOnClickListener(lsDel);
                    dialogDel.show();
                    // Returning true consumes the long click, so the story does not open as well.
                    return true;
                }
            });
        } else {
            lyNull.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.GONE);
            imAdd.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener lsDel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imClose:
                    dialogDel.dismiss();
                    break;
                case R.id.tvNo:
                    dialogDel.dismiss();
                    break;
                case R.id.tvYes:
                    dialogDel.dismiss();
                    // The record is removed by id, but the pictures are looked up by story name,
                    // which is why both values were saved on the long press.
                    modify.deleteStory(idSt);
                    ArrayList<String> listPic = Contains.getListPicture(MainActivity.this, nameStory);
                    if (listPic.size() > 0) {
                        // Each path goes through File.delete, which only removes a file or an
                        // empty directory. Its boolean result is ignored, so a failed delete goes
                        // unnoticed.
                        for (String path : listPic) {
                            deleteDir(path);
                        }
                    }
                    // Reloads the list so the grid, or the empty state when the last story is
                    // gone, reflects the deletion.
                    updateRvStory();
                    break;
            }
        }
    };

    public void deleteDir(String path) {
        File dir = new File(path);
        dir.delete();
    }
}
