package pages;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import base.BaseFragment;

/**
 * A home carousel's page: shows the model that its adapter put under the key, and opens it on a
 * tap.
 */
abstract class PageFragment<T extends Parcelable> extends BaseFragment {

    private final String key;

    PageFragment(String key) {
        this.key = key;
    }

    abstract void show(T model, TextView name, TextView text, View page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.home_page, container, false);
        show(requireArguments().getParcelable(key), page.findViewById(R.id.page_name), page.findViewById(R.id.page_text), page);
        return page;
    }
}
