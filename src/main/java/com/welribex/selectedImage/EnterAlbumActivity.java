/*
 * Edits either an album's name or one photo's caption, with the mode chosen by whether the "edit"
 * extra is empty. In name mode an empty field brings up a dialog; otherwise the album is loaded by
 * "album_id" on an IO thread, renamed, stored, and the screen closes with result code 2 and the
 * name under "name". In caption mode the album's photos are loaded, sorted by sequenceNumber, and
 * the one at PHOTO_POSITION gets the caption, is stored, and the screen closes with result code 3
 * and "caption". Errors in either chain are ignored, so the screen simply stays open.
 */
package com.welribex.selectedImage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.databinding.ActivityEnterAlbumBinding;

import java.util.Collections;
import java.util.List;

public class EnterAlbumActivity extends BaseActivity<ActivityEnterAlbumBinding> implements View.OnClickListener {
    /**
     * A non-empty "edit" extra selects caption mode; a null or empty one selects name mode.
     */
    String editMode;
    /**
     * Must be non-null, because initViews reads its length to place the cursor.
     */
    String originalCaption;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_enter_album;
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public final void initViews() {
        editMode = getIntent().getStringExtra("edit");
        originalCaption = getIntent().getStringExtra("name");

        binding.etAlbumName.setText(originalCaption);
        // Places the cursor at the end of the prefilled text.
        binding.etAlbumName.setSelection(originalCaption.length());

        if (!TextUtils.isEmpty(editMode)) {
            // In caption mode the title reads "add" when there is no caption yet and "edit"
            // otherwise.
            if (TextUtils.isEmpty(originalCaption)) {
                binding.toolbar.tvTitle.setText(getString(R.string.add_caption));
                binding.tvTitle.setText(getString(R.string.add_caption));
            } else {
                binding.toolbar.tvTitle.setText(getString(R.string.edit_caption));
                binding.tvTitle.setText(getString(R.string.edit_caption));
            }
            binding.etAlbumName.setHint(R.string.add_caption);
        } else {
            binding.toolbar.tvTitle.setText(getString(R.string.name_your_album));
            binding.tvTitle.setText(getString(R.string.edit_album_name));
            binding.etAlbumName.setHint(R.string.my_album);
            // Name mode capitalises each word as it is typed.
            binding.etAlbumName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);
        }

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);

        // Each text change passes the field to trimLeadingSpace through this watcher.
        binding.etAlbumName.addTextChangedListener(new CaptionWatcher(binding.etAlbumName));
        binding.btnEnter.setOnClickListener(this);
    }

    private void setupTitles() {
        if (!TextUtils.isEmpty(editMode)) {
            if (TextUtils.isEmpty(originalCaption)) {
                binding.toolbar.tvTitle.setText(getString(R.string.add_caption));
                binding.tvTitle.setText(getString(R.string.add_caption));
            } else {
                binding.toolbar.tvTitle.setText(getString(R.string.edit_caption));
                binding.tvTitle.setText(getString(R.string.edit_caption));
            }
            binding.etAlbumName.setHint(R.string.add_caption);
        } else {
            binding.toolbar.tvTitle.setText(getString(R.string.name_your_album));
            binding.tvTitle.setText(getString(R.string.edit_album_name));
            binding.etAlbumName.setHint(R.string.my_album);
            binding.etAlbumName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);
        }

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
    }

    private void submit() {
        // Runs the same two chains as the done button in onClick.
        if (TextUtils.isEmpty(editMode)) {
            // This check does not trim, so a name of only spaces passes here but still brings up
            // the dialog on back.
            if (TextUtils.isEmpty(binding.etAlbumName.getText().toString())) {
                showEmptyNameDialog();
                return;
            }
            Intent intent = new Intent();
            // subscribeOn covers both loadAlbum and applyAlbumName, so both database steps run on
            // an IO thread and only the result handler runs on the main thread.
            Observable.fromCallable(this::loadAlbum).map(this::applyAlbumName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((albumUpdated) -> returnAlbumName(intent, albumUpdated), EnterAlbumActivity::ignoreNameError);
        } else {
            Intent intent = new Intent();
            Observable.fromCallable(this::loadPhotos).map(this::applyCaption).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(photos -> returnCaption(intent, photos), EnterAlbumActivity::ignoreError);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is blocked only in name mode with a blank trimmed name; in caption mode it always
        // closes without saving the typed text.
        if (binding.etAlbumName.getText().toString().trim().isEmpty() && TextUtils.isEmpty(editMode))
            showEmptyNameDialog();
        else {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                if (TextUtils.isEmpty(editMode)) {
                    if (!TextUtils.isEmpty(binding.etAlbumName.getText().toString())) {
                        Intent intent = new Intent();
                        Observable.fromCallable(this::loadAlbum).map(this::applyAlbumName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((albumUpdated) -> returnAlbumName(intent, albumUpdated), EnterAlbumActivity::ignoreNameError);
                    } else {
                        showEmptyNameDialog();
                    }
                } else {
                    Intent intent = new Intent();
                    // Loading, sorting and the caption write all run on an IO thread;
                    // returnCaption runs on the main thread.
                    Observable.fromCallable(this::loadPhotos).map(this::applyCaption).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(photos -> returnCaption(intent, photos), EnterAlbumActivity::ignoreError);
                }
                break;
            case R.id.ivBack:
            case R.id.tvTitle:
                onBackPressed();
                break;
        }
    }

    private UserAlbum applyAlbumName(UserAlbum album) {
        album.albumName = binding.etAlbumName.getText().toString();
        // The loaded record is passed back to insert with only its name changed.
        MyDatabase.getInstance(this).getUserAlbumDao().insert(album);
        return album;
    }

    private UserAlbum loadAlbum() {
        MyDatabase database = MyDatabase.getInstance(this);
        return database.getUserAlbumDao().getAlbumById(getIntent().getStringExtra("album_id"));
    }

    private List applyCaption(List<AlbumPhoto> photos) {
        // Sorts in place so that PHOTO_POSITION counts in display order: sequence numbers 3, 1, 2
        // sort to 1, 2, 3, and position 0 picks the photo with sequence 1.
        Collections.sort(photos, EnterAlbumActivity::compareByOrder);
        // A position outside the list throws, which ends in ignoreError and leaves the screen
        // open.
        AlbumPhoto albumPhoto = photos.get(getIntent().getIntExtra("PHOTO_POSITION", 0));
        albumPhoto.caption = binding.etAlbumName.getText().toString();
        MyDatabase.getInstance(this).getImageDao().insert(albumPhoto);
        return photos;
    }

    private List<AlbumPhoto> loadPhotos() {
        return MyDatabase.getInstance(this).getImageDao().getPhotosByAlbumId(getIntent().getStringExtra("album_id"));
    }

    /**
     * Swallowing the error means nothing is returned and the screen stays open.
     */
    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreNameError(Throwable throwable) {
    }

    private static int compareByOrder(AlbumPhoto o1, AlbumPhoto o2) {
        // Subtraction gives ascending sequenceNumber order.
        return o1.sequenceNumber - o2.sequenceNumber;
    }

    private void returnCaption(Intent intent, List<AlbumPhoto> photos) {
        intent.putExtra("caption", binding.etAlbumName.getText().toString());
        // Result code 3 marks a caption result; the photos list is not used here.
        setResult(3, intent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }

    private void returnAlbumName(Intent intent, UserAlbum albumInfo) {
        intent.putExtra("name", binding.etAlbumName.getText().toString());
        // Result code 2 is what AlbumNameActivity checks for on request 1.
        setResult(2, intent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }

    private void showEmptyNameDialog() {
        AlertDialog.Builder emptyBuilder = new AlertDialog.Builder(this);
        emptyBuilder.setTitle(R.string.app_name);
        // The dialog cannot be cancelled, so only Ok closes it, and the user stays on this screen.
        emptyBuilder.setMessage("Please enter your Album Name.").setPositiveButton("Ok", EnterAlbumActivity::dismissDialog).setCancelable(false).create().show();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Only onTextChanged acts; the other two callbacks are left empty.
     */
    final class CaptionWatcher implements TextWatcher {
        private EditText editText;

        CaptionWatcher(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            trimLeadingSpace(editText);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
