/*
 * Checks Utility's timestamp parsing, short view-count formatting and serial lookup under
 * Robolectric, with context and SERIAL coming from AppTestBase.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;

import sellerix.com.fivavahana.utils.Utility;

/** The conversions that the app's screens and requests rest on. */
public class UtilityTest extends AppTestBase {

    @Test
    public void timestampWithAnOffsetIsReadInItsZone() {
        // 03:00 at offset +03:00 is midnight UTC on 12 January 2021, so the offset must be applied
        // rather than dropped.
        assertEquals(Utility.JANUARY_12_2021, (long) Utility.convertToTimestamp("2021-01-12T03:00:00+03:00"));
    }

    @Test
    public void viewCountsAreShortenedToThousandsAndMillions() {
        assertEquals("999", Utility.formatNumberShort(999));
        // 1500 gives 1K and 999999 gives 999K, so the expected values truncate instead of
        // rounding.
        assertEquals("1K", Utility.formatNumberShort(1500));
        assertEquals("10K", Utility.formatNumberShort(10001));
        assertEquals("999K", Utility.formatNumberShort(999999));
        assertEquals("1M", Utility.formatNumberShort(1500000));
    }

    @Test
    public void phoneKeepsItsOwnIdWhenLocationIsAllowed() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals(SERIAL, Utility.getSerialMobile());
    }
}
