package picker

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens the system picker for documents of the mime type, with the extras, for request 10; the
 * fragment gets the picked file in onActivityResult.
 */
fun Fragment.pickContent(mime: String, extras: Bundle?) = startActivityForResult(
    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mime).putExtras(extras ?: Bundle()), 10
)
