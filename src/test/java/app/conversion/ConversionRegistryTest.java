/*
 * Checks the registry's filter of visible formats and its names for the single-bit categories 1,
 * 2, 4 and 8. It also checks that Source and Target come back equal from a Parcel, Format values
 * and item lists included.
 */
package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Parcel;
import org.robolectric.RuntimeEnvironment;
import app.billing2.Source;
import app.billing2.Target;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionRegistryTest {
    private final Format mp3 = new Format(2, "MP3", "audio/mpeg", ".mp3", 3, "MP3", "-vn", "MPEG audio");
    /**
     * hidden differs from mp3 in its fifth argument (2 against 3) and is the one getVisibleFormats
     * leaves out.
     */
    private final Format hidden = new Format(1, "RAW", "video/raw", ".raw", 2, "MP4", "", "raw video");

    @Test
    public void onlyFormatsFlaggedVisibleAreShownAndCategoriesAreNamed() {
        ConversionRegistry registry = new ConversionRegistry();
        registry.getFormats().add(mp3);
        registry.getFormats().add(hidden);
        assertEquals(Collections.singletonList(mp3), registry.getVisibleFormats());

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Video", registry.getCategoryName(context, 1));
        assertEquals("Audio", registry.getCategoryName(context, 2));
        assertEquals("Image", registry.getCategoryName(context, 4));
        assertEquals("Document", registry.getCategoryName(context, 8));
        // 3 sets two category bits at once rather than naming one category, and is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> registry.getCategoryName(context, 3));
    }

    @Test
    public void sourceAndTargetSurviveAParcelWithTheirFormats() {
        Source source = new Source(7, "content://media/1", "song.wav", 1024, hidden);
        source.getItems().add(mp3);
        Target target = new Target(8, "/out/song.mp3", "song.mp3", 0, mp3);
        Parcel parcel = Parcel.obtain();
        // Both objects share one parcel, so after rewinding to position 0 they must be read back
        // in the order they were written.
        source.writeToParcel(parcel, 0);
        target.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Source readSource = Source.CREATOR.createFromParcel(parcel);
        assertEquals(source, readSource);
        // The items list is checked on its own, next to the equality check of the whole source.
        assertEquals(Collections.singletonList(mp3), readSource.getItems());
        assertEquals(target, Target.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
