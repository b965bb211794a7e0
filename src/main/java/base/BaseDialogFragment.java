/*
 * Base for dialogs that gives each one the app's translation model, read from the application once
 * when the dialog is constructed.
 */
package base;

import androidx.fragment.app.DialogFragment;

import us.obvetra.app.MainApplication;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class BaseDialogFragment extends DialogFragment {

    protected final TranslateModel strings = MainApplication.getTranslateModel();
}
