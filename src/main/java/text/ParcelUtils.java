/*
 * Static helpers: one reads a strong binder from a parcel as an IObjectWrapper, and two others
 * join strings.
 */
package text;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelUtils {
  public static IObjectWrapper unwrapBinder(Parcel parcel) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    // The parcel is recycled right after the read, so callers must not use it afterwards.
    parcel.recycle();
    return wrapper;
  }

  public static String concatWithInt(String text, int number) {
    return text + number;
  }

  public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
  }
}
