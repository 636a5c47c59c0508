/*
 * Inflates the sdp and dp example layouts and compares the measured button width before and after
 * switching to a sw600dp configuration. The sdp layout's button must exactly double. The dp
 * layout's button must keep its width. Each test measures once at the default size, then adds the
 * qualifier and inflates again, so the two measurements must happen in that order.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleLayoutTest {
    @Test
    public void sdpExampleGrowsWithTheSmallestWidth() {
        int narrow = buttonWidth(R.layout.sdp_example);
        // The leading "+" adds sw600dp to the current qualifiers instead of replacing them. Later
        // inflations then resolve the wide-screen dimensions.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        assertEquals(2 * narrow, buttonWidth(R.layout.sdp_example));
    }

    @Test
    public void dpExampleKeepsItsSize() {
        int narrow = buttonWidth(R.layout.dp_example);
        RuntimeEnvironment.setQualifiers("+sw600dp");
        assertEquals(narrow, buttonWidth(R.layout.dp_example));
    }

    private static int buttonWidth(int layout) {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        // Asserting the other landmine views first makes a layout missing any of them fail here
        // instead of giving a misleading width.
        assertNotNull(root.findViewById(R.id.give_us_a_review_landmine_main_layout));
        assertNotNull(root.findViewById(R.id.give_us_a_review_landmine_text_1));
        assertNotNull(root.findViewById(R.id.give_us_a_review_landmine_text_2));
        View button = root.findViewById(R.id.give_us_a_review_landmine_button);
        // Measuring without limits lets the button take its own requested width, so the result
        // tracks the dimension values rather than a parent's bounds.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        root.measure(unspecified, unspecified);
        return button.getMeasuredWidth();
    }
}
