/*
 * Parcelable value type describing one conversion format: its category, the names and extension to
 * show, the ffmpeg arguments and a description. writeToParcel and CREATOR must keep the same field
 * order (int, three strings, int, three strings), or fields are read into the wrong places.
 * Executor picks the conversion path from category and appends args to the ffmpeg command.
 */
package app.conversion

import android.os.Parcel
import android.os.Parcelable

data class Format(
    @JvmField val category: Int,
    @JvmField val name: String,
    @JvmField var value: String,
    @JvmField var extension: String,
    @JvmField val flags: Int,
    @JvmField var output: String,
    @JvmField val args: String,
    @JvmField val description: String,
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, pos: Int) {
        out.writeInt(category)
        out.writeString(name)
        out.writeString(value)
        out.writeString(extension)
        out.writeInt(flags)
        out.writeString(output)
        out.writeString(args)
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Format> {

            override fun newArray(size: Int): Array<Format?> {
                return arrayOfNulls(size)
            }

            // Each string is read with !!, so a parcel holding a null string in any field throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): Format {
                return Format(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
        }
    }
}
