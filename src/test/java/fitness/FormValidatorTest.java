/*
 * Tests FormValidator's email, password-length and password-match checks; each returns an empty
 * string when the input passes and a user-facing message otherwise.
 */
package fitness;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    @Test
    public void emailMustBeWellFormed() {
        assertEquals("Please enter a valid email address.", FormValidator.validateEmail("alex@"));
        assertEquals("", FormValidator.validateEmail("alex@example.com"));
    }

    @Test
    public void passwordMustBeSixLongAndMatching() {
        // "abcde" has five characters, one under the minimum of six that "abcdef" meets.
        assertEquals("Password must be at least 6 characters long.", FormValidator.validatePassword("abcde"));
        assertEquals("", FormValidator.validatePassword("abcdef"));
        assertEquals("Passwords do not match.", FormValidator.validatePasswordMatch("abcdef", "abcdeg"));
        assertEquals("", FormValidator.validatePasswordMatch("abcdef", "abcdef"));
    }
}
