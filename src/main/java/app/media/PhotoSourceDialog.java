/*
 * Shows a dialog with a text box for a file path and a choose button. The path is checked on the
 * device and, if it names a file, passed to the callback.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.leanondigital.ibxrunning.R;

import java.io.File;

import base.BaseDialogFragment;

/** Picks the image file to upload by its path on the device. */
public class PhotoSourceDialog extends BaseDialogFragment {

    public interface Callback {
        void onPhotoSelected(File file);
    }

    private final Callback callback;

    public PhotoSourceDialog(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_source_dialog, container, false);
        EditText path = view.findViewById(R.id.photo_source_path);
        view.findViewById(R.id.photo_source_choose).setOnClickListener(v -> {
            // Surrounding whitespace is trimmed. File.isFile is false for directories and for
            // missing paths, so only an existing regular file reaches the callback; anything else
            // puts an error on the input.
            File file = new File(path.getText().toString().trim());
            if (file.isFile()) {
                callback.onPhotoSelected(file);
            } else {
                path.setError(strings.getmPhotoSourceFileMissing());
            }
        });
        return view;
    }
}
