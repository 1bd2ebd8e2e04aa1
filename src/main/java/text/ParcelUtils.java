package text;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelUtils {
  /**
   * Recycles the parcel after reading one strong binder, so callers must not use the parcel
   * afterwards.
   */
  public static IObjectWrapper unwrapBinder(Parcel paramParcel) {
    IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(paramParcel.readStrongBinder());
    paramParcel.recycle();
    return iObjectWrapper;
  }

  public static String concatWithInt(String paramString, int paramInt) {
    return paramString + paramInt;
  }

  /**
   * Appends in argument order; a null string appends as "null".
   */
  public static void appendAll(StringBuilder paramStringBuilder, String paramString1, String paramString2, String paramString3, String paramString4) {
    paramStringBuilder.append(paramString1);
    paramStringBuilder.append(paramString2);
    paramStringBuilder.append(paramString3);
    paramStringBuilder.append(paramString4);
  }
}
