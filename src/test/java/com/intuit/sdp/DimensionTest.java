/*
 * Checks that every dimension in the library's R.dimen resolves to the number in its name, in dp.
 * The test reads each dimension by reflection and works out the expected value from the resource
 * name itself. Under the default configuration the expected scale is 1. Under the sw600dp
 * qualifier it is 2.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DimensionTest {
    @Test
    public void everyDimensionIsItsSizeInDpOnSmallScreens() throws IllegalAccessException {
        assertEveryDimensionScaledBy(1f);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void everyDimensionDoublesAtSmallestWidth600dp() throws IllegalAccessException {
        assertEveryDimensionScaledBy(2f);
    }

    /**
     * Builds each expected dp value from the field name and converts it to pixels with the display
     * density before comparing.
     */
    private static void assertEveryDimensionScaledBy(float scale) throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        float density = resources.getDisplayMetrics().density;
        for (Field field : R.dimen.class.getFields()) {
            String name = field.getName();
            // All digits in the name are joined into the number, and "minus" flips the sign. For
            // example, a name with "minus" and 12, at scale 2, expects -24 dp.
            float dp = Integer.parseInt(name.replaceAll("\\D", "")) * (name.contains("minus") ? -scale : scale);
            // The field name is the failure message. Values are compared in pixels with a 0.001
            // tolerance for float rounding.
            assertEquals(name, dp * density, resources.getDimension(field.getInt(null)), 0.001f);
        }
    }
}
