/*
 * Tests the insets builder round trip: primary insets come back as the system-window insets and
 * secondary insets as the stable insets of the built WindowInsets.
 */
package app.core;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.WindowInsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsBuilderCompatTest {
    @Test
    public void insetsSetOnTheBuilderComeBackFromBuild() {
        InsetsBuilderCompat builder = new InsetsBuilderCompat();
        builder.setPrimaryInsets(new InsetsValue(1, 2, 3, 4));
        builder.setSecondaryInsets(new InsetsValue(5, 6, 7, 8));
        WindowInsets built = builder.build().toWindowInsets();
        assertEquals(Insets.of(1, 2, 3, 4), built.getSystemWindowInsets());
        assertEquals(Insets.of(5, 6, 7, 8), built.getStableInsets());

        // A builder seeded from existing wrapped insets carries their system-window values into
        // the new build.
        WindowInsets copy = new InsetsBuilderCompat(WindowInsetsWrapper.wrap(built, null)).build().toWindowInsets();
        assertEquals(Insets.of(1, 2, 3, 4), copy.getSystemWindowInsets());
    }
}
