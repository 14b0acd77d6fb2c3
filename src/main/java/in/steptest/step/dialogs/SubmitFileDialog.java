/*
 * Lets the user pick a file through the system chooser, checks its extension and hands the pick to
 * the host activity. onAttach casts the host to OnFileSubmitListener. onCreateDialog binds the
 * views, wires the chooser button and keeps Submit enabled only while the name field has text.
 * onActivityResult reads the picked name from a file or content Uri and fills or clears that
 * field, which toggles Submit. Submit passes the Uri, path and fileType to the listener, and
 * fileType survives recreation through the saved-state bundle.
 */
package in.steptest.step.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;

public class SubmitFileDialog extends AppCompatDialogFragment {
    /**
     * Set in onAttach from the host context and used only by the Submit button.
     */
    private OnFileSubmitListener listener;
    /**
     * Kept from onAttach for the toast shown when no chooser activity exists.
     */
    private Context context;
    /**
     * Display name of the current pick, reset to null at the start of each result; it feeds only
     * the extension check and the name field.
     */
    private String file;
    private String filePath;
    /**
     * Holds the latest picked Uri even after that pick is rejected; Submit is then disabled
     * because the name field was cleared.
     */
    private Uri fileUri;
    /**
     * These three fields stay null until ButterKnife.bind runs in onCreateDialog.
     */
    @BindView(R.id.pp_file_name)
    EditText fileName;
    @BindView(R.id.open_files)
    Button openFiles;
    @BindView(R.id.invalid_file)
    TextView invalidFile;
    /**
     * Not interpreted here: it comes from the constructor or saved state and is passed back
     * unchanged on Submit.
     */
    int fileType;
    /**
     * Request code that onActivityResult matches to recognise the chooser's result.
     */
    public static final int PICKFILE_RESULT_CODE = 1;

    /**
     * Fragments need a public no-argument constructor for recreation, and fileType is then
     * restored from the saved instance state.
     */
    public SubmitFileDialog() {
    }

    /**
     * Builds the dialog around the inflated layout, wires the chooser and Submit, and starts with
     * Submit disabled until a name is accepted.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The current value is the default, so a bundle without the key leaves fileType as it was.
        if (savedInstanceState != null) {
            fileType = savedInstanceState.getInt("fileType", fileType);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_submit_file,null);
        // Must come before any use of openFiles or fileName, since binding is what fills those
        // fields.
        ButterKnife.bind(this,view);
        // The fragment-level flag is what stops back presses and outside touches from dismissing
        // the dialog.
        setCancelable(false);

        openFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openFileSystem();
            }
        });

        builder.setView(view)
                .setTitle("Select a file")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog without calling the listener.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the values of the latest pick; Submit can only be pressed while
                        // fileName holds an accepted name.
                        listener.getDataFromDialog(fileUri, filePath,fileType);
                    }
                });

        final AlertDialog alertDialog = builder.create();

        // AlertDialog buttons only exist once the dialog is shown, so the initial disable has to
        // wait for onShow.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            }
        });

        fileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every change, including setText from onActivityResult: setting an
                // accepted name enables Submit and setText("") disables it.
                if(s.toString().length()>0){
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                }
                else {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning false from onCreateActionMode means the copy and paste action mode is never
        // started for this field.
        fileName.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        fileName.setLongClickable(false);
        fileName.setTextIsSelectable(false);

        return alertDialog;
    }


    /**
     * The host context must implement OnFileSubmitListener, otherwise the cast throws
     * ClassCastException as the dialog attaches.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

       listener  = (OnFileSubmitListener)context;
       this.context = context;

    }

    /**
     * Opens the system chooser for any openable file of any MIME type; types are filtered
     * afterwards by extension in onActivityResult.
     */
    private void openFileSystem(){
        Intent intent  = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Starting it from the fragment routes the result to this fragment's onActivityResult
            // with PICKFILE_RESULT_CODE.
            startActivityForResult(Intent.createChooser(intent,"Select a File to Upload"),PICKFILE_RESULT_CODE);
        }
        catch (ActivityNotFoundException ex){
            // Shown when no activity can handle the chooser intent; the dialog stays open.
            Toast.makeText(context,"Please install a File Manager.",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Resolves the picked file's name, accepts it only for the six listed extensions, and shows
     * either the name or the invalid-file message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                // A cancelled pick or null data leaves the previous pick and the field untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    try {
                        // Reset so that a name left over from an earlier pick can't pass the check
                        // below.
                        file = null;
                        fileUri = data.getData();
                        filePath = fileUri.getPath();
                        String scheme = fileUri.getScheme();

                        // For file Uris the last path segment is taken as the name.
                        if (scheme.equals("file")) {
                            file = fileUri.getLastPathSegment();
                        } else if (scheme.equals("content")) {

                            // For content Uris the display name comes from the provider, because
                            // the Uri path need not contain the real file name.
                            Cursor cursor = getActivity().getContentResolver().query(fileUri, null, null, null,null);

                            // With a null or empty cursor, file stays null for this pick.
                            if (cursor != null && cursor.getCount() != 0) {
                                // Throws IllegalArgumentException when the provider has no
                                // DISPLAY_NAME column; the catch below turns that into a rejected
                                // pick.
                                int columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                                cursor.moveToFirst();
                                file = cursor.getString(columnIndex);
                            }
                            if (cursor != null){
                                cursor.close();
                            }
                        }

                        // A name with no dot has no extension and takes the reject branch.
                        if(file != null && file.contains(".")){
                            // Splits on a literal dot; for "report.final.PDF" the pieces are
                            // report, final and PDF, and PDF passes the case-insensitive check.
                            String[] extension = file.split("\\.");
                            String fileTypeInput = extension[extension.length-1];

                            if (!fileTypeInput.equalsIgnoreCase("docx") &&
                                    !fileTypeInput.equalsIgnoreCase("doc") &&
                                    !fileTypeInput.equalsIgnoreCase("mp3") &&
                                    !fileTypeInput.equalsIgnoreCase("mp4") &&
                                    !fileTypeInput.equalsIgnoreCase("m4a") &&
                                    !fileTypeInput.equalsIgnoreCase("pdf")) {
                                // A rejected extension shows the error and clears fileName,
                                // which disables Submit.
                                fileName.setText("");
                                invalidFile.setVisibility(View.VISIBLE);
                            } else {
                                fileName.setText(file);
                                invalidFile.setVisibility(View.GONE);
                            }
                        }
                        else {
                            fileName.setText("");
                            invalidFile.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        fileName.setText("");
                        invalidFile.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }

    /**
     * Callers use this constructor to choose fileType; after recreation the no-argument
     * constructor runs and onCreateDialog restores the value.
     */
    public SubmitFileDialog(int fileType){
        this.fileType = fileType;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreateDialog.
        outState.putInt("fileType", fileType);
    }


    /**
     * Contract the host activity implements; getDataFromDialog is the only method of it called in
     * this class.
     */
    public interface OnFileSubmitListener{
       /**
        * Receives the Uri, the Uri's path and fileType when Submit is pressed.
        */
       void getDataFromDialog(Uri uri, String filePath,int fileType);
       void downLoadAssignment(String assignmentLink, String fileType);
       void downLoadAssignmentAndSolution(String assignmentLink, String solutionLink,String fileType);
       void openDialog(int fileType);
    }
}
