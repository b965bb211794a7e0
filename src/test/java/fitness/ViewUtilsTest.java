/*
 * Checks under Robolectric, which supplies the app's resources, that ViewUtils.getDrawableId maps
 * a drawable's id back to that same id.
 */
package fitness;

import static org.junit.Assert.assertEquals;

import com.leanondigital.ibxrunning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void getDrawableIdResolvesTheDrawablesOwnId() {
        assertEquals(R.drawable.ic_lines_background,
                ViewUtils.getDrawableId(RuntimeEnvironment.getApplication(), R.drawable.ic_lines_background));
    }
}
